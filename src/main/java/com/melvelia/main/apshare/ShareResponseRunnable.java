package com.melvelia.main.apshare;

import com.alipay.share.sdk.openapi.BaseResp;

/**
 * Captures the activity and the share response at creation and passes both to
 * ShareEntryActivity.handleResponse when run.
 */
final class ShareResponseRunnable implements Runnable {
    private final ShareEntryActivity shareEntryActivity;
    private final BaseResp resp;

    private ShareResponseRunnable(final ShareEntryActivity shareEntryActivity, BaseResp resp) {
        this.shareEntryActivity = shareEntryActivity;
        this.resp = resp;
    }

    public static Runnable create(final ShareEntryActivity shareEntryActivity, BaseResp resp) {
        return new ShareResponseRunnable(shareEntryActivity, resp);
    }

    @Override
    public void run() {
        shareEntryActivity.handleResponse(resp);
    }
}
