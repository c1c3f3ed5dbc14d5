/*
 * Shows a vertical pager of guest pages and a button that hands its click to the main activity's
 * invest method. It also hides the action bar title.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.adapter.FixedGuestPagerAdapter;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class FixedEmptyFragment extends BaseHomeFragment {

    @BindView(R.id.button)
    Button mButton;
    @BindView(R.id.vertical_pager)
    VerticalViewPager verticalViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);

        // Uses the child fragment manager because the pager's pages live inside this fragment.
        verticalViewPager.setAdapter(new FixedGuestPagerAdapter(getChildFragmentManager(), getContext()));

        mButton.setOnClickListener(view -> getMainActivity().invest(view));


        // getSupportActionBar can return null, so the title is hidden only when a bar exists.
        ActionBar ab = getMainActivity().getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }

        return superView;
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_empty_fixed, container, false);
    }


}
