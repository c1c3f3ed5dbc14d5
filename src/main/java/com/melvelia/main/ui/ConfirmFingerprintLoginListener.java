/*
 * Receives the server's reply to the fingerprint-driven login and finishes the flow on the screen
 * reached through the callback's owner. Status 0 records the user id and cookie, re-encrypts the
 * returned token under the same fingerprint secret and stores it, then opens MainActivity as a
 * signed-in user. Status 129 opens MainActivity without those steps. A network error, any other
 * status, a finishing activity or a storage failure each shows the same toast, resets the owner
 * and closes it.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.db.model.UserLogin;
import com.melvelia.main.event.OpenPageEvent;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.AesUtil;
import com.melvelia.main.util.WebNavigator;

import org.greenrobot.eventbus.EventBus;
import org.mindrot.jbcrypt.BCrypt;

class ConfirmFingerprintLoginListener extends ApiModelListener<UserLogin> {
    final ConfirmFingerprintAuthCallback callback;
    final byte[] passwordBytes;
    final String plainToken;

    ConfirmFingerprintLoginListener(final ConfirmFingerprintAuthCallback callback, final byte[] passwordBytes, String plainToken) {
        this.callback = callback;
        this.passwordBytes = passwordBytes;
        this.plainToken = plainToken;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Toast.makeText(callback.owner.context, R.string.invalid_fingerprint2, Toast.LENGTH_SHORT).show();
        callback.owner.resetState();
        callback.owner.finish();
    }

    @Override
    public void onResponse(UserLogin userLogin) {
        // owner.context must be an Activity here or the cast throws. If that activity is already
        // finishing, the reply counts as a failure before any state changes.
        if (isActivityFinishing((Activity) callback.owner.context)) {
            Toast.makeText(callback.owner.context, R.string.invalid_fingerprint2, Toast.LENGTH_SHORT).show();
            callback.owner.resetState();
            callback.owner.finish();
            return;
        }
        // The base handling runs before the progress dialog is dismissed and before the status is
        // read.
        super.onResponse(userLogin);
        ProgressDialogHelper.dismiss();

        if (userLogin.getStatus() == 0) {
            WebNavigator.saveSessionKey(MelveliaApplication.getInstance(), "t");
            UserState.setUserId(userLogin.data.userid);
            // The cookie is built from the fresh user id, with path / and the domain taken from
            // AppUrls.
            ApiClient.getInstance(callback.owner.context).setCookie("LC_USER_ID=" + userLogin.data.userid + "; path=/; domain=" + AppUrls.domain);
            try {
                // The token in this reply is encrypted with the key derived from the same secret
                // the fingerprint unlocked, so a later fingerprint login can decrypt it the same
                // way.
                byte[] re_se_bytes = AesUtil.encryptAes(userLogin.data.token.getBytes(), LoginHelper.buildKeyBytes(callback.owner.context, new String(passwordBytes)));
                // The ciphertext is stored as Base64 text, next to a BCrypt hash with a new random
                // salt of the token used for this login.
                UserDao.updateSieAndMirror(
                        UserState.getUserId(),
                        Base64.encodeToString(re_se_bytes, Base64.DEFAULT),
                        BCrypt.hashpw(plainToken, BCrypt.gensalt()));
            } catch (Exception e) {
                // If encryption or storage fails, the user id and cookie set above stay as they
                // are, but the screen still closes with the failure toast.
                e.printStackTrace();
                Toast.makeText(callback.owner.context, R.string.invalid_fingerprint2, Toast.LENGTH_SHORT).show();
                callback.owner.resetState();
                callback.owner.finish();
                return;
            }

            // Navigation is posted to the main looper, so it runs on the UI thread after this
            // callback returns.
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent(callback.owner.context, MainActivity.class);
                intent.putExtra("guest", false);
                intent.putExtra("loginSucceed", true);
                String urlTo = callback.owner.getIntent().getStringExtra("urlTo");
                if (!TextUtils.isEmpty(urlTo)) {
                    // The event is posted sticky, so EventBus keeps it for subscribers that
                    // register later.
                    OpenPageEvent event = new OpenPageEvent(AppUrls.getPage(urlTo), false);
                    event.params = AppUrls.getParams(urlTo);
                    EventBus.getDefault().postSticky(event);
                }
                // User info is requested before the main screen starts, and its reply goes to
                // UserState's shared callback.
                ApiClient.getInstance(callback.owner.context).loadUserInfo(callback.owner.context, UserState.userInfoCallback);
                callback.owner.startActivity(intent);
                callback.owner.finish();
            });
        } else if (userLogin.getStatus() == 129) {
            // Status 129 starts MainActivity with no login extras and no stored-token update, but
            // still forwards a urlTo target.
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent intent = new Intent(callback.owner.getBaseContext(), MainActivity.class);
                String urlTo = callback.owner.getIntent().getStringExtra("urlTo");
                if (!TextUtils.isEmpty(urlTo)) {
                    OpenPageEvent event = new OpenPageEvent(AppUrls.getPage(urlTo), false);
                    event.params = AppUrls.getParams(urlTo);
                    EventBus.getDefault().postSticky(event);
                }
                callback.owner.startActivity(intent);
                callback.owner.finish();
            });
        } else {
            Toast.makeText(callback.owner.context, R.string.invalid_fingerprint2, Toast.LENGTH_SHORT).show();
            callback.owner.resetState();
            callback.owner.finish();
        }
    }
}
