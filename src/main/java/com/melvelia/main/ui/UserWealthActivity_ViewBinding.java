/*
 * Binds UserWealthActivity's amount TextView and asset_list RecyclerView, the two views that
 * UserWealthActivityUpdateListener writes to. It clears them on unbind, and a second unbind
 * throws.
 */
package com.melvelia.main.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class UserWealthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserWealthActivity target;

  public UserWealthActivity_ViewBinding(UserWealthActivity target, View source) {
    super(target, source);

    this.target = target;

    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserWealthActivity target = this.target;
    // Only the first unbind proceeds: the target reference is cleared before the fields, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTextView = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
