/*
 * Binds the title TextView of a ConfirmPayActivity on top of the base bindings, and clears it
 * again on unbind.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.melvelia.main.R;

public class ConfirmPayActivity$$ViewBinder<T extends ConfirmPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field name if the layout has no R.id.title view.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.title = null;
  }
}
