/*
 * Reacts to a download-complete broadcast by opening the finished file as an Android package
 * install. It compares the broadcast's download id with the id kept in RequestCounter.downloadId
 * and asks DownloadManager for the file's uri. It then launches a view intent with that uri, or,
 * for content uris, looks up the local file name and launches with a file uri instead. When no uri
 * is available, a toast is shown.
 */
package com.melvelia.main.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.app.RequestCounter;

import java.io.File;

public class DownloadListenerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        // A value of -1 means no download is being tracked, so every broadcast is ignored.
        if (RequestCounter.downloadId == -1L)
            return;
        final long lastTime = paramIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // Broadcasts for other downloads, or without the extra (read as -1), fall through with no
        // action.
        if (RequestCounter.downloadId == lastTime) {
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from a receiver context rather
            // than from an activity.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            DownloadManager downloadManager = ((DownloadManager) paramContext.getSystemService(Context.DOWNLOAD_SERVICE));
            Uri uriForDownloadedFile = downloadManager.getUriForDownloadedFile(RequestCounter.downloadId);

            if (uriForDownloadedFile != null) {
                // content:// uris cannot be installed directly, so resolve the local file path
                if (uriForDownloadedFile.getScheme().equals("content")) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(lastTime);

                    Cursor cursor = downloadManager.query(query);
                    // An empty cursor means no row matches the id; then nothing is launched, but
                    // the cursor is still closed below.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                        String path = cursor.getString(columnIndex);
                        localIntent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                        paramContext.startActivity(localIntent);
                    }
                    cursor.close();
                } else {
                    localIntent.setDataAndType(uriForDownloadedFile, "application/vnd.android.package-archive");
                    paramContext.startActivity(localIntent);
                }
            } else {
                // Reached when getUriForDownloadedFile returns null, so the user is told the app
                // could not be downloaded and no install is attempted.
                Toast.makeText(paramContext, paramContext.getString(R.string.unable_download_app), Toast.LENGTH_SHORT)
                     .show();
            }
        }
    }
}
