/*
 * Shows the page named by the "pageUrl" argument in a WebView, using the optional "title" argument
 * as the activity title. It adds a JavaScript bridge named LCAndroid and routes the back key to
 * the page history. onCreateView registers on the default EventBus and sets the activity key
 * listener, and onDetach removes both. pageActive is true from view creation until onStop, and
 * getWebView returns null outside that span. A GesturePasswordEvent runs a callback script in the
 * page, but only while the user-profile page is loaded.
 */
package com.melvelia.main.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;

import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.event.GesturePasswordEvent;
import com.melvelia.main.ui.BaseActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.webview.WebViewOriginal;
import com.melvelia.main.ui.widget.ProgressLayout;

import de.greenrobot.event.EventBus;

public class WebViewFragment extends BaseFragment {
    @Bind(R.id.webview) WebViewOriginal mWebView;
    @Bind(R.id.progress_layout) ProgressLayout progressLayout;

    /**
     * Set in onCreateView before the bridge and loadUrl call getWebView; otherwise both would
     * receive null.
     */
    private boolean pageActive;

    /**
     * Consumes the key only when the page has history to go back to. Returning false leaves back
     * handling to the activity. The null check covers calls after onDestroyView.
     */
    private boolean handleBackKey (View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebView getWebView() {
        return pageActive ? mWebView : null;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_webview, null);
    }

    @SuppressLint("AddJavascriptInterface") @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Unregistering happens only in onDetach, so a view recreated while the fragment stays
        // attached would otherwise register twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        pageActive = true;
        mWebView.addJavascriptInterface(new JavascriptBridge(this, getWebView()), "LCAndroid");
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).setOnKeyListener(this::handleBackKey);
        mWebView.setWebViewClient(new MelveliaWebViewClient(this));
        getWebView().loadUrl(getArguments().getString("pageUrl"));
        final String title = getArguments().getString("title");
        if (title != null) getActivity().setTitle(title);
        return v;
    }

    @Override public void onResume() {
        mWebView.onResume();
        super.onResume();
    }
    @Override public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override public void onStop() {
        pageActive = false;
        super.onStop();
    }

    @Override public void onDestroyView() {
        progressLayout.removeView(mWebView);
        // Clearing the field after destroy makes handleBackKey and onEvent, which can still be
        // called, see null and do nothing.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    public void onEvent(GesturePasswordEvent e) {
        // The URL must contain "user_profile.html". The settings string replaces %s, giving
        // javascript:M.setGesturePasswordCallback(param). loadUrl then runs that as script in the
        // current page.
        if (mWebView != null && mWebView.getUrl() != null && mWebView.getUrl().contains("user_profile.html")) {
            String fmt = "javascript:M.setGesturePasswordCallback(%s)";
            String param =
                    MelveliaApplication.getInstance().settings.gesture().getCallbackParam(false);
            String url = String.format(fmt, param);
            mWebView.loadUrl(url);
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Undoes the key listener and the EventBus registration from onCreateView, clears
        // MainActivity's backKeyListener, and then asks the activity to rebuild its options menu.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).setOnKeyListener(null);
        EventBus.getDefault().unregister(this);
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).backKeyListener = null;

        getActivity().invalidateOptionsMenu();
    }
}
