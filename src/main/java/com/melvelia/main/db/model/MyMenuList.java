package com.melvelia.main.db.model;

import com.google.a.a.c;

import java.util.List;

/**
 * DataBean is static, so entries can be created without a MyMenuList instance.
 */
public class MyMenuList {

    @c(a = "data")
    public List<DataBean> data;


    public static class DataBean {

        @c(a = "id")
        public int id;
        @c(a = "showAsAction")
        public String showAsAction;
        @c(a = "title")
        public String title;
        @c(a = "icon")
        public String icon;
        @c(a = "action")
        public String action;

    }
}
