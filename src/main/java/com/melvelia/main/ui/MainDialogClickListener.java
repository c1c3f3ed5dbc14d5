/*
 * Dialog button listener that captures a MainActivity, a uuid string and a NamedFlagPayload, and
 * on each press passes them with the dialog and button index to MainActivity.access$6300.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

import com.melvelia.main.payload.NamedFlagPayload;

final class MainDialogClickListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;
  private final String uuid;
  /**
   * All three captured values are fixed at creation, and every later press reuses them.
   */
  private final NamedFlagPayload info;

  private MainDialogClickListener(MainActivity activity, String uuid, NamedFlagPayload info) {
    this.activity = activity;
    this.uuid = uuid;
    this.info = info;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity, String uuid,
      NamedFlagPayload info) {
    return new MainDialogClickListener(activity, uuid, info);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.access$6300(activity, uuid, info, dialog, which);
  }
}
