/*
 * Holds a list of menu entries, each with an id and the showAsAction, title, icon and action
 * strings, which @SerializedName binds to the same-named JSON keys.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyMenuList {

    @SerializedName("data")
    public List<DataBean> data;


    public static class DataBean {

        @SerializedName("id")
        public int id;
        @SerializedName("showAsAction")
        public String showAsAction;
        @SerializedName("title")
        public String title;
        @SerializedName("icon")
        public String icon;
        @SerializedName("action")
        public String action;

    }
}
