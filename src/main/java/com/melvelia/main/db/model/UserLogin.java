package com.melvelia.main.db.model;

import com.google.a.a.c;

public class UserLogin extends ApiModel {

    @c(a = "data")
    public DataEntity data;

    /**
     * Non-static inner class; build it through an enclosing UserLogin instance.
     */
    public class DataEntity {

        @c(a = "token")
        public String token;
        @c(a = "userid")
        public int userid;
    }
}
