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
class OutsideWebViewActivity$1 extends ActivityWebViewClient {
    final OutsideWebViewActivity this$0;

    OutsideWebViewActivity$1(OutsideWebViewActivity outsidewebviewactivity, Activity activity) {
        super(activity);
        this.this$0 = outsidewebviewactivity;
    }

    private String errorMessage;
    private boolean showingError = false;

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);


       // Cleared on every finish, including urls without "http".
       this.this$0.pageLoading = false;
        // Only urls containing "http" switch the layout. Others leave it as it was.
        if (!TextUtils.isEmpty(str) && str.contains("http")) {

                // An error in the last second keeps the error view, since onPageFinished can still
                // arrive after onReceivedError.
                if (showingError) {
                    this.this$0.progressLayout.showError(errorMessage);
                } else {
                    this.this$0.progressLayout.showContent();
                    // Titles containing "finhost." are not shown. toolbarTextView may be null.
                    if (webView != null && !TextUtils.isEmpty(webView.getTitle()) && !webView.getTitle().contains("finhost.") && this.this$0.toolbarTextView != null) {
                        this.this$0.toolbarTextView.setText(webView.getTitle());
                    }
                }


        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.this$0.pageLoading = true;
        this.this$0.progressLayout.showProgress();
        this.this$0.invalidateOptionsMenu();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        this.this$0.pageLoading = false;
        this.errorMessage = description;
        // Overwrites description, so the shown message is always the net_setting string.
        this.errorMessage = this.this$0.getString(R.string.net_setting);
        this.this$0.progressLayout.showError(this.errorMessage);
        showingError = true;
        // After 1000 ms later finishes show content again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showingError = false, 1000);
    }
}
