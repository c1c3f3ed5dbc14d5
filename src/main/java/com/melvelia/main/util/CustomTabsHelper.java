/*
 * Starts a Custom Tabs builder for the given session with the page title shown and the toolbar in
 * the app's primary color. It returns the builder so callers can add options before building.
 */
package com.melvelia.main.util;

import android.content.Context;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsSession;

import com.melvelia.main.R;

public class CustomTabsHelper {
    public static CustomTabsIntent.Builder buildCustomTabs(Context context, CustomTabsSession client) {
        int color = context.getResources().getColor(R.color.primary_color);

        return new CustomTabsIntent.Builder(client).setShowTitle(true).setToolbarColor(color);
    }
}
