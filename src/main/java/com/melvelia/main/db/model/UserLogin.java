/*
 * Extends ApiModel with a data object holding a token string and an int userid, each keyed by
 * @SerializedName.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class UserLogin extends ApiModel {

    @SerializedName("data")
    public DataEntity data;

    public class DataEntity {

        @SerializedName("token")
        public String token;
        @SerializedName("userid")
        public int userid;
    }
}
