package com.melvelia.main.ui;

/**
 * One shared instance serves all calls; the tab id goes to the static MainActivity.onTabReselected.
 */
final class MainTabReselectListener implements com.roughike.bottombar.OnTabReselectListener {
  private static final MainTabReselectListener instance = new MainTabReselectListener();

  private MainTabReselectListener() {
  }

  public static com.roughike.bottombar.OnTabReselectListener getInstance() {
    return instance;
  }

  @Override
  public void onTabReselected(int tabId) {
    MainActivity.onTabReselected(tabId);
  }
}
