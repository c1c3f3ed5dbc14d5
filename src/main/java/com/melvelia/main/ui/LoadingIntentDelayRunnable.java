package com.melvelia.main.ui;

import android.content.Intent;

/**
 * The intent is fixed at creation; running passes that same intent, with the activity, to
 * startNextActivity.
 */
final class LoadingIntentDelayRunnable implements Runnable {
  private final LoadingActivity activity;
  private final Intent intent;

  private LoadingIntentDelayRunnable(LoadingActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static Runnable create(LoadingActivity activity, Intent intent) {
    return new LoadingIntentDelayRunnable(activity, intent);
  }

  @Override
  public void run() {
    activity.startNextActivity(intent);
  }
}
