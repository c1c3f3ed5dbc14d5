package com.melvelia.main.ui;

import com.melvelia.main.ui.contract.PositionListener;

final class MainTabSelectedListener implements PositionListener {
  private final MainActivity activity;

  private MainTabSelectedListener(MainActivity activity) {
    this.activity = activity;
  }

  public static PositionListener create(MainActivity activity) {
    return new MainTabSelectedListener(activity);
  }

  /**
   * The position is passed to handlePosition unchanged; this class checks no range.
   */
  @Override
  public void onPosition(int position) {
    activity.handlePosition(position);
  }
}
