/*
 * Holds local user id (default 0), name, mobile and payment-password flag.
 */
package com.melvelia.main.db.model;

public class UserInfoLocal {
    public int userId = 0;
    public String name;
    public String mobile;
    public boolean paymentPassword;
}
