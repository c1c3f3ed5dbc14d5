/*
 * Response model whose data holds an email key, a bankcard count and a set of security flags, each
 * field bound by @SerializedName to its JSON key.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class PreCheckData extends ApiModel{
    @SerializedName("data")
    public DataEntity data;

    /**
     * DataEntity and its nested types are inner, not static, classes, so building one in code
     * needs an enclosing instance.
     */
    public class DataEntity {
        @SerializedName("key")
        public KeyEntity key;
        @SerializedName("bankcard")
        public BankcardEntity bankcard;
        @SerializedName("security_level")
        public Security_levelEntity security_level;

        public class KeyEntity {
            @SerializedName("email")
            public String email;
        }

        public class BankcardEntity {
            @SerializedName("count")
            public int count;

        }

        public class Security_levelEntity {
            @SerializedName("password")
            public boolean password;
            @SerializedName("bankcard")
            public boolean bankcard;
            @SerializedName("idcard_auth")
            public boolean idcard_auth;
            @SerializedName("payment_pass")
            public boolean payment_pass;

            /**
             * email_verified is an int while the other security flags are booleans.
             */
            @SerializedName("email_verified")
            public int email_verified;

        }
    }
}
