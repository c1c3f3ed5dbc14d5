/*
 * Reports whether this call came within 500 ms of the previous one; the timestamp is shared by all
 * callers.
 */
package com.melvelia.main.util;

public class ClickThrottle {
    private static long lastClickTime;

    public synchronized static boolean isDoubleClick() {
        long time = System.currentTimeMillis() ;
        boolean flag = time - lastClickTime <= 500;
        lastClickTime = time;
        return flag;
    }
}
