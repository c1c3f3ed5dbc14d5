/*
 * Plain holder for a user-detail response: status, requestId, action and a data payload. The
 * payload groups basic profile fields, key identifiers, wealth figures, security levels, a bank
 * card count, a risk-survey flag and a coupon count. Every nested class is static, so each can be
 * built without an outer instance.
 */
package com.melvelia.main.db.model;

public class UserDetail {

    public String action;
    public DataBean data;
    public int requestId;
    public int status;

    public static class DataBean {
        public BasicBean basic;

        public KeyBean key;

        public WealthBean wealth;

        public SecurityLevelBean securityLevel;
        public BankCardBean bankcard;

        public static class BasicBean {
            public String name;
            public String fullName;
            /**
             * gender is a String in BasicBean but an int in KeyBean.
             */
            public String gender;
            public String displayName;
            public int age;
        }

        public static class KeyBean {
            public String email;
            public String mobile;
            public int user_id;
            public String id_card;
            public int gender;
        }

        public static class WealthBean {

            public int balance;
            public int finance;
            /**
             * Only total, total_n and flying_interest are double; the other wealth figures are
             * int.
             */
            public double total;
            public int fixed;
            public int freezing;
            public double total_n;
            public int total_o;
            public int coin;
            public double flying_interest;
            public int flying_coin;
            public int investment;
            public int withdrawing;
            public int unsettled_balance;
            public int unsettled;
            public String begin_time;

        }

        public static class SecurityLevelBean {

            public PaymentPasswordBean paymentPassword;
            public EmailBean email;
            public IdBean id;
            public BankBean bank;
            public MobileBean mobile;

            /**
             * These five classes have no fields, so a mapped object keeps nothing from the JSON
             * and shows only, by being non-null, that the key was present.
             */
            public static class PaymentPasswordBean {
            }

            public static class EmailBean {
            }

            public static class IdBean {
            }

            public static class BankBean {
            }

            public static class MobileBean {
            }
        }

        public static class BankCardBean {

            public int count;
        }

        public boolean isRiskSurveyTested;
        public int couponCount;
    }
}
