package com.melvelia.main.ui;

import android.widget.CompoundButton;

/**
 * Reports switch changes on the captured SettingActivity.
 */
final class SettingSecondSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    private SettingSecondSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(SettingActivity activity) {
        return new SettingSecondSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Forwards the button with its new checked state to onFingerprintChecked. The first switch
        // listener goes to onGestureChecked instead.
        activity.onFingerprintChecked(compoundButton, isChecked);
    }
}
