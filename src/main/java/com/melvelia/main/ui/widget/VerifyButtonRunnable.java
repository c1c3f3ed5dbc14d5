package com.melvelia.main.ui.widget;

final class VerifyButtonRunnable implements Runnable {
    private final VerifyButton$2 runnable;

    private VerifyButtonRunnable(VerifyButton$2 runnable) {
        this.runnable = runnable;
    }

    public static Runnable create(VerifyButton$2 runnable) {
        return new VerifyButtonRunnable(runnable);
    }

    @Override
    public void run() {
        VerifyButton$2.access$4200(runnable);
    }
}
