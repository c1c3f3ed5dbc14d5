package com.melvelia.main.ui;

final class SettingUpdateRunnable implements Runnable {
    private final SettingActivity activity;

    private SettingUpdateRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SettingActivity activity) {
        return new SettingUpdateRunnable(activity);
    }

    @Override
    public void run() {
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
