/*
 * Binds SMSInputActivity's title, content and password views from its layout by id and clears them
 * again on unbind. Each lookup uses ButterKnife's required-view helper, so a missing id or a wrong
 * view type fails at construction.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;

public class SMSInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SMSInputActivity target;

  public SMSInputActivity_ViewBinding(SMSInputActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", FloatingLabelEditTextButton.class);
  }

  @Override
  public void unbind() {
    SMSInputActivity target = this.target;
    // Unbind works only once: the target reference is dropped before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.password = null;

    super.unbind();
  }
}
