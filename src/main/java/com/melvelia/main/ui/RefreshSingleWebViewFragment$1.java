package com.melvelia.main.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment;

/**
 * Client for RefreshSingleWebViewFragment that manages the page menu and the refresh indicator.
 */
class RefreshSingleWebViewFragment$1 extends SingleWebViewFragment.ErrorAwareWebViewClient {
    final RefreshSingleWebViewFragment this$0;

    RefreshSingleWebViewFragment$1(RefreshSingleWebViewFragment refreshsinglewebviewfragment, Activity x0) {
        refreshsinglewebviewfragment.super(x0);
        this.this$0 = refreshsinglewebviewfragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Both menu sources are dropped on each page start, so a new page shows no right-side
        // buttons until it sets them again.
        this.this$0.menuItem = null;
        this.this$0.menuList = null;
        this.this$0.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.this$0.swipeRefreshLayout.isRefreshing()) {
            // Ends the pull-to-refresh indicator once the reload it started has finished.
            this.this$0.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
