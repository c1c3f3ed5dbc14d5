/*
 * Holds one MainActivity$9 instance and passes it to the static MainActivity$9.access$4200
 * whenever it runs.
 */
package com.melvelia.main.ui;

final class MainNotifyRunnable implements Runnable {
  /**
   * The type is MainActivity$9, not MainActivity.
   */
  private final MainActivity$9 activity;

  private MainNotifyRunnable(MainActivity$9 activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity$9 activity) {
    return new MainNotifyRunnable(activity);
  }

  @Override
  public void run() {
    MainActivity$9.access$4200(activity);
  }
}
