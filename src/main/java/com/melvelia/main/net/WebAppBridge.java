/*
 * JavaScript bridge for the app's main web host. The page reads a fixed feature map through
 * getSettings, reports load success or failure through init and error, and sends options, alerts,
 * toasts and action replies back. Native code registers LoginRedirector callbacks keyed by
 * hashCode; a reply whose requestId matches is posted on the supplied Handler to that callback via
 * ActionResponseRunnable. initialData and wangdaiExtra are static, so the last page to send them
 * overwrites them for every instance.
 */
package com.melvelia.main.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.ActivityTracker;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AppCallback;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.DataRequest;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.SplashDao;
import com.melvelia.main.db.model.SplashData;
import com.melvelia.main.db.model.WangdaiExtra;
import com.melvelia.main.db.model.WebViewInitialedData;
import com.melvelia.main.payload.TextPayload;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.LinkScrollingMovementMethod;
import com.melvelia.main.util.LogUtil;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class WebAppBridge {
    public static WebViewInitialedData initialData;
    public static WangdaiExtra wangdaiExtra;
    private PageCallback callback;
    private Handler handler;
    /**
     * Pending callbacks keyed by their hashCode; action looks up the page's requestId here, so the
     * two values must match.
     */
    private SparseArray<LoginRedirector> callbacks = new SparseArray<>();
    private List<AppCallback> listeners = new ArrayList<>();
    /**
     * Package-private so ToastRunnable can reach its context.
     */
    EngineWebView host;
    /**
     * Built once in the constructor, so LCAPPNetworkType records the network at that moment, not
     * when getSettings is called.
     */
    private JSONObject settings;

    public WebAppBridge(EngineWebView host, PageCallback callback, Handler handler) {
        this.host = host;
        this.callback = callback;
        this.handler = handler;
        try {
            settings = new JSONObject();
            settings.put("LCWechatLogin", true);
            settings.put("LCNotification", true);
            settings.put("LCGesturePassword", true);
            settings.put("LCAPPVersion", UserState.appVersion);
            settings.put("LCAPPVersionName", AppUtils.getVersionName(host.getContext()));
            settings.put("LCNativeShareMenu", true);
            settings.put("LCSupportUDesk", true);
            settings.put("LCCopy", true);
            settings.put("LCAdvMenu", true);
            settings.put("LCScreenshotShare", true);
            settings.put("LCAPPNetworkType", getNetworkType(host.getContext()));
            settings.put("LCAPPNetworkDiagnostic", true);
            settings.put("LCOpenFileChooser", true);
            JSONArray support = new JSONArray();
            support.put("nuobei");
            support.put("nuobeiOrders");
            support.put("splash");
            support.put("wangdaiExtraSubTab");
            settings.put("LCAPPSupportOption", support);
            // Device ids are added only when there is at least one. Arrays.toString renders them
            // as "[a, b]", which the JSONArray constructor parses back into an array.
            if (UserState.deviceIds != null && UserState.deviceIds.length > 0) {
                JSONArray ids = new JSONArray(Arrays.toString(UserState.deviceIds));
                settings.put("LCAPPIMEI", ids);
            }
            settings.put("LCAPPUpdate", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "w" for Wi-Fi, "c" for mobile and "o" for any other active type. With no active
     * network it returns an empty string.
     */
    public String getNetworkType(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        int networkType;
        if (activeNetworkInfo == null) {
            return "";
        }
        networkType = activeNetworkInfo.getType();
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return "w";
        } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
            return "c";
        }
        return "o";
    }

    @JavascriptInterface
    public void setOption(String option) throws JSONException {
        // Dispatches on "name", and names that match no branch are ignored. Bad JSON or a missing
        // key throws JSONException to the caller.
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(option);
        String name = jsonObject.getString("name");
        if (name.equals("nuobei")) {
            MelveliaApplication.getInstance().preferences.nuobeiOption().put(jsonObject.getBoolean("value"));
        }
        if (name.equals("nuobeiOrders")) {
            MelveliaApplication.getInstance().preferences.nuobeiOrders().put(jsonObject.getBoolean("value"));
        }
        if (name.equals("splash")) {
            // The whole option JSON is read as SplashData. Each image name becomes base URL + name
            // + screen suffix + ".png"; for example, "a" with suffix S gives base + "aS.png". The
            // list is then saved and a refresh is triggered.
            SplashDao dao = new SplashDao();
            Gson gson = new Gson();
            SplashData data = NBSGsonInstrumentation.fromJson(gson, option, SplashData.class);
            for (SplashData.ValueBean value : data.value) {
                value.img = AppUrls.splashImageBaseUrl.concat(value.img) + WebNavigator.getScreenSuffix(host.getResources().getDisplayMetrics()) + ".png";
            }
            dao.saveSplashes(data.value);
            EventTracker.refreshSplash(host.getContext());
        }
        if (name.equals("wangdaiExtraSubTab")) {
            // Stored in the static field, so every reader of WebAppBridge.wangdaiExtra sees the
            // latest page value.
            Gson gson = new Gson();
            wangdaiExtra = NBSGsonInstrumentation.fromJson(gson, option, WangdaiExtra.class);
        }
    }

    @JavascriptInterface
    public void updateAssets(String str) {
        // Passed on unparsed to EventBus subscribers of TextPayload.
        EventBus.getDefault().post(new TextPayload(str));
    }

    @JavascriptInterface
    public String getSettings() {
        return NBSJSONObjectInstrumentation.toString(settings);
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    public PageCallback getCallback() {
        return callback;
    }

    /**
     * Order matters: loadState and cookies are set before onLoaded runs, so the callback sees the
     * loaded state. callbacks is cleared only when the data parsed and the current callback is an
     * Observer.
     */
    @JavascriptInterface
    public void init(String str) {
        Gson gson = new Gson();
        initialData = NBSGsonInstrumentation.fromJson(gson, str, WebViewInitialedData.class);
        host.loadState = 1;
        ApiClient.getInstance(ActivityTracker.get().getActivity()).loadCookies();
        callback.onLoaded();
        if (initialData != null && callback instanceof Observer) {
            callbacks.clear();
        }
    }

    @JavascriptInterface
    public void error(String error) {
        // Both error overloads set loadState to 2 and report through onErrorMessage; the
        // no-argument one passes null.
        host.loadState = 2;
        callback.onErrorMessage(error);
    }

    @JavascriptInterface
    public void error() {
        host.loadState = 2;
        callback.onErrorMessage(null);
    }

    @JavascriptInterface
    public void toast(String str) {
        // Posted to the handler because JavaScript interface calls arrive off the UI thread.
        handler.post(ToastRunnable.create(this, str));
    }

    @JavascriptInterface
    public void alert(String html, boolean cancelable) {
        // The dialog is built on the activity ActivityTracker reports as current, not the host's
        // context. Cancelable alerts get an OK button that only closes them; the others have no
        // button and ignore back and outside touches.
        Activity context = ActivityTracker.get().getActivity();
        AlertDialog dialog;
        if (cancelable) {
            dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                    .setMessage(Html.fromHtml(html))
                    .setPositiveButton(R.string.ok, EmptyClickListener.getInstance())
                    .create();
        } else {
            dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                    .setMessage(Html.fromHtml(html))
                    .setCancelable(false)
                    .create();
        }
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The message view exists only after show has built the dialog, so links in the HTML are
        // made clickable after that call.
        TextView textView = (TextView) (dialog.findViewById(android.R.id.message));
        textView.setMovementMethod(new LinkScrollingMovementMethod(context));
    }

    @JavascriptInterface
    public void networkDiagnostic(String data) throws JSONException {
        JSONObject json = NBSJSONObjectInstrumentation.init(data);
        // "a" and "s" are required; "desc" defaults to an empty string.
        EventTracker.diagnoseNetwork(json.getString("a"), json.getString("s"), json.has("desc") ? json.getString("desc") : "", true);
    }

    @JavascriptInterface
    public void action(final String json) throws JSONException {
        // requestId picks the registered callback, and a reply with no match is dropped. Delivery
        // goes through the handler, so the callback runs on that thread.
        LogUtil.log((Object) json);
        JSONObject object = NBSJSONObjectInstrumentation.init(json);
        final int requestId = object.getInt("requestId");
        final LoginRedirector callback = findCallback(requestId);
        if (callback != null) {
            handler.post(ActionResponseRunnable.create(object, callback, json));
        }
    }

    private LoginRedirector findCallback(int hashCode) {
        return callbacks.get(hashCode);
    }

    /**
     * Removing first keeps one entry per hashCode, so a later callback with the same hashCode
     * replaces the earlier one.
     */
    public void registerCallback(LoginRedirector callback) {
        callbacks.remove(callback.hashCode());
        callbacks.put(callback.hashCode(), callback);
    }

    /**
     * Removes the entries whose key equals each action's hashCode, which matches only callbacks
     * registered under that same value.
     */
    public void removeCallbacks(ApiAction... actions) {
        List<ApiAction> toRemove = new ArrayList<>(Arrays.asList(actions));
        for (ApiAction action : toRemove) {
            callbacks.remove(action.hashCode());
        }
    }

    public void removeCallbacks(DataRequest[] requests) {
        for (DataRequest request : requests) {
            callbacks.remove(request.hashCode());
        }
    }

    public void addListener(AppCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(AppCallback listener) {
        listeners.remove(listener);
    }
}
