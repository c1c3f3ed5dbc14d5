/*
 * An immutable event carrying a single int, set at construction.
 */
package com.melvelia.main.payload;

public class IndexPayload {
    public final int index;

    public IndexPayload(int index) {
        this.index = index;
    }
}
