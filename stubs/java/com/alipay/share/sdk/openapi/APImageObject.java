/* Stand-in for the Alipay share SDK's APImageObject. */
package com.alipay.share.sdk.openapi;

public class APImageObject {
    public String imagePath;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
