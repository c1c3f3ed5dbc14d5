/* Stand-in for the old WeChat SDK's WXAPIFactory (libammsdk.jar, vendor jar only). */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * The context, app id and signature flag are all ignored here, while the SDK's factory builds
     * its API object from them.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI();
    }
}
