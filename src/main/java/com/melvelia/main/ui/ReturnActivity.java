/*
 * Sets no content view; onCreate only posts the task that ReturnFinishRunnable.create builds for
 * this activity to the main looper, to run after 1000 ms.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * A landing that closes itself a moment after it opens, as LayerActivity does.
 */
public class ReturnActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(ReturnFinishRunnable.create(this), 1000);
    }
}
