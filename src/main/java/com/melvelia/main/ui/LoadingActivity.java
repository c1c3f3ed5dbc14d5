package com.melvelia.main.ui;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.igexin.sdk.PushManager;
import com.melvelia.main.R;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.EngineType;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.util.AppUtils;

public class LoadingActivity extends BaseActivity
{
	private long				startTime;
	@Bind(R.id.root)
	RelativeLayout	relativeLayout;

	private void continueToMain(Intent intent, DialogInterface dialog)
	{
		navigateAfterDelay(intent);
	}

	final void startDownload(Intent intent, DialogInterface dialog, int which)
	{
		DownloadManager downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(RequestCounter.versionInfo.getDlUrl()));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(
				RequestCounter.versionInfo.getDlUrl()).getLastPathSegment());
		request.setMimeType("application/vnd.android.package-archive");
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
				new AlertDialog.Builder(context).a(R.string.version_update).b(R.string.update_message)
						.a(dialog -> continueToMain(intent, dialog))
						.b(R.string.update_delay, LoadingActivity::dismissDialog)
						.a(R.string.do_update, (dialog, which) -> startDownload(intent, dialog, which))
						.c();
			}
			else
			{
				navigateAfterDelay(intent);
			}
		}
	}

	private void navigateAfterDelay(final Intent intent)
	{
		long timeCost = System.currentTimeMillis() - startTime;
		new Handler(Looper.getMainLooper()).postDelayed(() -> startNextActivity(intent),
				2 * 1000 - timeCost > 0 ? (2 * 1000 - timeCost) : 0);
	}

	final void startNextActivity(Intent intent)
	{
		if (isVersionChanged())
		{
			Intent preIntent = new Intent(context, IntroActivity.class);
			preIntent.putExtra("preIntent", intent);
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
		if (ApiClientProvider.engineType == EngineType.Webkit)
		{
			ApiClientProvider.init(this, new WebInitCallback(this, context));
		}
	}

	private boolean isVersionChanged()
	{
		final int ov = MelveliaApplication.getInstance().prefs.lastVersionCode().getOr(-1);
		return AppUtils.getVersionCode(context) != ov;
	}

	@Override
	protected int getLayoutResId()
	{

		return R.layout.activity_loading;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Request window feature
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
		relativeLayout.setClickable(false);
		PushManager.getInstance().initialize(context);
		initWebEngine();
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
