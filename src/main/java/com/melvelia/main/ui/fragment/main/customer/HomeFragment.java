/*
 * Home tab fragment: it adds a gift menu item, sets up the toolbar without a title, posts a
 * FlagPayload(true) event, and fills a vertical pager from HomePagerAdapter using the child
 * fragment manager. Menu selection is wrapped in NBSEventTraceEngine enter and exit calls, so the
 * trace also covers the base handling. When recreated from saved state, it points the main
 * activity's cached home fragment at the new instance.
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
import com.melvelia.main.payload.FlagPayload;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.fragment.HomePagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

@NBSInstrumented
public class HomeFragment extends BaseHomeFragment {

    @BindView(R.id.vertical_pager)
    public VerticalViewPager verticalViewPager;


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        switch (item.getItemId()) {


            case R.id.menu_gift:
                // Execution continues to the base handler afterwards, and its result is what gets
                // returned.
                getMainActivity().showGift();
                break;
        }

        // The result is held so the exit trace call runs before returning.
        boolean ba =  super.onOptionsItemSelected(item);
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return ba;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, the fragment's menu callbacks are not invoked.
        setHasOptionsMenu(true);

        // Only a restored instance needs repointing; on a fresh start the activity's reference is
        // left untouched.
        if (null != savedInstanceState) {
            //重建导致实例改变，修改缓存指向
            getMainActivity().homeFragment = this;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        setupDefaultToolbar();
        android.support.v7.app.ActionBar actionBar = getMainActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Posted on every view creation, not only the first.
        EventBus.getDefault().post(new FlagPayload(true));

        // The child fragment manager scopes the pager's pages to this fragment.
        verticalViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), getActivity()));
        return view;
    }
}
