/*
 * Second half of the screenshot flow, run once the delay set in WebViewBridge.prepareScreenshot
 * has passed, while the root layout is still stretched to the page height. It draws the WebView
 * into screenshot.png, closes the progress dialog and hands the file to the share popup. It then
 * puts the root layout back to its saved height and tells the page through
 * M.shareScreenshotCallback.
 */
package com.melvelia.main.net;

import android.app.Activity;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.melvelia.main.R;
import com.melvelia.main.share.ScreenshotSharePopupWindow;
import com.melvelia.main.ui.widget.ProgressDialogHelper;

import java.io.File;

final class DelayedScreenshotRunnable implements Runnable {
    private final WebView webView;
    private final ScreenshotInfo screenshotInfo;
    private final ScreenshotSharePopupWindow popup;
    private final ViewGroup.LayoutParams params;
    /**
     * Root layout height saved before stretching, written back at the end of run.
     */
    private final int originalHeight;
    private final ViewGroup group;
    private final WebViewBridge bridge;

    private DelayedScreenshotRunnable(
            WebViewBridge bridge,
            WebView webView, ScreenshotInfo screenshotInfo, ScreenshotSharePopupWindow popup,
            ViewGroup.LayoutParams params, int originalHeight, ViewGroup group) {
        this.bridge = bridge;
        this.webView = webView;
        this.screenshotInfo = screenshotInfo;
        this.popup = popup;
        this.params = params;
        this.originalHeight = originalHeight;
        this.group = group;
    }

    public static Runnable create(
            WebViewBridge webViewBridge,
            WebView webView, ScreenshotInfo screenshotInfo, ScreenshotSharePopupWindow popup,
            ViewGroup.LayoutParams params, int originalHeight, ViewGroup group
    ) {
        return new DelayedScreenshotRunnable(
                webViewBridge,
                webView, screenshotInfo, popup,
                params, originalHeight, group);
    }

    @Override
    public void run() {
        // The folder is created only when missing; every capture overwrites the same
        // screenshot.png.
        File dir = Environment.getExternalStorageDirectory();
        File melveliaDir = new File(dir, "Melvelia");
        if (!melveliaDir.exists()) {
            melveliaDir.mkdir();
        }
        File destFile = new File(melveliaDir, "screenshot.png");
        WebViewBridge.captureWebView(webView, destFile.getAbsolutePath());
        ProgressDialogHelper.dismiss();
        screenshotInfo.path = destFile.getAbsolutePath();
        screenshotInfo.captured = true;
        popup.setScreenshot(screenshotInfo);
        popup.showMenu();
        // File.length is 0 both when nothing was written and when the file does not exist, and
        // either case is shown as the no-storage message.
        if (new File(screenshotInfo.path).length() == 0) {
            Toast.makeText(bridge.context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
        } else if (screenshotInfo.code == 0) {
            popup.showAtLocation(((Activity) bridge.context).getWindow().getDecorView(),
                                 Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        } else {
            popup.shareTo(screenshotInfo.code);
        }
        // Restore only after the capture, because the stretched height is what lets the whole page
        // be drawn.
        params.height = originalHeight;
        group.setLayoutParams(params);
        webView.loadUrl("javascript:M.shareScreenshotCallback()");
    }
}
