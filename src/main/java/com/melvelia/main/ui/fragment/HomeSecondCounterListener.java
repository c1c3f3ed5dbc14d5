/*
 * Callback of type a_2 that passes each value and base number it gets in a straight to
 * HomeFragment0.onSecondCounterChanged.
 */
package com.melvelia.main.ui.fragment;

final class HomeSecondCounterListener implements com.github.premnirmal.textcounter.b.a_2 {
  private final HomeFragment0 fragment;

  private HomeSecondCounterListener(HomeFragment0 fragment) {
    this.fragment = fragment;
  }

  public static com.github.premnirmal.textcounter.b.a_2 create(HomeFragment0 fragment) {
    return new HomeSecondCounterListener(fragment);
  }

  @Override public void a(double value, long baseNumber) {
    fragment.onSecondCounterChanged(value, baseNumber);
  }
}
