/*
 * Forwards every frame of a ValueAnimator to the static FingerprintView.onFingerprintResult,
 * together with the view captured when of built the listener.
 */
package com.melvelia.main.ui.widget;

import com.nineoldandroids.animation.ValueAnimator;

final class FingerprintListener implements ValueAnimator.AnimatorUpdateListener {

    private final FingerprintView fingerprintView;

    private FingerprintListener(FingerprintView fingerprintView) {
        this.fingerprintView = fingerprintView;
    }

    /**
     * of is the only way to build one, since the constructor is private.
     */
    public static ValueAnimator.AnimatorUpdateListener of(FingerprintView fingerprintView) {
        return new FingerprintListener(fingerprintView);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator result) {
        FingerprintView.onFingerprintResult(fingerprintView, result);
    }
}
