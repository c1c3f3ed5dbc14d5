/*
 * Volley success listener that casts each response to EventsInfo and passes it to the captured
 * GiftActivity's showEvents.
 */
package com.melvelia.main.ui;

import com.android.volley.Response;
import com.melvelia.main.db.model.EventsInfo;

final class GiftEventsSuccessListener implements Response.Listener {
    private final GiftActivity activity;

    private GiftEventsSuccessListener(GiftActivity activity) {
        this.activity = activity;
    }

    public static Response.Listener create(GiftActivity activity) {
        return new GiftEventsSuccessListener(activity);
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type leaves this cast unchecked, so any other response type throws
        // ClassCastException here.
        activity.showEvents((EventsInfo) response);
    }
}
