/*
 * A WebView with JavaScript, DOM storage and the database API on. Password and form-data saving
 * are off, and wide-viewport, narrow-column layout is used. The user agent is prefixed with the
 * app's own string. Welcome-page registration URLs passed to loadUrl start MainActivity instead of
 * loading.
 */
package com.melvelia.main.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melvelia.main.net.ApiClient;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.util.LogUtil;

public class MelveliaWebView extends WebView {
    public MelveliaWebView(Context context) {
        this(context, null);
    }

    public MelveliaWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MelveliaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setSavePassword(false);
        getSettings().setSaveFormData(false);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setUseWideViewPort(true);
        requestFocus();
        requestFocusFromTouch();
        setFocusable(true);
        setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Remote inspection of the page is enabled only when the app runs as a debuggable
            // build.
            if ((0 != (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                setWebContentsDebuggingEnabled(true);
            }
        }
        // The result is the app agent, a space, then the WebView's default agent string.
        getSettings().setUserAgentString(
                ApiClient.buildUserAgent(context).concat(" ")
                        .concat(getSettings().getUserAgentString()));
    }

    @Override
    public void loadUrl( String url) {
        LogUtil.log(url);
        // Only URLs containing "/welcome.html" and ending in "#reg" take this path. The intent
        // opens MainActivity in guest mode with registration requested, and nothing is loaded.
        if(url.contains("/welcome.html")&&url.endsWith("#reg")){
            Intent intent=new Intent(getContext(), MainActivity.class);
            intent.putExtra("guest",true);
            intent.putExtra("userRegister",true);
            getContext().startActivity(intent);
        }else{
            super.loadUrl(url);
        }
    }

}
