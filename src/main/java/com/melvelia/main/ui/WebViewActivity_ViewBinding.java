/*
 * Binds WebViewActivity's web view, progress layout and close button by layout id and releases
 * them on unbind. The base-class bindings are cleared last.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.webview.MelveliaWebView;
import com.melvelia.main.ui.widget.ProgressLayout;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // The layout's webview must be a MelveliaWebView, or binding throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MelveliaWebView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    // As with the other lookups, a missing close_button or a non-Button view under that id throws
    // when the binding is built.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", Button.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbind runs only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressLayout = null;
    target.closeButton = null;

    super.unbind();
  }
}
