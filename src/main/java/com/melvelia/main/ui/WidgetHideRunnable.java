/*
 * One eagerly built, stateless Runnable whose run calls ProgressDialogHelper.dismiss, with no
 * reference to any activity.
 */
package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.ProgressDialogHelper;

final class WidgetHideRunnable implements Runnable {
  private static final WidgetHideRunnable instance = new WidgetHideRunnable();

  private WidgetHideRunnable() {
  }

  public static Runnable getInstance() {
    return instance;
  }

  @Override
  public void run() {
    ProgressDialogHelper.dismiss();
  }
}
