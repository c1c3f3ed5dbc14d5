/*
 * Holds a list of values, each with user and guest entries; both entry types carry the same title,
 * url and interceptPath strings but are separate classes.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class WangdaiExtra {

    public List<ValueBean> value;

    public static class ValueBean {

        public UserBean user;
        public GuestBean guest;

        public static class UserBean {

            public String title;
            public String url;
            public String interceptPath;
        }

        public static class GuestBean {

            public String title;
            public String url;
            public String interceptPath;
        }
    }
}
