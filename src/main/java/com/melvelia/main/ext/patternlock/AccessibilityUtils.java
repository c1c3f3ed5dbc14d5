/*
 * Sends the text as a spoken announcement to the view's accessibility services.
 */
package com.melvelia.main.ext.patternlock;

import android.view.View;

public class AccessibilityUtils {

    public static void announce(View view, CharSequence text) {
        view.announceForAccessibility(text);
    }
}
