package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.VerifyButton;

/**
 * Receives the VerifyButton that fired and passes it, with the stored RegisterActivity, to
 * access$6300.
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
    RegisterActivity.access$6300(activity, button);
  }
}
