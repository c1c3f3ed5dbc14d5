/*
 * Wraps support-library fragment transactions and the intent that sends the user to the home
 * launcher. It also hands gesture-token storage to LoginHelper and reads the channel from
 * UserState.
 */
package com.melvelia.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.UserState;

/**
 * Fragment swaps, leaving a lock screen, the gesture-held token and the install channel.
 */
public class FragmentNavigator {

    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack) {
        // Replace removes the fragments already in the container, while addFragment stacks the new
        // one on top of them.
        commit(activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment), addToBackStack);
    }

    public static void addFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack) {
        commit(activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment), addToBackStack);
    }

    private static void commit(FragmentTransaction transaction, boolean addToBackStack) {
        // The back-stack entry has no name. With it, Back reverses this transaction.
        if (addToBackStack) transaction.addToBackStack(null);
        // commit() runs later on the main thread and throws IllegalStateException if the activity
        // has already saved its state.
        transaction.commit();
    }

    /** Back on a lock screen leaves for the launcher instead of uncovering the app. */
    public static void goHome(Context context) {
        // NEW_TASK is needed because the context may not be an activity.
        context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void clearGesture(Activity activity) {
        LoginHelper.deleteTokenFile(activity);
    }

    /** The token kept under this pattern, or null for a wrong pattern. */
    public static String verifyPattern(Activity activity, String pattern) {
        // The pattern serves as the key that LoginHelper reads the token with.
        return LoginHelper.readToken(activity, pattern);
    }

    public static void saveGesture(Activity activity, String token, String pattern) {
        try {
            // Mind the argument order: saveToken takes the pattern before the token, the reverse
            // of this method's order. A failure is only printed, so the caller cannot tell that
            // nothing was saved.
            LoginHelper.saveToken(activity, pattern, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The channel cid the app was built for; "release" when it has none. */
    public static String getChannel(Activity activity) {
        // The activity is unused. Both a null and an empty channelId give release.
        return TextUtils.isEmpty(UserState.channelId) ? "release" : UserState.channelId;
    }
}
