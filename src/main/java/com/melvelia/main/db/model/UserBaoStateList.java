/*
 * Holds status, requestId, action and data; data's list holds PaymentList entries, which are inner
 * classes and need an enclosing UserBaoStateList when built in code.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class UserBaoStateList {

    public int status;
    public DataBean data;
    public int requestId;
    public String action;

    public static class DataBean {
        public List<PaymentList> list;
    }

    public class PaymentList{

        public String time;
        public String desc;
        public List<Integer> descColor;
        public String link;
        public String title;
    }
}
