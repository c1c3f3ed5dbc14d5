/*
 * Saripaar listener for the phone-only check. A pass calls SMSLoginActivity.requestSmsCode;
 * failure display comes from FormValidationListener.
 */
package com.melvelia.main.ui;

import com.melvelia.main.util.FormValidationListener;

/**
 * A passed check asks for the code; failures are shown on the fields.
 */
class LoginPhoneValidationListener extends FormValidationListener {
    private final SMSLoginActivity owner;

    LoginPhoneValidationListener(SMSLoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onValidationSucceeded() {
        owner.requestSmsCode();
    }
}
