/*
 * Holds the GestureSaveCallback passed to create, so a failure can be reported to it later, when
 * the runnable runs.
 */
package com.melvelia.main.ui;

import com.melvelia.main.R;

final class SetGestureRefreshRunnable implements Runnable {
    /**
     * The private constructor leaves create as the only way to set this callback.
     */
    private final GestureSaveCallback owner;

    private SetGestureRefreshRunnable(GestureSaveCallback owner) {
        this.owner = owner;
    }

    public static Runnable create(GestureSaveCallback owner) {
        return new SetGestureRefreshRunnable(owner);
    }

    @Override
    public void run() {
        // Runs fail(network_fail) on the captured owner whenever posted.
        owner.fail(R.string.network_fail);
    }
}
