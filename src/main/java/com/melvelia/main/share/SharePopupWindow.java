/*
 * Offers six targets for sharing web content, given as a ShareInfo, and sends it to the one
 * picked. setShareContent stores the content, showMenu builds and configures the popup for the
 * caller to show, and a grid click calls shareTo with the tile position plus one before
 * dismissing. Wechat moments, Wechat friends and QQ go through the share library, whose callbacks
 * reach one shared listener and come back on the UI thread; the two payment-app targets send a
 * web-page message through that app's API; the last tile shows the title URL as a QR code.
 */
package com.melvelia.main.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.melvelia.main.R;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import net.glxn.qrgen.android.QRCode;

/**
 * 通过H5获取的分享信息
 */
public class SharePopupWindow extends PopupWindow {

    /**
     * Package-visible for the listener and its runnables, which cast it to Activity, so it must be
     * one.
     */
    Context context;
    /**
     * Read by every case of shareTo, so it must be set before the first share.
     */
    private ShareInfo shareContent;
    /**
     * One listener per popup, set on each platform just before its share call.
     */
    private PlatformActionListener listener = new ShareActionListener(this);

    public SharePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Only builds and configures the window; showing it is left to the caller.
     */
    public void showMenu() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.share_layout, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.share_gridview);
        gridView.setAdapter(new ShareGridAdapter(this.context));
        ImageButton cancelButton = (ImageButton) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(CancelClickListener.create(this));
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with the background below lets the popup take back presses and close
        // on an outside touch; the fill is translucent black.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopWindowTheme);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
    }


    /**
     * Turns the 0-based grid position into shareTo's 1-based index, e.g. position 5, the QR tile,
     * becomes index 6.
     */
    @NBSInstrumented
    private class ShareItemClickListener implements AdapterView.OnItemClickListener {
        private PopupWindow popup;

        public ShareItemClickListener(PopupWindow popup) {
            this.popup = popup;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            // Shares before dismissing, so toasts and dialogs are raised while the popup is still
            // open.
            shareTo(position + 1);
            this.popup.dismiss();
            NBSEventTraceEngine.onItemClickExit();
        }
    }

    /**
     * Index 1 to 6 follows ShareGridAdapter's tile order; any other value only initialises the
     * library and sends nothing.
     */
    public void shareTo(int index) {

        // Runs for every index, including the payment-app and QR cases that do not use the
        // library.
        ShareSDK.initSDK(this.context);

        switch (index) {
            case 1:
                // Both chat-app targets check that this package is installed; QQ below does not.
                if (AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
                // 微信朋友圈
                    WechatMoments.ShareParams wcShareParams = new WechatMoments.ShareParams();
                    // Fields are copied from the content as given, without checks for null or
                    // empty values.
                    wcShareParams.setText(shareContent.getText());
                    wcShareParams.setTitle(shareContent.getTitle());
                    wcShareParams.setTitleUrl(shareContent.getTitleUrl());
                    wcShareParams.setSiteUrl(shareContent.getSiteUrl());
                    wcShareParams.setSite(shareContent.getSite());
                    wcShareParams.setImageUrl(shareContent.getImageUrl());
                    wcShareParams.setUrl(shareContent.getUrl());
                    // The share type comes from the content for both chat targets; QQ sets none.
                    wcShareParams.setShareType(shareContent.getShareType());
                    Platform wcfq = ShareSDK.getPlatform(WechatMoments.NAME);
                    // If no platform is returned, nothing is sent and no dialog opens, with no
                    // message to the user.
                    if (wcfq != null) {
                            wcfq.setPlatformActionListener(listener);
                            wcfq.share(wcShareParams);
                            ProgressDialogHelper.showWithTheme(this.context);
                    }
                } else {
                    Toast.makeText(context, R.string.un_found_wechat, Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                if (AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
                    // 微信好友
                    Wechat.ShareParams wcs = new Wechat.ShareParams();
                    wcs.setText(shareContent.getText());
                    wcs.setTitle(shareContent.getTitle());
                    wcs.setTitleUrl(shareContent.getTitleUrl());
                    wcs.setUrl(shareContent.getUrl());
                    wcs.setSiteUrl(shareContent.getSiteUrl());
                    wcs.setSite(shareContent.getSite());
                    wcs.setImageUrl(shareContent.getImageUrl());
                    wcs.setShareType(shareContent.getShareType());
                    Platform wcfriends = ShareSDK.getPlatform(Wechat.NAME);
                    if (wcfriends != null) {
                        wcfriends.setPlatformActionListener(listener);
                        wcfriends.share(wcs);
                        ProgressDialogHelper.showWithTheme(this.context);
                    }
                } else {
                    Toast.makeText(context, R.string.un_found_wechat, Toast.LENGTH_LONG).show();
                }
                break;
            case 3: {
                // QQ
                QQ.ShareParams qqs = new QQ.ShareParams();
                qqs.setText(shareContent.getText());
                qqs.setTitle(shareContent.getTitle());
                qqs.setTitleUrl(shareContent.getTitleUrl());
                qqs.setUrl(shareContent.getUrl());
                qqs.setSiteUrl(shareContent.getSiteUrl());
                qqs.setSite(shareContent.getSite());
                qqs.setImageUrl(shareContent.getImageUrl());
                // Same null check as the chat targets; the QQ parameters omit the share type.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq != null) {
                    qq.setPlatformActionListener(listener);
                    qq.share(qqs);
                    ProgressDialogHelper.showWithTheme(this.context);
                }

            } break;
            // Only the scene differs from the friend case below: 1 here, 0 there, with the same
            // web-page message.
            case 4: {
                // 支付宝生活圈
                shareWebPageToAlipay(shareContent, 1);
            } break;
            case 5: {
                // 支付宝好友
                shareWebPageToAlipay(shareContent, 0);
            } break;
            case 6: {
                // Builds a dialog showing a QR code; it opens no progress dialog and reports
                // nothing to the listener.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_qr, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
                AlertDialog dialog = builder.setView(dialogView).create();
                ImageView qr = (ImageView) dialogView.findViewById(R.id.qr);
                // The code is 250 by 250 pixels and encodes the title URL, the same address the
                // payment-app targets send as the page URL.
                Bitmap bitmap = QRCode.from(shareContent.getTitleUrl()).withSize(250, 250).bitmap();
                // The bitmap is recycled only when the dialog is cancelled; a dismiss that is not
                // a cancel does not recycle it.
                dialog.setOnCancelListener(BitmapRecycleCancelListener.create(bitmap));
                qr.setImageBitmap(bitmap);

                // Any exception from show is printed and swallowed, so shareTo returns normally
                // and the popup still closes.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }


    /**
    * 支付宝分享
    * */
    private void shareWebPageToAlipay(ShareInfo content, int scene) {
        final String APPID = "YOUR_ALIPAY_APP_ID";
        // Built with the application context, while the screenshot variant uses the popup's
        // context.
        IAPApi api = APAPIFactory.createZFBApi(context.getApplicationContext(), APPID, false);

        if (api.isZFBAppInstalled()) {
            // The progress dialog opens before the request is built; no listener from this class
            // is attached to the request.
            ProgressDialogHelper.showWithTheme(this.context);
            APWebPageObject webPage = new APWebPageObject();
            // The title URL is the page address, and title, text and image URL fill the card's
            // title, description and thumbnail.
            webPage.webpageUrl = content.getTitleUrl();

            APMediaMessage mediaMessage = new APMediaMessage();
            mediaMessage.mediaObject = webPage;
            mediaMessage.title = content.getTitle();
            mediaMessage.description = content.getText();
            mediaMessage.thumbUrl = content.getImageUrl();

            SendMessageToZFB.Req req = new SendMessageToZFB.Req();
            req.message = mediaMessage;
            // Transaction id is the prefix plus the current time in milliseconds, e.g.
            // WebShare12345 at millisecond 12345.
            req.transaction = "WebShare" + String.valueOf(System.currentTimeMillis());
            req.scene = scene;
            api.sendReq(req);
        } else {
            Toast.makeText(context, R.string.un_found_alipay, Toast.LENGTH_SHORT).show();
            ProgressDialogHelper.dismiss();
        }

    }

    /**
     * Keeps the reference as given; shareTo reads its fields at each call, so later changes to the
     * object affect later shares.
     */
    public void setShareContent(ShareInfo shareContent) {
        this.shareContent = shareContent;
    }
}
