/*
 * Reads data.totalAmountText from a successful getSiteStat reply and shows it, as formatted by the
 * server, in GuestFragment's allSiteInvesting view.
 */
package com.melvelia.main.ui.fragment;

import android.app.Activity;

import com.melvelia.main.api.EngineCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the getSiteStat answer (the amount invested on the whole site) on GuestFragment.
 */
class SiteStatRequestCallback extends EngineCallback {
    private final GuestFragment owner;

    SiteStatRequestCallback(GuestFragment owner, Activity activity, String apiName, int requestId) {
        super(activity, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        try {
            // A missing data object or totalAmountText throws JSONException. The exception is only
            // logged, and the view then keeps its earlier text.
            owner.allSiteInvesting.setText(new JSONObject(message).getJSONObject("data").getString("totalAmountText"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
