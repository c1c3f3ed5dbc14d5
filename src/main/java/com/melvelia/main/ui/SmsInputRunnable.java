package com.melvelia.main.ui;

/**
 * Opens the keyboard on the SMSInputActivity captured at creation.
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
    activity.showKeyboard();
  }
}
