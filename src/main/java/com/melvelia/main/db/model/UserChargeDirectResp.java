package com.melvelia.main.db.model;

import com.google.a.a.c;

public class UserChargeDirectResp extends ApiModel{

    @c(a = "data")
    public DataEntity data;

    /**
     * Non-static inner class; construct it via an enclosing UserChargeDirectResp instance.
     */
    public class DataEntity {
        @c(a = "trade_id")
        public String trade_id;
        @c(a = "context_key")
        public String context_key;
    }
}
