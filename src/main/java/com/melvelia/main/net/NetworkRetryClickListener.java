/*
 * A dialog click handler that ignores which button was pressed and posts a ContextEvent with the
 * owning RetryDialog's context and no session, so the engine is obtained again and reloaded if it
 * had failed.
 */
package com.melvelia.main.net;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import com.melvelia.main.payload.ContextEvent;

/**
 * Posts the same ContextEvent as RetryClickListener, so both buttons lead to identical handling.
 */
final class NetworkRetryClickListener implements DialogInterface.OnClickListener {
    private final RetryDialog owner;

    private NetworkRetryClickListener(RetryDialog owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(RetryDialog owner) {
        return new NetworkRetryClickListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new ContextEvent(owner.context));
    }
}
