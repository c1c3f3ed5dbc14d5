/*
 * Charge request for a bound bank card: amount, subscription flag, finance id and a nested
 * card-choice step.
 */
package com.melvelia.main.db.model;

/**
 * 用于支付绑定卡
 */
public class UserChargeDirect  {

    public class Step_oneEntity {
       public int bank_card_index;  //用户绑定银行卡列表里面的序号
    }
    public long amount;
    public boolean subscribe=true;
    public Step_oneEntity step_one=new Step_oneEntity();
    public int finance_id=1;

}
