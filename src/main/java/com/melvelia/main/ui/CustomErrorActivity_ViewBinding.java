/*
 * Binds the custom error screen's restart button to its activity after the base binding runs.
 * unbind clears it once and then hands over to the base class.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melvelia.main.R;

public class CustomErrorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomErrorActivity target;

  public CustomErrorActivity_ViewBinding(CustomErrorActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks a Button with this id.
    target.restartButton = Utils.findRequiredViewAsType(source, R.id.restart_button, "field 'restartButton'", Button.class);
  }

  @Override
  public void unbind() {
    CustomErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restartButton = null;

    super.unbind();
  }
}
