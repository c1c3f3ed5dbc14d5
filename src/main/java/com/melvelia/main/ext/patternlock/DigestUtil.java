/*
 * hash returns the 20-byte SHA-1 digest, and encode turns any bytes into lowercase hex at two
 * characters per byte, so a digest becomes 40 characters.
 */
package com.melvelia.main.ext.patternlock;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * SHA-1 digests and their lowercase hex form.
 */
public class DigestUtil {

    public static byte[] hash(byte[] input) {
        return DigestUtils.sha1(input);
    }

    public static String encode(byte[] bytes) {
        return Hex.encodeHexString(bytes);
    }
}
