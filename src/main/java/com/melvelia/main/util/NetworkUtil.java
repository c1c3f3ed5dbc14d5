/*
 * Forwards to AppUtils.isNetworkConnected for the given context.
 */
package com.melvelia.main.util;

import android.content.Context;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkConnected(context);
    }
}
