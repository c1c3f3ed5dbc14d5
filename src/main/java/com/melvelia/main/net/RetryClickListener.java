package com.melvelia.main.net;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import com.melvelia.main.payload.ContextEvent;

/**
 * A click posts a ContextEvent for the owner's context. EventSubscriber handles that event by
 * obtaining the EngineWebView again.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
    private final RetryDialog owner;

    private RetryClickListener(RetryDialog owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(RetryDialog owner) {
        return new RetryClickListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new ContextEvent(owner.context));
    }
}
