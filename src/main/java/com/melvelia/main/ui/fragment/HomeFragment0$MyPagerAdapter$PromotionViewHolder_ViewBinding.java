/*
 * Wires the five views of a promotion card layout into a PromotionViewHolder and later releases
 * them. The constructor looks each id up in the given source view and stores it in the matching
 * holder field, and unbind nulls those same fields so the holder stops pointing at the card's
 * views.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class HomeFragment0$MyPagerAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
  private HomeFragment0.MyPagerAdapter.PromotionViewHolder target;

  public HomeFragment0$MyPagerAdapter$PromotionViewHolder_ViewBinding(HomeFragment0.MyPagerAdapter.PromotionViewHolder target, View source) {
    this.target = target;

    target.blockView = Utils.findRequiredView(source, R.id.block, "field 'blockView'");
    target.highlightView = Utils.findRequiredViewAsType(source, R.id.highlight, "field 'highlightView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.highlightDescView = Utils.findRequiredViewAsType(source, R.id.highlightDesc, "field 'highlightDescView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment0.MyPagerAdapter.PromotionViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blockView = null;
    target.highlightView = null;
    target.descView = null;
    target.titleView = null;
    target.highlightDescView = null;
  }
}
