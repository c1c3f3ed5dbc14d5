/*
 * Converts dp to whole pixels with the screen's density factor, and reads the default display's
 * height in pixels.
 */
package com.melvelia.main.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen density conversions.
 */
public class DensityUtils {
    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel. For example, 10 dp at density 2.625 is 26.25, which gives
        // 26.
        return Math.round(dp * getDensity(context));
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
