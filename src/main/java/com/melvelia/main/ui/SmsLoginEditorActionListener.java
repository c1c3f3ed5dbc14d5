package com.melvelia.main.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class SmsLoginEditorActionListener
    implements TextView.OnEditorActionListener {
  private final SMSLoginActivity activity;

  private SmsLoginEditorActionListener(SMSLoginActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(SMSLoginActivity activity) {
    return new SmsLoginEditorActionListener(activity);
  }

  /**
   * The editor action taps the login button; true tells the TextView the action was consumed.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return activity.loginButton.performClick();
  }
}
