/*
 * Adds only a constructor for a single request, which the parent's varargs receives as a
 * one-element array.
 */
package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.app.DataRequest;
import com.melvelia.main.payload.RemoveCallbacksEvent;

/**
 * Drops the engine callback of a request (a RemoveCallbacksEvent).
 */
public class FixedRequestTask extends RemoveCallbacksEvent {
    public FixedRequestTask(Activity activity, DataRequest request) {
        super(activity, request);
    }
}
