/*
 * Dialog button listener tied to one LoadingActivity; each press passes the activity, the dialog
 * and the pressed button's index to LoadingActivity.access$7200.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

final class LoadingDialogClickListener implements DialogInterface.OnClickListener {
  private final LoadingActivity activity;

  private LoadingDialogClickListener(LoadingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(LoadingActivity activity) {
    return new LoadingDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which holds the DialogInterface button constant or the index of the chosen item.
    LoadingActivity.access$7200(activity, dialog, which);
  }
}
