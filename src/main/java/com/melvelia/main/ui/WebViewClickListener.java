/*
 * View click listener that forwards each click's view to WebViewActivity$1.access$4200 with the
 * owner passed to create. The call is wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class WebViewClickListener implements View.OnClickListener {
    private final WebViewActivity$1 owner;

    private WebViewClickListener(WebViewActivity$1 owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(WebViewActivity$1 owner) {
        return new WebViewClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        WebViewActivity$1.access$4200(owner, view);
        // Reached only if the forwarded call returns normally.
        NBSEventTraceEngine.onClickEventExit();
    }
}
