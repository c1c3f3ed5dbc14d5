package com.melvelia.main.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout calls onRefresh on a pull; the refresh work is in BorrowFragment.access$4200.
 */
final class BorrowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final BorrowFragment fragment;

  private BorrowRefreshListener(BorrowFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(BorrowFragment fragment) {
    return new BorrowRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    BorrowFragment.access$4200(fragment);
  }
}
