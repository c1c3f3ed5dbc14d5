/*
 * Opens the pageUrl extra in a MelveliaWebView. Its OutsidePageWebViewClient updates the progress
 * layout, pageLoading and the title while the page loads. The close button finishes the screen,
 * and onDestroy takes the web view out of the layout before destroying it.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;

/**
 * Shows a third-party page ("pageUrl") with the progress and error views of OutsidePageWebViewClient.
 */
public class OutsideWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    MelveliaWebView mWebView;
    @BindView(R.id.progress_layout)
    ProgressLayout progressLayout;
    @BindView(R.id.close_button)
    Button closeButton;
    /**
     * Written only by OutsidePageWebViewClient: true from a page start until the finish or an
     * error.
     */
    boolean pageLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.setWebViewClient(new OutsidePageWebViewClient(this, this));
        closeButton.setOnClickListener(v -> finish());
        mWebView.loadUrl(getIntent().getStringExtra("pageUrl"));
    }

    @Override
    protected void onDestroy() {
        // The view is removed from progressLayout before destroy(), and both happen before
        // super.onDestroy.
        progressLayout.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
