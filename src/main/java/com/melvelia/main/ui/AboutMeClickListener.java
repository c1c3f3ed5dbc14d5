/*
 * Routes clicks on AboutMeActivity's views to the static AboutMeActivity.handleClick, passing the
 * activity it was created with and the clicked view. Each call is wrapped in NBSEventTraceEngine
 * enter and exit calls so the click is traced.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class AboutMeClickListener implements View.OnClickListener {

    private final AboutMeActivity activity;

    private AboutMeClickListener(AboutMeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AboutMeActivity activity) {
        return new AboutMeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        AboutMeActivity.handleClick(activity, v);
        NBSEventTraceEngine.onClickEventExit();
    }

}
