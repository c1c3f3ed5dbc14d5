/*
 * Runnable that starts fingerprint authentication on the ConfirmFingerprintActivity passed to
 * create.
 */
package com.melvelia.main.ui;

final class ConfirmFingerprintRunnable implements Runnable {
    private final ConfirmFingerprintActivity owner;

    private ConfirmFingerprintRunnable(ConfirmFingerprintActivity owner) {
        this.owner = owner;
    }

    public static Runnable create(ConfirmFingerprintActivity owner) {
        return new ConfirmFingerprintRunnable(owner);
    }

    @Override
    public void run() {
        // Each run calls the method again, and no run result is kept.
        owner.startAuthentication();
    }
}
