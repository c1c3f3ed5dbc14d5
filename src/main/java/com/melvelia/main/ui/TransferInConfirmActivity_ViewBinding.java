/*
 * Binds TransferInConfirmActivity's phone field, code field and confirm button by layout id and
 * clears them on unbind. Every lookup is required and type-checked, so the layout must hold these
 * ids with matching view classes.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;

public class TransferInConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferInConfirmActivity target;

  public TransferInConfirmActivity_ViewBinding(TransferInConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", FloatingLabelEditText.class);
    // The code input is the view with id password. It must be a FloatingLabelEditTextButton, not
    // the plain FloatingLabelEditText used for phone.
    target.code = Utils.findRequiredViewAsType(source, R.id.password, "field 'code'", FloatingLabelEditTextButton.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    TransferInConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.confirm = null;

    super.unbind();
  }
}
