package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * Holds no state; the dialog and button index go to RegisterActivity$5.access$4200.
 */
final class RegisterDialogClickListener implements DialogInterface.OnClickListener {
  private static final RegisterDialogClickListener instance =
      new RegisterDialogClickListener();

  private RegisterDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    RegisterActivity$5.access$4200(dialog, which);
  }
}
