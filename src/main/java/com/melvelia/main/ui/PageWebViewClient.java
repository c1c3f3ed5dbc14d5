/*
 * Drives the progress layout of WebViewActivity from load events. A start shows progress. An error
 * shows the network-settings message and opens a one-second window. A finish of a url containing
 * http shows the content unless that window is still open. The rules match
 * OutsidePageWebViewClient but without the loading flag, the menu or the title.
 */
package com.melvelia.main.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.melvelia.main.R;
import com.melvelia.main.ui.webview.ActivityWebViewClient;

/**
 * Page client of WebViewActivity: routes links as ActivityWebViewClient does and shows loading,
 * the page or the error view in the screen's progress layout.
 */
class PageWebViewClient extends ActivityWebViewClient {
    private final WebViewActivity activity;
    /**
     * True for 1000 ms after each error. Example: an error at 0 s and a finish at 0.3 s keep the
     * error view, while a finish at 1.5 s shows the content.
     */
    private boolean errorShown = false;
    private String errorMessage;

    /** url is the page the screen opens; each load reports its own, so it is not kept. */
    PageWebViewClient(WebViewActivity activity, String url) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressLayout.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only http(s) pages switch the layout; an error in the last second keeps the error view.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            if (errorShown) {
                activity.progressLayout.showError(errorMessage);
            } else {
                activity.progressLayout.showContent();
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The text always comes from net_setting, whatever errorCode and description say.
        errorMessage = activity.getString(R.string.net_setting);
        activity.progressLayout.showError(errorMessage);
        errorShown = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> errorShown = false, 1000);
    }
}
