/*
 * Holds one ReturnActivity and calls finish on it each time it runs, so finishing can be queued.
 */
package com.melvelia.main.ui;

final class ReturnFinishRunnable implements Runnable {
  private final ReturnActivity activity;

  private ReturnFinishRunnable(ReturnActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ReturnActivity activity) {
    return new ReturnFinishRunnable(activity);
  }

  @Override
  public void run() {
    activity.finish();
  }
}
