/*
 * Attaches TransferInActivity's progress field to the progress_layout view after the base
 * activity's fields are bound, and clears it again on unbind.
 */
package com.melvelia.main.ui;

import butterknife.ButterKnife;

import com.melvelia.main.R;

/**
 * Binds the {@code @Bind} fields of {@link TransferInActivity}.
 */
public class TransferInActivity$$ViewBinder<T extends TransferInActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView fails with the quoted field name when progress_layout is missing from the
    // layout.
    target.progress = (android.view.View) finder.findRequiredView(source, R.id.progress_layout, "field 'progress'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.progress = null;
  }
}
