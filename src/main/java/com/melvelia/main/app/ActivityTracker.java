/*
 * Delegates to ActivityStack, so the answer is the most recently created live activity, or null
 * when there is none.
 */
package com.melvelia.main.app;

import android.app.Activity;

/**
 * The current activity: ActivityStack's newest.
 */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();

    public static ActivityTracker get() {
        return instance;
    }

    public Activity getActivity() {
        return ActivityStack.get().peek();
    }
}
