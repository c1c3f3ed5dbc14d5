/*
 * Extends ApiModel with a data object holding one int unread count, keyed by @SerializedName.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

public class WebmailUserStat extends ApiModel{

    @SerializedName("data")
    public DataEntity data;

    public class DataEntity {

        @SerializedName("unread")
        public int unread;
    }
}
