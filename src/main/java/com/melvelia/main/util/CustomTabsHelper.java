package com.melvelia.main.util;

import android.content.Context;

import com.melvelia.main.R;

public class CustomTabsHelper {
    public static android.support.customtabs.a_2.a_3 buildCustomTabs(Context context, android.support.customtabs.b client) {
        int color = context.getResources().getColor(R.color.primary_color);

        return new android.support.customtabs.a_2.a_3(client).a(true).a(color);
    }
}
