/* Stand-in for the Alipay share SDK's IAPAPIEventHandler: receives the requests and results Alipay sends back. */
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
