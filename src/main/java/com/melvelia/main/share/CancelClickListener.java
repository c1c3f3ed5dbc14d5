/*
 * Closes a SharePopupWindow when its cancel button is clicked; instances come only from the static
 * factory, and the dismiss is wrapped in the tracing engine's enter and exit calls so the click is
 * recorded as one event.
 */
package com.melvelia.main.share;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class CancelClickListener implements View.OnClickListener {
    private final SharePopupWindow popup;

    private CancelClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(SharePopupWindow popup) {
        return new CancelClickListener(popup);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        popup.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
