/*
 * Adds only a constructor that takes an Activity as the context; key, hash and script are set
 * exactly as in ScopedScriptEvent.
 */
package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.app.DataRequest;
import com.melvelia.main.payload.ScopedScriptEvent;

/**
 * Sends a request script to the engine (a ScopedScriptEvent).
 */
public class FixedListTask extends ScopedScriptEvent {
    public FixedListTask(Activity activity, DataRequest request, String script) {
        super(activity, request, script);
    }
}
