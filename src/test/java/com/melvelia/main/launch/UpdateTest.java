/*
 * Robolectric tests of the update flow that starts when the reported version is newer than the
 * installed one. setUp stores in the static RequestCounter.versionInfo a version code one above
 * the app's, with an APK URL under AppUrls.WEB_BASE, and resets RequestCounter.downloadId to -1.
 * Confirming the update enqueues a DownloadManager request whose id lands in downloadId. A
 * completion broadcast carrying that id then starts the package installer.
 */
package com.melvelia.main.launch;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.model.WebViewInitialedData;
import com.melvelia.main.ui.LoadingActivity;
import com.melvelia.main.ui.UpdateActivity;
import com.melvelia.main.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check, APK download and install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newerVersion() {
        WebViewInitialedData info = new WebViewInitialedData();
        // One above the installed code, so the server version compares as newer and the launch
        // screen offers the update.
        info.setVersionCode(AppUtils.getVersionCode(app) + 1);
        info.setDlUrl(AppUrls.WEB_BASE + "melvelia.apk");
        info.setDesc("Faster start");
        RequestCounter.versionInfo = info;
        // -1 means no download has been enqueued; forcedUpdateHidesLater checks that confirming
        // changes it.
        RequestCounter.downloadId = -1;
    }

    @Test
    public void updateDownloadsTheApkWhoseCompletionOpensTheInstaller() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        loading.startActivity(new Intent("com.melvelia.test.NEXT"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the test looks up the download.
        shadowOf(Looper.getMainLooper()).idle();

        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // The shadow DownloadManager keeps each enqueued request, so the id in downloadId finds
        // the app's request. Its last path segment comes from the dlUrl set in setUp.
        DownloadManager.Request request = shadowOf(downloads).getRequest(RequestCounter.downloadId);
        assertEquals("melvelia.apk", shadowOf(request).getUri().getLastPathSegment());
        // The download is marked successful before completion is announced, so anything that
        // queries it on the broadcast sees success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, RequestCounter.downloadId));
        // Lets the completion receiver run on the main looper before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void forcedUpdateHidesLater() {
        // Set on the info setUp prepared, before UpdateActivity is built and reads it.
        RequestCounter.versionInfo.setForceUpdate(true);
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.later).getVisibility());

        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming a forced update must enqueue a download and close the screen, since there is
        // no later option to fall back on.
        assertNotEquals(-1, RequestCounter.downloadId);
        assertTrue(activity.isFinishing());
    }
}
