/*
 * Routes clicks on a VerifyButton to its onButtonClick, between the tracing enter and exit calls,
 * so the button logic stays out of the listener.
 */
package com.melvelia.main.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class VerifyButtonClickListener implements View.OnClickListener{
    private final VerifyButton button;

    private VerifyButtonClickListener(VerifyButton btn) {
        button = btn;
    }

    public static View.OnClickListener create(VerifyButton btn) {
        return new VerifyButtonClickListener(btn);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        button.onButtonClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}
