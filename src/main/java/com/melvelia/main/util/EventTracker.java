/*
 * Builds telemetry events as string maps and posts each one on the default EventBus as a
 * ScopedScriptEvent that carries the engine's Pingback request. Each event is bound to the top
 * activity of ActivityStack, or else to the application context. All the named trackers go through
 * the four-argument track, and each one fixes its own key set. The class also downloads pending
 * splash images on a background thread and saves them through SplashDao, opens the contact page,
 * builds a key seed string, parses server timestamps and checks a time window.
 */
package com.melvelia.main.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.melvelia.main.app.ActivityStack;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.cache.SplashDao;
import com.melvelia.main.db.model.SplashData;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.ScopedScriptEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Telemetry: every event goes to the server as the engine's "pingback" action. Also the splash
 * download, the contact page, the key seed and the time and money formats the pages share.
 */
public class EventTracker {
    /**
     * The pattern gives grouping separators and always two decimals, using the default locale's
     * symbols. In a US locale, 1234.5 becomes 1,234.50 and 0 becomes 0.00.
     */
    public static final DecimalFormat moneyFormat = new DecimalFormat("#,##0.00");

    public static void track(String name, String[] keys, String[] values) {
        track(name, keys, values, null);
    }

    /** Sends {name, type, keys[i]: values[i]}. */
    public static void track(String name, String[] keys, String[] values, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        if (type != null) params.put("type", type);
        // Keys and values are paired by index. A null keys array adds nothing, and values must be
        // at least as long as keys. A key named name or type overwrites those entries because it
        // is put later.
        for (int i = 0; keys != null && i < keys.length; i++) params.put(keys[i], values[i]);
        // Prefers the activity on top of ActivityStack so the event is bound to the visible
        // screen. With no activity, it falls back to the application context.
        Context context = ActivityStack.get().peek() != null ? ActivityStack.get().peek() : MelveliaApplication.getContext();
        // Nothing goes over the network here. The event only reaches whichever subscriber handles
        // ScopedScriptEvent, carrying the request that EngineWebView.build makes from the action
        // and the params.
        EventBus.getDefault().post(new ScopedScriptEvent(context, ApiAction.Pingback,
                EngineWebView.build(ApiAction.Pingback, params)));
    }

    public static void trackEvent(String name, String key, String value) {
        track(name, new String[]{key}, new String[]{value});
    }

    public static void trackEvent(String name, String[] keys, String[] values) {
        track(name, keys, values);
    }

    /**
     * The context is not used, so the event carries only its name.
     */
    public static void trackContextEvent(Context context, String name) {
        track(name, null, null);
    }

    public static void trackPage(Activity activity, String pv, String previousPv) {
        // The activity is not used. pv is the current page and ref is the previous one.
        track("pv", new String[]{"pv", "ref"}, new String[]{pv, previousPv});
    }

    public static void trackRequestError(String url, String code, String error) {
        track("request_error", new String[]{"url", "code", "error"}, new String[]{url, code, error});
    }

    public static void trackResponseError(String url, String code, String error, boolean parse) {
        track("response_error", new String[]{"url", "code", "error", "parse"},
                new String[]{url, code, error, String.valueOf(parse)});
    }

    /** The page's report of a failed action, with whether this device is online. */
    public static void diagnoseNetwork(String action, String status, String desc, boolean report) {
        // When report is false, nothing is sent. The online value is read at the moment of the
        // call.
        if (report) {
            track("network_diagnostic", new String[]{"a", "s", "desc", "online"}, new String[]{action, status,
                    desc, String.valueOf(AppUtils.isNetworkConnected(MelveliaApplication.getContext()))});
        }
    }

    /** Opens the customer-service page. */
    public static void openContact(Context context) {
        WebNavigator.startWebView(context, "contact.html");
    }

    /**
     * Downloads the images of the stored splashes not fetched yet (status 0); a fetched one
     * gets its file and status 1, so LoadingActivity can show it.
     */
    public static void refreshSplash(Context context) {
        // Read on the calling thread before the worker starts. The images go into app-private
        // storage.
        final File dir = context.getFilesDir();
        // A plain thread keeps the downloads and database writes off the caller's thread. Nothing
        // reports back when it is done.
        new Thread(() -> {
            SplashDao dao = new SplashDao();
            Cursor cursor = dao.queryAllSplashes();
            while (cursor.moveToNext()) {
                SplashData.ValueBean splash = SplashDao.fromCursor(cursor);
                // Only rows with status 0 are fetched. A row already at 1 is skipped, so running
                // this again does not download it again.
                if (splash.status != 0) continue;
                // The file is named by splash id, so a second download for the same id writes to
                // the same file.
                File file = new File(dir, "splash_" + splash.id + ".png");
                try (InputStream in = new URL(splash.img).openStream();
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    splash.file = file.getPath();
                    splash.status = 1;
                    // Saved only after the whole copy succeeds. On any failure the exception is
                    // printed, and the row keeps status 0, so the next call tries it again.
                    dao.saveSplash(splash);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closed once every row has been visited.
            cursor.close();
        }).start();
    }

    /**
     * The per-device, per-user seed of the login record keys: installation id, user id,
     * manufacturer and package, joined by dots.
     */
    public static String getKeySeed(Context context, int uid) {
        String installationId;
        // A failed lookup falls back to an empty id instead of failing, so a seed is still built.
        try {
            installationId = InstallationId.getInstallationId(context);
        } catch (Exception e) {
            installationId = "";
        }
        // For example, id abc, uid 7, manufacturer Google and package com.melvelia.main give
        // abc.7.Google.com.melvelia.main.
        return installationId + "." + uid + "." + Build.MANUFACTURER + "." + context.getPackageName();
    }

    /** "yyyy-MM-dd HH:mm:ss" as epoch millis; -1 when empty or unreadable. */
    public static long parseTime(String time) {
        try {
            // A new formatter is made on each call, and Locale.US keeps the digits fixed. Parsing
            // is lenient and uses the default time zone, so a month of 13 rolls into the next
            // year, and text after the seconds is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static boolean isNowBetween(long begin, long end) {
        long now = System.currentTimeMillis();
        // A -1 from parseTime on either bound makes the result false. Both bounds are inclusive.
        return begin >= 0 && end >= 0 && now >= begin && now <= end;
    }
}
