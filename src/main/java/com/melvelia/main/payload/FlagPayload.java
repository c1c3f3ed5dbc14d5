/*
 * An immutable event carrying a single boolean, set at construction.
 */
package com.melvelia.main.payload;

public class FlagPayload {
    public final boolean flag;

    public FlagPayload(boolean flag) {
        this.flag = flag;
    }
}
