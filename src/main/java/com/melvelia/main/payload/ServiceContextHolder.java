package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.app.AppCallback;

/**
 * Removes a listener from the engine's bridge.
 */
public class ServiceContextHolder {
    public final Context context;
    public final AppCallback service;

    public ServiceContextHolder(Context context, AppCallback service) {
        this.context = context;
        this.service = service;
    }
}
