/*
 * Holds a named value with two separate lists, guest and user, whose entry classes share the same
 * fields: url, interceptPath and title.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class JingXuanWangdaiExtra {

    public String name;

    public ValueBean value;

    public static class ValueBean {
        public List<GuestBean> guest;

        public List<UserBean> user;

        public static class GuestBean {
            public String url;
            public String interceptPath;
            public String title;
        }

        public static class UserBean {
            public String url;
            public String interceptPath;
            public String title;
        }
    }
}
