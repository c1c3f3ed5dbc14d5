package com.melvelia.main.ui;

final class SettingRefreshRunnable implements Runnable {
    private final SettingActivity activity;

    private SettingRefreshRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingRefreshRunnable(activity);
    }

    @Override
    public void run() {
        // Runs access$6300 on the captured activity each time this is posted.
        activity.updateViews();
    }
}
