/*
 * Wraps the shared net.ApiClient for a few direct server calls: the gift list, token login and
 * push client id binding. The singleton is built from the context of the first getInstance call,
 * and the contexts passed to later calls are ignored.
 */
package com.melvelia.main.api;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.melvelia.main.db.model.EventsInfo;
import com.melvelia.main.db.model.UserLogin;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;

import java.util.Collections;
import java.util.HashMap;

/**
 * Direct calls of the older screens, on net.ApiClient.
 */
public class ApiService {
    private static ApiService instance;
    private final ApiClient client;

    private ApiService(Context context) {
        client = ApiClient.getInstance(context);
    }

    public static synchronized ApiService getInstance(Context context) {
        if (instance == null) instance = new ApiService(context);
        return instance;
    }

    /** The gift and event list. */
    public <L extends Response.Listener<EventsInfo> & Response.ErrorListener> void loadGifts(L callback) {
        client.post("events_info", new HashMap<String, String>(), EventsInfo.class, callback, callback);
    }

    /** Token login with the token kept under the gesture. */
    public void loginByGesture(Activity activity, String token, ApiModelListener<UserLogin> callback) {
        client.login(activity, token, callback, Collections.<String, String>emptyMap());
    }

    public void bindClientId(Context context, String clientId) {
        client.registerNotificationWithMap(context, clientId);
    }
}
