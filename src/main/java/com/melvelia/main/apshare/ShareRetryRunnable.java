/*
 * Wraps a ShareEntryActivity in a Runnable, made through create, that calls
 * ShareEntryActivity.access$5600 on that activity when run, so the call can be scheduled.
 */
package com.melvelia.main.apshare;

final class ShareRetryRunnable implements Runnable {
    private final ShareEntryActivity shareEntryActivity;

    private ShareRetryRunnable(final ShareEntryActivity shareEntryActivity) {
        this.shareEntryActivity = shareEntryActivity;
    }

    public static Runnable create(final ShareEntryActivity shareEntryActivity) {
        return new ShareRetryRunnable(shareEntryActivity);
    }

    @Override
    public void run() {
        ShareEntryActivity.access$5600(shareEntryActivity);
    }

}
