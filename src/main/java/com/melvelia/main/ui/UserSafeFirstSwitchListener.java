package com.melvelia.main.ui;

import android.widget.CompoundButton;

/**
 * Reports switch changes on the captured UserSafeActivity.
 */
final class UserSafeFirstSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final UserSafeActivity activity;

    private UserSafeFirstSwitchListener(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(UserSafeActivity activity) {
        return new UserSafeFirstSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Forwards the button with its new checked state. The second switch listener uses
        // access$6000.
        activity.onGestureChecked(compoundButton, isChecked);
    }
}
