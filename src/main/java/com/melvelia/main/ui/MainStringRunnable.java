package com.melvelia.main.ui;

/**
 * The string is fixed at creation, so a later run still uses that captured value.
 */
final class MainStringRunnable implements Runnable {
  private final MainActivity activity;
  private final String string;

  private MainStringRunnable(MainActivity activity, String string) {
    this.activity = activity;
    this.string = string;
  }

  public static Runnable create(MainActivity activity, String string) {
    return new MainStringRunnable(activity, string);
  }

  @Override
  public void run() {
    activity.selectTab(string);
  }
}
