/*
 * An immutable pair of a context and a script; unlike ScopedScriptEvent, it has no request key to
 * queue by.
 */
package com.melvelia.main.payload;

import android.content.Context;

/**
 * Runs a script in the engine at once.
 */
public class ScriptEvent {
    public final Context context;
    public final String script;

    public ScriptEvent(Context context, String script) {
        this.context = context;
        this.script = script;
    }
}
