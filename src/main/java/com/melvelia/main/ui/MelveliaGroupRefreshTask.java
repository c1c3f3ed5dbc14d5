/*
 * Wraps the fragment's onRefresh in a Runnable, so the refresh can be handed to anything that
 * takes a Runnable and run later.
 */
package com.melvelia.main.ui;

final class MelveliaGroupRefreshTask implements Runnable {
    private final MelveliaGroupFragment fragment;

    private MelveliaGroupRefreshTask(MelveliaGroupFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(MelveliaGroupFragment fragment) {
        return new MelveliaGroupRefreshTask(fragment);
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
