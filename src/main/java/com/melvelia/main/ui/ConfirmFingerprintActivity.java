/*
 * Unlocks the app with a fingerprint. onCreate reads the two reset flags from the intent and shows
 * the stored user name. It then builds an authenticator in decrypt mode, so it must run before
 * onResume. Each resume posts the start of a scan, and each pause cancels both the scan and any
 * pending retry. A sensor error shows a tinted tip and restarts the scan two seconds later through
 * the single retry runnable.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.fingerprint.FingerprintAuthenticator;
import com.melvelia.main.ui.widget.FingerprintView;
import com.melvelia.main.util.FragmentNavigator;
import javax.crypto.Cipher;

/**
 * Unlocks with a fingerprint: ConfirmFingerprintAuthCallback opens the stored token with the
 * sensor's cipher and logs in with it, or in the reset modes hands it to SetGestureActivity.
 */
public class ConfirmFingerprintActivity extends BaseActivity {

    TextView melveliaTextView;
    FingerprintView fingerprintView;
    TextView tipTextView;
    /**
     * Set from the "reset" extra. With either reset flag set, back returns normally instead of
     * going home.
     */
    boolean resetGestureMode;
    boolean resetFingerprintMode;
    private FingerprintAuthenticator authenticator;
    /**
     * One instance is kept so removeCallbacks in onPause and showErrorTip can find the copy that
     * was posted.
     */
    private final Runnable retry = ConfirmFingerprintRetryRunnable.create(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_fingerprint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetGestureMode = getIntent().getBooleanExtra("reset", false);
        resetFingerprintMode = getIntent().getBooleanExtra("reset_fingerprint", false);
        // The name shown falls back to the empty string when none has been stored.
        melveliaTextView.setText(MelveliaApplication.getInstance().preferences.username().get(""));
        authenticator = new FingerprintAuthenticator(this);
        // Decrypt mode matches the opening of data stored under the sensor's key.
        authenticator.setCipherMode(Cipher.DECRYPT_MODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the view starts the scan after the view's queued work. It runs on every
        // resume because onPause cancelled the previous scan.
        fingerprintView.post(ConfirmFingerprintRunnable.create(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A retry still pending would restart the scan after pausing, so it is removed before the
        // scan is cancelled.
        tipTextView.removeCallbacks(retry);
        authenticator.cancelAuthentication();
    }

    void startAuthentication() {
        // authenticate returns false when no scan could start. In that case the failure message
        // replaces the touch prompt.
        if (authenticator.authenticate(new ConfirmFingerprintAuthCallback(this))) {
            setFingerprintState(getString(R.string.touch_fingerprint));
        } else {
            showMessage(R.string.verify_fingerprint_fail);
        }
    }

    void resetState() {
        authenticator.cancelAuthentication();
        fingerprintView.resetHighlight();
    }

    void setFingerprintState(CharSequence state) {
        // Normal prompts use text_color; errors and failures use primary_color.
        tipTextView.setTextColor(getResources().getColor(R.color.text_color));
        tipTextView.setText(state);
    }

    /**
     * A sensor error ends the scan, so listening starts again after two seconds.
     */
    void showErrorTip(CharSequence error) {
        tipTextView.setTextColor(getResources().getColor(R.color.primary_color));
        tipTextView.setText(error);
        // Removing before posting keeps a single pending retry. A second error within two seconds
        // restarts the delay instead of queueing two scans.
        tipTextView.removeCallbacks(retry);
        tipTextView.postDelayed(retry, 2000);
    }

    void showMessage(int resId) {
        tipTextView.setTextColor(getResources().getColor(R.color.primary_color));
        tipTextView.setText(resId);
    }

    void showTip(TextView tip) {
        // The shake moves horizontally from -12 to 12 pixels at 60 ms a pass. Four repeats in
        // reverse give five passes, about 300 ms in all.
        Animation shake = new TranslateAnimation(-12, 12, 0, 0);
        shake.setDuration(60);
        shake.setRepeatCount(4);
        shake.setRepeatMode(Animation.REVERSE);
        tip.startAnimation(shake);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only when the screen it started with request code 209 reports
        // RESULT_OK.
        if (requestCode == 209 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In plain unlock mode, back leaves through FragmentNavigator.goHome rather than returning
        // to the screen below.
        if (!resetGestureMode && !resetFingerprintMode) {
            FragmentNavigator.goHome(getBaseContext());
        } else {
            super.onBackPressed();
        }
    }
}
