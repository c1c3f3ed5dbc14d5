/*
 * Forwards a click on one intro page to the TourAdapter's onPageClick, together with the page
 * position fixed when the listener was created. The call sits inside NBSEventTraceEngine enter and
 * exit calls.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class IntroPageClickListener implements View.OnClickListener {
    private final IntroduceActivity.TourAdapter adapter;
    /**
     * Captured at creation, so the listener must be rebuilt if the same view is bound to another
     * position.
     */
    private final int position;

    private IntroPageClickListener(IntroduceActivity.TourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(IntroduceActivity.TourAdapter adapter, int position) {
        return new IntroPageClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.onPageClick(position, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
