/*
 * Gson model for the charge settings response: a per-order maximum and minimum, a daily limit, a
 * fee, a form-mode flag and the pay channel. A key absent from the JSON leaves its field at 0,
 * false or null.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class ChargeGetSetting extends ApiModel {
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("limit_per_order")
        public long limitPerOrder;

        @SerializedName("min_per_order")
        public long minPerOrder;

        @SerializedName("limit_per_day")
        public long limitPerDay;

        @SerializedName("fee")
        public long fee;

        @SerializedName("use_form_mode")
        public boolean useFormMode;

        @SerializedName("pay_channel")
        public String payChannel;
    }
}
