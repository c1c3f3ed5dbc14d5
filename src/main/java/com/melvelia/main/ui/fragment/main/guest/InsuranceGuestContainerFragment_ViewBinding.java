/*
 * Assigns the vertical pager of an InsuranceGuestContainerFragment from its layout, throwing if
 * the id is absent or is not a VerticalViewPager. Unbind nulls it before the base binding is
 * released.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class InsuranceGuestContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InsuranceGuestContainerFragment target;

  public InsuranceGuestContainerFragment_ViewBinding(InsuranceGuestContainerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    InsuranceGuestContainerFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalViewPager = null;

    super.unbind();
  }
}
