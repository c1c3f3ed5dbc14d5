/*
 * Drives the two lock switches and the binding list. onCreate starts the user-info and
 * binding-list requests once, and every onResume calls updateViews, which resets the switches from
 * the gesture preference and UserState. updateViews detaches the switch listeners while it sets
 * their checked states, so only user taps reach onGestureChecked and onFingerprintChecked. Turning
 * the fingerprint switch on chains three steps: user_get_token, a fingerprint prompt, then
 * encrypted keys written through UserDao. Every failure path posts SettingRestoreRunnable, and
 * onPause cancels the prompt. Subclasses swap the layout, the binding listener and the switch
 * listeners by overriding the package-private hooks.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.kyleduo.switchbutton.SwitchButton;
import com.melvelia.main.R;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.db.model.ThirdPartyBindingList;
import com.melvelia.main.db.model.UserGetToken;
import com.melvelia.main.db.model.UserInfo;
import com.melvelia.main.fingerprint.FingerprintAuthenticator;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;
import com.melvelia.main.util.AesUtil;

import org.mindrot.jbcrypt.BCrypt;

import java.util.HashMap;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Security settings: the gesture lock, the fingerprint lock and the linked accounts.
 * UserSafeActivity and UserProfileActivity are later versions of this screen.
 */
public class SettingActivity extends BaseActivity {

    TextView emailTextView;
    TextView passTextTextView;
    /**
     * Filled only by loadUserInfo.
     */
    TextView payPassTextView;
    /**
     * Shown only while the gesture switch is checked; updateViews sets this.
     */
    View changeGestureLayout;
    RelativeLayout gestureLayout;
    SwitchButton gestureSwitch;
    SwitchButton fingerprintSwitch;
    FrameLayout fingerprintLayout;
    /**
     * Set to VISIBLE or INVISIBLE by the binding callbacks according to the size of the binding
     * list.
     */
    View oauthLayout;
    /**
     * Created in onCreate before anything that uses it, then used by updateViews, onPause and
     * enrollFingerprint.
     */
    FingerprintAuthenticator authenticator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authenticator = new FingerprintAuthenticator(this);
        changeGestureLayout.setOnClickListener(v -> startActivity(
                new Intent(this, ConfirmGestureActivity.class).putExtra("reset", true)));
        // Both requests run once per creation, not on each resume.
        loadUserInfo();
        loadBindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after SetGestureActivity, so the
        // switches show the stored state rather than the last tap.
        updateViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a fingerprint prompt that is still open. A cancel-coded error is the one error
        // that enrollFingerprint's callback does not toast.
        authenticator.cancelAuthentication();
    }

    void loadUserInfo() {
        ApiClient.getInstance(this).loadUserInfo(this, response -> {
            UserInfo info = UserInfo.parse(response);
            // A non-zero status leaves the payment-password text unchanged.
            if (info.status == 0) {
                payPassTextView.setText(info.data.securityLevel.paymentPassword
                        ? R.string.pay_pass_set : R.string.pay_pass_unset);
            }
        });
    }

    void loadBindings() {
        // The same object serves as both the success listener and the error listener of the post.
        ApiModelListener listener = new SettingActivityThirdPartyListener(this);
        ApiClient.getInstance(this).post("messenger/thirdparty_binding_list", new HashMap<String, String>(),
                ThirdPartyBindingList.class, listener, listener);
    }

    void listenSwitches() {
        gestureSwitch.setOnCheckedChangeListener(SettingGestureSwitchListener.create(this));
        fingerprintSwitch.setOnCheckedChangeListener(SettingFingerprintSwitchListener.create(this));
    }

    /**
     * The switches show the saved gesture and the user record's lock type; the fingerprint row
     * shows only where FingerprintAuthenticator finds the sensor usable.
     */
    void updateViews() {
        // Without detaching first, setChecked would fire the handlers. Setting gesture to on would
        // then launch SetGestureActivity, and setting fingerprint to on would send a token
        // request.
        gestureSwitch.setOnCheckedChangeListener(null);
        fingerprintSwitch.setOnCheckedChangeListener(null);
        gestureSwitch.setChecked(MelveliaApplication.getInstance().preferences.gesturePassword().get(false));
        fingerprintSwitch.setChecked(UserState.isVerified());
        // Goes through listenSwitches, so a subclass's override supplies its own listeners here.
        listenSwitches();
        changeGestureLayout.setVisibility(gestureSwitch.isChecked() ? View.VISIBLE : View.GONE);
        // Only an availability result of 1 shows the row; any other value hides it.
        fingerprintLayout.setVisibility(authenticator.getAvailability(this) == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * On: a new gesture is drawn (saving it turns the switch on). Off: the gesture is removed.
     */
    void onGestureChecked(CompoundButton button, boolean checked) {
        if (checked) {
            // The switch already reads on. If the user leaves SetGestureActivity without saving,
            // the preference stays false and onResume turns the switch back off.
            startActivity(new Intent(this, SetGestureActivity.class));
        } else {
            LoginHelper.deleteTokenFile(this);
            // Re-reads the preference, so the switch shows whatever state deleteTokenFile left
            // behind.
            updateViews();
        }
    }

    /**
     * On: a fresh token is fetched and locked behind the fingerprint. Off: back to the gesture lock.
     */
    void onFingerprintChecked(CompoundButton button, boolean checked) {
        if (!checked) {
            // Stores lock state 0 for the current user; updateViews then re-reads isVerified.
            UserDao.updateLockState(this, UserState.getUserId(), 0, true);
            updateViews();
            return;
        }
        ApiModelListener<UserGetToken> listener = new ApiModelListener<UserGetToken>() {
            @Override
            protected void handleSuccess(UserGetToken response) {
                enrollFingerprint(response.data.token);
            }

            @Override
            protected void handleStatusError(int status, UserGetToken response) {
                // A non-zero status puts the switch back through SettingRestoreRunnable on the UI
                // thread.
                runOnUiThread(SettingRestoreRunnable.create(SettingActivity.this));
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, R.string.network_fail, Toast.LENGTH_SHORT).show();
                runOnUiThread(SettingRestoreRunnable.create(SettingActivity.this));
            }
        };
        // No token means no enrolment; only the success path calls enrollFingerprint.
        ApiClient.getInstance(this).post("user_get_token", new HashMap<String, String>(), UserGetToken.class,
                listener, listener);
    }

    /**
     * The sensor's cipher locks a random secret (se, iv, checked against uuid2), and the token is
     * locked under a key built from that secret (sie), as ConfirmFingerprintAuthCallback opens them.
     */
    void enrollFingerprint(final String token) {
        // The user id is read once, so every key write below goes to the same record.
        final int uid = UserState.getUserId();
        // The key alias embeds the user id, so each user gets a separate sensor key.
        authenticator.prepareKey("fingerprint:" + uid, true);
        // authenticate returns whether the sensor started listening; false is handled after the
        // call.
        boolean listening = authenticator.authenticate(new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                try {
                    String secret = UUID.randomUUID().toString();
                    Cipher cipher = result.getCryptoObject().getCipher();
                    // The sensor-unlocked cipher encrypts the random secret. Its IV is stored next
                    // to the ciphertext because decryption needs it.
                    byte[] se = cipher.doFinal(secret.getBytes());
                    // The token itself is AES-encrypted under key bytes that
                    // LoginHelper.buildKeyBytes derives from the secret.
                    byte[] sie = AesUtil.encryptAes(token.getBytes(), LoginHelper.buildKeyBytes(context, secret));
                    // Makes sure the user's row exists before updateKeys writes into it.
                    UserDao.ensureExists(uid);
                    UserDao.updateKeys(uid, Base64.encodeToString(se, Base64.DEFAULT),
                            Base64.encodeToString(cipher.getIV(), Base64.DEFAULT),
                            Base64.encodeToString(sie, Base64.DEFAULT), secret, BCrypt.hashpw(token, BCrypt.gensalt()));
                    // Written last, so an exception in any earlier step leaves the lock state
                    // unchanged.
                    UserDao.updateLockState(context, uid, 1, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.invalid_fingerprint2, Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not the writes succeeded, so the switch reflects what was
                // actually stored.
                runOnUiThread(SettingUpdateRunnable.create(SettingActivity.this));
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Cancels, such as those from onPause, end quietly; other errors show the system's
                // text.
                if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    Toast.makeText(context, errString, Toast.LENGTH_SHORT).show();
                }
                runOnUiThread(SettingRestoreRunnable.create(SettingActivity.this));
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed match is not final, so the sensor keeps listening and the user can try
                // again.
                Toast.makeText(context, R.string.verify_fingerprint_fail, Toast.LENGTH_SHORT).show();
            }
        });
        Toast.makeText(this, listening ? R.string.touch_fingerprint : R.string.verify_fingerprint_fail,
                Toast.LENGTH_SHORT).show();
        if (!listening) {
            // When the prompt never started, the lock state is still unchanged, so updateViews
            // turns the switch back off.
            updateViews();
        }
    }
}
