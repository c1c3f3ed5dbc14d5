/*
 * Runnable that, when run, hands the SetGestureActivity and position fixed at create time to
 * SetGestureActivity.access$6600.
 */
package com.melvelia.main.ui;

final class SetGestureDelayedRunnable implements Runnable {
    private final SetGestureActivity activity;
    /**
     * Fixed at build time, so a later run still uses this position.
     */
    private final int position;

    private SetGestureDelayedRunnable(SetGestureActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Runnable create(SetGestureActivity activity, int position) {
        return new SetGestureDelayedRunnable(activity, position);
    }

    @Override
    public void run() {
        SetGestureActivity.access$6600(activity, position);
    }
}
