package com.melvelia.main.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.Bind;

import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.event.CloseEvent;
import com.melvelia.main.event.GesturePasswordEvent;
import com.melvelia.main.ui.webview.WebViewOriginal;
import com.melvelia.main.ui.widget.ProgressLayout;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebViewOriginal mWebView;
    @Bind(R.id.progress_layout) ProgressLayout progressLayout;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b.a.a.c_2.a().a(this);

        String url = getIntent().getStringExtra("pageUrl");

        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new PageWebViewClient(this, url));

        mWebView.addJavascriptInterface(new NativeJsBridge(this, mWebView), "LCAndroid");

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onDestroy() {
        progressLayout.removeView(mWebView);

        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        b.a.a.c_2.a().c(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEvent(GesturePasswordEvent event) {
        // Passes the gesture password setting to the page's JavaScript callback

        if (mWebView.getUrl().contains("user_profile.html")) {
            mWebView.loadUrl("javascript:M.setGesturePasswordCallback("
                    + MelveliaApplication.getInstance().preferences.gesturePassword().get(false)
                    + ")");
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(CloseEvent event) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }
}
