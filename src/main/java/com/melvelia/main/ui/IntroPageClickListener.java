package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler for one intro page. The position is fixed when it is created, so a view moved to
 * another position needs a new listener.
 */
@NBSInstrumented
final class IntroPageClickListener implements View.OnClickListener {
    private final IntroduceActivity.TourAdapter activity;
    private final int position;

    private IntroPageClickListener(IntroduceActivity.TourAdapter activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static View.OnClickListener create(IntroduceActivity.TourAdapter activity, int position) {
        return new IntroPageClickListener(activity, position);
    }

    @Override
    public void onClick(View view) {
        // Enter and exit wrap the forwarded call so the trace engine sees the click, so keep the
        // pair together.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.onPageClick(position, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
