/*
 * Sets the window's status bar colour, and does nothing below API 21, where
 * Window.setStatusBarColor does not exist.
 */
package com.melvelia.main.util;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtil {
    /**
     * Colours the status bar where the platform allows it (Lollipop and later).
     */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
