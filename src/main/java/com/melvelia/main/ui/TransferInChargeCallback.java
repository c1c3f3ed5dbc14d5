/*
 * Parses a successful reply into UserChargeDirectResp and copies its trade_id and context_key into
 * the owner's charge.step_two. A failure shows the server's message in an AlertDialog.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.api.EngineCallback;
import com.melvelia.main.db.model.UserChargeDirectResp;

/**
 * Answer to the first charge step that TransferInConfirmActivity sends as "login": the trade that
 * the code texted to the card's mobile confirms; a refusal shows the server's message.
 */
class TransferInChargeCallback extends EngineCallback {
    private final TransferInConfirmActivity owner;

    TransferInChargeCallback(TransferInConfirmActivity owner, Context context, String apiName, int requestId) {
        super(context, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        // Builds a new Gson for each reply; the message must be JSON that matches
        // UserChargeDirectResp.
        UserChargeDirectResp trade = new Gson().fromJson(message, UserChargeDirectResp.class);
        // owner.charge and its step_two must already exist. Only these two fields are overwritten.
        owner.charge.step_two.trade_id = trade.data.trade_id;
        owner.charge.step_two.context_key = trade.data.context_key;
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        // Unlike SetPasswordRequestCallback, this does not call super.onFailure, so every failure
        // code goes straight to the dialog.
        new AlertDialog.Builder(owner).setMessage(throwable.getMessage())
                .setPositiveButton(R.string.ok, TransferInDialogListener.getInstance()).show();
    }
}
