package com.melvelia.main.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener
    implements TextView.OnEditorActionListener {
  private final LoginActivity activity;

  private LoginEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(LoginActivity activity) {
    return new LoginEditorActionListener(activity);
  }

  /**
   * The editor action taps the login button; under OnEditorActionListener, true marks the
   * action as consumed.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return activity.loginButton.performClick();
  }
}
