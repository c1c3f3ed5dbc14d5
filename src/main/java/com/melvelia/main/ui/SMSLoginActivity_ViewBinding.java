/*
 * Binds SMSLoginActivity's phone, code, verify, login, voice and register views by id, and wires
 * the login button to the activity's login method. unbind reverses every step: it nulls the
 * fields, detaches the click listener and drops its own references, and it works only once.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.VerifyButton;

public class SMSLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SMSLoginActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the login button.
   */
  private View loginButtonView;

  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.password, "field 'code'", EditText.class);
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verifyButton'", VerifyButton.class);
    View view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.login_btn, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a fast
    // double tap calls login once. The clicked view is cast back to Button for the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(Utils.castParam(v, "doClick", 0, "login", 0, Button.class));
      }
    });
    target.listen = Utils.findRequiredViewAsType(source, R.id.voice, "field 'listen'", TextView.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register, "field 'registerButton'", Button.class);
  }

  @Override
  public void unbind() {
    SMSLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.verifyButton = null;
    target.loginButton = null;
    target.listen = null;
    target.registerButton = null;

    // Detaching the listener releases the anonymous callback, which holds the target activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    super.unbind();
  }
}
