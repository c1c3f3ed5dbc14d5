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
   * The boolean from access$5700 is returned as is; under OnEditorActionListener, true marks the
   * action as consumed.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return LoginActivity.access$5700(activity, v, actionId, event);
  }
}
