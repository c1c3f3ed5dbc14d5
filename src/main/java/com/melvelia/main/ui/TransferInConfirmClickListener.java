/*
 * View click listener that hands each click, with the amount and index fixed at create time, to
 * TransferInConfirmActivity.access$5700. The call sits between
 * NBSEventTraceEngine.onClickEventEnter and onClickEventExit, which mark where the click's
 * handling begins and ends.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class TransferInConfirmClickListener implements View.OnClickListener {
    private final TransferInConfirmActivity activity;
    /**
     * Kept from create, so every click sends this same amount.
     */
    private final double amount;
    private final int index;

    private TransferInConfirmClickListener(TransferInConfirmActivity activity, double amount, int index) {
        this.activity = activity;
        this.amount = amount;
        this.index = index;
    }

    public static View.OnClickListener create(TransferInConfirmActivity activity, double amount, int index) {
        return new TransferInConfirmClickListener(activity, amount, index);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        TransferInConfirmActivity.access$5700(activity, amount, index, view);
        // Reached only if access$5700 returns normally, because a thrown exception skips this exit
        // call.
        NBSEventTraceEngine.onClickEventExit();
    }
}
