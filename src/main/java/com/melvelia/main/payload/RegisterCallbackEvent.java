/*
 * An immutable pair of a context and a LoginRedirector; the type parameter T appears in no field
 * or method.
 */
package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.net.LoginRedirector;

/**
 * Registers a callback for the engine's answers to its request id.
 */
public class RegisterCallbackEvent<T> {
    public final Context context;
    public final LoginRedirector callback;

    public RegisterCallbackEvent(Context context, LoginRedirector callback) {
        this.context = context;
        this.callback = callback;
    }
}
