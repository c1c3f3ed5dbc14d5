/*
 * Keeps all of SettingActivity's logic and overrides three hooks that it calls: the layout id, the
 * binding-list listener, and the switch listeners that updateViews re-attaches through
 * listenSwitches.
 */
package com.melvelia.main.ui;

import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.db.model.ThirdPartyBindingList;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;

import java.util.HashMap;

/**
 * A later version of SettingActivity with its own layout, helpers and binding listener.
 */
public class UserSafeActivity extends SettingActivity {

    TextView gestureViewButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_safe;
    }

    @Override
    void loadBindings() {
        // Sends the same empty-parameter request as SettingActivity; only the listener class
        // differs.
        ApiModelListener listener = new UserSafeActivityThirdPartyListener(this);
        ApiClient.getInstance(this).post("messenger/thirdparty_binding_list", new HashMap<String, String>(),
                ThirdPartyBindingList.class, listener, listener);
    }

    @Override
    void listenSwitches() {
        // SettingActivity.updateViews calls this after detaching the listeners, so on each refresh
        // these replace the Setting* listeners.
        gestureSwitch.setOnCheckedChangeListener(UserSafeGestureSwitchListener.create(this));
        fingerprintSwitch.setOnCheckedChangeListener(UserSafeFingerprintSwitchListener.create(this));
    }
}
