/*
 * Shared stateless Runnable whose every run calls the static LoadingActivity.access$7100, with no
 * activity reference held.
 */
package com.melvelia.main.ui;

final class LoadingDismissRunnable implements Runnable {
  private static final LoadingDismissRunnable instance = new LoadingDismissRunnable();

  private LoadingDismissRunnable() {
  }

  public static Runnable getInstance() {
    return instance;
  }

  @Override
  public void run() {
    LoadingActivity.access$7100();
  }
}
