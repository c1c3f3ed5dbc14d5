package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.PasswordEyeButton;

/**
 * Passes the flag reported by PasswordEyeButton unchanged, with the stored LoginActivity, to
 * access$5600.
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
    LoginActivity.access$5600(activity, isShowPassword);
  }
}
