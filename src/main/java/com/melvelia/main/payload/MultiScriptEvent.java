package com.melvelia.main.payload;

import android.content.Context;

import com.melvelia.main.app.DataRequest;

/**
 * Drops the callbacks registered for these requests.
 */
public class MultiScriptEvent {
    public final Context context;
    public final DataRequest[] scripts;

    public MultiScriptEvent(Context context, DataRequest... scripts) {
        this.context = context;
        this.scripts = scripts;
    }
}
