/*
 * Wraps a single integer dismissCode inside a data object.
 */
package com.melvelia.main.db.model;

public class UpdateAgreementModel {

    public DataBean data;

    public static class DataBean {
        public int dismissCode;
    }
}
