/*
 * Binds SettingActivity's account text views, its gesture and fingerprint rows and switches, and
 * its oauth row by layout id, then nulls them all on unbind. Each lookup also checks the view's
 * type. If the layout swaps a FrameLayout for another class, the failure comes when the binding is
 * made rather than later.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melvelia.main.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTextView'", TextView.class);
    target.passTextTextView = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passTextTextView'", TextView.class);
    target.payPassTextView = Utils.findRequiredViewAsType(source, R.id.pay_pass_text, "field 'payPassTextView'", TextView.class);
    target.changeGestureLayout = Utils.findRequiredViewAsType(source, R.id.change_gesture_layout, "field 'changeGestureLayout'", FrameLayout.class);
    // gesture_switch_view is bound as a RelativeLayout here, while UserSafeActivity_ViewBinding
    // binds the same id as a TextView. Each activity therefore needs its own layout.
    target.gestureLayout = Utils.findRequiredViewAsType(source, R.id.gesture_switch_view, "field 'gestureLayout'", RelativeLayout.class);
    target.gestureSwitch = Utils.findRequiredViewAsType(source, R.id.sw, "field 'gestureSwitch'", SwitchButton.class);
    target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.sw2, "field 'fingerprintSwitch'", SwitchButton.class);
    target.fingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_layout, "field 'fingerprintLayout'", FrameLayout.class);
    // oauthLayout is the row that SettingActivityThirdPartyListener shows or removes after the
    // binding list loads.
    target.oauthLayout = Utils.findRequiredViewAsType(source, R.id.oauth_layout, "field 'oauthLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextView = null;
    target.passTextTextView = null;
    target.payPassTextView = null;
    target.changeGestureLayout = null;
    target.gestureLayout = null;
    target.gestureSwitch = null;
    target.fingerprintSwitch = null;
    target.fingerprintLayout = null;
    target.oauthLayout = null;

    super.unbind();
  }
}
