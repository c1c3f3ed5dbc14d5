/*
 * Binds SetPasswordActivity's two password fields, the two eye buttons and the confirm button by
 * layout id, and releases them on unbind. The constructor fails if any id is missing or holds
 * another view type; unbind throws if it runs twice.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.PasswordEyeButton;

public class SetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPasswordActivity target;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.passwordEditText1 = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText1'", EditText.class);
    target.passwordEditText2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'passwordEditText2'", EditText.class);
    target.passwordEyeButton = Utils.findRequiredViewAsType(source, R.id.password_eye, "field 'passwordEyeButton'", PasswordEyeButton.class);
    target.confirmEyeButton = Utils.findRequiredViewAsType(source, R.id.password_eye2, "field 'confirmEyeButton'", PasswordEyeButton.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // this.target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText1 = null;
    target.passwordEditText2 = null;
    target.passwordEyeButton = null;
    target.confirmEyeButton = null;
    target.confirm = null;

    // The superclass's own bindings are released last, after this subclass's fields.
    super.unbind();
  }
}
