/*
 * Stateless dialog button listener; getInstance hands the single eagerly created instance to every
 * caller.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * One shared instance; the button closes the dialog.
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
    // The which index is not consulted, so positive, negative and neutral buttons all dismiss the
    // dialog.
    dialog.dismiss();
  }
}
