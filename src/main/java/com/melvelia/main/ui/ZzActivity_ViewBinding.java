/*
 * Binds ZzActivity's pager view as a ViewPager and clears it on unbind. The lookup throws if the
 * layout lacks that id or the view is another class, and unbinding twice throws.
 */
package com.melvelia.main.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class ZzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZzActivity target;

  public ZzActivity_ViewBinding(ZzActivity target, View source) {
    super(target, source);

    this.target = target;

    target.page = Utils.findRequiredViewAsType(source, R.id.pager, "field 'page'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page = null;

    super.unbind();
  }
}
