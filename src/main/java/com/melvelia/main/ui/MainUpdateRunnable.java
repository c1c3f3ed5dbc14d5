/*
 * Holds one MainActivity and passes it to the static MainActivity.access$7400 each time it runs.
 */
package com.melvelia.main.ui;

final class MainUpdateRunnable implements Runnable {
  private final MainActivity activity;

  private MainUpdateRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainUpdateRunnable(activity);
  }

  @Override
  public void run() {
    MainActivity.access$7400(activity);
  }
}
