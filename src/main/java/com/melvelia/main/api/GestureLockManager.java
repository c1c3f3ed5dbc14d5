/*
 * Keeps a singleton that holds no state. setup posts user_get_token with the device id through the
 * shared ApiClient, and a single callback object hears both the success and the error outcome.
 */
package com.melvelia.main.api;

import android.app.Activity;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.db.model.UserGetToken;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;

/**
 * Sets up the gesture lock: asks the server for a long-lived token for this device; the
 * callback stores it under the new pattern.
 */
public class GestureLockManager {
    private static GestureLockManager instance;

    /**
     * The context is not used, and every call returns the same instance.
     */
    public static synchronized GestureLockManager getInstance(Context context) {
        if (instance == null) instance = new GestureLockManager();
        return instance;
    }

    public void setup(Activity activity, String deviceId, ApiModelListener<UserGetToken> callback) {
        ApiClient.getInstance(activity).post("user_get_token", ImmutableMap.of("device_id", deviceId),
                UserGetToken.class, callback, callback);
    }
}
