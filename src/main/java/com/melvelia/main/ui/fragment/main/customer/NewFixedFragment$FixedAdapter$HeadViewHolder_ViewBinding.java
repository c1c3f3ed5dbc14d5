/*
 * Binds the header row's three NumberTextView2 fields when ButterKnife.bind runs in
 * HeadViewHolder's constructor, and nulls them on unbind. The header uses these fields to show
 * promote's rate, min and period.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.NumberTextView2;

/**
 * Binds the header's rate, min and period views, each a NumberTextView. ButterKnife throws if one
 * is missing or of another type.
 */
public class NewFixedFragment$FixedAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, so a repeated call reaches the exception.
   */
  private NewFixedFragment.FixedAdapter.HeadViewHolder target;

  public NewFixedFragment$FixedAdapter$HeadViewHolder_ViewBinding(NewFixedFragment.FixedAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // The ids rate and period are shared with the body row layout, but each lookup runs only
    // against the header view passed in.
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", NumberTextView2.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", NumberTextView2.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", NumberTextView2.class);
  }

  @Override
  public void unbind() {
    NewFixedFragment.FixedAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rate = null;
    target.min = null;
    target.period = null;
  }
}
