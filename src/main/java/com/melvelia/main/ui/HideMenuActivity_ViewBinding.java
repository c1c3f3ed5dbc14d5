/*
 * Binds the hide-menu screen's list to its activity and clears it in unbind, which may run only
 * once.
 */
package com.melvelia.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class HideMenuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HideMenuActivity target;

  public HideMenuActivity_ViewBinding(HideMenuActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field is filled from the view with id root, which must be a RecyclerView or construction
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.root, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HideMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
