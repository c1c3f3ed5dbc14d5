/*
 * Static helpers for app, device and platform queries, and for app-level actions. These cover
 * version lookup, restart, logout, clipboard, storage, screen bars, device ids and launching other
 * packages. Most lookups catch their own failures and return a default instead of throwing. The
 * exceptions are launchApp, which throws a checked exception, and restartApp, which ends the
 * process.
 */
package com.melvelia.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.LoadingActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * 获取当前的version code
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 重启APP
     */
    public static void restartApp(Activity activity) {

        final Intent intent = new Intent(activity, LoadingActivity.class);

        // Starts LoadingActivity as the root of a fresh task and clears any old task, so no stale
        // screens come back after the restart.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // An intent built from a class always has a component, so this branch always marks it as a
        // launcher entry.
        if (intent.getComponent() != null) {
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        // The current activity finishes and the new one is requested before the process is killed;
        // the process kill ends all work in this call.
        activity.finish();
        activity.startActivity(intent);
        killProcess();

    }

    private static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        // Exits with status 10 if killProcess returns.
        System.exit(10);
    }
    public static int currentTimeSeconds() {
        // Milliseconds are divided down to whole seconds before the cast to int.
        return (int)(System.currentTimeMillis() / 1000);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A connection still being set up already counts as connected; no service or no active
            // network gives false.
            if ((info != null) && info.isConnectedOrConnecting()) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed;
        try {
            // GET_UNINSTALLED_PACKAGES also finds apps removed with their data kept, so they count
            // as installed here.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    public static void logout(Context context) {
        try {
            // Clears the user status through a script event, resets the status text to the loading
            // string, and drops the Cookie header. If one step throws IllegalStateException, the
            // later steps are skipped.
            EventBus.getDefault().post(new ScopedScriptEvent(context, ApiAction.ClearUserStatus,
                    EngineWebView.create(ApiAction.ClearUserStatus, null)));
            MelveliaApplication.getInstance().preferences.statusTextPref().put(context.getResources().getString(R.string.loading));
            ApiClient.getInstance(context).headers.remove("Cookie");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: manufacturer "maker" with model "maker X1" gives "Maker X1",
        // and model "X1" gives "Maker X1" too.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        // Null or empty input gives an empty string; only the first letter changes, and only if it
        // is not already upper case.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getVersionName(Context context) {
        // "2.0" is returned only when the package lookup fails.
        String version = "2.0";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void copyToClipboard(Context context, String string) {
        // Before Honeycomb only the text clipboard exists; later versions store a ClipData
        // labelled "url".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(string);
        } else {
            ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(android.content.ClipData.newPlainText("url", string));
        }
    }

    public static long getAvailableStorage(File directory) {
        StatFs stat = new StatFs(directory.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both values are longs before multiplying, so large volumes fit: 1,000,000 free blocks of
        // 4096 bytes give 4,096,000,000 bytes.
        return availableBlocks * blockSize;
    }

    /**
     * 获取虚拟按键栏高度
     */
    public static int getVirtualBarHeight(Activity activity){
        int vh = 0;
        // getRealMetrics needs API 17. On older versions the height is always 0.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int usableHeight = dm.heightPixels;
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int realHeight = dm.heightPixels;
            // The difference between the full display and the usable area is the bar: real 1920
            // and usable 1794 give 126 pixels.
            if(realHeight > usableHeight)
                vh = realHeight - usableHeight;
            else
                vh = 0;
            return vh;
        }
        return vh;
    }

    /**
     *  获取虚拟按键栏高度(NavigationBar)
     */
    public static int getNavigationBarHeight(Activity activity)
    {
        int result = 0;
        Resources res = activity.getResources();
        // Reads only the platform's declared dimension and doesn't check whether a bar is on
        // screen; a missing resource gives 0.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String[] getDeviceIds(Context ctx) {
        String[] deviceIds;
        TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // From Android M each phone slot is queried and empty ids are skipped; older versions read
        // the single id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(manager != null) {
                int phoneCount = manager.getPhoneCount();
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < phoneCount; i++) {
                    String did = manager.getDeviceId(i);
                    if (!TextUtils.isEmpty(did)) {
                        list.add(did);
                    }
                }
                // The result is never null; no manager or no ids give an empty array.
                deviceIds = list.toArray(new String[list.size()]);
            } else {
                deviceIds = new String[0];
            }
        } else {
            if(manager != null) {
                String did = manager.getDeviceId();
                if(!TextUtils.isEmpty(did)) {
                    deviceIds = new String[] { did };
                } else {
                    deviceIds = new String[0];
                }
            } else {
                deviceIds = new String[0];
            }
        }
        return deviceIds;
    }

    public static boolean isAppLaunchable(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // True only when the package has a launcher entry, which is stricter than being installed.
        return launchIntent != null;
    }

    public static void launchApp(Context context, String packageName) throws LaunchIntentNotFoundException {

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        // A package without a launch intent throws a checked exception, so callers must handle
        // missing apps.
        if (launchIntent == null) {
            throw new LaunchIntentNotFoundException();
        }

        context.startActivity(launchIntent);
    }

    /**
     * Signals that launchApp found no launch intent for the package.
     */
    public static class LaunchIntentNotFoundException extends Exception {
    }
}
