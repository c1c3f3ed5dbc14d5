package com.melvelia.main.db.model;

import com.google.a.a.c;
import com.google.a.e;
import com.google.a.p;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class UserInfo {

    @c(a = "status")
    public int status;

    @c(a = "data")
    public DataEntity data;
    @c(a = "requestId")
    public int requestId;
    @c(a = "action")
    public String action;

    /**
     * A new e is created on every call. gson is never null and always an e, so instanceof is
     * always true and parsing always goes through NBSGsonInstrumentation.fromJson.
     */
    public static UserInfo parse(String str) throws p {
       e gson = new e();
        return (UserInfo) (!(gson instanceof e)?gson.a(str, UserInfo.class):NBSGsonInstrumentation.fromJson((e)gson,str, UserInfo.class));
    }

    /**
     * DataEntity and its classes are non-static inner classes, so each needs an enclosing instance
     * to be constructed.
     */
    public class DataEntity {

        @c(a = "basic")
        public BasicEntity basic;

        @c(a = "key")
        public KeyEntity key;

        @c(a = "securityLevel")
        public SecurityLevelEntity securityLevel;
        @c(a = "unreadCount")
        public int unreadCount;
        @c(a = "welcomeText")
        public String welcomeText;
        @c(a = "vip")
        public boolean vip;

        public class BasicEntity {
            @c(a = "name")
            public String name;
        }

        public class KeyEntity {
            @c(a = "mobile")
            public String mobile;
            @c(a = "user_id")
            public int user_id;
        }

        public class SecurityLevelEntity {
            @c(a = "paymentPassword")
            public boolean paymentPassword;
        }
    }
}
