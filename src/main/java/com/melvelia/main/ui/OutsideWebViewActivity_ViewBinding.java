/*
 * Finds an OutsideWebViewActivity's web view, progress layout and close button in a source view
 * and stores them on the activity after the base binding runs; unbind clears them before the base
 * binding does.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;

public class OutsideWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OutsideWebViewActivity target;

    public OutsideWebViewActivity_ViewBinding(OutsideWebViewActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MelveliaWebView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", Button.class);
    }

    @Override
    public void unbind() {
        OutsideWebViewActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
        target.progressLayout = null;
        target.closeButton = null;
        super.unbind();
    }
}
