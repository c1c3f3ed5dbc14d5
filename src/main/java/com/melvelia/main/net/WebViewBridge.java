/*
 * JavaScript bridge for a WebView page: the page reads a fixed feature map through getSettings and
 * calls back for alerts, toasts, stored values, sharing, screenshots, copying and network
 * diagnostics. The WebView's context must be an Activity, because several calls cast it. View work
 * is moved to the main thread, through runOnUiThread or a main-looper Handler, into small
 * Runnables that read the package-private fields. Screenshots take two steps: prepareScreenshot
 * stretches the layout, then DelayedScreenshotRunnable captures through captureWebView and
 * restores it.
 */
package com.melvelia.main.net;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.ShareContent;
import com.melvelia.main.share.ScreenshotSharePopupWindow;
import com.melvelia.main.share.ShareInfo;
import com.melvelia.main.share.SharePopupWindow;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.DensityUtils;
import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.LinkScrollingMovementMethod;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class WebViewBridge {
    /**
     * Package-private so the screenshot and gesture runnables can reach the WebView and its
     * context.
     */
    final WebView webView;
    final Context context;
    /**
     * Built once in the constructor and handed out as text by getSettings.
     */
    private JSONObject settings;

    public WebViewBridge(WebView webView, String assetUrl) {
        this.context = webView.getContext();
        this.webView = webView;
        try {
            settings = new JSONObject();
            settings.put("LCWechatLogin", true);
            settings.put("LCNotification", true);
            settings.put("LCGesturePassword", true);
            settings.put("LCAPPVersion", UserState.appVersion);
            settings.put("LCAPPVersionName", AppUtils.getVersionName(context));
            settings.put("LCNativeShareMenu", true);
            settings.put("LCSupportUDesk", true);
            settings.put("LCCopy", true);
            settings.put("LCAdvMenu", true);
            settings.put("LCScreenshotShare", true);
            settings.put("LCAPPNetworkDiagnostic", true);
            settings.put("LCOpenFileChooser", true);
            JSONArray support = new JSONArray();
            support.put("notice_max_id");
            support.put("news_max_id");
            support.put("product_float_max_id");
            settings.put("LCSupportValues", support);
            settings.put("LCUserMission", true);
            settings.put("LCAPPUpdate", true);
            JSONArray prompt = new JSONArray();
            prompt.put("payPassword");
            prompt.put("sms");
            settings.put("LCNativePrompt", prompt);
            settings.put("LCNativeLoading", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void alert(String html, boolean cancelable) {
        AlertDialog dialog;
        // A cancelable alert gets an OK button that only closes it. A non-cancelable one has no
        // buttons and cannot be closed by back or an outside touch.
        if (cancelable) {
            dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                    .setMessage(Html.fromHtml(html))
                    .setPositiveButton(R.string.ok, AlertOkListener.getInstance())
                    .create();
        } else {
            dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
                    .setMessage(Html.fromHtml(html))
                    .setCancelable(false)
                    .create();
        }
        // If show throws, for example with a window token error when the activity is gone, the
        // exception is printed and not passed back to the page.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The message TextView exists only once show has built the dialog, so the movement method
        // is attached after it to make links in the HTML clickable.
        TextView textView = (TextView) (dialog.findViewById(android.R.id.message));
        textView.setMovementMethod(new LinkScrollingMovementMethod((Activity) context));
    }

    @JavascriptInterface
    public void setValue(String option) throws JSONException {
        // Only "notice_max_id" is stored, as an int preference, and other names are ignored. A
        // missing "value" throws JSONException to the caller.
        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(option);
        String name = jsonObject.getString("name");
        if (name.equals("notice_max_id")) {
            MelveliaApplication.getInstance().preferences.noticeMaxId().put(jsonObject.getInt("value"));
        }
    }

    @JavascriptInterface
    public String getSettings() {
        return NBSJSONObjectInstrumentation.toString(settings);
    }

    @JavascriptInterface
    public void toast(String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void checkLatestVersion(int force, String newUrl) {
    }

    /**
     * WebView.loadUrl must run on the UI thread, so GesturePasswordRunnable builds and sends the
     * answer there.
     */
    @JavascriptInterface
    public void isSetGesturePassword(String pageFinishInfo) {
        ((Activity) context).runOnUiThread(GesturePasswordRunnable.create(this));
    }

    @JavascriptInterface
    public void shareScreenshot(final String json) {
        // Parsing and layout work go to the main looper, because JavaScript interface calls arrive
        // on a background thread.
        new Handler(Looper.getMainLooper()).post(ScreenshotRunnable.create(this, json));
    }

    /**
     * Runs on the main thread. It stretches the root layout to the page's pixel height plus the
     * action bar and virtual bar, and shows a progress dialog. After delay milliseconds,
     * DelayedScreenshotRunnable captures the page and undoes the stretch.
     */
    final void prepareScreenshot(final WebView webView, final int code, int delay) {
        final ScreenshotInfo info = new ScreenshotInfo();
        final ScreenshotSharePopupWindow popup = new ScreenshotSharePopupWindow(webView.getContext());
        info.code = code;

        final Activity activity = (Activity) webView.getContext();
        // The action bar height in pixels comes from the theme's actionBarSize, and is 0 when the
        // theme does not set it.
        TypedArray actionbarSizeTypedArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int mActionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();

        // Stretch the root layout to the full page height so the whole page gets drawn
        final int webviewHeight =
                (int) (webView.getContentHeight() * DensityUtils.getDensity(context));
        ViewGroup group = (ViewGroup) webView.getRootView().findViewById(R.id.root);
        ViewGroup.LayoutParams params = group.getLayoutParams();
        // The original height is kept so DelayedScreenshotRunnable can restore it through this
        // same params object.
        int height = params.height;
        // Example: content height 2000 at density 3 gives 6000 px. With a 168 px action bar and a
        // 144 px virtual bar, the root becomes 6312 px tall.
        params.height =
                webviewHeight + mActionBarHeight + AppUtils.getVirtualBarHeight(activity);
        group.setLayoutParams(params);

        ProgressDialogHelper.showWithTheme(activity);

        new Handler(Looper.getMainLooper()).postDelayed(
                DelayedScreenshotRunnable.create(this, webView, info, popup, params, height, group),
                delay);
    }

    /**
     * Draws the WebView at its current size into an RGB_565 bitmap, which has two bytes per pixel
     * and no alpha, and writes it as a PNG. The bitmap is returned even if the file could not be
     * opened. Quality 100 has no effect because PNG is lossless.
     */
    public static Bitmap captureWebView(WebView webView, String file) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(),
                webView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        FileOutputStream iS = null;
        try {
            iS = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (iS != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, iS);
                iS.flush();
                iS.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    @JavascriptInterface
    public void share(String content) {
        // Type 0 opens the share menu at the bottom of the activity window; any other type shares
        // straight to that target. Both the title link and the share link use the page's url.
        Gson gson = new Gson();
        ShareContent shareContent = NBSGsonInstrumentation.fromJson(gson, content, ShareContent.class);
        SharePopupWindow popup = new SharePopupWindow(context);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setText(shareContent.content);
        shareInfo.setTitle(shareContent.title);
        shareInfo.setTitleUrl(shareContent.url);
        shareInfo.setImageUrl(shareContent.image);
        shareInfo.setSite(context.getString(R.string.app_name));
        shareInfo.setSiteUrl(AppUrls.siteUrl);
        shareInfo.setUrl(shareContent.url);
        shareInfo.setShareType(4);
        popup.setShareContent(shareInfo);
        popup.showMenu();
        if (shareContent.type == 0) {
            popup.showAtLocation(((Activity) context).getWindow()
                    .getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        } else {
            popup.shareTo(shareContent.type);
        }
    }

    @JavascriptInterface
    public void networkDiagnostic(String data) throws JSONException {
        // "a" and "s" are required and throw JSONException when missing; "desc" is optional and
        // defaults to an empty string.
        JSONObject json = NBSJSONObjectInstrumentation.init(data);
        EventTracker.diagnoseNetwork(json.getString("a"), json.getString("s"), json.has("desc") ? json.getString("desc") : "", true);
    }

    @JavascriptInterface
    public void contactUs(String params) {
        EventTracker.openContact(context);
    }

    @JavascriptInterface
    public void copy(String content) {
        // The page sends URL-encoded text, so it is decoded first: "a%20b" and "a+b" both become
        // "a b".
        AppUtils.copyToClipboard(context, URLDecoder.decode(content));
    }
}
