/*
 * An EngineCallback tied to one SetPasswordActivity. Both outcomes first dismiss the shared
 * ProgressDialogHelper dialog. On success it shows a toast and closes the owner; on failure it
 * runs the base handling and may then show an AlertDialog.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.api.EngineCallback;
import com.melvelia.main.ui.widget.ProgressDialogHelper;

/**
 * Answer to setUserPassword: a set password closes the screen; an expired session goes where
 * LoginRedirector sends it; other refusals show the server's message.
 */
class SetPasswordRequestCallback extends EngineCallback {
    private final SetPasswordActivity owner;

    SetPasswordRequestCallback(SetPasswordActivity owner, Context context, String apiName, int requestId) {
        super(context, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        ProgressDialogHelper.dismiss();
        Toast.makeText(owner, R.string.password_set, Toast.LENGTH_SHORT).show();
        owner.finish();
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        ProgressDialogHelper.dismiss();
        // The base handling runs before the dialog decision, for every failure code.
        super.onFailure(code, throwable);
        // Code 128 gets no dialog here. Any other code shows the throwable's message with a
        // confirm button handled by SetPasswordDialogListener.
        if (code != 128) {
            new AlertDialog.Builder(owner).setMessage(throwable.getMessage())
                    .setPositiveButton(R.string.confirm, SetPasswordDialogListener.getInstance()).show();
        }
    }
}
