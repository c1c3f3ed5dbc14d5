package com.melvelia.main.ui;

import com.android.volley.m.b;
import com.melvelia.main.db.model.EventsInfo;

/**
 * Response callback that casts the result to EventsInfo. A response of any other type throws
 * ClassCastException here.
 */
final class GiftEventsSuccessListener implements b {
    private final GiftActivity activity;

    private GiftEventsSuccessListener(GiftActivity activity) {
        this.activity = activity;
    }

    public static b create(GiftActivity activity) {
        return new GiftEventsSuccessListener(activity);
    }

    @Override
    public void a(Object response) {
        GiftActivity.access$4200(activity, (EventsInfo) response);
    }
}
