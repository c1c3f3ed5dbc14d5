/*
 * Creates engine clients and starts the engine through bus events. Each get call returns a fresh
 * EngineClient bound to the given context, and nothing is cached. init only posts a ContextEvent,
 * and whichever subscriber receives that event builds or reloads the engine.
 */
package com.melvelia.main.api;

import android.app.Activity;
import android.content.Context;

import com.melvelia.main.net.PageCallback;
import com.melvelia.main.payload.ContextEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands out engine clients bound to a context, and starts the engine.
 */
public class ApiClientProvider {
    public static EngineType engineType = EngineType.Webkit;

    public static EngineClient get(Context context) {
        return new EngineClient(context);
    }

    public static EngineClient getApiClient(Activity activity) {
        return get(activity);
    }

    /** Creates (or reloads) the engine; the callback hears how its loading ends. */
    public static void init(Activity activity, PageCallback callback) {
        EventBus.getDefault().post(new ContextEvent(activity, callback));
    }
}
