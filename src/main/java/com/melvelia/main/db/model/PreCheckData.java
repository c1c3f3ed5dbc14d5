package com.melvelia.main.db.model;

import com.google.a.a.c;

public class PreCheckData extends ApiModel{
    @c(a = "data")
    public DataEntity data;

    /**
     * Inner, not static, classes: each instance belongs to an enclosing instance, so code outside
     * must write outer.new DataEntity().
     */
    public class DataEntity {
        @c(a = "key")
        public KeyEntity key;
        @c(a = "bankcard")
        public BankcardEntity bankcard;
        @c(a = "security_level")
        public Security_levelEntity security_level;

        public class KeyEntity {
            @c(a = "email")
            public String email;
        }

        public class BankcardEntity {
            @c(a = "count")
            public int count;

        }

        public class Security_levelEntity {
            @c(a = "password")
            public boolean password;
            @c(a = "bankcard")
            public boolean bankcard;
            @c(a = "idcard_auth")
            public boolean idcard_auth;
            @c(a = "payment_pass")
            public boolean payment_pass;

            /**
             * email_verified is an int while the other checks are booleans.
             */
            @c(a = "email_verified")
            public int email_verified;

        }
    }
}
