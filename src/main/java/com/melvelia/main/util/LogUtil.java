/*
 * Both log methods have empty bodies, so every call is dropped.
 */
package com.melvelia.main.util;

public class LogUtil {
    static public void log(Object obj) {
    }

    public static void log(String msg) {
    }
}
