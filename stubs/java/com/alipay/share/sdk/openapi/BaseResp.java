/* Stand-in for the Alipay share SDK's BaseResp: the result Alipay returns. */
package com.alipay.share.sdk.openapi;

public class BaseResp {
    public int errCode;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
