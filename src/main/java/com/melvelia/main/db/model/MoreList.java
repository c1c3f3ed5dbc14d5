/*
 * Response holder with a grouped list: each inner list is one group of entries, and each entry
 * carries a text, a link and a user flag.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class MoreList {
    public int requestId;
    public String action;
    public int status;

    public DataBean data;

    public static class DataBean {

        public List<List<ListBean>> list;

        public static class ListBean {
            public String text;
            public String link;
            public boolean user;
        }
    }
}
