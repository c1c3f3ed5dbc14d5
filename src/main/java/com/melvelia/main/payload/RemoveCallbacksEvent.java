/*
 * The varargs constructor stores the array it receives: one request gives a one-element array, and
 * none gives an empty array.
 */
package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.app.DataRequest;

/**
 * Drops the callbacks registered for these requests.
 */
public class RemoveCallbacksEvent {
    public final Context context;
    public final DataRequest[] requests;

    public RemoveCallbacksEvent(Context context, DataRequest... requests) {
        this.context = context;
        this.requests = requests;
    }
}
