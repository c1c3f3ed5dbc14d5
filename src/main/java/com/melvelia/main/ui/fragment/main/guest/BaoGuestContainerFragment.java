/*
 * Hosts the Bao guest screens in a vertical pager. The layout comes from createContentView, then
 * onCreateView attaches a BaoGuestPagerAdapter backed by this fragment's child fragment manager
 * and hides the action bar title.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.adapter.BaoGuestPagerAdapter;
import com.melvelia.main.ui.fragment.BaseHomeFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BaoGuestContainerFragment extends BaseHomeFragment {

    @BindView(R.id.vertical_pager)
    public VerticalViewPager verticalViewPager;//垂直ViewPager

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_bao, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The pager field must already be bound when super.onCreateView returns, or setAdapter
        // throws a NullPointerException. The child fragment manager makes the pages children of
        // this fragment, not of the activity.
        verticalViewPager.setAdapter(new BaoGuestPagerAdapter(getChildFragmentManager(), getActivity()));
        ActionBar actionBar = getMainActivity().getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
        return v;
    }
}
