/*
 * One eagerly built instance serves every caller through getInstance, since the listener keeps no
 * fields.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * Holds no activity reference; the button closes the dialog.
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
    // The pressed button index is ignored, so any button dismisses the dialog.
    dialog.dismiss();
  }
}
