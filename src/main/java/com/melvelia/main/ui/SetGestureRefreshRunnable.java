package com.melvelia.main.ui;

final class SetGestureRefreshRunnable implements Runnable {
    private final SetGestureActivity$2 owner;

    private SetGestureRefreshRunnable(SetGestureActivity$2 owner) {
        this.owner = owner;
    }

    public static Runnable create(SetGestureActivity$2 owner) {
        return new SetGestureRefreshRunnable(owner);
    }

    @Override
    public void run() {
        // Runs access$5600 on the captured owner whenever posted.
        SetGestureActivity$2.access$5600(owner);
    }
}
