/*
 * On every frame of a ValueAnimator, asks the IntroduceActivity to tint the captured
 * MagicIndicator between two colors fixed at creation. It passes the animator along, so the
 * current progress can be read from it.
 */
package com.melvelia.main.ui;

import android.animation.ValueAnimator;

import magicindicator.MagicIndicator;

final class IntroIndicatorAnimListener implements ValueAnimator.AnimatorUpdateListener {
    private final IntroduceActivity activity;
    private final MagicIndicator indicator;
    /**
     * Start and end colors are stored once, so animating toward different colors needs a new
     * listener.
     */
    private final int startColor;
    private final int endColor;

    private IntroIndicatorAnimListener(IntroduceActivity activity, MagicIndicator indicator, int startColor, int endColor) {
        this.activity = activity;
        this.indicator = indicator;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public static ValueAnimator.AnimatorUpdateListener create(IntroduceActivity activity, MagicIndicator indicator, int startColor, int endColor) {
        return new IntroIndicatorAnimListener(activity, indicator, startColor, endColor);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.tintIndicator(indicator, startColor, endColor, animation);
    }
}
