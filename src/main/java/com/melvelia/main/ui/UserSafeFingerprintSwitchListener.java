/*
 * Holds one UserSafeActivity and passes every checked change to its onFingerprintChecked.
 * UserSafeActivity.listenSwitches attaches a new one each time updateViews runs.
 */
package com.melvelia.main.ui;

import android.widget.CompoundButton;

/**
 * Reports switch changes on the captured UserSafeActivity.
 */
final class UserSafeFingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final UserSafeActivity activity;

    private UserSafeFingerprintSwitchListener(UserSafeActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static CompoundButton.OnCheckedChangeListener create(UserSafeActivity activity) {
        return new UserSafeFingerprintSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Forwards the button with its new checked state to onFingerprintChecked.
        activity.onFingerprintChecked(compoundButton, isChecked);
    }
}
