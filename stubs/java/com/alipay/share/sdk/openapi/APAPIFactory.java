/* Stand-in for the Alipay share SDK's APAPIFactory (vendor jar only). */
package com.alipay.share.sdk.openapi;

import android.content.Context;

public class APAPIFactory {
    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new IAPApi(context);
    }
}
