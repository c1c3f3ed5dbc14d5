/*
 * Models a response with action, requestId and status, plus a data block holding user totals, one
 * promotion, product and promotion lists, introduction texts and a toast.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class NewFixedModel {

    public String action;
    public int requestId;
    public int status;

    public DataBean data;

    public static class DataBean {

        public UserDataBean userData;
        public PromoteBean promote;

        public List<ListBean> list;

        public String introductionUrl;
        public String promotionURL;
        public String promotionText;

        public String introductionBanner;
        /**
         * Introduction descriptions, icons and titles are three separate lists; nothing here ties
         * their sizes together.
         */
        public List<String> introductionDesc;
        public List<String> introductionIcon;
        public List<String> introductionTitle;
        
        /**
         * Unlike promote, which holds one entry, this holds many of the richer Promote2Bean.
         */
        public List<Promote2Bean> promoteList;
        public String toast;

        public static class UserDataBean {
            /**
             * detailLink starts null and showDetail, a boxed Boolean, starts true; both keep these
             * values unless replaced.
             */
            public String detailLink = null;
            public Boolean showDetail = true;
            public int total;
            public int totalEarning;
        }

        public static class PromoteBean {
            public String link;
            public String period;
            public String rate;
            public String min;
        }

        public static class ListBean {
            public String link;
            public String period;
            public String rate;
            public String title;
            public String endDate;
        }

        public static class Promote2Bean {

            public String rateTitle;
            public String rateText;
            public String rateTag;
            public String periodTitle;
            public String period;
            public String subTitle;
            public String title;
            public String link;

        }
    }
}
