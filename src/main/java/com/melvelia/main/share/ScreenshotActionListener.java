/*
 * Receives the share library's success, error and cancel callbacks for screenshot shares and posts
 * a matching runnable to the UI thread of the popup's context, which must be an Activity or the
 * cast throws.
 */
package com.melvelia.main.share;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.melvelia.main.ui.widget.ProgressDialogHelper;

import java.util.HashMap;

class ScreenshotActionListener implements PlatformActionListener {
    /**
     * Package-visible so the runnables can reach the popup's context for their toasts.
     */
    final ScreenshotSharePopupWindow popup;

    ScreenshotActionListener(ScreenshotSharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ((Activity) popup.context).runOnUiThread(ScreenshotSuccessRunnable.create(this));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ((Activity) popup.context).runOnUiThread(ScreenshotErrorRunnable.create(this, throwable));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ((Activity) popup.context).runOnUiThread(ScreenshotCancelRunnable.create(this));
        // On cancel the progress dialog is closed here, not in the posted runnable, since the
        // cancel runnable only shows a toast.
        ProgressDialogHelper.dismiss();
    }
}
