/*
 * Fragment whose only job is to inflate the fragment_transfer_in_empry_active_card layout.
 * Everything else comes from BaseFragment.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

public class EmptyActiveCardFragment extends BaseFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_transfer_in_empry_active_card, container, false);
    }
}
