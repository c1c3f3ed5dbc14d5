package com.melvelia.main.ui;

final class SettingRestoreRunnable implements Runnable {
    private final SettingActivity activity;

    private SettingRestoreRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingRestoreRunnable(activity);
    }

    @Override
    public void run() {
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
