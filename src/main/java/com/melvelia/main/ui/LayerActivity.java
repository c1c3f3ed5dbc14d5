/*
 * Invisible step between a tapped push notification and the screen it leads to. The payload is
 * parsed again. When MainActivity is already in the activity stack, a message with data opens its
 * page directly. Otherwise the app is entered through the gesture lock for a logged-in or verified
 * user, or through MainActivity as a guest. The activity finishes itself one second later.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melvelia.main.app.ActivityStack;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.PushMessage;
import com.melvelia.main.event.OpenPageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送透明过渡页面
 */
public class LayerActivity extends BaseActivity
{

	@Override
	protected int getLayoutId()
	{
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String payload = getIntent().getStringExtra("payload");
		boolean validApp = ActivityStack.get().contains(MainActivity.class);
		PushMessage msg = PushMessage.parse(payload);
		if (msg.getData() == null)
		{
			if (!validApp)
			{
				if ((UserState.isLoggedIn() || UserState.isVerified()))
				{
					startActivity(new Intent(context, ConfirmGestureActivity.class));
				}
				else
				{
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("guest", true);
					startActivity(intent);
				}
			}
		}
		else
		{
			// The message carries a path, and WEB_BASE is prefixed before any use.
			msg.getData().setUrl(AppUrls.WEB_BASE + msg.getData().getUrl());
			if (validApp)
			{
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("pageUrl", msg.getData().getUrl());
				startActivity(intent);
			}
			else
			{
				if ((UserState.isLoggedIn() || UserState.isVerified()))
				{
					Intent intent = new Intent(context, ConfirmGestureActivity.class);
					// The event is posted sticky before the next screen starts, so it waits until
					// it is picked up. The flag is false for the gesture path and true for the
					// guest path.
					EventBus.getDefault().postSticky(new OpenPageEvent(msg.getData().getUrl(), false));
					startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(context, MainActivity.class);
					intent.putExtra("guest", true);
					EventBus.getDefault().postSticky(new OpenPageEvent(msg.getData().getUrl(), true));
					startActivity(intent);
				}
			}
		}

		new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1000);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume()
	{

		super.onResume();

	}

}
