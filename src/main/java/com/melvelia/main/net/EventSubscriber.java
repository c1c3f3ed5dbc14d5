/*
 * Bridges EventBus events to the EngineWebView tied to each event's context. The handlers register
 * and remove callbacks and listeners, run scripts, or just create the view. They are invoked by
 * EventBus only after an instance of this class has been registered with it.
 */
package com.melvelia.main.net;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melvelia.main.payload.ContextEvent;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.RemoveCallbacksEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.payload.ScriptEvent;
import com.melvelia.main.payload.RemoveListenerEvent;
import com.melvelia.main.payload.AddListenerEvent;

/**
 * Every handler runs on the main thread and first resolves the EngineWebView for the event's
 * context.
 */
public class EventSubscriber {

    public enum WebEngine {
        Native,
        Webkit
    }
    /**
     * This is a public static shared by all instances and defaults to Webkit. No handler here
     * reads it.
     */
    public static WebEngine webEngine = WebEngine.Webkit;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterCallbackEvent event) {
        EngineWebView.getInstance(event.context).registerCallback(event.callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveCallbacksEvent event) {
        EngineWebView.getInstance(event.context).removeCallbacks(event.requests);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScopedScriptEvent event) {
        EngineWebView.getInstance(event.context).applyScript(event.key, event.hash, event.script);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScriptEvent event) {
        // The "javascript:" prefix makes loadUrl run the text as script in the page, so "init()"
        // is loaded as "javascript:init()".
        EngineWebView.getInstance(event.context).loadUrl("javascript:".concat(event.script));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextEvent event) {
        // The returned view is discarded. The event only ensures an instance exists, built with
        // the session when one is given and without it otherwise.
        if (event.session != null) {
            EngineWebView.getInstanceWithSession(event.context, event.session);
        } else {
            EngineWebView.getInstance(event.context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddListenerEvent event) {
        EngineWebView.getInstance(event.context).addListener(event.listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveListenerEvent event) {
        EngineWebView.getInstance(event.context).removeListener(event.listener);
    }
}
