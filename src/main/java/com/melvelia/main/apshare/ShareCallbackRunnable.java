/*
 * Wraps a ShareEntryActivity in a Runnable, made through create, that calls
 * ShareEntryActivity.access$4200 on that activity when run, so the call can be posted for later.
 */
package com.melvelia.main.apshare;

final class ShareCallbackRunnable implements Runnable {
    private final ShareEntryActivity shareEntryActivity;

    private ShareCallbackRunnable(final ShareEntryActivity shareEntryActivity) {
        this.shareEntryActivity = shareEntryActivity;
    }

    public static Runnable create(final ShareEntryActivity shareEntryActivity) {
        return new ShareCallbackRunnable(shareEntryActivity);
    }

    @Override
    public void run() {
        ShareEntryActivity.access$4200(shareEntryActivity);
    }
}
