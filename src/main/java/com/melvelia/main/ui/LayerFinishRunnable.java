/*
 * Finishes the given LayerActivity when run, so closing the screen can be passed around as a
 * Runnable and run later.
 */
package com.melvelia.main.ui;

final class LayerFinishRunnable implements Runnable {

    private final LayerActivity activity;

    private LayerFinishRunnable(LayerActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(LayerActivity activity) {
        return new LayerFinishRunnable(activity);
    }

    @Override
    public void run() {
        activity.finish();
    }

}
