/*
 * Implements IApiModel's status accessors on the Gson-mapped fields, so shared response handling
 * can read or overwrite the status. Subclasses such as ThirdPartyBindingList add their own data.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;
import com.melvelia.main.db.model.internal.IApiModel;

/**
 * The answer envelope of the direct API: a status (0 ok, 128 log in again) and the server's message.
 */
public class ApiModel implements IApiModel {
    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String msg;

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }
}
