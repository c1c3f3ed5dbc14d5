/*
 * Holds one MainActivity and calls its refresh on each run, so the refresh can be queued as a
 * Runnable.
 */
package com.melvelia.main.ui;

final class MainRefreshRunnable implements Runnable {
  private final MainActivity activity;

  private MainRefreshRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainRefreshRunnable(activity);
  }

  @Override
  public void run() {
    activity.refresh();
  }
}
