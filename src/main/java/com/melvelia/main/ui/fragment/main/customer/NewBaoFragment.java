/*
 * Hosts a vertical pager of child fragments from BaoFragmentPagerAdapter, inflated from
 * activity_new_bao, and adds the menu_licai options menu. onCreate turns the options menu on.
 * onCreateView lets the base class build the view before it attaches the adapter and hides the
 * host action bar title. Assets are refreshed through AssetsUpdateManager when the fragment
 * becomes visible to the user and again on resume, unless MainActivity.skipAssetsRefresh is set.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.AssetsUpdateManager;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.adapter.BaoFragmentPagerAdapter;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * 新的宝Fragment
 */
@NBSInstrumented
public class NewBaoFragment extends BaseHomeFragment {
    @BindView(R.id.vertical_pager)
    public VerticalViewPager verticalViewPager;

    public NewBaoFragment() {
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the view to the caller, while container still supplies
        // the layout parameters.
        return inflater.inflate(R.layout.activity_new_bao, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu_licai items are added before the base implementation runs on the same menu.
        menuInflater.inflate(R.menu.menu_licai, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // verticalViewPager is read only after super.onCreateView has returned. The child fragment
        // manager is used because the pages are fragments nested inside this one.
        verticalViewPager.setAdapter(new BaoFragmentPagerAdapter(getChildFragmentManager(),getActivity()));
        android.support.v7.app.ActionBar actionBar = getMainActivity()
                .getSupportActionBar();
        // getSupportActionBar() returns null when the activity has no action bar, and the title
        // change is then skipped.
        if(actionBar != null){
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework calls neither onCreateOptionsMenu nor onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }



    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            // Only menu_licai gets extra handling; every item, this one included, still goes on to
            // super.onOptionsItemSelected(item), whose result is returned.
            case R.id.menu_licai: {//历史资产
                getMainActivity().noteFragmentsStateNotSaved();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The assets refresh runs only when visible is true, and always after the super call.
        if (visible) {
            AssetsUpdateManager.get()
                    .notifyAssets(getActivity());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static skipAssetsRefresh flag suppresses this refresh; setUserVisibleHint(true) above
        // refreshes without checking it.
        if (!MainActivity.skipAssetsRefresh) {
            AssetsUpdateManager.get()
                    .notifyAssets(getActivity());

        }
    }

}
