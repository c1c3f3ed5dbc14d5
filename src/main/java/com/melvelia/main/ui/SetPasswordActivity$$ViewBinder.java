/*
 * Binds SetPasswordActivity's password, repeated-password and confirm views after the base binder,
 * and each lookup is required with the quoted field description. No click handler is attached, and
 * unbind nulls the same three fields after the base unbind.
 */
package com.melvelia.main.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.melvelia.main.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.password, "field 'passwordFloatingLabelEditText'");
    target.passwordFloatingLabelEditText = finder.castView(view, R.id.password, "field 'passwordFloatingLabelEditText'");
    view = finder.findRequiredView(source, R.id.password2, "field 'password2FloatingLabel'");
    target.password2FloatingLabel = finder.castView(view, R.id.password2, "field 'password2FloatingLabel'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.passwordFloatingLabelEditText = null;
    target.password2FloatingLabel = null;
    target.confirm = null;
  }
}
