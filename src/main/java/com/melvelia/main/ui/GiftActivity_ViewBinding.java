/*
 * Binds the gift screen's pager container, dragger view and progress layout to its activity's
 * fields after the base binding. unbind releases them; a second call throws, and the base binding
 * is cleared last.
 */
package com.melvelia.main.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.github.ppamorim.dragger.DraggerView;
import com.melvelia.main.R;
import cn.melvelia.widget.PagerContainer;
import com.melvelia.main.ui.widget.ProgressLayout;

public class GiftActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftActivity target;

  public GiftActivity_ViewBinding(GiftActivity target, View source) {
    super(target, source);

    this.target = target;

    // All three views are required. A missing id or a different view type makes construction
    // throw.
    target.container = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'container'", PagerContainer.class);
    target.draggerView = Utils.findRequiredViewAsType(source, R.id.dragger_view, "field 'draggerView'", DraggerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    GiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.draggerView = null;
    target.progressLayout = null;

    super.unbind();
  }
}
