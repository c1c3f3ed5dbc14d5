/*
 * Wraps the AndroidKeyStore for AES/CBC/PKCS7 keys that require user authentication. generateKey
 * creates a key under an alias when the alias is missing or when reset asks for a new key.
 * createCryptoObject loads that key into a cipher wrapped for FingerprintManager.
 * isSecureHardwareBacked checks the hardware properties of a throwaway key. Each method reloads
 * the store before use and turns failures into printed stack traces and null or false results
 * instead of exceptions.
 */
package com.melvelia.main.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintKeyStore {

    private KeyStore keyStore;

    /**
     * If the store cannot be obtained, keyStore stays null, and each later call fails inside its
     * own catch and gives no key, null or false.
     */
    FingerprintKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void generateKey(String keyName, boolean reset) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            keyStore.load(null);

            // An existing key is kept unless reset is true, so data encrypted under it stays
            // readable.
            if (!keyStore.containsAlias(keyName) || reset) {
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT);
                // The key can be used only after the user authenticates, which is why ciphers
                // built from it go through FingerprintManager.authenticate.
                builder.setUserAuthenticationRequired(true);
                builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
                builder.setEncryptionPaddings(
                        KeyProperties.ENCRYPTION_PADDING_PKCS7);
                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    FingerprintManager.CryptoObject createCryptoObject(int mode, String keyName, byte[] ivNonce) {
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
            if (key == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // In encrypt mode the cipher picks its own IV, which must be kept for decrypting;
            // decrypt mode needs that IV passed in as ivNonce.
            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode, key);
            } else {
                cipher.init(mode, key, new IvParameterSpec(ivNonce));
            }
            return new FingerprintManager.CryptoObject(cipher);
        } catch (KeyPermanentlyInvalidatedException e) {
            try {
                if (mode == Cipher.ENCRYPT_MODE) {
                    keyStore.deleteEntry(keyName);
                    generateKey(keyName, true);
                    return createCryptoObject(mode, keyName, ivNonce);
                }
            } catch (KeyStoreException e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces the temp alias on every call. Returns true only when that key lives in secure
     * hardware and the hardware enforces the user-authentication rule; any exception gives false.
     */
    public boolean isSecureHardwareBacked() {
        try {
            generateKey("temp", true);
            SecretKey key = (SecretKey) keyStore.getKey("temp", null);
            if (key != null) {
                SecretKeyFactory factory = SecretKeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore");
                KeyInfo keyInfo = (KeyInfo) factory.getKeySpec(key, KeyInfo.class);
                return keyInfo.isInsideSecureHardware() && keyInfo.isUserAuthenticationRequirementEnforcedBySecureHardware();
            }
        } catch (Exception ignored) {
        }
        return false;
    }

}
