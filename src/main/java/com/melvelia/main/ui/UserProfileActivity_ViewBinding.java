/*
 * ButterKnife view binding for UserProfileActivity: the constructor binds the base activity's
 * views through super, then finds eight profile views by id and assigns them to the activity's
 * fields. unbind clears those fields again after the base unbind has run.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melvelia.main.R;

public class UserProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserProfileActivity target;

  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the quoted field.
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTextView'", TextView.class);
    target.passTextTextView = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passTextTextView'", TextView.class);
    target.payPassTextView = Utils.findRequiredViewAsType(source, R.id.pay_pass_text, "field 'payPassTextView'", TextView.class);
    target.changeGestureLayout = Utils.findRequiredViewAsType(source, R.id.change_gesture_layout, "field 'changeGestureLayout'", RelativeLayout.class);
    target.gestureSwitch = Utils.findRequiredViewAsType(source, R.id.sw, "field 'gestureSwitch'", SwitchButton.class);
    target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.sw2, "field 'fingerprintSwitch'", SwitchButton.class);
    target.fingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_layout, "field 'fingerprintLayout'", FrameLayout.class);
    target.oauthLayout = Utils.findRequiredViewAsType(source, R.id.oauth_layout, "field 'oauthLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;

    // The base class clears its own bindings first; the local copy of target is then used to null
    // this class's fields, so the activity no longer holds these views.
    super.unbind();

    target.emailTextView = null;
    target.passTextTextView = null;
    target.payPassTextView = null;
    target.changeGestureLayout = null;
    target.gestureSwitch = null;
    target.fingerprintSwitch = null;
    target.fingerprintLayout = null;
    target.oauthLayout = null;
  }
}
