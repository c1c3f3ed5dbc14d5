/*
 * Runnable that calls startAuthentication on the ConfirmFingerprintActivity given to create each
 * time it runs.
 */
package com.melvelia.main.ui;

final class ConfirmFingerprintRetryRunnable implements Runnable {
    private final ConfirmFingerprintActivity owner;

    /**
     * The private constructor leaves create as the only way to build one.
     */
    private ConfirmFingerprintRetryRunnable(ConfirmFingerprintActivity owner) {
        this.owner = owner;
    }

    public static Runnable create(ConfirmFingerprintActivity owner) {
        return new ConfirmFingerprintRetryRunnable(owner);
    }

    @Override
    public void run() {
        // Calls startAuthentication, as ConfirmFingerprintRunnable does on the same owner type.
        owner.startAuthentication();
    }
}
