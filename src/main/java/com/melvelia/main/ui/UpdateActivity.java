/*
 * Has no layout (getLayoutId returns 0) and only hosts an UpdateDialog. The dialog is built from
 * RequestCounter.versionInfo, which must be non-null before launch; WebInitCallback sets it. The
 * confirm path enqueues a DownloadManager request and keeps its id in a static field.
 */
package com.melvelia.main.ui;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.ui.widget.UpdateDialog;

/**
 * Shows the update dialog for the version the engine reported: "update" downloads the APK as
 * LoadingActivity does, "later" (hidden for a forced update) closes.
 */
public class UpdateActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument controls whether the later button is hidden.
        final UpdateDialog dialog = new UpdateDialog(this, RequestCounter.versionInfo.getDesc(),
                RequestCounter.versionInfo.getForceUpdate());
        dialog.setConfirmListener(view -> {
            startDownload();
            dialog.dismiss();
            // The task from UpdateFinishRunnable is posted, so it runs on a later turn of the main
            // loop, after this click handler has dismissed the dialog.
            new Handler(Looper.getMainLooper()).post(UpdateFinishRunnable.create(this));
        });
        dialog.setLaterListener(view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    private void startDownload() {
        // The download URL also comes from versionInfo.
        Uri uri = Uri.parse(RequestCounter.versionInfo.getDlUrl());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The file takes the URL's last path segment as its name in public Downloads; a path
        // ending in /app.apk saves as app.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        // The APK MIME type lets the finished download open as a package install.
        request.setMimeType("application/vnd.android.package-archive");
        // The enqueue id goes into a static field so it outlives this activity, which closes right
        // after the confirm.
        RequestCounter.downloadId = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }
}
