/*
 * Keeps the notification switch in step with the stored notification preference, which defaults to
 * on. Each toggle first stores the new value and then registers for push again with the stored
 * client id, or an empty string when none is stored.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;
import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.net.ApiClient;

/**
 * The push-notification switch: the choice is kept and sent to the server with the push client id.
 */
public class MessageSettingActivity extends BaseActivity {

    SwitchButton mSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwitch.setChecked(MelveliaApplication.getInstance().preferences.notification().get(true));
        mSwitch.setOnCheckedChangeListener(MessageSettingCheckedListener.create(this));
    }

    void onNotificationChecked(CompoundButton button, boolean checked) {
        MelveliaApplication.getInstance().preferences.notification().put(checked);
        // The checked value is not passed to this call; only the activity and the stored client id
        // are.
        ApiClient.getInstance(this).registerNotificationWithMap(this,
                MelveliaApplication.getInstance().preferences.clientId().get(""));
    }
}
