/*
 * Connects the bottombar library's tab selection callback to MainActivity.handleBottomBarTab,
 * bound to one activity.
 */
package com.melvelia.main.ui;

final class MainBottomBarListener implements com.roughike.bottombar.OnTabSelectListener {
  private final MainActivity activity;

  private MainBottomBarListener(MainActivity activity) {
    this.activity = activity;
  }

  public static com.roughike.bottombar.OnTabSelectListener create(MainActivity activity) {
    return new MainBottomBarListener(activity);
  }

  @Override
  public void onTabSelected(int tabId) {
    // The selected tab id is passed through unchanged.
    activity.handleBottomBarTab(tabId);
  }
}
