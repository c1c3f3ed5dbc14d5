/*
 * Supplies the second page's content by inflating fragment_bao_pager_1 against the container
 * without attaching it, so the fragment machinery decides where it goes.
 */
package com.melvelia.main.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Second tab of BaoPagerFragment, beside BaoPager0Fragment.
 */
public class BaoPager1Fragment extends BaseFragment {
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.melvelia.main.R.layout.fragment_bao_pager_1, container, false);
    }
}
