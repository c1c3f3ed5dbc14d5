/*
 * Binds UserSafeActivity's account text views, its gesture, fingerprint and oauth rows, and its
 * two switches by layout id, and clears them all on unbind. It mirrors SettingActivity_ViewBinding
 * over the same ids. Here, though, gesture_switch_view is a TextView and change_gesture_layout and
 * oauth_layout are RelativeLayouts, so the two screens cannot share one layout.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melvelia.main.R;

public class UserSafeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserSafeActivity target;

  public UserSafeActivity_ViewBinding(UserSafeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTextView'", TextView.class);
    target.passTextTextView = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passTextTextView'", TextView.class);
    target.payPassTextView = Utils.findRequiredViewAsType(source, R.id.pay_pass_text, "field 'payPassTextView'", TextView.class);
    // Required lookups throw at construction when an id is missing or its view is not of the named
    // class.
    target.gestureViewButton = Utils.findRequiredViewAsType(source, R.id.gesture_switch_view, "field 'gestureViewButton'", TextView.class);
    target.changeGestureLayout = Utils.findRequiredViewAsType(source, R.id.change_gesture_layout, "field 'changeGestureLayout'", RelativeLayout.class);
    target.gestureSwitch = Utils.findRequiredViewAsType(source, R.id.sw, "field 'gestureSwitch'", SwitchButton.class);
    target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.sw2, "field 'fingerprintSwitch'", SwitchButton.class);
    target.fingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_layout, "field 'fingerprintLayout'", FrameLayout.class);
    // UserSafeActivityThirdPartyListener toggles this row's visibility once the binding list
    // arrives.
    target.oauthLayout = Utils.findRequiredViewAsType(source, R.id.oauth_layout, "field 'oauthLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextView = null;
    target.passTextTextView = null;
    target.payPassTextView = null;
    target.gestureViewButton = null;
    target.changeGestureLayout = null;
    target.gestureSwitch = null;
    target.fingerprintSwitch = null;
    target.fingerprintLayout = null;
    target.oauthLayout = null;

    // Base bindings are released only after the subclass fields are nulled.
    super.unbind();
  }
}
