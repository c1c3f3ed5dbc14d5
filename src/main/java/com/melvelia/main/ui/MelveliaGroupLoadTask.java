package com.melvelia.main.ui;

/**
 * Runnable holding one fragment. Each run calls the fragment's handler again, so posting it twice
 * runs the handler twice.
 */
final class MelveliaGroupLoadTask implements Runnable {
    private final MelveliaGroupFragment fragment;

    private MelveliaGroupLoadTask(MelveliaGroupFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(MelveliaGroupFragment fragment) {
        return new MelveliaGroupLoadTask(fragment);
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
