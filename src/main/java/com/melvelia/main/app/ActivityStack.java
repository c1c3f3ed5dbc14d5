/*
 * Keeps the live activities in creation order, adding each on create and removing it on destroy;
 * the other lifecycle hooks are empty. As a result, peek gives the most recently created activity
 * that is still alive. That need not be the foreground activity if an older one has been brought
 * back to the front.
 */
package com.melvelia.main.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * The live activities, newest last. MelveliaApplication registers it for the lifecycle callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack instance = new ActivityStack();
    /**
     * An activity is in this list from onActivityCreated until onActivityDestroyed.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();

    public static ActivityStack get() {
        return instance;
    }

    /** The newest live activity, or null. */
    public Activity peek() {
        return activities.peekLast();
    }

    /**
     * isInstance also matches subclasses of the given class. An empty stack returns false.
     */
    public boolean contains(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activityClass.isInstance(activity)) return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
