/*
 * Reports selected API calls to EventTracker after stripping sensitive fields. sendApiPingback and
 * sendDebugPingback each match the URL against a fixed path list and require a ".php" ending. For
 * a match they log the call and track an event whose bodies are Base64 encoded without line wraps.
 * Bodies pass through the sanitizers, which drop "token" and mask "mobile" when the text parses as
 * JSON. The event is named by the matched list entry, not by the full URL.
 */
package com.melvelia.main.net;

import android.text.TextUtils;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.melvelia.main.util.EventTracker;
import com.melvelia.main.util.LogUtil;

@NBSInstrumented
public class ApiPingback {
    /**
     * Paths for "api" events. Matching stops at the first entry the URL contains, so array order
     * decides the reported name.
     */
    private static String[] apiPaths = {"user_login", "user_get_token", "user_logout",
            "messenger/captcha_app", "messenger/captcha_verify",
            "messenger/device_notification_set"};
    /**
     * Paths for "debug" events, matched the same way as apiPaths.
     */
    private static String[] debugPaths = {"user_get_external_token", "user_charge_direct",
            "token_get_encrypt_code", "token_get_encrypt_code", "user_charge_direct",
            "messenger/webmail_user_stat", "user_get_info", "sys_get_payment_maintenance_list",
            "user_get_info", "user_bank_card_list", "user_charge_get_settings",
            "messenger/thirdparty_binding_list"};

    public static void sendApiPingback(final String postUrl, final int code, final String postData, final long timeMs, final String response, final Map<String, String> extras) {
        int apiIndex = findApiIndex(postUrl);
        if (postUrl.endsWith(".php") && apiIndex != -1) {
            LogUtil.log("sendApiPingback in apiFilter >>>> url = " + postUrl + ",responseCode = " + code +
                    ",requestBoby = " + (postData == null ? null : sanitizeRequestBody(postData)) +
                    ",responseBoby = " + (response == null ? null : sanitizeResponseBody(response)) +
                    ".timeMS = " + timeMs);
            if (extras == null) {
                // Keys pair with values by position: h is the status code, n the matched path, p
                // the request body, r the response body and l the elapsed milliseconds. A null
                // body is sent as the Base64 of "{}".
                EventTracker.track("api", new String[]{"h", "n", "p", "r", "l"},
                        new String[]{String.valueOf(code), apiPaths[apiIndex],
                                Base64.encodeToString((postData == null ? "{}".getBytes() : sanitizeRequestBody(postData).getBytes()), Base64.NO_WRAP),
                                Base64.encodeToString((response == null ? "{}".getBytes() : sanitizeResponseBody(response).getBytes()), Base64.NO_WRAP),
                                String.valueOf(timeMs)});
            } else {
                // With extras present, the map is turned into a JSON object and sent Base64
                // encoded under the extra key e.
                EventTracker.track("api", new String[]{"h", "n", "p", "r", "l", "e"},
                        new String[]{String.valueOf(code), apiPaths[apiIndex],
                                Base64.encodeToString((postData == null ? "{}".getBytes() : sanitizeRequestBody(postData).getBytes()), Base64.NO_WRAP),
                                Base64.encodeToString((response == null ? "{}".getBytes() : sanitizeResponseBody(response).getBytes()), Base64.NO_WRAP),
                                String.valueOf(timeMs),
                                Base64.encodeToString(new JSONObject(extras).toString().getBytes(), Base64.NO_WRAP)});
            }
        }
    }

    public static void sendDebugPingback(final String url, final String response) {
        int debugIndex = findDebugIndex(url);
        // A null response is logged as an empty string but tracked as "{}". Empty non-null text
        // goes through sanitizeResponseBody, fails to parse and is tracked as it is.
        if (url.endsWith(".php") && debugIndex != -1) {
            LogUtil.log("sendDebugPingback in jsonFilter >>>> url = " + url +
                    ",responseBoby = " + (TextUtils.isEmpty(response) ? "" : sanitizeResponseBody(response)));
            EventTracker.track("debug", new String[]{"name", "r"},
                    new String[]{debugPaths[debugIndex],
                            Base64.encodeToString((response == null ? "{}".getBytes() : sanitizeResponseBody(response).getBytes()), Base64.NO_WRAP)});
        }
    }

    private static String sanitizeRequestBody(String request) {
        String result = request;
        try {
            // If the text is not a JSON object, the JSONException is printed and the input is
            // returned unchanged.
            JSONObject jsonObj = NBSJSONObjectInstrumentation.init(request);
            jsonObj.remove("token");
            if (jsonObj.has("mobile")) {
                jsonObj.put("mobile", maskMobile(jsonObj.getString("mobile")));
            }
            result = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Keeps the first three and last three characters; for example, "13812345678" becomes
     * "138*****678". A mobile shorter than three characters is kept as it is.
     */
    private static String maskMobile(String mobile) {
        if (mobile.length() < 3) {
            return mobile;
        }
        // For lengths 3 to 5 the kept ends overlap, so "12345" gives "123*****345".
        return mobile.substring(0, 3).concat("*****").concat(mobile.substring(mobile.length() - 3));
    }

    private static String sanitizeResponseBody(String response) {
        String result = response;
        try {
            JSONObject jsonObj = NBSJSONObjectInstrumentation.init(response);
            if (jsonObj.has("data")) {
                // getJSONObject throws when "data" is not an object, for example an array, and the
                // whole response is then returned unchanged. Top-level token and mobile fields are
                // not touched.
                JSONObject dataObj = jsonObj.getJSONObject("data");
                dataObj.remove("token");
                if (dataObj.has("mobile")) {
                    dataObj.put("mobile", maskMobile(dataObj.getString("mobile")));
                }
            }
            result = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static int findApiIndex(final String url) {
        for (int i = 0; i < apiPaths.length; i++) {
            // This is a substring test, not an equality test, so a path matches wherever it
            // appears in the URL.
            if (url.contains(apiPaths[i])) {
                return i;
            }
        }
        return -1;
    }

    private static int findDebugIndex(final String url) {
        for (int i = 0; i < debugPaths.length; i++) {
            if (url.contains(debugPaths[i])) {
                return i;
            }
        }
        return -1;
    }
}
