package com.melvelia.main.ui;

/**
 * Hands the selected tab id straight to handleBottomBarTab on the stored activity.
 */
final class MainBottomBarListener implements com.roughike.bottombar.k {
  private final MainActivity activity;

  private MainBottomBarListener(MainActivity activity) {
    this.activity = activity;
  }

  public static com.roughike.bottombar.k create(MainActivity activity) {
    return new MainBottomBarListener(activity);
  }

  @Override
  public void a(int tabId) {
    activity.handleBottomBarTab(tabId);
  }
}
