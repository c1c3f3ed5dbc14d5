/*
 * Looks up five views of one promotion item inside the given source view and stores them on the
 * view holder. Unbind clears them and drops the holder, so each instance can be unbound once.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class NewMainFragment$MyPagerAdapter$PromotionViewHolder_ViewBinding<T extends NewMainFragment.MyPagerAdapter.PromotionViewHolder> implements Unbinder {
  protected T target;

  public NewMainFragment$MyPagerAdapter$PromotionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Stored as a plain View, so any view type with this id is accepted; the other four must be
    // TextViews.
    target.blockView = Utils.findRequiredView(source, R.id.block, "field 'blockView'");
    target.highlightView = Utils.findRequiredViewAsType(source, R.id.highlight, "field 'highlightView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
    target.highlightDescView = Utils.findRequiredViewAsType(source, R.id.highlightDesc, "field 'highlightDescView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null, because the end of the first unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blockView = null;
    target.highlightView = null;
    target.titleView = null;
    target.descView = null;
    target.highlightDescView = null;

    // Dropping the reference lets the holder be collected and arms the guard above.
    this.target = null;
  }
}
