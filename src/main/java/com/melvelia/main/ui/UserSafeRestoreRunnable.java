package com.melvelia.main.ui;

final class UserSafeRestoreRunnable implements Runnable {
    private final UserSafeActivity activity;

    private UserSafeRestoreRunnable(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(UserSafeActivity activity) {
        return new UserSafeRestoreRunnable(activity);
    }

    @Override
    public void run() {
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
