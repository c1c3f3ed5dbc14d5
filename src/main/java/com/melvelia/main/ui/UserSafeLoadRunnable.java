package com.melvelia.main.ui;

final class UserSafeLoadRunnable implements Runnable {
    private final UserSafeActivity activity;

    private UserSafeLoadRunnable(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(UserSafeActivity activity) {
        return new UserSafeLoadRunnable(activity);
    }

    @Override
    public void run() {
        // Runs loadBindings on the captured activity each time this is posted.
        activity.loadBindings();
    }
}
