/*
 * Runnable that finishes the UpdateActivity passed to create when it runs.
 */
package com.melvelia.main.ui;

final class UpdateFinishRunnable implements Runnable {
    private final UpdateActivity activity;

    private UpdateFinishRunnable(UpdateActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(UpdateActivity activity) {
        return new UpdateFinishRunnable(activity);
    }

    @Override
    public void run() {
        // Each run calls finish on the same activity.
        activity.finish();
    }
}
