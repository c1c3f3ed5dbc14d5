/*
 * Waits for the download whose id is in RequestCounter.downloadId, passes its file Uri to the
 * listener held in DownloadState.holder, then unregisters itself.
 */
package com.melvelia.internaldownloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melvelia.main.app.RequestCounter;

public class DownloadListenerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RequestCounter.downloadId != -1) {
            // A missing extra gives -1, which the outer check already excludes, so it never
            // matches.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (RequestCounter.downloadId == completeDownloadId) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager != null) {
                    // DownloadManager returns null here when the download did not succeed.
                    Uri downloadFileUri = downloadManager.getUriForDownloadedFile(RequestCounter.downloadId);
                    if (DownloadState.holder != null && DownloadState.holder.listener != null) {
                        DownloadState.holder.listener.onDownloadComplete(downloadFileUri, completeDownloadId);
                    }
                }
                try {
                    // Runs even without a DownloadManager; any failure to unregister is ignored.
                    context.unregisterReceiver(this);
                } catch (Exception localException) {}
            }
        }
    }
}
