package com.melvelia.main.ui;

final class SetGestureUpdateRunnable implements Runnable {
    private final SetGestureActivity$2 owner;

    private SetGestureUpdateRunnable(SetGestureActivity$2 owner) {
        this.owner = owner;
    }

    public static Runnable create(SetGestureActivity$2 owner) {
        return new SetGestureUpdateRunnable(owner);
    }

    @Override
    public void run() {
        // Runs access$5700 on the captured owner whenever posted.
        SetGestureActivity$2.access$5700(owner);
    }
}
