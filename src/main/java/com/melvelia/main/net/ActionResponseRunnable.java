/*
 * Runs a page's reply to a native action on the handler's thread. Status 0 passes the raw reply
 * text to the waiting LoginRedirector. Any other status passes that status, plus the page's "msg"
 * as an error.
 */
package com.melvelia.main.net;

import org.json.JSONException;
import org.json.JSONObject;

final class ActionResponseRunnable implements Runnable {

    private final JSONObject json;
    private final LoginRedirector callback;
    private final String message;

    private ActionResponseRunnable(JSONObject json, LoginRedirector callback, String message) {
        this.json = json;
        this.callback = callback;
        this.message = message;
    }

    public static Runnable create(JSONObject json, LoginRedirector callback, String message) {
        return new ActionResponseRunnable(json, callback, message);
    }

    @Override
    public void run() {
        try {
            // If "status" or "msg" is missing, JSONException is thrown and only printed, so the
            // callback hears nothing.
            if (json.getInt("status") == 0) {
                callback.dispatchMessage(message);
            } else {
                callback.dispatchError(json.getInt("status"), new Throwable(json.getString("msg")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
