/*
 * Turns a click into toggleVisibility on the PasswordEyeButton given to of, bracketed by
 * NBSEventTraceEngine enter and exit calls that report the click to the tracing agent; the private
 * constructor leaves of as the only factory.
 */
package com.melvelia.main.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class PasswordEyeClickListener implements View.OnClickListener {

    private final PasswordEyeButton button;

    private PasswordEyeClickListener(PasswordEyeButton button) {
        this.button = button;
    }

    public static View.OnClickListener of(PasswordEyeButton button) {
        return new PasswordEyeClickListener(button);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        button.toggleVisibility();
        NBSEventTraceEngine.onClickEventExit();
    }
}
