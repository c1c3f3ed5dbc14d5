/*
 * Keeps the activity it was built for and passes each toggle of the eye button to
 * LoginActivity.showPassword, together with that activity's confirmInput field.
 */
package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.PasswordEyeButton;

/**
 * Receives visibility changes from a PasswordEyeButton for the activity it was created with.
 */
final class SetPasswordConfirmEyeListener implements PasswordEyeButton.PasswordVisibilityListener {
    private final SetPasswordActivity activity;

    private SetPasswordConfirmEyeListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so every instance comes from this factory and is bound to
     * exactly one activity.
     */
    public static PasswordEyeButton.PasswordVisibilityListener create(SetPasswordActivity activity) {
        return new SetPasswordConfirmEyeListener(activity);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Shows or hides the confirm field; SetPasswordInputEyeListener serves the password field.
        LoginActivity.showPassword(activity.confirmInput, visible);
    }
}
