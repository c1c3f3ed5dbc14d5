/*
 * Extends ApiModel with a data object carrying trade_id and context_key strings, the same two
 * fields that UserChargeDirect2.Step_twoEntity holds.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class UserChargeDirectResp extends ApiModel{

    @SerializedName("data")
    public DataEntity data;

    public class DataEntity {
        @SerializedName("trade_id")
        public String trade_id;
        @SerializedName("context_key")
        public String context_key;
    }
}
