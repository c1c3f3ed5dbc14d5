/*
 * Maps a user-info response and parses it from a JSON string. parse builds a Gson and passes it,
 * with the text and the target class, to NBSGsonInstrumentation.fromJson, then casts the result to
 * UserInfo. The data part holds basic, key and security-level objects plus an unread count, a
 * welcome text and a vip flag. DataEntity and its nested classes are inner, not static.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class UserInfo {

    /**
     * status, requestId and action sit beside data at the top level of the JSON.
     */
    @SerializedName("status")
    public int status;

    @SerializedName("data")
    public DataEntity data;
    @SerializedName("requestId")
    public int requestId;
    @SerializedName("action")
    public String action;

    /**
     * A new Gson is created on every call. gson is never null and always a Gson, so instanceof is
     * always true and parsing always goes through NBSGsonInstrumentation.fromJson.
     */
    public static UserInfo parse(String str) throws JsonSyntaxException {
       Gson gson = new Gson();
        return (UserInfo) (!(gson instanceof Gson)?gson.fromJson(str, UserInfo.class):NBSGsonInstrumentation.fromJson((Gson)gson,str, UserInfo.class));
    }

    public class DataEntity {

        @SerializedName("basic")
        public BasicEntity basic;

        @SerializedName("key")
        public KeyEntity key;

        @SerializedName("securityLevel")
        public SecurityLevelEntity securityLevel;
        /**
         * unreadCount and vip are primitives, so a missing key leaves them at 0 and false rather
         * than null.
         */
        @SerializedName("unreadCount")
        public int unreadCount;
        @SerializedName("welcomeText")
        public String welcomeText;
        @SerializedName("vip")
        public boolean vip;

        public class BasicEntity {
            @SerializedName("name")
            public String name;
        }

        public class KeyEntity {
            @SerializedName("mobile")
            public String mobile;
            @SerializedName("user_id")
            public int user_id;
        }

        public class SecurityLevelEntity {
            @SerializedName("paymentPassword")
            public boolean paymentPassword;
        }
    }
}
