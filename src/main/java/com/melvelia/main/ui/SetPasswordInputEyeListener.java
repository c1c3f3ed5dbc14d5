/*
 * Keeps the activity it was built for and passes each toggle of the eye button to
 * LoginActivity.showPassword, together with that activity's passwordInput field.
 */
package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.PasswordEyeButton;

/**
 * Receives visibility changes from a PasswordEyeButton for the activity it was created with.
 */
final class SetPasswordInputEyeListener implements PasswordEyeButton.PasswordVisibilityListener {
    private final SetPasswordActivity activity;

    private SetPasswordInputEyeListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so every instance comes from this factory and is bound to
     * exactly one activity.
     */
    public static PasswordEyeButton.PasswordVisibilityListener create(SetPasswordActivity activity) {
        return new SetPasswordInputEyeListener(activity);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Shows or hides the password field; SetPasswordConfirmEyeListener serves the confirm field.
        LoginActivity.showPassword(activity.passwordInput, visible);
    }
}
