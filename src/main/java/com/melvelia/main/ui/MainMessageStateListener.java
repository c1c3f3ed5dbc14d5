/*
 * Passes the unread flag (1 or 0) that requestMessageState computes on to
 * MainActivity.onMessageState, which stores it in messageState.
 */
package com.melvelia.main.ui;

import com.melvelia.main.ui.contract.PositionListener;

final class MainMessageStateListener implements PositionListener {
  private final MainActivity activity;

  private MainMessageStateListener(MainActivity activity) {
    this.activity = activity;
  }

  public static PositionListener create(MainActivity activity) {
    return new MainMessageStateListener(activity);
  }

  /**
   * The unread state (1 or 0) is passed to onMessageState unchanged.
   */
  @Override
  public void onPosition(int position) {
    activity.onMessageState(position);
  }
}
