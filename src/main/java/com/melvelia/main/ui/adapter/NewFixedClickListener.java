/*
 * Routes a click to the recycler adapter's onGeneralLineClick with the clicked view, inside
 * NBSEventTraceEngine enter and exit calls; it holds only the adapter.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class NewFixedClickListener implements View.OnClickListener {
    private final NewFixedRecyclerAdapter adapter;

    private NewFixedClickListener(NewFixedRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each call builds a new listener, though one instance could be shared, since it carries no
     * per-view state.
     */
    public static View.OnClickListener create(NewFixedRecyclerAdapter adapter) {
        return new NewFixedClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.onGeneralLineClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
