/*
 * An immutable three-field event. source and data are plain Objects, so receivers must cast them,
 * and either may be null.
 */
package com.melvelia.main.payload;

/**
 * Posted on logout with (null, false, null).
 */
public class LogoutEvent {
    public final Object source;
    public final boolean enabled;
    public final Object data;

    public LogoutEvent(Object source, boolean enabled, Object data) {
        this.source = source;
        this.enabled = enabled;
        this.data = data;
    }
}
