/*
 * Gson model whose data object holds a single token string.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class ExternalToken extends ApiModel {
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("token")
        public String token;
    }
}
