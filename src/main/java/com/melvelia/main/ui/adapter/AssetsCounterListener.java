package com.melvelia.main.ui.adapter;

import com.github.premnirmal.textcounter.b.b_2;

/**
 * Counter callback that passes each value and its time, unchanged, to the adapter that created it.
 */
final class AssetsCounterListener implements b_2 {
    private final AssetsDetailAdapter adapter;

    private AssetsCounterListener(AssetsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public static b_2 create(AssetsDetailAdapter adapter) {
        return new AssetsCounterListener(adapter);
    }

    @Override
    public void a(double value, long time) {
        AssetsDetailAdapter.access$5600(adapter, value, time);
    }
}
