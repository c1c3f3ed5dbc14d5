/*
 * Routes a click to the adapter's onIncomeClick with the clicked view, inside NBSEventTraceEngine
 * enter and exit calls; it captures no other state.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class AssetsDetailClickListener implements View.OnClickListener {
    private final AssetsDetailAdapter adapter;

    private AssetsDetailClickListener(AssetsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each call returns a new instance that holds only the adapter, so one instance can serve
     * several views of the same adapter.
     */
    public static View.OnClickListener create(AssetsDetailAdapter adapter) {
        return new AssetsDetailClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.onIncomeClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
