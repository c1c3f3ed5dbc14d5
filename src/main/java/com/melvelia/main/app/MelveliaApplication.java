package com.melvelia.main.app;

import android.app.Application;
import android.content.Context;

import com.lacronicus.easydatastorelib.EasyDataStore;
import com.melvelia.main.db.PreferenceKeys;

/**
 * The process singleton: callers reach the preference store through {@link #preferences}.
 */
public class MelveliaApplication extends Application {
    private static MelveliaApplication instance;

    public PreferenceKeys preferences;

    public static MelveliaApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new EasyDataStore(this).create(PreferenceKeys.class);
    }
}
