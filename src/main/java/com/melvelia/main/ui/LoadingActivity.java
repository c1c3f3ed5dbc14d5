/*
 * Splash screen that runs the app start: it shows a stored splash image if one is due, starts the
 * push client and asks for storage access. When the permission flow ends, it sets up the web
 * engine. Every startActivity call on this activity first goes through checkUpdate, which may
 * offer an update download, and then waits out the rest of the splash time before the next
 * activity starts; the skip button starts it at once. A changed version code routes through
 * IntroActivity first.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.EngineType;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.cache.SplashDao;
import com.melvelia.main.db.model.SplashData;
import com.melvelia.main.permission.PermissionHost;
import com.melvelia.main.permission.StoragePermissionCallbacks;
import com.melvelia.main.ui.widget.SplashImageView;
import com.melvelia.main.util.AppUtils;
import com.melvelia.main.util.EventTracker;

public class LoadingActivity extends BaseActivity
{
	// The token WebNavigator adds to the home page URL; nothing sets it here, so it stays out.
	public static String		randToken;
	private long				startTime;
	@BindView(R.id.root)
	RelativeLayout	relativeLayout;
	@BindView(R.id.splash)
	SplashImageView	splashImageView;
	@BindView(R.id.skip_button)
	Button			skipButton;
	/**
	 * Replaced by the chosen splash's duration in showSplash.
	 */
	private int					splashDuration	= 2 * 1000;
	private final Handler		handler			= new Handler(Looper.getMainLooper());
	/**
	 * The pending start, kept so that skipSplash can cancel it.
	 */
	private Runnable			delayedStart;
	private final StoragePermissionCallbacks permissionCallbacks = new StoragePermissionCallbacks(new PermissionHost()
	{
		@Override
		public Activity getActivity()
		{
			return LoadingActivity.this;
		}

		// The permission flow has ended: the start goes on.
		@Override
		public void finish()
		{
			initWebEngine();
		}
	});

	private void continueToMain(Intent intent, DialogInterface dialog)
	{
		navigateAfterDelay(intent);
	}

	final void startDownload(Intent intent, DialogInterface dialog, int which)
	{
		DownloadManager downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(RequestCounter.versionInfo.getDlUrl()));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		// The file is named after the last path segment of the download URL.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(
				RequestCounter.versionInfo.getDlUrl()).getLastPathSegment());
		request.setMimeType("application/vnd.android.package-archive");
		// The download id is kept in RequestCounter, and the start still goes ahead while the
		// download runs.
		RequestCounter.downloadId = downloadManager.enqueue(request);
		navigateAfterDelay(intent);
	}

	static void dismissDialog(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}

	private void checkUpdate(final Intent intent)
	{
		if (RequestCounter.versionInfo != null)
		{
			if (AppUtils.getVersionCode(context) < RequestCounter.versionInfo.getVersionCode())
			{
				// The later button cancels the dialog, which, like back or an outside tap, reaches
				// the cancel listener and continues. The update button starts a download and
				// continues on its own.
				new AlertDialog.Builder(context).setTitle(R.string.version_update).setMessage(R.string.update_message)
						.setOnCancelListener(dialog -> continueToMain(intent, dialog))
						.setNegativeButton(R.string.update_delay, LoadingActivity::dismissDialog)
						.setPositiveButton(R.string.do_update, (dialog, which) -> startDownload(intent, dialog, which))
						.show();
			}
			else
			{
				navigateAfterDelay(intent);
			}
		}
		else
		{
			navigateAfterDelay(intent);
		}
	}

	private void navigateAfterDelay(final Intent intent)
	{
		long timeCost = System.currentTimeMillis() - startTime;
		delayedStart = LoadingIntentDelayRunnable.create(this, intent);
		// Waits only for what is left of the splash time: with 2000 ms and 500 ms spent since
		// onCreate, the delay is 1500 ms; past 2000 ms it is 0.
		handler.postDelayed(delayedStart, splashDuration - timeCost > 0 ? (splashDuration - timeCost) : 0);
		// The skip button gets the same intent, so skipping and waiting lead to the same screen.
		skipButton.setOnClickListener(LoadingIntentClickListener.create(this, intent));
	}

	final void skipSplash(Intent intent, View view)
	{
		// Removing the pending start keeps the next activity from being started twice.
		handler.removeCallbacks(delayedStart);
		startNextActivity(intent);
	}

	// Shows the first stored splash that is downloaded, in its time window and under its show count.
	private void showSplash()
	{
		SplashDao dao = new SplashDao();
		Cursor cursor = dao.queryAllSplashes();
		while (cursor.moveToNext())
		{
			SplashData.ValueBean splash = SplashDao.fromCursor(cursor);
			if (splash.status == 1 && splash.maxShowTimes > 0
					&& EventTracker.isNowBetween(EventTracker.parseTime(splash.startTime), EventTracker.parseTime(splash.endTime)))
			{
				splashImageView.setImageBitmap(BitmapFactory.decodeFile(splash.file));
				splashImageView.setVisibility(View.VISIBLE);
				skipButton.setVisibility(splash.isShowSkipButton ? View.VISIBLE : View.GONE);
				// A duration of 3 gives a 3000 ms splash. The show count drops by one and is
				// saved, so a splash with 1 left is shown once more.
				splashDuration = splash.duration * 1000;
				splash.maxShowTimes--;
				dao.saveSplash(splash);
				break;
			}
		}
		cursor.close();
	}

	final void startNextActivity(Intent intent)
	{
		// Compares against the stored intro version, which defaults to -1, so a first start always
		// goes through IntroActivity with the real intent passed as "preIntent".
		if (isVersionChanged())
		{
			Intent preIntent = new Intent(context, IntroActivity.class);
			preIntent.putExtra("preIntent", intent);
			// super.startActivity bypasses the override below, which would otherwise run
			// checkUpdate again.
			super.startActivity(preIntent);
			finish();
		}
		else
		{
			super.startActivity(intent);
			finish();
		}
	}

	private void initWebEngine()
	{
		// Nothing happens for any other engine type.
		if (ApiClientProvider.engineType == EngineType.Webkit)
		{
			ApiClientProvider.init(this, new WebInitCallback(this, context));
		}
	}

	private boolean isVersionChanged()
	{
		final int ov = MelveliaApplication.getInstance().preferences.introVersionCode().get(-1);
		return AppUtils.getVersionCode(context) != ov;
	}

	@Override
	protected int getLayoutId()
	{

		return R.layout.activity_loading;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Request window feature
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		// The window feature must be requested before content is set, so it comes ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
		relativeLayout.setClickable(false);
		showSplash();
		PushManager.getInstance().initialize(context);
		// The listener is registered before the request so that the permission result reaches
		// permissionCallbacks.
		setResultListener(permissionCallbacks);
		permissionCallbacks.requestStorageAccess();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		return super.onTouchEvent(event);
	}

	@Override
	public void startActivity(Intent intent)
	{
		checkUpdate(intent);
	}
}
