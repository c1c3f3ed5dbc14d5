package com.melvelia.main.ui;

final class UserSafeReloadRunnable implements Runnable {
    private final UserSafeActivity activity;

    private UserSafeReloadRunnable(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(UserSafeActivity activity) {
        return new UserSafeReloadRunnable(activity);
    }

    @Override
    public void run() {
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
