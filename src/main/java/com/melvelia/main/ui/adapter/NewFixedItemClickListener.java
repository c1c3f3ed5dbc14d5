/*
 * Sends a click on one list item to NewFixedRecyclerAdapter.openItemLink, with the item bean
 * captured at creation. The call sits inside NBSEventTraceEngine enter and exit calls.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;

import com.melvelia.main.db.model.NewUserFixed;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class NewFixedItemClickListener implements View.OnClickListener {
    private final NewFixedRecyclerAdapter adapter;
    /**
     * There is one listener per item bean; if a recycled view is rebound to another item, a new
     * listener must be set.
     */
    private final NewUserFixed.DataBean.ListBean bean;

    private NewFixedItemClickListener(NewFixedRecyclerAdapter adapter, NewUserFixed.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(NewFixedRecyclerAdapter adapter, NewUserFixed.DataBean.ListBean bean) {
        return new NewFixedItemClickListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.openItemLink(bean, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
