/* Stand-in for the Alipay share SDK's IAPApi: sends nothing; a request is answered at once as done
 * through the app's apshare.ShareEntryActivity, the way Alipay returns its result. */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IAPApi {
    private static final String EXTRA_ERR_CODE = "_alipay_resp_err_code";
    private static final String EXTRA_TRANSACTION = "_alipay_resp_transaction";
    private final Context context;

    IAPApi(Context context) {
        this.context = context;
    }

    public boolean isZFBAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean sendReq(BaseReq req) {
        // The Alipay SDK passes the request to the Alipay app; here ERR_OK always comes back at
        // once, even when Alipay is not installed.
        Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".apshare.ShareEntryActivity")
                .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                .putExtra(EXTRA_TRANSACTION, req.transaction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
