/*
 * Pairs the SMS and voice verification choices with fixed integer codes.
 */
package com.melvelia.main.app;

public enum VerifyType {
    SMS(1209),
    VOICE(1210);

    public int code;

    VerifyType(int code) {
        this.code = code;
    }
}
