/*
 * Counter callback that passes each count update, the value and its base number, unchanged to the
 * textCounter held by a BaoFragment0, so that field decides how the count is shown.
 */
package com.melvelia.main.ui.fragment;

final class BaoCounterListener implements com.github.premnirmal.textcounter.AmountCounter.OnCountListener {
  private final BaoFragment0 fragment;

  private BaoCounterListener(BaoFragment0 fragment) {
    this.fragment = fragment;
  }

  public static com.github.premnirmal.textcounter.AmountCounter.OnCountListener create(BaoFragment0 fragment) {
    return new BaoCounterListener(fragment);
  }

  @Override public void onCount(double value, long baseNumber) {
    fragment.textCounter.onCount(value, baseNumber);
  }
}
