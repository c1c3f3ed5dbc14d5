/*
 * Carries a deep-linked tab key from handleIntent to MainActivity.selectTab in a later main-loop
 * turn, after the intent handling that posted it has finished.
 */
package com.melvelia.main.ui;

/**
 * The tab key is fixed at creation, so a later run still uses that captured value.
 */
final class MainSelectTabRunnable implements Runnable {
  private final MainActivity activity;
  private final String tabKey;

  private MainSelectTabRunnable(MainActivity activity, String tabKey) {
    this.activity = activity;
    this.tabKey = tabKey;
  }

  public static Runnable create(MainActivity activity, String tabKey) {
    return new MainSelectTabRunnable(activity, tabKey);
  }

  @Override
  public void run() {
    activity.selectTab(tabKey);
  }
}
