/*
 * Parsed from the push JSON by Gson into private fields exposed through getters. Only the nested
 * url has a setter, so a handler can rewrite the link before opening it. data is null when the
 * payload has no data object, so callers check it before reading the url.
 */
package com.melvelia.main.db.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A push payload: the notification's title and text, whether it goes to every device (official),
 * and the page it opens (data.url, relative to the web base; no data opens the app).
 */
public class PushMessage {
    @SerializedName("title")
    private String title;
    @SerializedName("msg")
    private String msg;
    @SerializedName("official")
    private boolean official;
    @SerializedName("data")
    private Data data;

    public static PushMessage parse(String json) {
        return new Gson().fromJson(json, PushMessage.class);
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOfficial() {
        return official;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
