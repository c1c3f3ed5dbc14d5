package com.melvelia.main.ui;

final class UserSafeSyncRunnable implements Runnable {
    private final UserSafeActivity activity;

    private UserSafeSyncRunnable(UserSafeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(UserSafeActivity activity) {
        return new UserSafeSyncRunnable(activity);
    }

    @Override
    public void run() {
        // Runs loadUserInfo on the captured activity each time this is posted.
        activity.loadUserInfo();
    }
}
