/*
 * Turns push broadcasts into notifications and records the push client id. Broadcasts with action
 * 10001 carry a JSON payload that is parsed into a PushMessage; the raw text goes into a
 * notification whose tap opens LayerActivity. Action 10002 carries the client id, which is kept in
 * RequestCounter and, when not empty, passed to ApiService. Any other action, or an intent with no
 * extras, is ignored.
 */
package com.melvelia.main.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiService;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.model.PushMessage;
import com.melvelia.main.ui.LayerActivity;
import com.melvelia.main.util.LogUtil;

/**
 * 处理个推消息
 */
public class PushReceiver extends BroadcastReceiver
{
	private Notification.Builder	notificationBuilder	= null;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		if (bundle != null)
		{
			switch (bundle.getInt("action"))
			{
				case 10001:
				{
					byte[] payload = bundle.getByteArray("payload");
					String data = "";
					if (payload.length > 0)
					{
						data = new String(payload);
						LogUtil.log("Getui Payload:" + data);
						try
						{
							PushMessage pmsg = PushMessage.parse(data);
							Intent targetIntent = new Intent(context, LayerActivity.class);
							targetIntent.putExtra("payload", data);
							targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							// RequestCounter.notificationId serves as both the request code and
							// the notification id, so each message gets its own PendingIntent.
							// FLAG_CANCEL_CURRENT replaces any earlier one with the same code.
							PendingIntent reactionIntent = PendingIntent.getActivity(context, RequestCounter.notificationId,
									targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
							NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
							Resources res = context.getResources();
							NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
							builder.setContentIntent(reactionIntent).setSmallIcon(R.drawable.ic_launcher_notify)
									.setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
									.setTicker(pmsg.getTitle()).setWhen(System.currentTimeMillis()).setAutoCancel(true)
									.setContentTitle(pmsg.getTitle()).setContentText(pmsg.getMsg());
							Notification n = builder.build();
							// Assigning the flags replaces whatever build() set, leaving only
							// auto-cancel. DEFAULT_ALL adds the default sound, vibration and
							// lights.
							n.flags = Notification.FLAG_AUTO_CANCEL;
							n.defaults |= Notification.DEFAULT_ALL;
							// Only a logged-in or verified user, or an official message, gets the
							// notification. The id still advances, so skipped messages use up ids
							// too.
							if ((UserState.isLoggedIn() || UserState.isVerified()) || pmsg.isOfficial())
							{
								nm.notify(RequestCounter.notificationId, n);
							}
							RequestCounter.notificationId++;
						}
						catch (JsonParseException e)
						{
							e.printStackTrace();
						}
					}
					break;
				}
				case 10002:
				{
					LogUtil.log("getui_id:" + bundle.getString("clientid", ""));
					String id = bundle.getString("clientid", "");
					// The id is stored even when empty; only a non-empty id is passed to
					// bindClientId.
					RequestCounter.clientId = id;
					if (!TextUtils.isEmpty(id))
					{
						ApiService.getInstance(context).bindClientId(context, id);
					}
					break;
				}
				default:
					break;
			}
		}
	}
}
