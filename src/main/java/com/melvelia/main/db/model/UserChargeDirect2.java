/*
 * Request holder whose fields start with a ready step_two object, subscribe set to true and
 * finance_id set to 1; amount is a long and stays 0 until set.
 */
package com.melvelia.main.db.model;

public class UserChargeDirect2 {

    public Step_twoEntity step_two = new Step_twoEntity();
    public boolean subscribe = true;
    public long amount;
    public int finance_id = 1;
    public String password_pay;

    public class Step_twoEntity {

        public String trade_id;
        public String context_key;
        public String sms_verify_code;
    }
}
