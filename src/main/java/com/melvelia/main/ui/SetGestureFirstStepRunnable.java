/*
 * Runnable that calls SetGestureActivity$1.access$4200 on the owner passed to create each time it
 * runs.
 */
package com.melvelia.main.ui;

final class SetGestureFirstStepRunnable implements Runnable {
    /**
     * Kept from create until run.
     */
    private final SetGestureActivity$1 owner;

    private SetGestureFirstStepRunnable(SetGestureActivity$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(SetGestureActivity$1 owner) {
        return new SetGestureFirstStepRunnable(owner);
    }

    @Override
    public void run() {
        SetGestureActivity$1.access$4200(owner);
    }
}
