/*
 * Turns a click on one "more" row into a call to the static MoreFragment.onMoreItemClick, passing
 * the fragment and the bean captured when the listener was built. The constructor is private, so
 * create is the only way to build one.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;

import com.melvelia.main.db.model.MoreList;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Each row gets its own listener, which carries that row's MoreList bean into
 * MoreFragment.onMoreItemClick when the row is clicked.
 */
@NBSInstrumented
final class MoreItemClickListener implements View.OnClickListener {

    private final MoreFragment fragment;
    private final MoreList.DataBean.ListBean bean;

    private MoreItemClickListener(MoreFragment fragment,MoreList.DataBean.ListBean bean) {
        this.fragment = fragment;
        this.bean=bean;
    }

    public static View.OnClickListener create(MoreFragment fragment,MoreList.DataBean.ListBean bean) {
        return new MoreItemClickListener(fragment,bean);
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The trace enter and exit calls bracket the handler; if onMoreItemClick throws, the exit
        // call is skipped.
        MoreFragment.onMoreItemClick(fragment, bean, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
