/*
 * Runs on the UI thread after a screenshot share succeeds: it posts a JavaScript callback payload
 * on the event bus, shows the success toast and closes the progress dialog.
 */
package com.melvelia.main.share;

import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.payload.TokenPayload;
import com.melvelia.main.ui.widget.ProgressDialogHelper;

import org.greenrobot.eventbus.EventBus;

final class ScreenshotSuccessRunnable implements Runnable {
    private final ScreenshotActionListener owner;

    private ScreenshotSuccessRunnable(ScreenshotActionListener owner) {
        this.owner = owner;
    }

    public static Runnable create(ScreenshotActionListener owner) {
        return new ScreenshotSuccessRunnable(owner);
    }

    @Override
    public void run() {
        // Posted sticky, so a subscriber that registers later still receives the most recent
        // payload of this type.
        EventBus.getDefault().postSticky(new TokenPayload("javascript:M.shareCallback('success')"));
        Toast.makeText(owner.popup.context, R.string.share_success, Toast.LENGTH_SHORT).show();
        ProgressDialogHelper.dismiss();
    }
}
