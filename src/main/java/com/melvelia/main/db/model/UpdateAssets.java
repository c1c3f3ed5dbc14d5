/*
 * Serializable data holder for an assets response: status, msg and a data payload with totals,
 * yesterday and total earnings, a bao block, promotion content, an agreement prompt and several
 * lists for display. PurchasedListBean and PieListBean carry nearly the same fields, but each has
 * its own button and extra classes, so a change to one shape does not reach the other. All nested
 * classes implement Serializable because Java serialization fails on any non-serializable object
 * reachable from the root.
 */
package com.melvelia.main.db.model;

import java.io.Serializable;
import java.util.List;

public class UpdateAssets implements Serializable{

    public int status;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {

        /**
         * total and baoAmount are double while the other sums here are int, so arithmetic that
         * mixes them widens to double.
         */
        public double total;
        /**
         * Explicitly starts at 0, the same value an int field gets by default.
         */
        public int baoxianScore = 0;
        public int expPrinciple;
        public int totalWithoutBao;
        public UpdateAgreementBean updateAgreement;
        public BaoBean bao;
        public int earningYesterday;
        public int earningTotal;
        /**
         * purchasedList, list, promotion and pieList stay null until filled, so callers that
         * iterate them must check first.
         */
        public List<PurchasedListBean> purchasedList;
        public List<ListBean> list;
        public List<PromotionBean> promotion;
        public String promotionText;
        public double baoAmount;
        /**
         * promotion is a list of PromotionBean while promotions is a single PromotionsBean; these
         * are distinct types with different fields.
         */
        public PromotionsBean promotions;

        public String promotionLink;
        public List<PieListBean> pieList;

        public static class PurchasedListBean implements Serializable{

            public String title;
            public String desc;
            public int index;
            public boolean bao;
            public boolean wallet;
            public String linkNative;
            public String link;
            public String content;
            public String unsettled;
            /**
             * percent is a float here, while amount is a double.
             */
            public float percent;
            public String key;
            public double amount;
            /**
             * color is a list of boxed Integers, so an element can be null, and unboxing a null
             * throws NullPointerException.
             */
            public List<Integer> color;
            public List<ButtonsBeanX> buttons;
            public List<ExtraBeanX> extra;

            public static class ButtonsBeanX implements Serializable{

                public String text;
                public String link;
            }

            public static class ExtraBeanX implements Serializable{

                public String title;
                public String content;
            }
        }

        public static class PieListBean implements Serializable{

            public String title;
            public float percent;
            public String content;
            public String desc;
            /**
             * animationInterval and animationPos also appear on BaoBean.
             */
            public int animationInterval;
            public int animationPos;
            public boolean bao;
            public boolean wallet;
            public List<Integer> color;
            public String link;
            public String linkNative;
            public String key;
            public List<ButtonsBean> buttons;
            public double amount;
            public int index;
            public List<ExtraBean> extra;

            public static class ButtonsBean implements Serializable{

                public String text;
                public String link;
            }

            public static class ExtraBean implements Serializable{

                public String title;
                public String content;
            }

        }

        public static class ListBean implements Serializable {

            public String link;
            public String title;
            public String linkNative;
            public String desc;
            public String linkPurchased;
            public String content;
            public int index;

        }

        public static class BaoBean implements Serializable {

            public int t1YesterdayEarning;
            public int t1HistoryEarning;
            public int t1RateDelta;
            public String generalLineLink;
            public String t1RateExtraText;
            public String t1RateStatusText;
            public boolean unusedCoupon;
            public String t1RateText;
            public int t1Id;
            /**
             * These initializers give false and empty strings when the bean is built through its
             * constructor; the other fields keep type defaults.
             */
            public boolean isSupportAutoSubscribeSetting = false;
            public String promotionText;
            public double amount;
            public String promotionURL;
            public String t1RateDeltaText;
            /**
             * t1Rate is a double while t1RateDelta is an int; their text forms are kept as
             * separate strings.
             */
            public double t1Rate;
            public int expPrinciple;
            public String generalLineTitle;
            public String autoSubscribeSettingStatus = "";
            public String generalLineContent = "";
            public String t1RateLabel;

            public List<String> t1RateTags;

            public int animationPos;
            public int animationInterval;
        }

        public static class PromotionBean implements Serializable {

            public String title;
            public String desc;
            public String link;
            public String highlight;
            public List<Integer> color;

            public String highlightDesc;
        }

        public static class UpdateAgreementBean implements Serializable {

            public String url;
            public String cancelText;
            public String callbackParam;
            public String buttonText;
        }

        public static class PromotionsBean implements Serializable {

            public String title;
            public String desc;
            public String buttonLink;
            public String buttonText;
        }
    }
}
