/*
 * Assigns the view with id vertical_pager to verticalViewPager when constructed, after the base
 * binding's constructor has run, and clears it on unbind.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class NewBaoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewBaoFragment target;

  public NewBaoFragment_ViewBinding(NewBaoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    NewBaoFragment target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalViewPager = null;

    super.unbind();
  }
}
