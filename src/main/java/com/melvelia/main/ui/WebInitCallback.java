/*
 * A RetryDialog subclass for LoadingActivity. onLoaded stores WebAppBridge.initialData as
 * RequestCounter.versionInfo and then starts MainActivity from the loading activity on its UI
 * thread.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.content.Intent;

import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.net.RetryDialog;
import com.melvelia.main.net.WebAppBridge;

/**
 * Hears the engine's first load for LoadingActivity: on init the version info is kept and the
 * activity moves on to MainActivity (its startActivity checks for an update first); a failure
 * shows the retry dialog.
 */
public class WebInitCallback extends RetryDialog {
    private final LoadingActivity loadingActivity;

    public WebInitCallback(LoadingActivity loadingActivity, Context context) {
        super(context);
        this.loadingActivity = loadingActivity;
    }

    @Override
    public void onLoaded() {
        // Set before MainActivity starts, because UpdateActivity later reads versionInfo without a
        // null check.
        RequestCounter.versionInfo = WebAppBridge.initialData;
        // Goes through runOnUiThread because startActivity must run on the UI thread.
        loadingActivity.runOnUiThread(() -> loadingActivity.startActivity(
                new Intent(loadingActivity, MainActivity.class)));
    }
}
