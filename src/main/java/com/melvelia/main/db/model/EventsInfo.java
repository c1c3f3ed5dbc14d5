/*
 * Models the events answer as a status plus data.list. Each entry has an image and link, a display
 * order, and flags for guests, users and automatic showing on Android; the is-getters just return
 * those flags.
 */
package com.melvelia.main.db.model;

import java.util.List;

/**
 * The events list (gifts and promotions) of the events call.
 */
public class EventsInfo {
    public int status;
    public DataBean data;

    public static class DataBean {
        public List<ListEntity> list;
    }

    public static class ListEntity {
        public int id;
        public int order;
        public String title;
        public String image;
        public String link;
        public boolean android_auto_show;
        public boolean guest;
        public boolean user;

        public boolean isAndroid_auto_show() {
            return android_auto_show;
        }

        public boolean isGuest() {
            return guest;
        }

        public boolean isUser() {
            return user;
        }
    }
}
