package com.melvelia.main.ui;

final class UserSafeUpdateRunnable implements Runnable {
    private final UserSafeActivity activity;

    private UserSafeUpdateRunnable(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(UserSafeActivity activity) {
        return new UserSafeUpdateRunnable(activity);
    }

    @Override
    public void run() {
        // Runs updateViews on the captured activity each time this is posted.
        activity.updateViews();
    }
}
