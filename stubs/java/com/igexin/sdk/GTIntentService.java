/* Stand-in for the Getui push SDK's GTIntentService: the SDK (here PushManager) starts it with a client id or a transmitted message, and it hands them to the app's callbacks. */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only the client-id and message callbacks are called here; Getui also reports the service
        // pid, online state and command results.
        if (intent.hasExtra("clientid")) onReceiveClientId(this, intent.getStringExtra("clientid"));
        if (intent.hasExtra("payload")) onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra("payload")));
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);
}
