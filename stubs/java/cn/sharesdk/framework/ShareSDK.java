/* Stand-in for ShareSDK's entry point (Mob ShareSDK 2.x, vendor jar only): hands out stand-in platforms. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    /**
     * The name is ignored here, unlike ShareSDK, which returns the platform registered under that
     * name.
     */
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
