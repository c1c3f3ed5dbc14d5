/*
 * Callback adapter bound at creation to one SMSLoginActivity; create is the only way to build one,
 * because the constructor is private.
 */
package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.VerifyButton;

/**
 * Passes the VerifyButton that fired to the stored SMSLoginActivity's phone check.
 */
final class SmsLoginVerifyListener implements VerifyButton.ValidClickCallback {
  private final SMSLoginActivity activity;

  private SmsLoginVerifyListener(SMSLoginActivity activity) {
    this.activity = activity;
  }

  public static VerifyButton.ValidClickCallback create(SMSLoginActivity activity) {
    return new SmsLoginVerifyListener(activity);
  }

  @Override
  public void onValidClick(VerifyButton button) {
    // The firing button is passed on unchanged, with no check done here.
    activity.validatePhoneForm(button);
  }
}
