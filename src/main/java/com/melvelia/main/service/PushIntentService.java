/*
 * Receives push-service callbacks and turns transmitted payloads into system notifications.
 * onReceiveMessageData decodes the payload bytes and parses them into a PushMessage for the title
 * and text. It then builds a notification whose tap opens LayerActivity with the raw payload.
 * UserState.requestCode is shared across calls as both the PendingIntent request code and the
 * notification id. onReceiveClientId stores the push client id in UserState and in preferences;
 * the other callbacks do nothing.
 */
package com.melvelia.main.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.PushMessage;
import com.melvelia.main.ui.LayerActivity;
import com.melvelia.main.util.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.nio.charset.Charset;

@NBSInstrumented
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int paramInt) {
    }

    @Override
    public void onReceiveMessageData(final Context context, GTTransmitMessage paramGTTransmitMessage) {
        // The payload bytes are decoded with the platform default charset, so the sender and the
        // device must agree on the encoding.
        final String payloadInfo = new String(paramGTTransmitMessage.getPayload(), Charset.defaultCharset());
        LogUtil.log((Object) payloadInfo);

        try {
            // If parsing throws JsonSyntaxException, the catch below skips building the
            // notification, and requestCode is not advanced.
            PushMessage pushMessage = PushMessage.parse(payloadInfo);

            Intent localIntent = new Intent(context, LayerActivity.class);
            // The full raw payload, not the parsed object, travels to LayerActivity under the key
            // payload.
            localIntent.putExtra("payload", payloadInfo);
            // SINGLE_TOP with CLEAR_TOP reuses an existing LayerActivity instead of stacking a new
            // one on top of it.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // A distinct request code per message keeps each PendingIntent separate, so
            // FLAG_CANCEL_CURRENT only replaces an intent with the same code, and earlier
            // notifications keep their own payload.
            PendingIntent activity = PendingIntent.getActivity(context, UserState.requestCode, localIntent,
                                                               PendingIntent.FLAG_CANCEL_CURRENT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService
                    (Context.NOTIFICATION_SERVICE);

            final Resources resources = context.getResources();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentIntent(activity)
                   .setSmallIcon(R.drawable.ic_launcher_notify)
                   .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(resources, R.mipmap.ic_launcher))
                   .setTicker(pushMessage.getTitle())
                   .setWhen(System.currentTimeMillis())
                   .setAutoCancel(true)
                   .setContentTitle(pushMessage.getTitle())
                   .setContentText(pushMessage.getMsg());
            final Notification notification = builder.build();
            // Assigning flags directly replaces whatever flags the builder set, leaving only
            // FLAG_AUTO_CANCEL; DEFAULT_ALL turns on the default sound, vibration and lights.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_ALL;
            // The notification is shown only when the user is logged in or verified, or the
            // message is official; otherwise it is built and then dropped.
            if (UserState.isLoggedIn() || UserState.isVerified() || pushMessage.isOfficial()) {
                notificationManager.notify(UserState.requestCode, notification);
            }
            // The counter advances even when nothing was shown; for example, with requestCode 5
            // this message uses id 5 and the next one gets 6.
            UserState.requestCode++;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context paramContext, String paramString) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + paramString);
        // The id is kept in memory for the running process and also written to preferences so it
        // is available later.
        UserState.pushClientId = paramString;
        MelveliaApplication.getInstance().preferences.clientId().put(paramString);
    }

    @Override
    public void onReceiveOnlineState(Context paramContext, boolean paramBoolean) {
    }

    @Override
    public void onReceiveCommandResult(Context paramContext, GTCmdMessage paramGTCmdMessage) {
    }

}
