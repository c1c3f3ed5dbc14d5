/*
 * View click listener that finishes the WebViewActivity passed to create. The finish call is
 * wrapped in NBSEventTraceEngine enter and exit calls so the click is traced.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class WebViewBackClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    private WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new WebViewBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The close button leaves the page whatever its history.
        activity.finish();
        // finish does not end this method, so the exit call still runs after it and closes the
        // traced click.
        NBSEventTraceEngine.onClickEventExit();
    }
}
