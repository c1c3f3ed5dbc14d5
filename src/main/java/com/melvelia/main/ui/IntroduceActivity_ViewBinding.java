/*
 * Binds the introduction screen's indicator, pager and two plain views to its activity's fields on
 * top of the base binding. It nulls them in unbind, which throws if called again.
 */
package com.melvelia.main.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;

import magicindicator.MagicIndicator;

public class IntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroduceActivity target;

  public IntroduceActivity_ViewBinding(IntroduceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // sView and mLayout are taken as plain Views with no type check, but the ids p and layout must
    // still exist in the source view.
    target.sView = Utils.findRequiredView(source, R.id.p, "field 'sView'");
    target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
  }

  @Override
  public void unbind() {
    IntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.sView = null;
    target.mLayout = null;

    super.unbind();
  }
}
