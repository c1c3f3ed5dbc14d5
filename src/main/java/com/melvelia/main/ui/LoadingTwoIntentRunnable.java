/*
 * Runnable that captures a LoadingActivity and two Intents at creation; each run passes all three,
 * in that order, to LoadingActivity.access$7600.
 */
package com.melvelia.main.ui;

import android.content.Intent;

final class LoadingTwoIntentRunnable implements Runnable {
  private final LoadingActivity activity;
  private final Intent intent;
  private final Intent secondIntent;

  private LoadingTwoIntentRunnable(LoadingActivity activity, Intent intent, Intent secondIntent) {
    this.activity = activity;
    // intent and secondIntent keep their constructor order, and the call uses the same order, so
    // swapping the arguments to create swaps them in the call.
    this.intent = intent;
    this.secondIntent = secondIntent;
  }

  public static Runnable create(LoadingActivity activity, Intent intent, Intent secondIntent) {
    return new LoadingTwoIntentRunnable(activity, intent, secondIntent);
  }

  @Override
  public void run() {
    LoadingActivity.access$7600(activity, intent, secondIntent);
  }
}
