/*
 * Handles the token request sent when a new gesture is set. Every outcome is moved onto the UI
 * thread through a runnable bound to this callback, because each path dismisses the progress
 * dialog and closes the activity. Success stores the token under the new pattern and returns
 * RESULT_OK. Status errors and network errors show a message and close without setting a result.
 */
package com.melvelia.main.ui;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.melvelia.main.R;
import com.melvelia.main.db.model.UserGetToken;
import com.melvelia.main.ext.patternlock.PatternCell;
import com.melvelia.main.ext.patternlock.PatternUtils;
import com.melvelia.main.net.request.ApiModelListener;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.FragmentNavigator;

import java.util.List;

/**
 * Answer to GestureLockManager.setup: the device token is kept under the new pattern and the
 * screen closes; a failure is shown and the screen closes too.
 */
class GestureSaveCallback extends ApiModelListener<UserGetToken> {
    private final SetGestureActivity activity;
    private final List<PatternCell> pattern;

    GestureSaveCallback(SetGestureActivity activity, List<PatternCell> pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    protected void handleSuccess(UserGetToken response) {
        // The pattern drawn at setup travels with the response so saveToken stores the token under
        // it.
        activity.runOnUiThread(SetGestureTokenRunnable.create(this, response, pattern));
    }

    @Override
    protected void handleStatusError(int status, UserGetToken response) {
        activity.runOnUiThread(SetGestureUpdateRunnable.create(this));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.runOnUiThread(SetGestureRefreshRunnable.create(this));
    }

    void saveToken(UserGetToken token, List<PatternCell> pattern) {
        ProgressDialogHelper.dismiss();
        FragmentNavigator.saveGesture(activity, token.data.token, PatternUtils.patternToString(pattern));
        // Setting RESULT_OK tells a screen that started this one for a result that the gesture was
        // saved. The fail path never sets it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * finish without setResult gives the caller RESULT_CANCELED.
     */
    void fail(int messageId) {
        ProgressDialogHelper.dismiss();
        Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
