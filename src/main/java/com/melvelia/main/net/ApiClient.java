/*
 * Keeps one application-wide Volley queue for native API calls, plus the headers every call
 * shares. Each POST has its start time stamped and goes onto the same queue; post decodes the
 * answer into a class, while postForString hands over the raw text. The Cookie header is refreshed
 * from the WebView CookieManager whenever a cookie is set, so native calls and the web engine
 * present the same session. Construction also requests the error catalog, which getErrorCatalog
 * serves once it has arrived.
 */
package com.melvelia.main.net;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.model.ErrorCatalog;
import com.melvelia.main.db.model.UserLogin;
import com.melvelia.main.net.request.ApiModelListener;
import com.melvelia.main.net.request.BaseRequest;
import com.melvelia.main.net.request.JsonDataPostRequest;
import com.melvelia.main.net.request.StringDataPostRequest;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.LogUtil;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The direct channel: Volley over OkHttp, POSTing JSON to API_BASE + path + ".php". Its Cookie
 * header is the WebView CookieManager's cookie for the server, so it shares the engine's session.
 */
public class ApiClient {
    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static ApiClient instance;

    /** Sent with every request: the session Cookie and the User-Agent. */
    public final Map<String, String> headers = new HashMap<>();
    /**
     * Backed by a disk cache in the app cache directory's "volley" folder and by an OkHttp-based
     * network stack.
     */
    private final RequestQueue queue;
    /**
     * Null until the error_catalog answer arrives. A failed request goes to the shared
     * ErrorResponseListener and leaves this null.
     */
    private ErrorCatalog errorCatalog;

    private ApiClient(Context context) {
        queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new OkHttpStack()));
        // The queue is started before the first post below, so that request can be dispatched.
        queue.start();
        headers.put("User-Agent", buildUserAgent(context));
        // Picks up any cookie the CookieManager already holds, so even the first request carries
        // the existing session.
        loadCookies();
        post("error_catalog", new HashMap<String, String>(), ErrorCatalog.class,
                catalog -> errorCatalog = catalog, ErrorResponseListener.getInstance());
    }

    /** Any context, or null: the client lives with the application. */
    public static synchronized ApiClient getInstance(Context context) {
        // The argument is ignored and the application context is always used, so the queue and its
        // cache are never bound to an activity.
        if (instance == null) instance = new ApiClient(MelveliaApplication.getContext());
        return instance;
    }

    public static String buildUserAgent(Context context) {
        return "Melvelia/" + AppUtils.getVersionName(context) + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + ")";
    }

    /** A Set-Cookie carrying PHPSESSID: stored for the engine and the native calls alike. */
    public void updateCookie(String setCookie) {
        // Has the same effect as setCookie: the cookie is written to the CookieManager and the
        // header is reloaded.
        setCookie(setCookie);
    }

    public void setCookie(String cookie) {
        CookieManager.getInstance().setCookie(AppUrls.SERVER_BASE, cookie);
        // Reloading after the write keeps the header equal to whatever the CookieManager now
        // returns for the server, which may combine several cookies.
        loadCookies();
    }

    public void loadCookies() {
        String cookies = CookieManager.getInstance().getCookie(AppUrls.SERVER_BASE);
        // A null answer leaves the previous Cookie header in place rather than removing it.
        if (cookies != null) headers.put("Cookie", cookies);
    }

    public <T> void post(String path, Map<String, ? extends Serializable> params, Class<T> clazz,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // For example, path "user_login" becomes API_BASE + "user_login.php".
        add(new JsonDataPostRequest<>(AppUrls.API_BASE + path + ".php", params, clazz, headers,
                listener, errorListener));
    }

    public void postForString(String path, Map<String, ? extends Serializable> params,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        add(new StringDataPostRequest(AppUrls.API_BASE + path + ".php", params, headers, listener,
                errorListener));
    }

    private void add(BaseRequest<?> request) {
        // Stamped just before queuing, so any timing measured from it starts at enqueue.
        request.startTime = System.currentTimeMillis();
        queue.add(request);
    }

    /** Token login; extra carries the login type ("lt"). The answer holds a new token. */
    public void login(Context context, String token, ApiModelListener<UserLogin> listener,
                      Map<String, String> extra) {
        // extra is copied first, so the caller's map is never changed and any "token" key inside
        // it is overwritten.
        HashMap<String, String> params = new HashMap<>(extra);
        params.put("token", token);
        // The same listener serves as both the success and the error listener.
        post("user_login", params, UserLogin.class, listener, listener);
    }

    /** Delivers the raw user_get_info answer (UserInfo.parse reads it). */
    public void loadUserInfo(Context context, Response.Listener<String> listener) {
        postForString("user_get_info", new HashMap<String, String>(), listener,
                ErrorResponseListener.getInstance());
    }

    /** Tells the server which push client id this device has, for the current session. */
    public void registerNotificationWithMap(Context context, String clientId) {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("client_id", clientId);
        // The stored notification preference, or true when it has never been set.
        params.put("notification", MelveliaApplication.getInstance().preferences.notification().get(true));
        // No response class is given; the answer goes only to the shared ObjectResponseListener.
        post("messenger/device_notification_set", params, null, ObjectResponseListener.getInstance(),
                ErrorResponseListener.getInstance());
    }

    /** Display names by code (banks, pay companies, errors), loaded from the server at start. */
    public ErrorCatalog getErrorCatalog() {
        // Until the catalog arrives, each call returns a new empty catalog, so the result is never
        // null.
        return errorCatalog != null ? errorCatalog : new ErrorCatalog();
    }

    /**
     * These four static hooks only log what they receive.
     */
    public static void onHandlerError(VolleyError error) {
        LogUtil.log(error);
    }

    public static void onErrorResponse(VolleyError error) {
        LogUtil.log(error);
    }

    public static void onHandlerResponse(Object response) {
        LogUtil.log(response);
    }

    public static void onResponse(Object response) {
        LogUtil.log(response);
    }
}
