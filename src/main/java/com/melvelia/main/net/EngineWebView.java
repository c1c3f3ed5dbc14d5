/*
 * Hosts the one hidden WebView that runs the server API page, shared by the whole process. Callers
 * build request scripts with build or create and pass them to applyScript. While the page is
 * ready, a script is posted to the main thread and loaded as a javascript: URL; otherwise it waits
 * in the static pending table. When the page reports onLoaded, that table is drained on the main
 * thread and the result is forwarded to the current PageCallback, which getInstanceWithSession may
 * replace.
 */
package com.melvelia.main.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.SparseArray;
import android.webkit.WebView;

import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AppCallback;
import com.melvelia.main.app.DataRequest;
import com.melvelia.main.db.model.LoadedAction;
import com.melvelia.main.util.WebNavigator;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The hidden API engine: a WebView on the engine page with WebAppBridge as its JavaScript
 * interface. Its answers reach the callbacks registered for their request id. Request scripts
 * have one form, M.request(&lt;JSON string of apiName&gt;, &lt;requestId&gt;, &lt;params JSON object or
 * null&gt;); those sent before the page reports init wait, one per request id, and run by
 * priority once it does.
 */
public class EngineWebView extends WebView implements PageCallback {
    /**
     * The JavaScript interface name under which the page sees the bridge.
     */
    public static final String BRIDGE_NAME = "LCAndroid";

    private static EngineWebView instance;
    /**
     * Keyed by request id, so a second script with the same id sent before load replaces the
     * first. It is static so runPending can drain it without a reference to the view.
     */
    private static final SparseArray<Pair<LoadedAction, String>> pending = new SparseArray<>();

    /** 0 loading, 1 ready, 2 failed. */
    public int loadState;
    /**
     * A main-looper handler: script runs and the pending drain are posted here so the WebView is
     * only touched on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WebAppBridge bridge;
    private PageCallback pageCallback;

    private EngineWebView(Context context, PageCallback pageCallback) {
        super(context);
        this.pageCallback = pageCallback;
        getSettings().setJavaScriptEnabled(true);
        bridge = new WebAppBridge(this, this, handler);
        // The bridge is registered before loading so the page can reach it from its first script.
        addJavascriptInterface(bridge, BRIDGE_NAME);
        load();
    }

    public static EngineWebView getInstance(Context context) {
        return getInstanceWithSession(context, null);
    }

    /**
     * Creates the engine on first use and reloads it after a failure. The session, when given,
     * becomes the callback that hears how loading ends (at once if the engine is up already);
     * else the first caller's RetryDialog.
     */
    public static EngineWebView getInstanceWithSession(Context context, PageCallback session) {
        if (instance == null) {
            // The application context keeps the WebView from holding an activity, while the
            // RetryDialog still gets the caller's context.
            instance = new EngineWebView(context.getApplicationContext(),
                    session != null ? session : new RetryDialog(context));
        } else {
            if (session != null) instance.pageCallback = session;
            if (session != null && instance.loadState == 1) session.onLoaded();
            // Only a failed engine reloads. One that is still loading is left alone and reports to
            // the new session when it finishes.
            if (instance.loadState == 2) instance.load();
        }
        return instance;
    }

    private void load() {
        // loadState is reset to loading before the request, so applyScript queues scripts until
        // the page is ready again.
        loadState = 0;
        loadUrl(WebNavigator.getHomeUrl());
    }

    public void registerCallback(LoginRedirector callback) {
        bridge.registerCallback(callback);
    }

    public void removeCallbacks(DataRequest[] requests) {
        bridge.removeCallbacks(requests);
    }

    public void addListener(AppCallback listener) {
        bridge.addListener(listener);
    }

    public void removeListener(AppCallback listener) {
        bridge.removeListener(listener);
    }

    public void applyScript(DataRequest key, int hash, String script) {
        if (loadState == 1) {
            handler.post(ScriptRunnable.create(this, script));
        } else {
            // The timestamp orders scripts of equal priority in runPending, earliest first.
            pending.put(hash, Pair.create(new LoadedAction(key, System.currentTimeMillis()), script));
        }
    }

    static void runScript(EngineWebView host, String message) {
        // The javascript: scheme makes the WebView evaluate the text in the current page instead
        // of navigating away.
        host.loadUrl("javascript:" + message);
    }

    static void runPending() {
        List<Pair<LoadedAction, String>> scripts = new ArrayList<>();
        for (int i = 0; i < pending.size(); i++) scripts.add(pending.valueAt(i));
        // The scripts are copied out and the table cleared before any of them runs.
        pending.clear();
        // Lower priority values run first, and ties go by queue time; for example, priorities 2, 0
        // and 0 queued at t3, t2 and t1 run in the order: the 0 at t1, the 0 at t2, then the 2.
        Collections.sort(scripts, (a, b) -> a.first.priority != b.first.priority
                ? a.first.priority - b.first.priority : Long.compare(a.first.loadedTime, b.first.loadedTime));
        for (Pair<LoadedAction, String> script : scripts) runScript(instance, script.second);
    }

    @Override
    public void onLoaded() {
        // The drain is posted rather than run inline, so queued scripts run on a later main-loop
        // turn, after the page callback below returns.
        handler.post(RunPendingRunnable.getInstance());
        pageCallback.onLoaded();
    }

    @Override
    public void onError() {
        pageCallback.onError();
    }

    @Override
    public void onErrorMessage(String message) {
        pageCallback.onErrorMessage(message);
    }

    public static String build(DataRequest request, Map<String, ?> params) {
        // The request's hashCode becomes the script's id, the same value RequestCallback.hashCode
        // returns, which lets answers find the registered callback.
        return build(request.getApiName(), request.hashCode(), params);
    }

    public static String create(DataRequest request, Map<String, ?> params) {
        return build(request, params);
    }

    /** The id is an ApiAction's hashCode; that action's name goes with it. */
    public static String create(int requestId, Map<String, ?> params) {
        for (ApiAction action : ApiAction.values()) {
            if (action.hashCode() == requestId) return build(action, params);
        }
        // Returns null when no ApiAction has that hash.
        return null;
    }

    public static String build(String apiName, int requestId, Map<String, ?> params) {
        // quote turns the name into a valid JavaScript string literal; for example, build("a", 7,
        // null) gives M.request("a", 7, null).
        return "M.request(" + JSONObject.quote(apiName) + ", " + requestId + ", "
                + (params == null ? "null" : new JSONObject(params).toString()) + ")";
    }
}
