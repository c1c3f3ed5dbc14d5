/*
 * An immutable event whose fields match the arguments of EngineWebView.applyScript. hash is read
 * from key once, at construction, and is the id that decides which queued script a later one
 * replaces.
 */
package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.app.DataRequest;

/**
 * Sends a request script (from net.EngineWebView.build/create) to the engine. Until the engine
 * is up it waits in a queue, one per request id.
 */
public class ScopedScriptEvent {
    public final Context context;
    public final DataRequest key;
    public final int hash;
    public final String script;

    public ScopedScriptEvent(Context context, DataRequest key, String script) {
        this.context = context;
        this.key = key;
        this.hash = key.hashCode();
        this.script = script;
    }
}
