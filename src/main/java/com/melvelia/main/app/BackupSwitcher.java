/*
 * Each scheduleReset call cancels any pending reset and restarts the 60-second wait on the main
 * looper. For example, calls at 0 s and 30 s produce one reset, at 90 s.
 */
package com.melvelia.main.app;

import android.os.Handler;
import android.os.Looper;

import com.melvelia.main.util.WebNavigator;

/**
 * After an unreadable answer, switches the web pages back from the backup host a minute later.
 */
public class BackupSwitcher {
    private static final BackupSwitcher instance = new BackupSwitcher();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackupSwitcher get() {
        return instance;
    }

    public void scheduleReset() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(WebNavigator::disableBackupMode, 60 * 1000);
    }
}
