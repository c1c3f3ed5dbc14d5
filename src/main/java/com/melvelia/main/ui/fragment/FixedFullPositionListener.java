/*
 * Hide callback for a NewFixedRecyclerView that hides or shows the FixedFullFragment's border
 * layout depending on the position it reports.
 */
package com.melvelia.main.ui.fragment;

import com.melvelia.main.ui.widget.NewFixedRecyclerView;

final class FixedFullPositionListener implements NewFixedRecyclerView.HideCallback {
  private final FixedFullFragment fragment;

  private FixedFullPositionListener(FixedFullFragment fragment) {
    this.fragment = fragment;
  }

  public static NewFixedRecyclerView.HideCallback create(FixedFullFragment fragment) {
    return new FixedFullPositionListener(fragment);
  }

  @Override public void onStateChanged(int position) {
    // Position 0 hides the border; any other value, negatives included, shows it.
    if (position == 0) fragment.mBorderLayout.hideBorder(); else fragment.mBorderLayout.showBorder();
  }
}
