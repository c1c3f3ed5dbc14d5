/*
 * Lock screen that asks for the stored gesture pattern, either to log in or, with the "reset"
 * extra, to authorize setting a new one. A drawn pattern is checked by
 * FragmentNavigator.verifyPattern: a token means success, null means a wrong pattern. Wrong tries
 * count down a retry budget kept in preferences, starting from 5. When the budget reaches 0, only
 * a re-login dialog is offered, which logs out and reopens MainActivity as a guest.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.api.ApiService;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.ext.patternlock.AccessibilityUtils;
import com.melvelia.main.ext.patternlock.BasePatternActivity;
import com.melvelia.main.ext.patternlock.DisplayMode;
import com.melvelia.main.ext.patternlock.PatternCell;
import com.melvelia.main.ext.patternlock.PatternUtils;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.FragmentNavigator;

import java.util.List;

public class ConfirmGestureActivity extends BasePatternActivity
{

	/**
	 * Read from the "reset" extra in onCreate. It picks between gesture login and the reset flow,
	 * and changes what back does.
	 */
	private boolean resetMode;

	private void showReloginDialog()
	{
		// The dialog is not cancelable, so the only way out is the re-login button.
		new AlertDialog.Builder(this).setNegativeButton(R.string.re_login, ConfirmGestureReloginListener.create(this))
				.setMessage(R.string.pattern_retry_fail_msg).setCancelable(false).show();
	}

	final void goToMain()
	{
		FragmentNavigator.clearGesture(ConfirmGestureActivity.this);
		LoginHelper.logout(this, true);
		Intent mainIntent = new Intent(this, MainActivity.class);
		mainIntent.putExtra("guest", true);
		startActivity(mainIntent);
	}

	@Override
	protected boolean isCreateMode()
	{
		return false;
	}

	public void onWrongPattern()
	{
		// The stored count defaults to 5, so the first wrong try stores 4 and shows 4 left. The
		// try that brings it from 1 to 0 opens the re-login dialog instead of the message.
		int leftRetry = MelveliaApplication.getInstance().preferences.gestureRetryCount().get(5) - 1;
		if (leftRetry == 0)
		{
			showReloginDialog();
			MelveliaApplication.getInstance().preferences.gestureRetryCount().put(leftRetry);
			return;
		}
		messageText.setText(getString(R.string.pl_wrong_pattern2, leftRetry));
		MelveliaApplication.getInstance().preferences.gestureRetryCount().put(leftRetry);
		patternView.setDisplayMode(DisplayMode.Wrong);
		onWrongInput();
		AccessibilityUtils.announce(messageText, messageText.getText());
		scheduleClear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView openApp = findViewById(R.id.melvelia_icon);
		openApp.setVisibility(View.VISIBLE);
		resetMode = this.getIntent().getBooleanExtra("reset", false);
		openApp.setText(MelveliaApplication.getInstance().preferences.username().get(""));
	}

	@Override
	public void onPatternDetected(List<PatternCell> chosenPattern)
	{
		// A stored count of 0 brings the dialog back without checking the pattern at all.
		if (MelveliaApplication.getInstance().preferences.gestureRetryCount().get(5) == 0)
		{
			showReloginDialog();
			return;
		}
		String pattern = PatternUtils.patternToString(chosenPattern);
		final String token = FragmentNavigator.verifyPattern(this, pattern);
		if (token == null)
		{
			onWrongPattern();
		}
		else
		{
			ProgressDialogHelper.showWithTheme(ConfirmGestureActivity.this);
			if (!resetMode)
			{
				ApiService.getInstance(this).loginByGesture(
						this, token, new GestureLoginCallback(this, chosenPattern));
			}
			else
			{
				// Reset mode skips login and hands the token to SetGestureActivity, then closes
				// this screen.
				Intent intent = new Intent(ConfirmGestureActivity.this, SetGestureActivity.class);
				intent.putExtra("reset", true);
				intent.putExtra("token", token);
				startActivity(intent);
				finishPattern();
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Outside reset mode, back goes to FragmentNavigator.goHome instead of the default back
		// handling.
		if (!resetMode)
		{
			FragmentNavigator.goHome(getBaseContext());
		}
		else
		{
			super.onBackPressed();
		}
	}

	public void showRetryDialog()
	{
		// Closes the progress dialog that onPatternDetected opens before offering retry or forget.
		ProgressDialogHelper.dismiss();
		new AlertDialog.Builder(this).setPositiveButton(R.string.retry_, ConfirmGestureRetryListener.create(this))
				.setNeutralButton(R.string.forget, ConfirmGestureForgetListener.create(this))
				.setMessage(R.string.no_avail_gesture).show();
	}

	final void onReloginClick(DialogInterface dialog, int which)
	{
		goToMain();
		exitPattern();
	}

	final void onForgetClick(DialogInterface dialog, int which)
	{
		goToMain();
		exitPattern();
		dialog.cancel();
	}

	final void onRetryClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		patternView.clearPattern();
	}
}
