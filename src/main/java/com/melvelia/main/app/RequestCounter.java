/*
 * Plain statics that live as long as the process. count starts at 0, so the first ++count gives 1.
 */
package com.melvelia.main.app;

import com.melvelia.main.db.model.WebViewInitialedData;

/**
 * Process-wide counters and values shared between screens.
 */
public class RequestCounter {
    /** The last request id handed out; callers take ++count. */
    public static int count;
    public static int notificationId;
    public static String clientId;
    /**
     * Starts at -1 until a download id is stored.
     */
    public static long downloadId = -1;
    /** The engine's init data: the latest version the server offers. */
    public static WebViewInitialedData versionInfo;
}
