/* Stand-in for the Alipay share SDK's SendMessageToZFB request and response. */
package com.alipay.share.sdk.openapi;

public class SendMessageToZFB {
    public static class Req extends BaseReq {
        public APMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
