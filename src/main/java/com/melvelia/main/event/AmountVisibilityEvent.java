package com.melvelia.main.event;

import android.widget.TextView;

import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.model.UpdateAssets;

/**
 * Posted when the user hides or shows amounts. {@link #visible} set means amounts are masked; the
 * choice is kept in the AmountGuard preference.
 */
public class AmountVisibilityEvent {
    public static final String MASK = "****";
    public static final String maskedValue = MASK;
    public static boolean visible;

    public final UpdateAssets assets;

    public AmountVisibilityEvent(boolean visible, UpdateAssets assets) {
        AmountVisibilityEvent.visible = visible;
        MelveliaApplication.getInstance().preferences.amountGuard().put(visible);
        this.assets = assets;
    }

    public static void applyMask(TextView textView) {
        textView.setText(MASK);
    }
}
