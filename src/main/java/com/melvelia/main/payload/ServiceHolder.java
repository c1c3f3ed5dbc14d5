package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.app.AppCallback;

/**
 * Adds a listener to the engine's bridge.
 */
public class ServiceHolder {
    public final Context context;
    public final AppCallback service;

    public ServiceHolder(Context context, AppCallback service) {
        this.context = context;
        this.service = service;
    }
}
