/*
 * Handles the answer to a code request made from SMSLoginActivity and works directly on the
 * owner's captchaAlert, verifyButton, captchaDialog and phone fields. Both outcomes first close
 * any open captcha alert. Success starts the button's countdown. Failure enables the button again
 * and then either opens the captcha dialog for the typed phone number or shows the error message.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.melvelia.main.R;
import com.melvelia.main.api.EngineCallback;

/**
 * Answer to an SMS (or voice) code request of the SMS login: a sent code starts the countdown;
 * status 1004 asks for a captcha first; other refusals show the server's message.
 */
class LoginSmsRequestCallback extends EngineCallback {
    private final SMSLoginActivity owner;

    LoginSmsRequestCallback(SMSLoginActivity owner, Context context, String apiName, int requestId) {
        super(context, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        if (owner.captchaAlert != null) owner.captchaAlert.dismiss();
        owner.verifyButton.startCountdown();
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        if (owner.captchaAlert != null) owner.captchaAlert.dismiss();
        // The button is enabled before either branch, so the user can ask again after solving the
        // captcha or after closing the message.
        owner.verifyButton.setEnabled(true);
        if (code == 1004) {
            owner.showCaptchaDialog();
            owner.captchaDialog.load(owner.phone.getText().toString());
        } else {
            new AlertDialog.Builder(owner).setMessage(throwable.getMessage())
                    .setPositiveButton(R.string.confirm, SmsLoginDialogClickListener.getInstance()).show();
        }
    }
}
