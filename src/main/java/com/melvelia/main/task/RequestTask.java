/*
 * Adds only a constructor that takes a RequestType as the key; its hashCode becomes the queue id.
 */
package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.app.RequestType;
import com.melvelia.main.payload.ScopedScriptEvent;

/**
 * Sends a request script to the engine (a ScopedScriptEvent).
 */
public class RequestTask extends ScopedScriptEvent {
    public RequestTask(Activity activity, RequestType request, String script) {
        super(activity, request, script);
    }
}
