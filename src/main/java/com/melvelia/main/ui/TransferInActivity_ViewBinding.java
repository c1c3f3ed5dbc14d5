/*
 * Binds TransferInActivity's progress_layout view as a ProgressLayout and clears it on unbind. A
 * missing view or another view type throws at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.melvelia.main.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.ProgressLayout;

public class TransferInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransferInActivity target;

  public TransferInActivity_ViewBinding(TransferInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    TransferInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the activity from holding the view after unbinding.
    target.progressLayout = null;

    super.unbind();
  }
}
