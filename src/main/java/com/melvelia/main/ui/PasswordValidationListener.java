/*
 * Runs after the form checks on SetPasswordActivity pass and asks the owner's isPasswordStrong. A
 * weak password marks the field with an error and stops. Otherwise setUserPassword is sent under
 * the owner's requestId and a loading dialog opens.
 */
package com.melvelia.main.ui;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.FormValidationListener;

/**
 * A password that passed the length and match checks is sent if it mixes at least two kinds of
 * characters.
 */
class PasswordValidationListener extends FormValidationListener {
    private final SetPasswordActivity owner;

    PasswordValidationListener(SetPasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onValidationSucceeded() {
        String password = owner.passwordInput.getText().toString();
        if (!owner.isPasswordStrong(password)) {
            owner.passwordInput.setError(owner.getString(R.string.password_too_weak));
            return;
        }
        ApiClientProvider.get(owner).request("setUserPassword", owner.requestId,
                RequestParams.create(owner.requestId, ImmutableMap.of("password", password)));
        // The dialog opens after the request call returns; nothing in this class dismisses it.
        ProgressDialogHelper.show(owner, R.string.loading);
    }
}
