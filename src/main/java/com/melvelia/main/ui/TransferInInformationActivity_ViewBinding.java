/*
 * Binds TransferInInformationActivity's title TextView from its layout and clears it on unbind.
 * The base binding is released after that.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class TransferInInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferInInformationActivity target;

  public TransferInInformationActivity_ViewBinding(TransferInInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferInInformationActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    super.unbind();
  }
}
