/*
 * Sets up process-wide services in onCreate, and the order matters. The instance is stored first,
 * because getContext, and AppUrls through it, returns null until then. The preference store is
 * built next, then the crash screen is installed. ActivityStack is registered before any activity
 * exists, and the bus subscriber is registered last.
 */
package com.melvelia.main.app;

import android.app.Application;
import android.content.Context;

import com.lacronicus.easydatastorelib.EasyDataStore;
import com.melvelia.main.db.PreferenceKeys;
import com.melvelia.main.net.EventSubscriber;
import com.melvelia.main.ui.CustomErrorActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * The process singleton: callers reach the preference store through {@link #preferences}.
 */
public class MelveliaApplication extends Application {
    private static MelveliaApplication instance;

    public PreferenceKeys preferences;
    /** The page view last tracked. */
    public String previousPv;

    public static MelveliaApplication getInstance() {
        return instance;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }

    /**
     * Only stores the value, overwriting the previous one on every call.
     */
    public void setCurrentPv(String pv) {
        previousPv = pv;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new EasyDataStore(this).create(PreferenceKeys.class);
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create().errorActivity(CustomErrorActivity.class).apply();
        registerActivityLifecycleCallbacks(ActivityStack.get());
        EventBus.getDefault().register(new EventSubscriber());
    }
}
