/*
 * An immutable event with one String field, fixed at construction.
 */
package com.melvelia.main.payload;

/**
 * A verification code read from an incoming SMS.
 */
public class MessagePayload {
    public final String captcha;

    public MessagePayload(String captcha) {
        this.captcha = captcha;
    }
}
