/*
 * Shows the share-cancelled toast for a screenshot share on the UI thread; the listener that posts
 * it closes the progress dialog itself.
 */
package com.melvelia.main.share;

import android.widget.Toast;

import com.melvelia.main.R;

final class ScreenshotCancelRunnable implements Runnable {
    private final ScreenshotActionListener owner;

    private ScreenshotCancelRunnable(ScreenshotActionListener owner) {
        this.owner = owner;
    }

    public static Runnable create(ScreenshotActionListener owner) {
        return new ScreenshotCancelRunnable(owner);
    }

    @Override
    public void run() {
        Toast.makeText(owner.popup.context, R.string.share_cancel, Toast.LENGTH_SHORT).show();
    }
}
