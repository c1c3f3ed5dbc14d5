/*
 * Opens a web page for a fixed tab, titled from the title extra. The page comes from the
 * serializable extra's detailPageName, expanded by AppUrls.getFullUrl. When the extra or its name
 * is missing, UrlHelper.fixedRecordUrl is used.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.db.model.TabsConfig;
import com.melvelia.main.ui.webview.ActivityWebViewClient;

/**
 * Detail of a fixed tab: the page its tab extra names (detailPageName), else the fixed records,
 * under the tab's title.
 */
public class NewFixedActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_fixed_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getIntent().getStringExtra("title"));
        TabsConfig.ExtraBean extra = (TabsConfig.ExtraBean) getIntent().getSerializableExtra("extra");
        WebView webView = findViewById(R.id.webview);
        // The client is set before loadUrl, so the first load already goes through
        // ActivityWebViewClient.
        webView.setWebViewClient(new ActivityWebViewClient(this));
        webView.loadUrl(extra != null && extra.detailPageName != null
                ? AppUrls.getFullUrl(extra.detailPageName) : UrlHelper.fixedRecordUrl);
    }
}
