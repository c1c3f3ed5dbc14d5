package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * One shared instance; the dialog and button index are passed to RegisterActivity$6.access$4200.
 */
final class RegisterConfirmDialogListener implements DialogInterface.OnClickListener {
  private static final RegisterConfirmDialogListener instance =
      new RegisterConfirmDialogListener();

  private RegisterConfirmDialogListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    RegisterActivity$6.access$4200(dialog, which);
  }
}
