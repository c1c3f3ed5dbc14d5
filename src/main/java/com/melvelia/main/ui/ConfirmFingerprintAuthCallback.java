/*
 * Handles the outcomes of a fingerprint authentication for the confirm-fingerprint screen, driving
 * that activity's fingerprint view, tip text and navigation. Error, help and failed-match events
 * only update the screen, and a cancel error is ignored. On success, the cipher held by the
 * authenticated crypto object decrypts a stored se value for the current user, and the result must
 * equal the stored uuid2 value. That secret then yields an AES key that decrypts the stored sie
 * value into a token. The token goes to the gesture screen in either reset mode, or otherwise into
 * a login whose reply ConfirmFingerprintLoginListener handles.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.common.collect.ImmutableMap;
import com.melvelia.main.R;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.util.AesUtil;

import javax.crypto.Cipher;

class ConfirmFingerprintAuthCallback extends android.hardware.fingerprint.FingerprintManager.AuthenticationCallback {
    final ConfirmFingerprintActivity owner;

    ConfirmFingerprintAuthCallback(ConfirmFingerprintActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Cancellation stays silent. Every other error code highlights the icon and shows the
        // system's message and the tip.
        if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            owner.fingerprintView.highlight();
            owner.showErrorTip(errString);
            owner.showTip(owner.tipTextView);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        owner.fingerprintView.highlight();
        owner.setFingerprintState(helpString);
        owner.showTip(owner.tipTextView);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        owner.setFingerprintState("");
        owner.fingerprintView.resetHighlight();
        owner.fingerprintView.startScan();
        // This is null when authentication was started without a crypto object. Without its cipher
        // nothing can be decrypted, so only a failure message is shown.
        FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
        if(cryptoObject == null) {
            owner.showMessage(R.string.verify_fingerprint_fail);
        } else {
            Cipher cipher = cryptoObject.getCipher();
            byte[] passwordBytes;
            byte[] tokenBytes;
            String sie_bytes_string = UserDao.getSieKey(UserState.getUserId());
            String se_bytes_string = UserDao.getSeKey(UserState.getUserId());
            byte[] token_en;
            // An empty stored sie value ends here with a failure message and leaves the screen
            // open, unlike the decryption failures below, which finish it.
            if (TextUtils.isEmpty(sie_bytes_string)) {
                owner.showMessage(R.string.verify_fingerprint_fail);
            } else {
                try {
                    // doFinal on the authenticated cipher turns the Base64-decoded se value into
                    // the secret. A wrong key, bad padding or invalid Base64 throws and lands in
                    // the catch below.
                    passwordBytes = cipher.doFinal(Base64.decode(se_bytes_string, Base64.DEFAULT));
                    String uuid = UserDao.getUuid2(UserState.getUserId());
                    // The decrypted secret must match the stored one before the token is unlocked
                    if (new String(passwordBytes).equals(uuid)) {
                        token_en = Base64.decode(sie_bytes_string, Base64.DEFAULT);
                        // The secret, read as a string in the platform default charset, is turned
                        // into key bytes by LoginHelper and used to AES-decrypt the Base64-decoded
                        // sie value.
                        tokenBytes = AesUtil.decryptAes(token_en, LoginHelper.buildKeyBytes(owner.context, new String(passwordBytes)));
                        String token = new String(tokenBytes);
                        // Both reset modes hand the unlocked token to SetGestureActivity with
                        // request code 209 instead of logging in. Gesture reset is checked first,
                        // so it wins if both flags are set.
                        if (owner.resetGestureMode) {
                            // Setting RESULT_OK before the launch means this screen's caller sees
                            // success once it finishes.
                            owner.setResult(Activity.RESULT_OK);
                            Intent intent = new Intent(owner.context, SetGestureActivity.class);
                            intent.putExtra("reset", true);
                            intent.putExtra("token", token);
                            intent.putExtra("reset_direct", true);
                            owner.startActivityForResult(intent, 209);
                        } else if (owner.resetFingerprintMode) {
                            owner.setResult(Activity.RESULT_OK);
                            Intent intent = new Intent(owner.context, SetGestureActivity.class);
                            intent.putExtra("reset_fingerprint", true);
                            intent.putExtra("token", token);
                            intent.putExtra("reset_direct", true);
                            owner.startActivityForResult(intent, 209);
                        } else {
                            // The listener keeps the secret bytes so it can re-encrypt the token
                            // the server returns.
                            ApiClient.getInstance(owner.context).login(owner.context,
                                    token,
                                    new ConfirmFingerprintLoginListener(this, passwordBytes, token),
                                    ImmutableMap.of("lt", "la"));
                        }
                    } else {
                        // A mismatched secret is handled like a failed decryption: a toast, the
                        // owner's state reset, and the screen closed.
                        Toast.makeText(owner.context, R.string.invalid_fingerprint2, Toast.LENGTH_SHORT).show();
                        owner.resetState();
                        owner.finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(owner.context, R.string.invalid_fingerprint2, Toast.LENGTH_SHORT).show();
                    owner.resetState();
                    owner.finish();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that was read but not recognised only flags the icon and shows the tip, and
        // authentication keeps running.
        owner.fingerprintView.highlight();
        owner.showMessage(R.string.verify_fingerprint_fail);
        owner.showTip(owner.tipTextView);
    }
}
