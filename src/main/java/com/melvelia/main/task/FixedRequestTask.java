package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.app.DataRequest;
import com.melvelia.main.payload.MultiScriptEvent;

/**
 * Drops the engine callback of a request (a MultiScriptEvent).
 */
public class FixedRequestTask extends MultiScriptEvent {
    public FixedRequestTask(Activity activity, DataRequest request) {
        super(activity, request);
    }
}
