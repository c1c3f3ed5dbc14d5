/*
 * Wraps a LoadingActivity in a Runnable whose run calls the static
 * LoadingActivity.onLoadingTimeout for it, so the timeout step can be run later.
 */
package com.melvelia.main.ui;

final class LoadingTaskRunnable implements Runnable {

    private final LoadingActivity activity;

    private LoadingTaskRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(LoadingActivity activity) {
        return new LoadingTaskRunnable(activity);
    }

    @Override
    public void run() {
        LoadingActivity.onLoadingTimeout(activity);
    }

}
