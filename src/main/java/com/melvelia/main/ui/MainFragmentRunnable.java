/*
 * Runnable that captures a MainActivity, a tab index and a support Fragment, and calls showTab
 * with that index and fragment each time it runs.
 */
package com.melvelia.main.ui;

final class MainFragmentRunnable implements Runnable {
  private final MainActivity activity;
  /**
   * The index and fragment are fixed together at creation and always passed as a pair.
   */
  private final int index;
  private final android.support.v4.app.Fragment fragment;

  private MainFragmentRunnable(MainActivity activity, int index, android.support.v4.app.Fragment fragment) {
    this.activity = activity;
    this.index = index;
    this.fragment = fragment;
  }

  public static Runnable create(MainActivity activity, int index, android.support.v4.app.Fragment fragment) {
    return new MainFragmentRunnable(activity, index, fragment);
  }

  @Override
  public void run() {
    activity.showTab(index, fragment);
  }
}
