/*
 * Wraps a ShareEntryActivity in a Runnable, made through create, whose run finishes that activity,
 * so the finish can be posted or delayed.
 */
package com.melvelia.main.apshare;

final class ShareFinishRunnable implements Runnable {
    private final ShareEntryActivity shareEntryActivity;

    private ShareFinishRunnable(final ShareEntryActivity shareEntryActivity) {
        this.shareEntryActivity = shareEntryActivity;
    }

    public static Runnable create(final ShareEntryActivity shareEntryActivity) {
        return new ShareFinishRunnable(shareEntryActivity);
    }

    @Override
    public void run() {
        shareEntryActivity.finish();
    }
}
