package com.melvelia.main.ui;

/**
 * Runs access$5800 on the SMSInputActivity captured at creation.
 */
final class SmsInputRunnable implements Runnable {
  private final SMSInputActivity activity;

  private SmsInputRunnable(SMSInputActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SMSInputActivity activity) {
    return new SmsInputRunnable(activity);
  }

  @Override
  public void run() {
    SMSInputActivity.access$5800(activity);
  }
}
