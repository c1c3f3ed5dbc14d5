package com.melvelia.main.db.model;

import com.google.a.a.c;

public class UserChargeDirect2Result extends ApiModel {

    @c(a = "magic")
    public int magic;

    @c(a = "err")
    public ErrBean err;

    /**
     * ErrBean is static, so it can be built without a UserChargeDirect2Result instance.
     */
    public static class ErrBean {
        @c(a = "message")
        public String message;
        @c(a = "tip")
        public String tip;
        @c(a = "category")
        public String category;
    }

}
