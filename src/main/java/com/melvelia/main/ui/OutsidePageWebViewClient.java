/*
 * Drives the state of OutsideWebViewActivity from WebView load events. A start sets pageLoading,
 * shows progress and rebuilds the options menu. An error clears pageLoading, shows the
 * network-settings message and opens a one-second error window. A finish clears pageLoading and,
 * for urls containing http, shows either that error again or the content with the page's title.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.melvelia.main.R;
import com.melvelia.main.ui.webview.ActivityWebViewClient;

/**
 * Page client for OutsideWebViewActivity. It keeps pageLoading, the progress layout and the
 * toolbar title in step with loading.
 */
class OutsidePageWebViewClient extends ActivityWebViewClient {
    /**
     * Writes the owner's pageLoading, progressLayout and toolbarTextView directly, so this client
     * works only with that activity.
     */
    private final OutsideWebViewActivity owner;

    OutsidePageWebViewClient(OutsideWebViewActivity owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    /**
     * Kept so that a finish inside the error window can show the same text again.
     */
    private String errorMessage;
    private boolean showingError = false;

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);


       // Cleared on every finish, including urls without "http".
       owner.pageLoading = false;
        // Only urls containing "http" switch the layout. Others leave it as it was.
        if (!TextUtils.isEmpty(str) && str.contains("http")) {

                // An error in the last second keeps the error view, since onPageFinished can still
                // arrive after onReceivedError.
                if (showingError) {
                    owner.progressLayout.showError(errorMessage);
                } else {
                    owner.progressLayout.showContent();
                    // Titles containing "finhost." are not shown. toolbarTextView may be null.
                    if (webView != null && !TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().contains("finhost.") && owner.toolbarTextView != null) {
                        owner.toolbarTextView.setText(webView.getTitle());
                    }
                }


        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        owner.pageLoading = true;
        owner.progressLayout.showProgress();
        // Rebuilding the menu lets it reflect pageLoading being true.
        owner.invalidateOptionsMenu();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        owner.pageLoading = false;
        // The text always comes from net_setting; errorCode and description are not shown.
        this.errorMessage = owner.getString(R.string.net_setting);
        owner.progressLayout.showError(this.errorMessage);
        showingError = true;
        // After 1000 ms later finishes show content again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showingError = false, 1000);
    }
}
