package com.melvelia.main.ui;

/**
 * Runnable holding one fragment. Each run calls that fragment's handler once, and repeated runs
 * repeat the call.
 */
final class MelveliaGroupSyncTask implements Runnable {
    private final MelveliaGroupFragment fragment;

    private MelveliaGroupSyncTask(MelveliaGroupFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(MelveliaGroupFragment fragment) {
        return new MelveliaGroupSyncTask(fragment);
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
