package com.melvelia.main.ui;

import android.view.View;

import cat.ereza.customactivityoncrash.a.a_2;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler for the error screen. It keeps the activity and the a_2 config it was built with
 * and passes both, with the clicked view, to the activity on every click.
 */
@NBSInstrumented
final class CustomErrorClickListener implements View.OnClickListener {
    private final CustomErrorActivity activity;
    private final a_2 config;

    private CustomErrorClickListener(CustomErrorActivity activity, a_2 config) {
        this.activity = activity;
        this.config = config;
    }

    public static View.OnClickListener create(CustomErrorActivity activity, a_2 config) {
        return new CustomErrorClickListener(activity, config);
    }

    @Override
    public void onClick(View view) {
        // Enter and exit wrap the forwarded call so the trace engine records this click, so keep
        // them paired around it.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        CustomErrorActivity.access$4200(activity, config, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
