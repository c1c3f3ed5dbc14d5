package com.melvelia.main.ui;

import android.animation.ValueAnimator;

import magicindicator.MagicIndicator;

/**
 * Same captured indicator and colours as IntroIndicatorAnimListener, but each frame goes to a
 * different activity handler, so the two cannot be swapped.
 */
final class IntroIndicatorAnimListenerB implements ValueAnimator.AnimatorUpdateListener {
    private final IntroduceActivity activity;
    private final MagicIndicator indicator;
    private final int startColor;
    private final int endColor;

    private IntroIndicatorAnimListenerB(IntroduceActivity activity, MagicIndicator indicator, int startColor, int endColor) {
        this.activity = activity;
        this.indicator = indicator;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public static ValueAnimator.AnimatorUpdateListener create(IntroduceActivity activity, MagicIndicator indicator, int startColor, int endColor) {
        return new IntroIndicatorAnimListenerB(activity, indicator, startColor, endColor);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator is passed so the handler can read the progress of each frame.
        activity.tintIndicator(indicator, startColor, endColor, animation);
    }
}
