/*
 * Shows the share-cancelled toast on the UI thread; unlike the error and success runnables it
 * leaves the progress dialog to the listener.
 */
package com.melvelia.main.share;

import android.widget.Toast;

import com.melvelia.main.R;

final class ShareCancelRunnable implements Runnable {
    private final ShareActionListener owner;

    private ShareCancelRunnable(ShareActionListener owner) {
        this.owner = owner;
    }

    public static Runnable create(ShareActionListener owner) {
        return new ShareCancelRunnable(owner);
    }

    @Override
    public void run() {
        Toast.makeText(owner.popup.context, R.string.share_cancel, Toast.LENGTH_SHORT).show();
    }
}
