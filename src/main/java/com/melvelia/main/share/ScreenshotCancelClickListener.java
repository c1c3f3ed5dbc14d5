/*
 * Dismisses a ScreenshotSharePopupWindow when its cancel button is clicked, with the dismiss
 * wrapped in the tracing engine's enter and exit calls; instances come only from the static
 * factory.
 */
package com.melvelia.main.share;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ScreenshotCancelClickListener implements View.OnClickListener {
    private final ScreenshotSharePopupWindow popup;

    private ScreenshotCancelClickListener(ScreenshotSharePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(ScreenshotSharePopupWindow popup) {
        return new ScreenshotCancelClickListener(popup);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        popup.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
