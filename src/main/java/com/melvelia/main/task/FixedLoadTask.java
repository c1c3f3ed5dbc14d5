/*
 * Adds only a constructor that accepts an Activity and a net.RequestCallback and passes them on
 * unchanged as context and callback.
 */
package com.melvelia.main.task;

import android.app.Activity;

import com.melvelia.main.net.RequestCallback;
import com.melvelia.main.payload.RegisterCallbackEvent;

/**
 * Registers an engine callback (a RegisterCallbackEvent).
 */
public class FixedLoadTask extends RegisterCallbackEvent<String> {
    public FixedLoadTask(Activity activity, RequestCallback callback) {
        super(activity, callback);
    }
}
