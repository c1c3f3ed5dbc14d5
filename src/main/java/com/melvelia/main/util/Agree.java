/*
 * Small helpers for request bodies: a CRC32 checksum as decimal text, an MD5 digest as lowercase
 * hex, and AES encryption without padding, encoded as Base64.
 */
package com.melvelia.main.util;

import android.util.Base64;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.zip.CRC32;

public class Agree {
    public Agree() {
    }

    public String tbd(String body) {
        CRC32 crc32 = new CRC32();
        crc32.update(body.getBytes());
        // The CRC value is unsigned, so the text ranges from 0 to 4294967295, never negative.
        return String.valueOf(crc32.getValue());
    }

    public String tbs(String encoded) {
        return new String(Hex.encodeHex(DigestUtils.md5(encoded)));
    }

    public String lj(String body, String agreeKey) {
        try {
            // Flag 2 is Base64.NO_WRAP. Any failure, such as a key of bad length, becomes a bare
            // IllegalArgumentException without the cause.
            return Base64.encodeToString(AesUtil.encryptAesNoPadding(body.getBytes(), agreeKey.getBytes()), 2);
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
}
