/*
 * Fragment whose only job is to inflate the fragment_set_pay_password layout. IdCardFragment
 * extends it and replaces only the layout.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

public class SetPayPasswordFragment extends BaseFragment {
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_set_pay_password, container, false);
    }
}
