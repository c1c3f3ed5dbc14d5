/*
 * Routes a click to the adapter's onQuestionClick with the clicked view, inside
 * NBSEventTraceEngine enter and exit calls; it holds nothing but the adapter.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class AssetsRetryClickListener implements View.OnClickListener {
    private final AssetsDetailAdapter adapter;

    private AssetsRetryClickListener(AssetsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each call returns a new instance; since it holds only the adapter, one instance can be
     * shared by several views.
     */
    public static View.OnClickListener create(AssetsDetailAdapter adapter) {
        return new AssetsRetryClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.onQuestionClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
