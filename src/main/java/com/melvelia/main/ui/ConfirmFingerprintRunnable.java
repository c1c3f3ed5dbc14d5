package com.melvelia.main.ui;

/**
 * Bound to one ConfirmFingerprintActivity$1$1 owner, which stays referenced until the runnable is
 * dropped.
 */
final class ConfirmFingerprintRunnable implements Runnable {
    private final ConfirmFingerprintActivity$1$1 owner;

    private ConfirmFingerprintRunnable(ConfirmFingerprintActivity$1$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(ConfirmFingerprintActivity$1$1 owner) {
        return new ConfirmFingerprintRunnable(owner);
    }

    @Override
    public void run() {
        ConfirmFingerprintActivity$1$1.access$4200(owner);
    }
}
