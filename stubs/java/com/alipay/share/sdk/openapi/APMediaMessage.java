/* Stand-in for the Alipay share SDK's APMediaMessage. */
package com.alipay.share.sdk.openapi;

public class APMediaMessage {
    public Object mediaObject;
    public String title;
    public String description;
    public String thumbUrl;
}
