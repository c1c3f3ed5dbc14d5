/*
 * Subclass of SetPayPasswordFragment that keeps the base class's behaviour and swaps in the
 * fragment_id_card layout.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvelia.main.R;

public class IdCardFragment extends SetPayPasswordFragment {
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_id_card, container, false);
    }
}
