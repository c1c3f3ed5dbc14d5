/*
 * Building an event is itself the state change. The constructor sets the static masked flag and
 * saves it to preferences before any subscriber sees the event, so an event that is never posted
 * still changes the setting. Construction requires MelveliaApplication's preferences to already
 * exist.
 */
package com.melvelia.main.event;

import android.widget.TextView;

import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.model.UpdateAssets;

/**
 * Posted when the user hides or shows amounts. {@link #masked} set means amounts are masked; the
 * choice is kept in the AmountGuard preference.
 */
public class AmountVisibilityEvent {
    public static final String MASK = "****";
    public static boolean masked;

    public final UpdateAssets assets;

    public AmountVisibilityEvent(boolean masked, UpdateAssets assets) {
        AmountVisibilityEvent.masked = masked;
        MelveliaApplication.getInstance().preferences.amountGuard().put(masked);
        this.assets = assets;
    }

    public static void applyMask(TextView textView) {
        textView.setText(MASK);
    }
}
