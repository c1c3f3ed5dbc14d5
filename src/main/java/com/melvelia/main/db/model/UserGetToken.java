/*
 * Extends ApiModel with a data object holding one token string, bound to the JSON key token.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class UserGetToken extends ApiModel {

    @SerializedName("data")
    public DataEntity data;

    public class DataEntity {

        @SerializedName("token")
        public String token;
    }
}
