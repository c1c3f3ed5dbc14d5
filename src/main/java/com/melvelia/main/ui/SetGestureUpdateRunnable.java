/*
 * Holds the GestureSaveCallback passed to create, so a failure report can be made to it later,
 * when the runnable runs.
 */
package com.melvelia.main.ui;

import com.melvelia.main.R;

final class SetGestureUpdateRunnable implements Runnable {
    /**
     * The private constructor leaves create as the only way to set this callback.
     */
    private final GestureSaveCallback owner;

    private SetGestureUpdateRunnable(GestureSaveCallback owner) {
        this.owner = owner;
    }

    public static Runnable create(GestureSaveCallback owner) {
        return new SetGestureUpdateRunnable(owner);
    }

    @Override
    public void run() {
        // Runs fail(un_support_gesture) on the captured owner whenever posted.
        owner.fail(R.string.un_support_gesture);
    }
}
