/*
 * Binds the root RelativeLayout of a LoadingActivity after the base bindings, and clears it on
 * unbind.
 */
package com.melvelia.main.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.melvelia.main.R;

public class LoadingActivity$$ViewBinder<T extends LoadingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the field name if R.id.root is missing from the layout.
    view = finder.findRequiredView(source, R.id.root, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.root, "field 'relativeLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.relativeLayout = null;
  }
}
