/*
 * Reads data.t1RateText from a successful getRate reply and shows it in the owning GuestFragment's
 * counterView.
 */
package com.melvelia.main.ui.fragment;

import android.app.Activity;

import com.melvelia.main.api.EngineCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the getRate answer (the Bao rate text) on GuestFragment.
 */
class RateRequestCallback extends EngineCallback {
    private final GuestFragment owner;

    RateRequestCallback(GuestFragment owner, Activity activity, String apiName, int requestId) {
        super(activity, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        try {
            // A reply without data or without t1RateText throws JSONException. The exception is
            // only logged, so the view keeps its earlier text.
            owner.counterView.setText(new JSONObject(message).getJSONObject("data").getString("t1RateText"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
