/*
 * Gson model for a response whose data object carries a type string and a second string, also
 * named data.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class CheckNeedCaptcha extends ApiModel {
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("type")
        public String type;

        @SerializedName("data")
        public String data;
    }
}
