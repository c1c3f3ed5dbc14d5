/*
 * Caches the current user's id in memory and falls back to the stored userIdPref whenever the
 * cached value is 0. It reads that user's record from UserDao to answer the login and verification
 * checks. setUserId keeps the field, the preference and the crash reporter's user id in step. The
 * remaining public static fields hold process-wide values shared with other code.
 */
package com.melvelia.main.app;

import android.database.Cursor;

import com.android.volley.Response;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.db.migration.UserMigration.UserRecord;
import com.melvelia.main.db.model.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

public class UserState {
    /**
     * 0 means not yet known; getUserId and getCurrentRecord then reload the id from preferences.
     */
    private static int currentUserId = 0;

    public static void setUserId(int id) {
        MelveliaApplication.getInstance().preferences.userIdPref().put(id);
        currentUserId = id;
        CrashReport.setUserId(String.valueOf(id));
    }

    /**
     * Requires lockType 0 and valid, while isVerified requires lockType 1, so no single record
     * passes both checks.
     */
    public static boolean isLoggedIn() {
        UserRecord user = getCurrentRecord();
        return user != null && user.lockType == 0 && user.valid;
    }

    public static boolean isVerified() {
        UserRecord user = getCurrentRecord();
        return user != null && user.lockType == 1 && user.valid;
    }

    /**
     * Returns null when no id is cached or stored, or when no row exists for it; otherwise it
     * returns the first row the cursor yields.
     */
    public static UserRecord getCurrentRecord() {
        if (currentUserId == 0) {
            currentUserId = MelveliaApplication.getInstance().preferences.userIdPref().get(0);
            if (currentUserId == 0) return null;
        }
        UserDao userDao = new UserDao();
        Cursor c = userDao.queryById(currentUserId);
        if (c.moveToNext()) {
            UserRecord user = UserDao.fromCursor(c);
            c.close();
            return user;
        }
        c.close();
        return null;
    }

    public static boolean loggedOut = false;

    public static int getUserId() {
        if (currentUserId == 0)
            currentUserId = MelveliaApplication.getInstance().preferences.userIdPref().get(0);
        return currentUserId;
    }

    /**
     * Keeps the name and mobile from a user_get_info answer; the unlock screens show the name.
     */
    public static final Response.Listener<String> userInfoCallback = response -> {
        UserInfo info = UserInfo.parse(response);
        // Any other status leaves the saved name and phone unchanged.
        if (info.status == 0) {
            MelveliaApplication.getInstance().preferences.username().put(info.data.basic.name);
            MelveliaApplication.getInstance().preferences.phone().put(info.data.key.mobile);
        }
    };

    public static String[] deviceIds;

    public static int retryCount = 0;

    public static long lastTime = -1;
    public static boolean debugFlag = false;

    public static int latestNoticeId = 0;
    public static boolean enabled = true;
    public static int sortOrder = 0;
    public static String channelId = "";
    /**
     * Read by LoginHelper.logout when it registers for notifications again.
     */
    public static String pushClientId = null;
    public static int pageIndex = 0;
    public static int appVersion = 0;

    public static int requestCode = 1234;
}
