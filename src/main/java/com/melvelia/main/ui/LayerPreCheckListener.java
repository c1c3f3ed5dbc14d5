/*
 * Carries a LayerActivity and the PushMessage it is handling into a Volley success callback. It
 * then passes both, with the response, to the static LayerActivity.handlePreCheck.
 */
package com.melvelia.main.ui;

import com.android.volley.Response;
import com.melvelia.main.db.model.PreCheckData;
import com.melvelia.main.db.model.PushMessage;

final class LayerPreCheckListener implements Response.Listener {

    private final LayerActivity activity;
    private final PushMessage message;

    private LayerPreCheckListener(LayerActivity activity, PushMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public static Response.Listener create(LayerActivity activity, PushMessage message) {
        return new LayerPreCheckListener(activity, message);
    }

    @Override
    public void onResponse(Object response) {
        // The raw response is cast to PreCheckData, so a request that delivers any other type
        // fails here with ClassCastException.
        LayerActivity.handlePreCheck(activity, message, (PreCheckData) response);
    }

}
