/*
 * Binds WebViewActivity's web view and progress layout after the base activity's fields, and
 * clears both on unbind.
 */
package com.melvelia.main.ui;

import butterknife.ButterKnife;

import com.melvelia.main.R;

/**
 * Binds the {@code @Bind} fields of {@link WebViewActivity}.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    // Both views are required: findRequiredView fails with the field name if the id is absent, and
    // castView checks the view's type.
    target.mWebView = (com.melvelia.main.ui.webview.WebViewOriginal) finder.castView((android.view.View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    target.progressLayout = (com.melvelia.main.ui.widget.ProgressLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'"), R.id.progress_layout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields read null until the next bind.
    target.mWebView = null;
    target.progressLayout = null;
  }
}
