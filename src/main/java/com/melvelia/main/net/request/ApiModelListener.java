/*
 * Routes a parsed ApiModel reply by its status: 0 goes to handleSuccess, 128 opens a confirmation
 * or guest screen, and any other value goes to handleStatusError. Subclasses override those two
 * hooks. Volley errors are ignored. When 128 arrives, the screen is started from the activity
 * returned by ActivityStack.get().peek().
 */
package com.melvelia.main.net.request;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melvelia.main.app.ActivityStack;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.ApiModel;
import com.melvelia.main.ui.ConfirmFingerprintActivity;
import com.melvelia.main.ui.ConfirmGestureActivity;
import com.melvelia.main.ui.MainActivity;

public class ApiModelListener<T extends ApiModel> implements Response.ErrorListener, Response.Listener<T> {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //nothing
    }

    @Override
    public void onResponse(T response) {
        if (response.getStatus() == 0) {
            handleSuccess(response);
        } else if (response.getStatus() == 128) {
            // A logged-in user gets the gesture check. A user who is not logged in but verified
            // gets the fingerprint check. Anyone else is sent to MainActivity as a guest.
            if (UserState.isLoggedIn()) {
                //手势
                Activity current = ActivityStack.get().peek();
                // With no current activity nothing is launched, so the 128 reply is dropped with
                // no callback.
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
                    // The "guest" extra set to true tells MainActivity to open in guest mode.
                    intent.putExtra("guest", true);
                    Activity current = ActivityStack.get().peek();
                    if (current != null) {
                        current.startActivity(intent);
                    }
                }
            }
        } else {
            // Neither hook runs for status 128.
            handleStatusError(response.getStatus(), response);
        }
    }

    protected void handleSuccess(T response) {
        //to be override
    }

    protected void handleStatusError(int status, T response) {
    }

    public boolean isActivityFinishing(Activity activity) {
        // A null activity counts as not finishing.
        return activity != null && activity.isFinishing();
    }
}
