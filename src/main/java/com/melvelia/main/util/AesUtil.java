/*
 * AES helpers in ECB mode. The padded pair uses PKCS5, so decryptAes returns exactly what
 * encryptAes took in. The no-padding path zero-fills the input to whole 16-byte blocks.
 * decryptBase64Aes reverses it but keeps those zero bytes. Key bytes go straight into the key
 * spec, so they must be 16, 24 or 32 bytes long, or cipher init throws.
 */
package com.melvelia.main.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public class AesUtil {

    public static byte[] encryptAes(byte[] content, byte[] keyBytes) throws Exception {
        Key key = createAesKey(keyBytes);
        // PKCS5 always adds 1 to 16 bytes, so 20 bytes encrypt to 32 and 16 bytes encrypt to 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(content);
    }

    public static byte[] decryptAes(byte[] content, byte[] keyBytes) throws Exception {
        Key key = createAesKey(keyBytes);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(content);
    }

    public static byte[] encryptAesNoPadding(byte[] content, byte[] keyBytes) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        int blockSize = cipher.getBlockSize();

        int plaintextLength = content.length;
        // Rounds up to whole blocks: 20 bytes become 32, 16 stay 16, and empty input stays empty.
        // The new array's extra bytes are zero.
        if (plaintextLength % blockSize != 0) {
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }

        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(content, 0, plaintext, 0, content.length);

        SecretKeySpec keyspec = new SecretKeySpec(keyBytes, "AES");

        cipher.init(Cipher.ENCRYPT_MODE, keyspec);
        return cipher.doFinal(plaintext);
    }

    public static String decryptBase64Aes(String base64Ciphertext, byte[] keyBytes) throws Exception {
        SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
        // Without padding removal, any zero fill from encryptAesNoPadding stays at the end of the
        // string. Ciphertext that is not a multiple of 16 bytes makes doFinal throw.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, skey);
        byte[] decrypted = cipher.doFinal(Base64.decode(base64Ciphertext, Base64.NO_WRAP));
        // Bytes are turned into text with the platform default charset.
        return new String(decrypted);
    }

    public static Key createAesKey(byte[] keyBytes) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        return secretKeySpec;
    }
}
