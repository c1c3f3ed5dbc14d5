/*
 * Extends ApiModel with a magic int and an err object holding message, tip and category strings,
 * each bound by @SerializedName; err stays null if absent.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class UserChargeDirect2Result extends ApiModel {

    @SerializedName("magic")
    public int magic;

    @SerializedName("err")
    public ErrBean err;

    public static class ErrBean {
        @SerializedName("message")
        public String message;
        @SerializedName("tip")
        public String tip;
        @SerializedName("category")
        public String category;
    }

}
