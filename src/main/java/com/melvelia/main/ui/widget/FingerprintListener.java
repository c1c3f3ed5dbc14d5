package com.melvelia.main.ui.widget;

/**
 * Forwards every result to FingerprintView.onFingerprintResult together with the view it was built
 * for.
 */
final class FingerprintListener implements com.b.a.n.b {

    private final FingerprintView fingerprintView;

    private FingerprintListener(FingerprintView fingerprintView) {
        this.fingerprintView = fingerprintView;
    }

    public static com.b.a.n.b of(FingerprintView fingerprintView) {
        return new FingerprintListener(fingerprintView);
    }

    @Override
    public void a(com.b.a.n result) {
        FingerprintView.onFingerprintResult(fingerprintView, result);
    }
}
