/*
 * Binds TransferInConfirmActivity's phone, code and confirm views on top of the base activity's
 * fields, and nulls them on unbind.
 */
package com.melvelia.main.ui;

import butterknife.ButterKnife;

import com.melvelia.main.R;

/**
 * Binds the {@code @Bind} fields of {@link TransferInConfirmActivity}.
 */
public class TransferInConfirmActivity$$ViewBinder<T extends TransferInConfirmActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.phone = (com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText) finder.castView((android.view.View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    // The code field is looked up under R.id.password; an error about a missing view reports the
    // quoted field name.
    target.code = (com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton) finder.castView((android.view.View) finder.findRequiredView(source, R.id.password, "field 'code'"), R.id.password, "field 'code'");
    // castView checks each found view against the field's type before the assignment.
    target.confirm = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.phone = null;
    target.code = null;
    target.confirm = null;
  }
}
