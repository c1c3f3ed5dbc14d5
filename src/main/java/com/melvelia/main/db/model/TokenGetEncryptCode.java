/*
 * Extends ApiModel with a data object holding one code string, bound to the JSON key code.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class TokenGetEncryptCode extends ApiModel {

    @SerializedName("data")
    public DataEntity data;

    public class DataEntity {

        @SerializedName("code")
        public String code;
    }
}
