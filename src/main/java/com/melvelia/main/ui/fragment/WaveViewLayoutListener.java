/*
 * Invalidates the given Wave on each global layout pass so that it redraws at its laid-out size.
 * The listener never removes itself, and create is the only way to build one.
 */
package com.melvelia.main.ui.fragment;

import android.view.ViewTreeObserver;

import com.john.waveview.Wave;

/**
 * Redraws the wave of a WaveView once its panel is laid out, so it fills the final size.
 */
final class WaveViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Wave wave;

    private WaveViewLayoutListener(Wave wave) {
        this.wave = wave;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(Wave wave) {
        return new WaveViewLayoutListener(wave);
    }

    @Override
    public void onGlobalLayout() {
        wave.invalidate();
    }
}
