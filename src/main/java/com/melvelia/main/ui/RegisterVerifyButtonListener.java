package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.VerifyButton;

/**
 * Receives the VerifyButton that fired and passes it to the stored RegisterActivity's phone
 * check.
 */
final class RegisterVerifyButtonListener implements VerifyButton.ValidClickCallback {
  private final RegisterActivity activity;

  private RegisterVerifyButtonListener(RegisterActivity activity) {
    this.activity = activity;
  }

  public static VerifyButton.ValidClickCallback create(RegisterActivity activity) {
    return new RegisterVerifyButtonListener(activity);
  }

  @Override
  public void onValidClick(VerifyButton button) {
    activity.validatePhoneForm(button);
  }
}
