/*
 * Shows the page given in the pageUrl extra in a web view, with a JavaScript bridge, a file-picker
 * chrome client and a close button. The picker's answer comes back through onActivityResult, which
 * delivers it to whichever ValueCallback is waiting. Event-bus events either update the page or
 * close the screen. The web view is paused and resumed along with the activity and destroyed in
 * onDestroy.
 */
package com.melvelia.main.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.widget.Button;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.event.CloseEvent;
import com.melvelia.main.event.GesturePasswordEvent;
import com.melvelia.main.net.WebViewBridge;
import com.melvelia.main.ui.webview.FileChooserChromeClient;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;

import org.greenrobot.eventbus.Subscribe;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    MelveliaWebView mWebView;
    @BindView(R.id.progress_layout) ProgressLayout progressLayout;
    @BindView(R.id.close_button) Button closeButton;

    /**
     * Set while a pick is pending; onActivityResult answers it once and then clears it.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the event-bus flag is already in place when BaseActivity's
        // onCreate runs; the @Subscribe handlers below depend on it.
        setEventBusEnabled(true);
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("pageUrl");

        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new PageWebViewClient(this, url));
        mWebView.setWebChromeClient(new FileChooserChromeClient(this));

        // Page scripts reach WebViewBridge under the name LCAndroid.
        mWebView.addJavascriptInterface(new WebViewBridge(mWebView, url), "LCAndroid");

        closeButton.setOnClickListener(WebViewBackClickListener.create(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Answers the picker that FileChooserChromeClient started: 205 for the single-Uri callback,
     * 204 for the Uri-array callback. A cancelled pick answers null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        if (requestCode == 205 && uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            // Clearing the callback means a later result with the same code is not delivered
            // twice.
            uploadMessage = null;
        } else if (requestCode == 204 && filePathCallback != null) {
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            filePathCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        progressLayout.removeView(mWebView);

        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(GesturePasswordEvent event) {
        // Passes the gesture password setting to the page's JavaScript callback

        if (mWebView.getUrl().contains("user_profile.html")) {
            // Injects the stored gesture-password flag (false when unset) into
            // M.setGesturePasswordCallback; other pages are left alone.
            mWebView.loadUrl("javascript:M.setGesturePasswordCallback("
                    + MelveliaApplication.getInstance().preferences.gesturePassword().get(false)
                    + ")");
        }
    }

    @Subscribe
    public void onEvent(CloseEvent event) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused after the activity and resumed before it.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }
}
