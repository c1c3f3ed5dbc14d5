/*
 * Holds one LuckyActivity and calls finish on it each time it runs.
 */
package com.melvelia.main.ui;

final class LuckyFinishRunnable implements Runnable {
  private final LuckyActivity activity;

  private LuckyFinishRunnable(LuckyActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(LuckyActivity activity) {
    return new LuckyFinishRunnable(activity);
  }

  @Override
  public void run() {
    // A repeated run calls finish again on the same activity.
    activity.finish();
  }
}
