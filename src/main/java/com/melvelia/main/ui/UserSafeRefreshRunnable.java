package com.melvelia.main.ui;

final class UserSafeRefreshRunnable implements Runnable {
    private final UserSafeActivity activity;

    private UserSafeRefreshRunnable(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(UserSafeActivity activity) {
        return new UserSafeRefreshRunnable(activity);
    }

    @Override
    public void run() {
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
