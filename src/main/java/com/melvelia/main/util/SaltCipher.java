/*
 * Hashing and AES helpers. One hashes text wrapped in fixed salt strings with MD5. The others
 * encrypt with AES without padding, under a caller key or a fixed key, and encode the result as
 * Base64 without line breaks.
 */
package com.melvelia.main.util;

import android.util.Base64;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class SaltCipher {

    public static String decodeSalted(String body) {
        // The digest is 32 lowercase hex characters.
        return new String(Hex.encodeHex(DigestUtils.md5("SALT_LEFT_PLACEHOLDER" + body + "SALT_RIGHT_PLACEHOLDER")));
    }

    static public String encryptToBase64(String body, String key) {
        // Stays null when encryption fails, for example with a key of bad length.
        String result = null;
        try {
            result = Base64.encodeToString(AesUtil.encryptAesNoPadding(body.getBytes(), key.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String deviceIdToken(String uuid) throws Exception {
        uuid = new String(Hex.encodeHex(DigestUtils.md5(uuid)));
        uuid = "devid.android." + uuid; // add device id prefix
        byte[] buffer = uuid.getBytes();
        byte[] bytes2 = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes();
        // The 32-character MD5 hex plus the 14-character prefix gives 46 bytes, which are
        // zero-filled to 48. The result is 48 bytes of ciphertext and 64 Base64 characters.
        return Base64.encodeToString(AesUtil.encryptAesNoPadding(buffer, bytes2), Base64.NO_WRAP);
    }

    public static String encryptWithDefaultKey(String content) {
        byte[] buffer = content.getBytes();
        byte[] bytes1 = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER".getBytes();
        byte[] result = new byte[0];
        try {
            result = AesUtil.encryptAesNoPadding(buffer, bytes1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the empty array is encoded, so the result is never null.
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }
}
