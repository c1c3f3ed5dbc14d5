/*
 * Handles the registration answer for RegisterActivity, and both paths first close the loading
 * dialog. On success, LoginRequestCallback.saveLogin turns the answer and the typed phone into an
 * intent. That intent starts together with SetPasswordActivity, and the register screen closes.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.melvelia.main.R;
import com.melvelia.main.api.EngineCallback;
import com.melvelia.main.ui.widget.ProgressDialogHelper;

/**
 * Answer to the registration: the new user is logged in and asked for a login password over Main;
 * a refusal (a wrong code, a registered mobile) shows the server's message.
 */
class RegisterRequestCallback extends EngineCallback {
    private final RegisterActivity owner;

    RegisterRequestCallback(RegisterActivity owner, Context context, String apiName, int requestId) {
        super(context, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        ProgressDialogHelper.dismiss();
        // startActivities puts SetPasswordActivity on top, so it shows first and Back returns to
        // the screen of the login intent.
        owner.startActivities(new Intent[]{LoginRequestCallback.saveLogin(owner, message, owner.phone.getText().toString()),
                new Intent(owner, SetPasswordActivity.class)});
        owner.finish();
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        ProgressDialogHelper.dismiss();
        new AlertDialog.Builder(owner).setMessage(throwable.getMessage())
                .setPositiveButton(R.string.confirm, RegisterDialogClickListener.getInstance()).show();
    }
}
