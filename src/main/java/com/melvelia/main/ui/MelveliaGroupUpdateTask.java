package com.melvelia.main.ui;

/**
 * Runnable bound to one fragment. Nothing here checks state, so each run calls the fragment's
 * handler.
 */
final class MelveliaGroupUpdateTask implements Runnable {
    private final MelveliaGroupFragment fragment;

    private MelveliaGroupUpdateTask(MelveliaGroupFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(MelveliaGroupFragment fragment) {
        return new MelveliaGroupUpdateTask(fragment);
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
