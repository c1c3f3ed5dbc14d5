/*
 * Gson model of a response with action, request id and status at the top level and a data object
 * of rates, earnings, activity text and tags.
 */
package com.melvelia.main.db.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeStat {
    @SerializedName("action")
    public String action;

    @SerializedName("requestId")
    public int requestId;

    @SerializedName("status")
    public int status;

    public class DataEntity {

        @SerializedName("unusedCoupon")
        public boolean unusedCoupon;

        @SerializedName("amount")
        public double amount;

        /**
         * Earnings and ids are long while rates and amount are double. A JSON number with a
         * fraction in one of the long fields therefore fails to parse.
         */
        @SerializedName("t1YesterdayEarning")
        public long t1YesterdayEarning;

        @SerializedName("t1Rate")
        public double t1Rate;

        @SerializedName("t1HistoryEarning")
        public long t1HistoryEarning;

        @SerializedName("expPrinciple")
        public long expPrinciple;

        @SerializedName("t1Id")
        public long t1Id;

        @SerializedName("t1RateText")
        public String t1RateText;

        @SerializedName("t1RateExtraText")
        public String t1RateExtraText;

        @SerializedName("t1RateDelta")
        public double t1RateDelta;

        @SerializedName("t1RateStatusText")
        public String t1RateStatusText;

        @SerializedName("t1RateDeltaText")
        public String t1RateDeltaText;

        @SerializedName("interval")
        public long interval;

        @SerializedName("activityText")
        public String activityText;

        @SerializedName("activityURL")
        public String activityURL;

        @SerializedName("animationPos")
        public int animationPos;

        @SerializedName("t1RateTags")
        public List<String> t1RateTags;
    }

    /**
     * Starts as an empty DataEntity, so data is non-null before parsing and when a response has no
     * data key. DataEntity is an inner class, so each instance is tied to its HomeStat.
     */
    @SerializedName("data")
    public DataEntity data = new DataEntity();
}
