package com.melvelia.main.db.model;

import com.google.a.a.c;

import java.util.List;

public class UserFixedData {


   @c(a = "data")
    public DataBean data;

    @c(a = "action")
    public String action;
 @c(a = "status")
    public int status;

 @c(a = "requestId")
    public int requestId;
    public static class DataBean {
        @c(a = "list")
        public List<ListBean> list;
            /**
             * total, totalEarning and ListBean all belong to DataBean despite the indentation;
             * from outside write UserFixedData.DataBean.ListBean.
             */
            @c(a = "total")
        public double total;
     @c(a = "totalEarning")
    public double totalEarning;
    public static class ListBean {


        /**
         * amount and status are strings here, not numbers.
         */
        @c(a = "amount")
        public String amount;
        @c(a = "title")
        public String title;
        @c(a = "desc")
        public String desc;
        @c(a = "status")
        public String status;

        @c(a = "link")
        public String link;
        @c(a = "extra")
        public String extra;


    }
    }
}
