/*
 * An immutable pair: the context used to reach the engine and the AppCallback to hand to it.
 */
package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.app.AppCallback;

/**
 * Adds a listener to the engine's bridge.
 */
public class AddListenerEvent {
    public final Context context;
    public final AppCallback listener;

    public AddListenerEvent(Context context, AppCallback listener) {
        this.context = context;
        this.listener = listener;
    }
}
