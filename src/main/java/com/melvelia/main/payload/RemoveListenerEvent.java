/*
 * An immutable pair: the context used to reach the engine and the AppCallback to take off its
 * bridge.
 */
package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.app.AppCallback;

/**
 * Removes a listener from the engine's bridge.
 */
public class RemoveListenerEvent {
    public final Context context;
    public final AppCallback listener;

    public RemoveListenerEvent(Context context, AppCallback listener) {
        this.context = context;
        this.listener = listener;
    }
}
