/*
 * Dialog button listener exposed only as a singleton through getInstance; the private constructor
 * blocks other instances.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * Holds no state; the button closes the dialog.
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
    // Dismisses whichever button was pressed, because which is ignored.
    dialog.dismiss();
  }
}
