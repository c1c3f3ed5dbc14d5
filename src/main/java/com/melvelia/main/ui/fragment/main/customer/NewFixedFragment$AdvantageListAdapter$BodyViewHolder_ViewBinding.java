/*
 * Fills BodyViewHolder's icon, title and desc from an introduction row, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor looks this class up by name, so the class name must
 * match the holder's binary name.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

/**
 * Binds the icon, title and desc views of an introduction row. ButterKnife throws while the holder
 * is built if one is missing or of another type.
 */
public class NewFixedFragment$AdvantageListAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which lets the check there catch a repeated call.
   */
  private NewFixedFragment.AdvantageListAdapter.BodyViewHolder target;

  public NewFixedFragment$AdvantageListAdapter$BodyViewHolder_ViewBinding(NewFixedFragment.AdvantageListAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries the field's description, and that description is what a thrown exception
    // reports.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFixedFragment.AdvantageListAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.desc = null;
  }
}
