package com.melvelia.main.ui;

import android.widget.CompoundButton;

/**
 * Reports switch changes on the captured SettingActivity.
 */
final class SettingFirstSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    private SettingFirstSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingActivity activity) {
        return new SettingFirstSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Forwards the button with its new checked state to onGestureChecked. The second switch
        // listener goes to onFingerprintChecked instead.
        activity.onGestureChecked(compoundButton, isChecked);
    }
}
