/*
 * Holds action, status, requestId and data; data carries a list, a total and a totalEarning, all
 * bound by @SerializedName to JSON keys of the same names.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFixedData {


   @SerializedName("data")
    public DataBean data;

    @SerializedName("action")
    public String action;
 @SerializedName("status")
    public int status;

 @SerializedName("requestId")
    public int requestId;
    public static class DataBean {
        @SerializedName("list")
        public List<ListBean> list;
            @SerializedName("total")
        public double total;
     @SerializedName("totalEarning")
    public double totalEarning;
    /**
     * Despite its indentation, ListBean sits inside DataBean, so its full name is
     * UserFixedData.DataBean.ListBean; its status is a String, unlike the outer int status.
     */
    public static class ListBean {


        @SerializedName("amount")
        public String amount;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("status")
        public String status;

        @SerializedName("link")
        public String link;
        @SerializedName("extra")
        public String extra;


    }
    }
}
