package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * Holds no activity reference; only the dialog and button index go to LoginActivity$1.access$4200.
 */
final class LoginDialogClickListener implements DialogInterface.OnClickListener {
  private static final LoginDialogClickListener instance = new LoginDialogClickListener();

  private LoginDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LoginActivity$1.access$4200(dialog, which);
  }
}
