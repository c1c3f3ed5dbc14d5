/*
 * Binds MessageSettingActivity's switch, a SwitchButton from the kyleduo library, on top of the
 * base bindings. unbind clears the field and throws if called a second time.
 */
package com.melvelia.main.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.melvelia.main.R;

public class MessageSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageSettingActivity target;

    public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mSwitch'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        MessageSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitch = null;

        super.unbind();
    }
}
