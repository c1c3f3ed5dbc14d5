/*
 * Adapts a VerifyCountdownTask to Runnable so each scheduled run calls its tick once.
 */
package com.melvelia.main.ui.widget;

final class VerifyButtonRunnable implements Runnable {
    private final VerifyCountdownTask runnable;

    private VerifyButtonRunnable(VerifyCountdownTask runnable) {
        this.runnable = runnable;
    }

    public static Runnable create(VerifyCountdownTask runnable) {
        return new VerifyButtonRunnable(runnable);
    }

    @Override
    public void run() {
        runnable.tick();
    }
}
