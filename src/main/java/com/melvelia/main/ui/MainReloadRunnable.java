package com.melvelia.main.ui;

/**
 * Holds the MainActivity and calls its reloadTabs each time it runs.
 */
final class MainReloadRunnable implements Runnable {
  private final MainActivity activity;

  private MainReloadRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainReloadRunnable(activity);
  }

  @Override
  public void run() {
    activity.reloadTabs();
  }
}
