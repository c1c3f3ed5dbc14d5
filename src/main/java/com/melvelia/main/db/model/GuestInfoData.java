/*
 * Plain response holder without SerializedName annotations, so any name-based JSON mapping must
 * use the field names themselves as keys, such as baoRateText. The list fields hold several text
 * items.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class GuestInfoData {
    public int requestId;
    public String action;
    public int status;

    public DataBean data;

    public static class DataBean {
        public List<String> baoIconText;
        public String baoRateText;
        public String fixedRateText;
        public String fixedPeriodText;
        public String fixedDesc;
        public List<String> fixedIconText;
        public String homeFixedDesc;

        public String homeBaoDesc;
        public String homeSiteInfo;
    }
}
