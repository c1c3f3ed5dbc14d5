/*
 * Both the static holder and its listener start null, so code that reports a finished download has
 * to check each one before calling onDownloadComplete.
 */
package com.melvelia.internaldownloader;

import android.net.Uri;

/**
 * The holder whose listener DownloadListenerReceiver tells of the app's finished download.
 */
public class DownloadState {
    public static DownloadState holder;
    public Listener listener;

    public interface Listener {
        void onDownloadComplete(Uri uri, long downloadId);
    }
}
