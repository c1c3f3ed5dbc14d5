/*
 * WebViewFragment subclass that keeps the parent's view creation unchanged and adds a way to
 * reload the current page.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvelia.main.ui.fragment.main.customer.WebViewFragment;

public class CustomerWebFragment extends WebViewFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void reloadWebView(){
        // The reload loads the URL from getCurrentUrl() into the same WebView, so it shows
        // whatever that method reports as current.
        getWebView().loadUrl(getCurrentUrl());
    }

}
