/*
 * Binds the pager container, dragger view and progress layout of a GiftActivity after the base
 * bindings, and clears all three on unbind.
 */
package com.melvelia.main.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.melvelia.main.R;

public class GiftActivity$$ViewBinder<T extends GiftActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails with the named field if its id is missing from the layout, so
    // all three views must exist.
    view = finder.findRequiredView(source, R.id.pager_container, "field 'container'");
    target.container = finder.castView(view, R.id.pager_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.dragger_view, "field 'draggerView'");
    target.draggerView = finder.castView(view, R.id.dragger_view, "field 'draggerView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.draggerView = null;
    target.progressLayout = null;
  }
}
