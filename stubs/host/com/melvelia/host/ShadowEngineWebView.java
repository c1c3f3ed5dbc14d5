/* Stands in for the browser: the JavaScript runtime running the engine page in the hidden engine WebView (Robolectric runs no JavaScript), and the page size that its renderer gives every WebView. */
package com.melvelia.host;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.melvelia.main.app.AppUrls;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.net.WebAppBridge;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * What the engine page (the server's engine/index.html) does, for a WebView that has a WebAppBridge as its
 * EngineWebView.BRIDGE_NAME interface: loading the engine page POSTs engine/init and calls the
 * bridge's init (or error); a loaded "javascript:M.request(name, id, params)" POSTs engine/action
 * and calls action; each push of an answer calls updateAssets or setOption. HTTP runs on one
 * background thread, as the page's calls reach the bridge, with the server's cookies kept in the
 * WebView CookieManager. Other URLs and scripts only do what Robolectric's WebView does.
 */
@Implements(WebView.class)
public class ShadowEngineWebView extends ShadowWebView {
    private static final String REQUEST = "javascript:M.request(";
    private static final ExecutorService runtime = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "engine-js");
        thread.setDaemon(true);
        return thread;
    });

    @RealObject private WebView realView;

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);

        void setMeasuredDimension(int width, int height);
    }

    /** The renderer's part: the page takes the size that layout gives the view, and is as tall as it. */
    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unbounded spec gives 0 here and a bounded one its full size, whatever the page holds,
        // unlike a real WebView, which sizes to its content where the spec allows.
        reflector(ViewReflector.class, realView).setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewReflector.class, realView).setFrame(left, top, right, bottom);
    }

    @Implementation
    protected int getContentHeight() {
        // A real WebView returns the rendered HTML's height in CSS pixels; here it is the view's
        // own height in dp, e.g. 1600 px at density 2 gives 800.
        return (int) (realView.getHeight() / realView.getResources().getDisplayMetrics().density);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        Object bridge = getJavascriptInterface(EngineWebView.BRIDGE_NAME);
        if (!(bridge instanceof WebAppBridge)) return;
        WebAppBridge engine = (WebAppBridge) bridge;
        if (url.startsWith(AppUrls.homePage)) {
            runtime.execute(() -> call(engine, "init", "", "init"));
        } else if (url.startsWith(REQUEST) && url.endsWith(")")) {
            runtime.execute(() -> {
                try {
                    JSONArray args = new JSONArray("[" + url.substring(REQUEST.length(), url.length() - 1) + "]");
                    JSONObject body = new JSONObject().put("action", args.getString(0))
                            .put("requestId", args.getInt(1)).put("params", args.isNull(2) ? JSONObject.NULL : args.get(2));
                    call(engine, "action", body.toString(), "action");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /** POSTs engine/<path>; passes the answer's field to the bridge method of that name, then the pushes. */
    private static void call(WebAppBridge bridge, String path, String body, String field) {
        JSONObject answer;
        try {
            answer = new JSONObject(post(AppUrls.SERVER_BASE + "engine/" + path, body));
        } catch (Exception e) {
            bridge.error(String.valueOf(e.getMessage()));
            return;
        }
        try {
            if (field.equals("init")) {
                bridge.init(answer.getJSONObject("init").toString());
            } else {
                bridge.action(answer.getJSONObject("action").toString());
            }
            JSONArray push = answer.optJSONArray("push");
            for (int i = 0; push != null && i < push.length(); i++) {
                JSONObject p = push.getJSONObject(i);
                String arg = p.getJSONObject("arg").toString();
                if (p.getString("fn").equals("updateAssets")) bridge.updateAssets(arg);
                else if (p.getString("fn").equals("setOption")) bridge.setOption(arg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String post(String url, String body) throws IOException {
        CookieManager cookies = CookieManager.getInstance();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        String cookie = cookies.getCookie(AppUrls.SERVER_BASE);
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // Header names are case-insensitive: the JDK server sends "Set-cookie".
        for (java.util.Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String c : header.getValue()) cookies.setCookie(AppUrls.SERVER_BASE, c);
            }
        }
        if (code != 200) throw new IOException("HTTP " + code);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
