/*
 * Wraps one MainActivity so that openPendingPage can be scheduled as a Runnable and run later.
 */
package com.melvelia.main.ui;

/**
 * When run, hands the stored MainActivity to openPendingPage.
 */
final class MainPendingRunnable implements Runnable {
  /**
   * Fixed at creation; the Runnable keeps this activity referenced for as long as the Runnable
   * itself is kept.
   */
  private final MainActivity activity;

  private MainPendingRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainPendingRunnable(activity);
  }

  @Override
  public void run() {
    activity.openPendingPage();
  }
}
