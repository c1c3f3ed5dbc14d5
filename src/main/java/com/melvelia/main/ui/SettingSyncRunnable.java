package com.melvelia.main.ui;

final class SettingSyncRunnable implements Runnable {
    private final SettingActivity activity;

    private SettingSyncRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingSyncRunnable(activity);
    }

    @Override
    public void run() {
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
