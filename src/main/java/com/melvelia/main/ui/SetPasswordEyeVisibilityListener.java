package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.PasswordEyeButton;

/**
 * Receives visibility changes from a PasswordEyeButton for the activity it was created with.
 */
final class SetPasswordEyeVisibilityListener implements PasswordEyeButton.PasswordVisibilityListener {
    private final SetPasswordActivity activity;

    private SetPasswordEyeVisibilityListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    public static PasswordEyeButton.PasswordVisibilityListener create(SetPasswordActivity activity) {
        return new SetPasswordEyeVisibilityListener(activity);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Shows or hides the password field; the toggle listener serves the confirm field.
        LoginActivity.showPassword(activity.passwordInput, visible);
    }
}
