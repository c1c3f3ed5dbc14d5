/*
 * An immutable event. The one-argument constructor leaves session null, so no page callback is
 * named to hear the load result.
 */
package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.net.PageCallback;

/**
 * Obtains the engine for a context, reloading it when it failed. A session names the page
 * callback that hears the engine's load result.
 */
public class ContextEvent {
    public final Context context;
    public final PageCallback session;

    public ContextEvent(Context context) {
        this(context, null);
    }

    public ContextEvent(Context context, PageCallback session) {
        this.context = context;
        this.session = session;
    }
}
