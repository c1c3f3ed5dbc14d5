package com.melvelia.main.db.model;

import com.google.a.a.c;

public class UserGetToken extends ApiModel {

    @c(a = "data")
    public DataEntity data;

    /**
     * Non-static inner class; instances need an enclosing UserGetToken.
     */
    public class DataEntity {

        @c(a = "token")
        public String token;
    }
}
