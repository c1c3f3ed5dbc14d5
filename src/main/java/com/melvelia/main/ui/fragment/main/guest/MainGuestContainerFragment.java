/*
 * Hosts the main guest pages in a vertical pager under a toolbar set up with the main page string.
 * It adds the home menu, whose gift item asks the main activity to show the gift. After a restore
 * from saved state it re-registers itself with the main activity. When its view is destroyed on
 * API 21 or later, it sets the elevation of the activity's toolbar parent to 4 dp.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.BaseActivity;
import com.melvelia.main.ui.adapter.MainGuestPagerAdapter;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.util.DensityUtils;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class MainGuestContainerFragment extends BaseHomeFragment {
    @BindView(R.id.vertical_pager)
    public VerticalViewPager verticalViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // Only a restore from saved state stores this instance in the activity's
            // guestContainerFragment field; a first create leaves that field alone here.
            getMainActivity().guestContainerFragment = this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupToolbar(R.string.main_page);
        ActionBar actionBar = getMainActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        verticalViewPager.setAdapter(new MainGuestPagerAdapter(getChildFragmentManager(), getActivity()));
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_gift:
                getMainActivity().showGift();
                break;
        }
        // The base result is returned even for the gift item, so its selection is not reported as
        // handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View toolbarParent = ((BaseActivity) getActivity()).getToolbarParent();
            if (toolbarParent != null) {
                toolbarParent.setElevation(DensityUtils.dp2px(getActivity(), 4));
            }
        }
    }
}
