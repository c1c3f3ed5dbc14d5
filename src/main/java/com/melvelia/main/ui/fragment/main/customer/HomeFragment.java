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
import com.melvelia.main.ui.fragment.BaseFragment;
import com.melvelia.main.ui.fragment.HomePagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

@NBSInstrumented
public class HomeFragment extends BaseFragment {

    @BindView(R.id.vertical_pager)
    public VerticalViewPager verticalViewPager;


    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        super.a(menu, inflater);
    }

    @Override
    public boolean a(MenuItem item) {
        NBSEventTraceEngine.onOptionsItemSelectedEnter(item, this);
        switch (item.getItemId()) {


            case R.id.menu_gift:
                getMainActivity().showGift();
                break;
        }

        boolean ba =  super.a(item);
        NBSEventTraceEngine.onOptionsItemSelectedExit();
        return ba;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        c(true);

        if (null != savedInstanceState) {
            //重建导致实例改变，修改缓存指向
            getMainActivity().homeFragment = this;
        }
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);


        setupDefaultToolbar();
        // The action bar may be absent, so it is checked before use.
        android.support.v7.app.ActionBar actionBar = getMainActivity().f();
        if (actionBar != null) {
            actionBar.b(false);
        }
        EventBus.a().c(new FlagPayload(true));

        // Each view creation builds a fresh adapter, so pager pages are not reused across view
        // rebuilds.
        verticalViewPager.setAdapter(new HomePagerAdapter(i(), f()));
        return view;
    }
}
