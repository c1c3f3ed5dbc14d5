/*
 * Binds WebViewFragment's webview and progress_layout views from the source view into the
 * fragment's fields. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind sets both fields back to null before the base unbind runs.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;

public class WebViewFragment_ViewBinding extends BaseFragment_ViewBinding {

    private WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MelveliaWebView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.progressLayout = null;

        super.unbind();
    }
}
