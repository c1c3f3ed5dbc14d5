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
    private final com.melvelia.main.ui.IntroduceActivity$2 activity;
    private final int position;

    private IntroPageClickListener(com.melvelia.main.ui.IntroduceActivity$2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static View.OnClickListener create(com.melvelia.main.ui.IntroduceActivity$2 activity, int position) {
        return new IntroPageClickListener(activity, position);
    }

    @Override
    public void onClick(View view) {
        // Enter and exit wrap the forwarded call so the trace engine sees the click, so keep the
        // pair together.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        com.melvelia.main.ui.IntroduceActivity$2.access$4200(activity, position, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
