/*
 * Single shared dialog listener returned by getInstance; the private constructor prevents other
 * instances.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * Stateless; the button closes the dialog.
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
    // The which index is ignored, so any button dismisses the dialog.
    dialog.dismiss();
  }
}
