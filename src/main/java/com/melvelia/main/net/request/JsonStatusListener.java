/*
 * Handles raw text replies. The text is parsed into an ApiModel only to read its status, then
 * routed like ApiModelListener: 0 to handleSuccess, 128 to a confirmation or guest screen,
 * anything else to handleStatusError. Both hooks receive the original text, not the model. Volley
 * errors are ignored.
 */
package com.melvelia.main.net.request;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melvelia.main.app.ActivityStack;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.ApiModel;
import com.melvelia.main.ui.ConfirmFingerprintActivity;
import com.melvelia.main.ui.ConfirmGestureActivity;
import com.melvelia.main.ui.MainActivity;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class JsonStatusListener<T extends CharSequence> implements Response.ErrorListener, Response.Listener<T> {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //nothing
    }

    @Override
    public void onResponse(T response) {
        Gson gson = new Gson();
        // Text that is not JSON makes Gson throw out of onResponse. Empty text yields a null
        // model, and the status read then throws NullPointerException.
        ApiModel model = NBSGsonInstrumentation.fromJson(gson, response.toString(), ApiModel.class);
        if (model.getStatus() == 0) {
            handleSuccess(response);
        } else if (model.getStatus() == 128) {
            // The screen chosen matches ApiModelListener: gesture check if logged in, fingerprint
            // check if verified, otherwise MainActivity as a guest.
            if (UserState.isLoggedIn()) {
                //手势
                Activity current = ActivityStack.get().peek();
                // With no current activity the 128 reply is dropped with no callback.
                if (current != null) {
                    Intent intent = new Intent(MelveliaApplication.getContext(), ConfirmGestureActivity.class);
                    current.startActivity(intent);
                }
            } else {
                if (UserState.isVerified()) {
                    //指纹
                    Activity current = ActivityStack.get().peek();
                    if (current != null) {
                        Intent intent = new Intent(MelveliaApplication.getContext(), ConfirmFingerprintActivity.class);
                        current.startActivity(intent);
                    }
                } else {
                    //普通用户
                    Intent intent = new Intent(MelveliaApplication.getContext(), MainActivity.class);
                    // The "guest" extra set to true opens MainActivity in guest mode.
                    intent.putExtra("guest", true);
                    Activity current = ActivityStack.get().peek();
                    if (current != null) {
                        current.startActivity(intent);
                    }
                }
            }
        } else {
            // The raw text is passed on, typed here as CharSequence rather than T.
            handleStatusError(model.getStatus(), response);
        }
    }

    protected void handleSuccess(T response) {
        //to be override
    }

    protected void handleStatusError(int status, CharSequence response) {
    }
}
