/*
 * Links the registration form's validator to RegisterActivity.submitRegister, which runs only once
 * every field check has passed.
 */
package com.melvelia.main.ui;

import com.melvelia.main.util.FormValidationListener;

/**
 * A passed check sends the registration; failures are shown on the fields.
 */
class RegisterFormValidationListener extends FormValidationListener {
    private final RegisterActivity owner;

    RegisterFormValidationListener(RegisterActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onValidationSucceeded() {
        owner.submitRegister();
    }
}
