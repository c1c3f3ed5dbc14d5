/*
 * Gson model of string-keyed lookup tables. Maintenance.fillPlaceholders reads banks and
 * payCompany to turn codes into display names. nativeSubscribe carries minimum app versions, an
 * int for Android and a string for iOS.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ErrorCatalog {
    @SerializedName("banks")
    public Map<String, String> banks;

    @SerializedName("error")
    public Map<String, String> error;

    @SerializedName("chargeError")
    public Map<String, String> chargeError;

    @SerializedName("payCompany")
    public Map<String, String> payCompany;

    public class NativeSubscribeEntity {
        @SerializedName("androidMinVersion")
        public int androidMinVersion;

        @SerializedName("iOSMinVersion")
        public String iOSMinVersion;
    }

    @SerializedName("nativeSubscribe")
    public NativeSubscribeEntity nativeSubscribe;
}
