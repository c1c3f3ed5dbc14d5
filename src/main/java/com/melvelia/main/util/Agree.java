package com.melvelia.main.util;

import android.util.Base64;

import java.util.zip.CRC32;

public class Agree {
    public Agree() {
    }

    public String tbd(String body) {
        CRC32 crc32 = new CRC32();
        crc32.update(body.getBytes());
        return String.valueOf(crc32.getValue());
    }

    public String tbs(String encoded) {
        return new String(org.apache.a.a.a.a_2.a(org.apache.a.a.b.a_2.b(encoded)));
    }

    public String lj(String body, String agreeKey) {
        try {
            return Base64.encodeToString(AesUtil.encryptAesNoPadding(body.getBytes(), agreeKey.getBytes()), 2);
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
}
