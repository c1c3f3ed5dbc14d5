/*
 * Sends a WeChat authorization request for the snsapi_userinfo scope and closes itself at once, so
 * it never shows a screen of its own.
 */
package com.melvelia.main.ui;

import android.os.Bundle;

import com.melvelia.main.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatLoginActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //第一步：新建IWXAPI
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        //第二步：将app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //第三步：调用sendReq向微信发送指令：
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with its answer, so the reply can be matched to this request.
        req.state = "melvelia_wechat";
        api.sendReq(req);

        finish();
    }
}
