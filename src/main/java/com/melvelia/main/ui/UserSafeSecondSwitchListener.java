package com.melvelia.main.ui;

import android.widget.CompoundButton;

/**
 * Reports switch changes on the captured UserSafeActivity.
 */
final class UserSafeSecondSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final UserSafeActivity activity;

    private UserSafeSecondSwitchListener(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(UserSafeActivity activity) {
        return new UserSafeSecondSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Forwards the button with its new checked state to onFingerprintChecked. The first switch
        // listener goes to onGestureChecked.
        activity.onFingerprintChecked(compoundButton, isChecked);
    }
}
