/*
 * Offers three targets for sharing a captured screenshot image and sends the file to the one
 * picked. setScreenshot stores the image, showMenu builds and configures the popup for the caller
 * to show, and a grid click calls shareTo with the tile position plus one before dismissing.
 * Moments and QQ go through the share library, whose callbacks reach the shared listener and come
 * back on the UI thread as toasts; the payment app is sent a request through its own API. A
 * progress dialog opens on each send.
 */
package com.melvelia.main.share;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.melvelia.main.R;
import com.melvelia.main.net.ScreenshotInfo;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 支持分享截图
 */
public class ScreenshotSharePopupWindow extends PopupWindow {

    /**
     * Package-visible so the listener and its runnables can use it; they cast it to Activity, so
     * it must be one.
     */
    Context context;
    private ScreenshotInfo screenshot;
    /**
     * One listener per popup, set on each platform right before its share call.
     */
    private PlatformActionListener listener = new ScreenshotActionListener(this);

    public ScreenshotSharePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Only builds and configures the window; the caller must show it afterwards.
     */
    public void showMenu() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.share_layout, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.share_gridview);
        gridView.setAdapter(new ShareSimpleAdapter(this.context));
        ImageButton cancelButton = (ImageButton) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(ScreenshotCancelClickListener.create(this));
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with the background below lets the popup take back presses and close
        // on an outside touch; the fill is translucent black.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopWindowTheme);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        gridView.setOnItemClickListener(new ScreenshotItemClickListener(this));
    }


    /**
     * Maps a 0-based grid position to shareTo's 1-based index, e.g. the second tile, position 1,
     * shares to QQ as index 2.
     */
    @NBSInstrumented
    private class ScreenshotItemClickListener implements AdapterView.OnItemClickListener {
        private PopupWindow popup;

        public ScreenshotItemClickListener(PopupWindow popup) {
            this.popup = popup;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            // Shares before dismissing, so any toast or progress dialog is raised while the popup
            // is still open.
            shareTo(position + 1);
            this.popup.dismiss();
            NBSEventTraceEngine.onItemClickExit();
        }
    }

    /**
     * index runs from 1 to 3 in ShareSimpleAdapter order, and other values do nothing.
     * setScreenshot must be called first. A screenshot not yet captured gets only the
     * un_support_screenshot toast.
     */
    public void shareTo(int index) {

        if (this.screenshot.captured) {
            // Initialised on every captured share, even for index 3, which does not use the
            // library.
            ShareSDK.initSDK(this.context);
            switch (index) {
                case 1: {
                    // Only moments checks that the chat app package is installed; if it is missing
                    // a toast is shown and nothing is sent.
                    if (AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
                        WechatMoments.ShareParams wcShareParams = new WechatMoments.ShareParams();
                        wcShareParams.setImagePath(this.screenshot.path);
                        wcShareParams.setShareType(Platform.SHARE_IMAGE);
                        Platform wcfq = ShareSDK.getPlatform(WechatMoments.NAME);
                        wcfq.setPlatformActionListener(listener);
                        wcfq.share(wcShareParams);
                        // Opened after share is called; the success and error runnables, or the
                        // listener on cancel, close it.
                        ProgressDialogHelper.showWithTheme(this.context);
                    } else {
                        Toast.makeText(context, R.string.un_found_wechat, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // QQ has no install check here and sends the image path as is.
                case 2: {
                    QQ.ShareParams qqs = new QQ.ShareParams();
                    qqs.setImagePath(this.screenshot.path);
                    qqs.setShareType(Platform.SHARE_IMAGE);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(listener);
                    qq.share(qqs);
                    ProgressDialogHelper.showWithTheme(this.context);
                    break;
                }
                case 3: {
                    // Scene 0 matches the value SharePopupWindow passes for its payment-app friend
                    // target.
                    shareImageToAlipay(this.screenshot, 0);
                    break;
                }
            }
        } else {
            // On this path nothing is sent and the library is not initialised.
            Toast.makeText(this.context, R.string.un_support_screenshot, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the screenshot file to the payment app as an image message, or shows a not-installed
     * toast and closes the progress dialog.
     */
    private void shareImageToAlipay(ScreenshotInfo info, int scene) {
        final String APPID = "YOUR_ALIPAY_APP_ID";
        // Built with this popup's context, while the web-page variant in SharePopupWindow uses the
        // application context.
        IAPApi api = APAPIFactory.createZFBApi(this.context, APPID, false);
        if (api.isZFBAppInstalled()) {
            // The dialog opens before the request is sent; no listener from this class is attached
            // to the request.
            ProgressDialogHelper.showWithTheme(this.context);
            APImageObject pictureObj = new APImageObject();
            pictureObj.setImagePath(info.path);

            APMediaMessage mediaMessage = new APMediaMessage();
            mediaMessage.mediaObject = pictureObj;

            SendMessageToZFB.Req req = new SendMessageToZFB.Req();
            req.message = mediaMessage;
            // Transaction id is the prefix plus the current time in milliseconds, e.g.
            // ImageShare12345 at millisecond 12345.
            req.transaction = "ImageShare" + String.valueOf(System.currentTimeMillis());
            req.scene = scene;
            api.sendReq(req);
        } else {
            Toast.makeText(this.context, R.string.un_found_alipay, Toast.LENGTH_SHORT).show();
            ProgressDialogHelper.dismiss();
        }
    }

    /**
     * Keeps the reference as given; shareTo reads captured and path from it at each call.
     */
    public void setScreenshot(ScreenshotInfo screenshot) {
        this.screenshot = screenshot;
    }
}
