package com.melvelia.main.ui;

import com.android.volley.m.a_2;
import com.android.volley.s;

/**
 * It holds no state, so one shared instance serves every request. The error is handed to
 * GiftActivity unchanged.
 */
final class GiftErrorListener implements a_2 {
    private static final GiftErrorListener instance = new GiftErrorListener();

    private GiftErrorListener() {
    }

    public static a_2 getInstance() {
        return instance;
    }

    @Override
    public void a(s error) {
        GiftActivity.access$5900(error);
    }
}
