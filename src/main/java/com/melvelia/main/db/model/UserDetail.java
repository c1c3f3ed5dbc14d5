package com.melvelia.main.db.model;

/**
 * Only three values are mapped; UserDetail2 carries a wider set of the same sections.
 */
public class UserDetail {

    public String action;
    public DataBean data;
    public int requestId;
    public int status;

    public static class DataBean {

        public BasicBean basic;
        public KeyBean key;
        public WealthBean wealth;

        public static class BasicBean {

            public String displayName;
        }

        public static class KeyBean {

            public String mobile;
        }

        public static class WealthBean {

            public double total_n;
        }
    }
}
