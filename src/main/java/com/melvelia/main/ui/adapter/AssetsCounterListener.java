/*
 * Receives each count update from an AmountCounter and passes the value to the adapter's
 * baoCounter.update, with null as the first argument.
 */
package com.melvelia.main.ui.adapter;

import com.github.premnirmal.textcounter.AmountCounter.OnCountListener;

final class AssetsCounterListener implements OnCountListener {
    private final AssetsDetailAdapter adapter;

    private AssetsCounterListener(AssetsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public static OnCountListener create(AssetsDetailAdapter adapter) {
        return new AssetsCounterListener(adapter);
    }

    @Override
    public void onCount(double value, long time) {
        adapter.baoCounter.update(null, value);
    }
}
