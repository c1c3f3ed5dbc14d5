/*
 * Minimal login response holding a status code and the user id, which is kept as a string.
 */
package com.melvelia.main.db.model;

public class Login {

    public int status;

    public DataBean data;


    public static class DataBean {
        public String user_id;
    }
}
