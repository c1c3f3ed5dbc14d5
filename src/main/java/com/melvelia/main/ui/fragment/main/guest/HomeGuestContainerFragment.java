/*
 * Hosts the guest home screen, a vertical pager whose pages come from MainGuestPagerAdapter.
 * onCreateView sets up the toolbar with no title and creates the adapter on the child fragment
 * manager, so the pages are nested fragments. FragmentListProvider lets callers get the attached
 * page fragments and the current position. Leaving the view sets the toolbar elevation back to
 * 4dp.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.melvelia.main.ui.tabs.FragmentListProvider;
import com.melvelia.main.util.DensityUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class HomeGuestContainerFragment extends BaseHomeFragment implements FragmentListProvider {
    @BindView(R.id.vertical_pager)
    public VerticalViewPager verticalViewPager;

    private MainGuestPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_guest, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupToolbar(R.string.main_page);

        android.support.v7.app.ActionBar actionBar = getMainActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The child fragment manager keeps the page fragments scoped to this fragment's lifecycle.
        pagerAdapter = new MainGuestPagerAdapter(getChildFragmentManager(), getActivity());
        verticalViewPager.setAdapter(pagerAdapter);

        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_gift) {
            getMainActivity().showGift();
        }
        // super is still called after the gift item is handled, and its result is what gets
        // returned.
        boolean handled = super.onOptionsItemSelected(item);
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // View.setElevation exists only from API 21. The 4dp value is converted to pixels for the
        // current screen density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View toolbar = ((BaseActivity) getActivity()).getToolbarParent();
            if (toolbar != null) {
                toolbar.setElevation(DensityUtils.dp2px(getActivity(), 4));
            }
        }
    }

    @Override
    public List<Fragment> getFragments() {
        // look up the pages the adapter has already attached, by their tags
        List<Fragment> fragments = new ArrayList<Fragment>();

        // Before onCreateView runs, pagerAdapter is null and an empty list comes back.
        for (int i = 0; pagerAdapter != null && i < pagerAdapter.getCount(); i++) {
            // The tag has the form "android:switcher:<pagerId>:<itemId>", the form
            // FragmentPagerAdapter uses. A page that has not been created yet gives a null entry,
            // so the list can hold nulls.
            fragments.add(getChildFragmentManager().findFragmentByTag("android:switcher:" + verticalViewPager.getId() + ":" + pagerAdapter.getItemId(i)));
        }
        return fragments;
    }

    @Override
    public int getCurrentPosition() {
        // Returns -1 when no pager is bound, such as before binding or after unbind.
        if (verticalViewPager != null) {
            return verticalViewPager.getCurrentItem();
        }
        return -1;
    }
}
