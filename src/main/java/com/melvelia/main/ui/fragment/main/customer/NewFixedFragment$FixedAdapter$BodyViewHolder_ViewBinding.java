/*
 * Fills the five fields of a list row's BodyViewHolder when ButterKnife.bind runs in its
 * constructor, and nulls them on unbind. A second unbind throws, because the first sets target to
 * null before clearing the fields.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.BorderLayout;
import com.melvelia.main.ui.widget.NumberTextView2;

/**
 * Binds the five list-row views. root must be a BorderLayout, because onBindViewHolder calls its
 * style methods. A missing or mistyped view makes ButterKnife throw.
 */
public class NewFixedFragment$FixedAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private NewFixedFragment.FixedAdapter.BodyViewHolder target;

  public NewFixedFragment$FixedAdapter$BodyViewHolder_ViewBinding(NewFixedFragment.FixedAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // rate and period must be NumberTextView2, and endTime and title plain TextView, matching how
    // onBindViewHolder fills them with setText.
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", NumberTextView2.class);
    // The id end_time fills the field endTime. Its spelling differs from the field name, so the
    // two must be kept in step by hand.
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", NumberTextView2.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", BorderLayout.class);
  }

  @Override
  public void unbind() {
    NewFixedFragment.FixedAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rate = null;
    target.endTime = null;
    target.period = null;
    target.title = null;
    target.root = null;
  }
}
