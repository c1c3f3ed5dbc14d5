/*
 * Holds one SettingActivity and passes every checked change to its onFingerprintChecked.
 * SettingActivity.listenSwitches attaches a new one each time updateViews runs.
 */
package com.melvelia.main.ui;

import android.widget.CompoundButton;

/**
 * Reports switch changes on the captured SettingActivity.
 */
final class SettingFingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    private SettingFingerprintSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static CompoundButton.OnCheckedChangeListener create(SettingActivity activity) {
        return new SettingFingerprintSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Forwards the button with its new checked state to onFingerprintChecked.
        activity.onFingerprintChecked(compoundButton, isChecked);
    }
}
