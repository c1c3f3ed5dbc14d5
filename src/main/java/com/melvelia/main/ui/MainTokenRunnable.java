package com.melvelia.main.ui;

import com.melvelia.main.db.model.UserGetToken;

final class MainTokenRunnable implements Runnable {
  private final MainActivity activity;
  private final UserGetToken result;

  /**
   * Keeps the MainActivity$7 instance and the UserGetToken result given at creation, and passes
   * both to saveToken.
   */
  private MainTokenRunnable(MainActivity activity, UserGetToken result) {
    this.activity = activity;
    this.result = result;
  }

  public static Runnable create(MainActivity activity, UserGetToken result) {
    return new MainTokenRunnable(activity, result);
  }

  @Override
  public void run() {
    activity.saveToken(result);
  }
}
