package com.melvelia.main.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout calls onRefresh on a pull, which reloads the page the fragment shows.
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
    fragment.getActiveWebView().loadUrl(fragment.getActiveWebView().getUrl());
  }
}
