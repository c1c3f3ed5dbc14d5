package com.melvelia.main.ui;

final class SettingLoadRunnable implements Runnable {
    private final SettingActivity activity;

    private SettingLoadRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingLoadRunnable(activity);
    }

    @Override
    public void run() {
        // Runs loadBindings on the captured activity each time this is posted.
        activity.loadBindings();
    }
}
