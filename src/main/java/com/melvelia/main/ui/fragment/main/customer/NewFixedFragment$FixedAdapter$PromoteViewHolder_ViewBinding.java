/*
 * Fills the eight fields of a promoteList row's PromoteViewHolder when ButterKnife.bind runs in
 * its constructor, and nulls them on unbind. onBindViewHolder writes all of these fields and puts
 * the row's click listener on root. A second unbind throws, because the first has already set
 * target to null.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.NumberTextView2;

/**
 * Binds the promoteList row views. The view with id label fills the field named tag.
 */
public class NewFixedFragment$FixedAdapter$PromoteViewHolder_ViewBinding implements Unbinder {
  private NewFixedFragment.FixedAdapter.PromoteViewHolder target;

  public NewFixedFragment$FixedAdapter$PromoteViewHolder_ViewBinding(NewFixedFragment.FixedAdapter.PromoteViewHolder target,
      View source) {
    this.target = target;

    // root is looked up as a plain View with no type check, since only its click listener is used.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // Every lookup after root checks the view's type as well as its presence.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.rateTitle = Utils.findRequiredViewAsType(source, R.id.rate_title, "field 'rateTitle'", TextView.class);
    // rate_text must be a NumberTextView2, but period here is a plain TextView. In the body and
    // header rows, period is a NumberTextView2.
    target.rateText = Utils.findRequiredViewAsType(source, R.id.rate_text, "field 'rateText'", NumberTextView2.class);
    // The id periodTitle is written in camel case, unlike the other ids here.
    target.periodTitle = Utils.findRequiredViewAsType(source, R.id.periodTitle, "field 'periodTitle'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.label, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFixedFragment.FixedAdapter.PromoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.subTitle = null;
    target.rateTitle = null;
    target.rateText = null;
    target.periodTitle = null;
    target.period = null;
    target.tag = null;
  }
}
