/* Stand-in for the old WeChat SDK's IWXAPI: no WeChat app can be reached, so no request is sent. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class IWXAPI {
    IWXAPI() {
    }

    /**
     * The SDK registers the app id with WeChat here; this stub registers nothing and always
     * returns true.
     */
    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(BaseReq req) {
        return false;
    }
}
