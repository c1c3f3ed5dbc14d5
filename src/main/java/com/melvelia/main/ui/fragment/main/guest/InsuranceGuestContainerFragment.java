/*
 * Hosts the insurance guest pages in a vertical pager, fed by an adapter over this fragment's
 * child fragment manager. The pager sits under a toolbar set up with the insurance string, and the
 * action bar's built-in title is then hidden.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.adapter.InsuranceGuestPagerAdapter;
import com.melvelia.main.ui.fragment.BaseHomeFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class InsuranceGuestContainerFragment extends BaseHomeFragment {
    @BindView(R.id.vertical_pager)
    public VerticalViewPager verticalViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupToolbar(R.string.lan_insurance);
        // The child fragment manager ties the page fragments to this fragment, so they are saved,
        // restored and destroyed with it. A new adapter is created on every view creation.
        verticalViewPager.setAdapter(new InsuranceGuestPagerAdapter(
                getChildFragmentManager(), getActivity()));
        ActionBar actionBar = getMainActivity().getSupportActionBar();
        // setDisplayShowTitleEnabled(false) runs only when an action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest_insurance, container, false);
    }
}
