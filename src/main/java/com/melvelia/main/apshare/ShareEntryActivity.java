/*
 * The SDK's handleIntent decides whether the launching intent carries a share result. If it does
 * not, the screen finishes at once; otherwise the SDK calls back onResp. onResp moves the work
 * onto the UI thread through ShareResponseRunnable, and the screen is closed through
 * ShareFinishRunnable, which is posted after the toast has been shown.
 */
package com.melvelia.main.apshare;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.melvelia.main.R;
import com.melvelia.main.payload.TokenPayload;
import com.melvelia.main.ui.widget.ProgressDialogHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Alipay opens this screen with the result of a share; it tells the user and the page, then
 * finishes.
 */
public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!APAPIFactory.createZFBApi(getApplicationContext(), "YOUR_ALIPAY_APP_ID", false)
                .handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        runOnUiThread(ShareResponseRunnable.create(this, resp));
    }

    void handleResponse(BaseResp resp) {
        // The share popup left a progress dialog up when it handed over to Alipay.
        ProgressDialogHelper.dismiss();
        // Only a successful share reaches the page, as a TokenPayload carrying the M.shareCallback
        // script. It is posted sticky so a subscriber that registers after this screen closes
        // still receives it. Cancel and errors only show a toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().postSticky(new TokenPayload("javascript:M.shareCallback('success')"));
            Toast.makeText(this, R.string.share_success, Toast.LENGTH_SHORT).show();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(this, R.string.share_cancel, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.share_error, Toast.LENGTH_SHORT).show();
        }
        runOnUiThread(ShareFinishRunnable.create(this));
    }
}
