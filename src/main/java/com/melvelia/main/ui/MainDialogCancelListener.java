/*
 * Shared stateless dialog button listener that passes the dialog and the pressed button index to
 * the static MainActivity.access$6400.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

final class MainDialogCancelListener implements DialogInterface.OnClickListener {
  private static final MainDialogCancelListener instance = new MainDialogCancelListener();

  private MainDialogCancelListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // No activity is held, so the call receives only the dialog and the index.
    MainActivity.access$6400(dialog, which);
  }
}
