package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * Stateless; only the dialog and button index go to SMSLoginActivity$3.access$4200.
 */
final class SmsLoginDialogClickListener implements DialogInterface.OnClickListener {
  private static final SmsLoginDialogClickListener instance =
      new SmsLoginDialogClickListener();

  private SmsLoginDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    SMSLoginActivity$3.access$4200(dialog, which);
  }
}
