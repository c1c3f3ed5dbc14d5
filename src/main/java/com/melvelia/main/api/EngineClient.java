/*
 * Every call becomes an EventBus event carrying this client's context, and the subscriber that
 * owns the engine does the actual work. request names the params and posts a script built from the
 * name, id and arguments. The three registration methods behave identically.
 */
package com.melvelia.main.api;

import android.content.Context;

import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.RemoveCallbacksEvent;
import com.melvelia.main.payload.ScopedScriptEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A front of the engine (net.EngineWebView) for one context: requests by action name and id,
 * answers to the callback registered for that id.
 */
public class EngineClient {
    private final Context context;

    EngineClient(Context context) {
        this.context = context;
    }

    public void request(String apiName, int requestId, RequestParams params) {
        params.apiName = apiName;
        EventBus.getDefault().post(new ScopedScriptEvent(context, params,
                com.melvelia.main.net.EngineWebView.build(apiName, requestId, params.args)));
    }

    public void enqueue(LoginRedirector callback) {
        EventBus.getDefault().post(new RegisterCallbackEvent(context, callback));
    }

    public void addCallback(LoginRedirector callback) {
        enqueue(callback);
    }

    public void execute(LoginRedirector callback) {
        enqueue(callback);
    }

    /**
     * These params are throwaway and have null args. Only their id, which is also their hashCode,
     * identifies the callbacks to remove.
     */
    public void cancel(int requestId) {
        EventBus.getDefault().post(new RemoveCallbacksEvent(context, RequestParams.create(requestId, null)));
    }
}
