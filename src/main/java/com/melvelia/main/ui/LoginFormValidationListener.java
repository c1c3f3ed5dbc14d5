/*
 * Saripaar listener for the SMS login form. When every rule passes it calls
 * SMSLoginActivity.submitLogin; failure display comes from FormValidationListener.
 */
package com.melvelia.main.ui;

import com.melvelia.main.util.FormValidationListener;

/**
 * A passed check sends the SMS-code login; failures are shown on the fields.
 */
class LoginFormValidationListener extends FormValidationListener {
    private final SMSLoginActivity owner;

    LoginFormValidationListener(SMSLoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onValidationSucceeded() {
        owner.submitLogin();
    }
}
