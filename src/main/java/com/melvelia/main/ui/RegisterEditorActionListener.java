/*
 * Editor action listener for one RegisterActivity that turns any IME action into a click on the
 * activity's loginButton field.
 */
package com.melvelia.main.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class RegisterEditorActionListener
    implements TextView.OnEditorActionListener {
  private final RegisterActivity activity;

  private RegisterEditorActionListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(RegisterActivity activity) {
    return new RegisterEditorActionListener(activity);
  }

  /**
   * Taps the register button; under OnEditorActionListener, true means the action was consumed.
   */
  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // performClick returns true only when the button has an OnClickListener attached, so the
    // action counts as consumed only in that case; actionId and event are ignored.
    return activity.loginButton.performClick();
  }
}
