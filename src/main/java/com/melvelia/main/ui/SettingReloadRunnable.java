package com.melvelia.main.ui;

final class SettingReloadRunnable implements Runnable {
    private final SettingActivity activity;

    private SettingReloadRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingReloadRunnable(activity);
    }

    @Override
    public void run() {
        // Runs loadUserInfo on the captured activity each time this is posted.
        activity.loadUserInfo();
    }
}
