/*
 * Handles both outcomes of GiftActivity's events request. A success is passed to a
 * GiftEventsSuccessListener created for each response. Errors go to the shared GiftErrorListener
 * instance.
 */
package com.melvelia.main.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvelia.main.db.model.EventsInfo;

/**
 * The events answer of GiftActivity's request, handed to its success and error listeners.
 */
class GiftLoadCallback implements Response.Listener<EventsInfo>, Response.ErrorListener {
    private final GiftActivity activity;

    GiftLoadCallback(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(EventsInfo response) {
        // A new success listener is built for every response, bound to this callback's activity.
        GiftEventsSuccessListener.create(activity).onResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GiftErrorListener.getInstance().onErrorResponse(error);
    }
}
