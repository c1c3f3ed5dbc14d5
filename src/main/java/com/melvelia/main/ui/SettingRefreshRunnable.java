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
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
