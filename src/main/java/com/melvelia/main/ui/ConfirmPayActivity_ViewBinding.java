/*
 * Binds the pay-confirmation screen's title, content text and grid password input to its
 * activity's fields on top of the base binding. It clears them again in unbind, which can run only
 * once.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.melvelia.main.R;

public class ConfirmPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmPayActivity target;

  public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The password grid is found under gpv_transformation and must be a GridPasswordView, or
    // construction throws.
    target.gridPasswordView = Utils.findRequiredViewAsType(source, R.id.gpv_transformation, "field 'gridPasswordView'", GridPasswordView.class);
  }

  @Override
  public void unbind() {
    ConfirmPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.gridPasswordView = null;

    super.unbind();
  }
}
