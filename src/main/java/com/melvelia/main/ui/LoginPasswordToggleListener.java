/*
 * Connects a PasswordEyeButton's visibility callback to LoginActivity.showPassword, applied to the
 * activity's passwordEditText.
 */
package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.PasswordEyeButton;

/**
 * Shows or hides the stored LoginActivity's password as PasswordEyeButton reports.
 */
final class LoginPasswordToggleListener
    implements PasswordEyeButton.PasswordVisibilityListener {
  private final LoginActivity activity;

  private LoginPasswordToggleListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static PasswordEyeButton.PasswordVisibilityListener create(LoginActivity activity) {
    return new LoginPasswordToggleListener(activity);
  }

  @Override
  public void onVisibilityChanged(boolean isShowPassword) {
    // passwordEditText is read on each callback rather than stored here, so the listener follows
    // whatever field value the activity holds at that moment.
    LoginActivity.showPassword(activity.passwordEditText, isShowPassword);
  }
}
