/*
 * Page callback that acts only in onErrorMessage: it builds a non-cancelable alert with a retry
 * button and shows it on the UI thread, while onLoaded and onError do nothing. context must be an
 * Activity, because it is cast to one for runOnUiThread.
 */
package com.melvelia.main.net;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.melvelia.main.R;

public class RetryDialog implements PageCallback {

    AlertDialog.Builder dialog;
    Context context;

    public RetryDialog(Context context) {
        this.context = context;
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onErrorMessage(final String message) {
        // A non-null message is shown with RetryClickListener. A null message shows the
        // network_fail text with a different retry listener.
        if (message != null) {
            dialog = new AlertDialog.Builder(context,
                    R.style.AlertDialog).setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.retry, RetryClickListener.create(this));
        } else {
            dialog = new AlertDialog.Builder(context, R.style.AlertDialog).setCancelable(false)
                    .setMessage(R.string.network_fail)
                    .setPositiveButton(R.string.retry, NetworkRetryClickListener.create(this));
        }
        ((Activity) context).runOnUiThread(ShowDialogRunnable.create(this));
    }
}
