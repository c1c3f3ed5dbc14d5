/*
 * Runs on the UI thread after a screenshot share fails, logging the error as a debug event,
 * showing the error toast and closing the progress dialog.
 */
package com.melvelia.main.share;

import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.EventTracker;

final class ScreenshotErrorRunnable implements Runnable {
    private final ScreenshotActionListener owner;
    private final Throwable error;

    private ScreenshotErrorRunnable(ScreenshotActionListener owner, Throwable error) {
        this.owner = owner;
        this.error = error;
    }

    public static Runnable create(ScreenshotActionListener owner, Throwable error) {
        return new ScreenshotErrorRunnable(owner, error);
    }

    @Override
    public void run() {
        // Name and value arrays pair by index, so name gets the fixed screenshot tag and msg gets
        // the error message, which may be null.
        EventTracker.track("debug", new String[] {
            "name", "msg"
        }, new String[] {
            "share_error#screenshot", this.error.getMessage()
        }, "apps");
        Toast.makeText(owner.popup.context, R.string.share_error, Toast.LENGTH_SHORT).show();
        ProgressDialogHelper.dismiss();
    }
}
