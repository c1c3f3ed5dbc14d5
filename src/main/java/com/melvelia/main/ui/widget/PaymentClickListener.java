/*
 * Sends each click to the static PaymentActivityView.handleClick with the clicked view, between
 * NBSEventTraceEngine enter and exit calls. It holds no state, so getInstance hands out one
 * eagerly built shared listener.
 */
package com.melvelia.main.ui.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class PaymentClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        PaymentActivityView.handleClick(v);
        NBSEventTraceEngine.onClickEventExit();
    }

    private static final PaymentClickListener instance = new PaymentClickListener();

    public static View.OnClickListener getInstance() {
        return instance;
    }

    private PaymentClickListener() {

    }
}
