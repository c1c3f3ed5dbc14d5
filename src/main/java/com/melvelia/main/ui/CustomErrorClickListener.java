/*
 * Turns a click into a call to the activity's restart with the crash-screen config. The call is
 * bracketed by the NBSEventTraceEngine enter and exit calls that trace the click.
 */
package com.melvelia.main.ui;

import android.view.View;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class CustomErrorClickListener implements View.OnClickListener {
    private final CustomErrorActivity activity;
    private final CaocConfig config;

    private CustomErrorClickListener(CustomErrorActivity activity, CaocConfig config) {
        this.activity = activity;
        this.config = config;
    }

    /**
     * Each call builds a new listener, and both arguments are held as given.
     */
    public static View.OnClickListener create(CustomErrorActivity activity, CaocConfig config) {
        return new CustomErrorClickListener(activity, config);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Passes on the clicked view along with the config captured when the listener was created.
        activity.restart(config, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
