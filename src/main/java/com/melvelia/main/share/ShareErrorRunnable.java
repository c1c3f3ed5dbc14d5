/*
 * Runs on the UI thread after a share fails, logging the error message as a debug event, showing
 * the error toast and closing the progress dialog.
 */
package com.melvelia.main.share;

import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.EventTracker;

final class ShareErrorRunnable implements Runnable {
    private final ShareActionListener owner;
    private final Throwable error;

    private ShareErrorRunnable(ShareActionListener owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    public static Runnable create(ShareActionListener owner, Throwable error) {
        return new ShareErrorRunnable(owner, error);
    }

    @Override
    public void run() {
        // Arrays pair by index: name carries the fixed ShareError tag and msg the exception's
        // message, which can be null.
        EventTracker.track("debug", new String[] {
            "name", "msg"
        }, new String[] {
            "ShareError", this.error.getMessage()
        }, "apps");
        Toast.makeText(owner.popup.context, R.string.share_error, Toast.LENGTH_SHORT).show();
        ProgressDialogHelper.dismiss();
    }
}
