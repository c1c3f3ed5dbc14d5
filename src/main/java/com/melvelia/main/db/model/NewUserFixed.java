/*
 * Plain data holder for a response with status, requestId, action and a data payload. The payload
 * carries counts and totals, promotion and general-line text, a list of items and a list of repay
 * entries. Every class here, nested ones included, implements Serializable so the whole object
 * graph can go through Java serialization. No serialVersionUID is declared, so the default one is
 * computed from each class's shape.
 */
package com.melvelia.main.db.model;

import java.io.Serializable;
import java.util.List;

public class NewUserFixed implements Serializable {

    public int status;
    public DataBean data;
    public int requestId;
    public String action;

    public static class DataBean implements Serializable {

        public int historyCount;
        public int totalEarning;
        public int fixed_count;
        public long timestamp;
        public int netWorth;
        public int invest_count;
        public int total;
        public String promotionText;
        public String promotionURL;
        public List<ListBean> list;
        /**
         * These initializers give false and an empty string, not the type defaults, when the
         * object is built through its constructor.
         */
        public boolean isSupportAutoRedeemSetting = false;
        public String autoRedeemSettingStatus = "";
        public String generalLineTitle;
        public String generalLineLink;
        public String generalLineContent = "";

        public List<RepayListBean> repayList;

        public static class RepayListBean implements Serializable{

            public int amount;
            public int interest;
            public int count;
            public int days;
            public String repayInfo;
            public int totalEarning;
            public boolean fake = false;

        }

        public static class ListBean implements Serializable {

            public String amount;
            public String rate;
            public String title;
            public String link;
            public String status;
            public String desc;
            public int period;
            public int id;
            public String begin_time;
            public String end_time;
            public String extra;

            public int daysRemain;
            public String amountDisplay;

            public static class ExtraInfoBean implements Serializable {
                public String title;
                public String content;
            }

            /**
             * Unlike extra, which is a single string, extra_info holds a list of title and content
             * pairs.
             */
            public List<ExtraInfoBean> extra_info;

            public int redeemed;
            public int redeeming;
            public int offset;

            public List<String> tags;

            /**
             * The four risk levels are separate double fields rather than an array, so each one is
             * read by name.
             */
            public double risk_level_1;
            public double risk_level_2;
            public double risk_level_3;
            public double risk_level_4;
            public double predict_rate;

            public int interest;
            public int principle;
            public int net_worth;
            public int expInterest;
            public int invest_count;    // 该项目被投资次数
            public long end_time_real;
            public int status_o;
            public int fund;
        }
    }
}
