/*
 * Runs fingerprint authentication around a per-user AndroidKeyStore key whose alias is
 * fingerprint: followed by the user id. prepareKey creates the key and resets cipherMode to
 * encrypt. authenticate then builds a cipher in the current cipherMode and starts the system scan;
 * decrypt mode needs the IV stored for the user. The CancellationSignal from the latest
 * authenticate is kept so that cancelAuthentication can stop it.
 */
package com.melvelia.main.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Base64;

import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.UserDao;

import javax.crypto.Cipher;

public class FingerprintAuthenticator {
    private FingerprintManager fingerprintManager;
    private FingerprintKeyStore keyStore;
    public int cipherMode = Cipher.ENCRYPT_MODE;
    private CancellationSignal cancellationSignal;

    public FingerprintAuthenticator(Context ctx) {
        fingerprintManager = ctx.getSystemService(FingerprintManager.class);
        keyStore = new FingerprintKeyStore();
    }

    /**
     * authenticate looks up "fingerprint:" plus the user id, so keyName must follow that form for
     * a later authenticate to find the key.
     */
    public void prepareKey(String keyName, boolean reset) {
        keyStore.generateKey(keyName, reset);
        setCipherMode(Cipher.ENCRYPT_MODE);
    }

    public boolean isKeyStoreSecure() {
        return keyStore.isSecureHardwareBacked();
    }

    /**
     * Returns 0 when a secure key store and a sensor exist but no fingerprint is enrolled. Returns
     * 1 only with enrolled fingerprints on API 23 or later and one specific manufacturer string.
     * Returns -1 in every other case. Each call also regenerates a test key.
     */
    public int getAvailability(Context ctx) {
        if (isKeyStoreSecure() && fingerprintManager.isHardwareDetected()) {
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                return 0;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.MANUFACTURER.equals("Xiaomi")) {
                    return 1;
                }
            }
        }
        return -1;
    }

    public void setCipherMode(int mode) {
        this.cipherMode = mode;
    }

    /**
     * Returns false when there is no user id, when the stored key and IV yield no decrypt cipher,
     * or on SecurityException. True only means scanning has started; the outcome arrives through
     * the callback.
     */
    public boolean authenticate(FingerprintManager.AuthenticationCallback callback) {
        if (UserState.getUserId() == 0) return false;
        try {
            FingerprintManager.CryptoObject cryptoObject;
            if (cipherMode == Cipher.DECRYPT_MODE) {
                String ivString = UserDao.getIv(UserState.getUserId());
                cryptoObject = keyStore.createCryptoObject(Cipher.DECRYPT_MODE, "fingerprint:" + UserState.getUserId(), Base64.decode(ivString, 0));
                if (cryptoObject == null) {
                    return false;
                }
            } else {
                cryptoObject = keyStore.createCryptoObject(Cipher.ENCRYPT_MODE, "fingerprint:" + UserState.getUserId(), null);
            }
            cancellationSignal = new CancellationSignal();
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, callback, null);
            return true;

        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

}
