/*
 * Runnable holding one LoadingActivity and one Intent, both fixed at creation, that passes them to
 * LoadingActivity.access$7700 each time it runs.
 */
package com.melvelia.main.ui;

import android.content.Intent;

final class LoadingIntentRunnable implements Runnable {
  private final LoadingActivity activity;
  /**
   * Every run passes this same Intent.
   */
  private final Intent intent;

  private LoadingIntentRunnable(LoadingActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static Runnable create(LoadingActivity activity, Intent intent) {
    return new LoadingIntentRunnable(activity, intent);
  }

  @Override
  public void run() {
    LoadingActivity.access$7700(activity, intent);
  }
}
