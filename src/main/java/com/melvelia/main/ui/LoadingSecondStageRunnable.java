/*
 * Runnable that holds one LoadingActivity$2 instance and, when run, passes it to the static
 * LoadingActivity$2.access$4200.
 */
package com.melvelia.main.ui;

final class LoadingSecondStageRunnable implements Runnable {
  /**
   * Despite the field name, the type is LoadingActivity$2, not LoadingActivity.
   */
  private final LoadingActivity$2 activity;

  private LoadingSecondStageRunnable(LoadingActivity$2 activity) {
    this.activity = activity;
  }

  public static Runnable create(LoadingActivity$2 activity) {
    return new LoadingSecondStageRunnable(activity);
  }

  @Override
  public void run() {
    LoadingActivity$2.access$4200(activity);
  }
}
