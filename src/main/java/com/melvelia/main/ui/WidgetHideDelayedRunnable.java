/*
 * Shared stateless Runnable that calls the static ProgressDialogHelper.dismiss each time it runs,
 * so the dismissal can be queued.
 */
package com.melvelia.main.ui;

import com.melvelia.main.ui.widget.ProgressDialogHelper;

final class WidgetHideDelayedRunnable implements Runnable {
  private static final WidgetHideDelayedRunnable instance = new WidgetHideDelayedRunnable();

  private WidgetHideDelayedRunnable() {
  }

  public static Runnable getInstance() {
    return instance;
  }

  @Override
  public void run() {
    ProgressDialogHelper.dismiss();
  }
}
