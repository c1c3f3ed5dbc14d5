/*
 * Handles the token login sent after a correct gesture. A non-zero status and a network error both
 * lead to the same retry dialog. On success it records the user id and sets the user-id cookie. It
 * then stores the new token under the pattern that was just drawn, starts loading user info, opens
 * MainActivity and ends the pattern screen.
 */
package com.melvelia.main.ui;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.UserLogin;
import com.melvelia.main.ext.patternlock.PatternCell;
import com.melvelia.main.ext.patternlock.PatternUtils;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.request.ApiModelListener;
import com.melvelia.main.ui.widget.ProgressDialogHelper;
import com.melvelia.main.util.FragmentNavigator;

import java.util.List;

/**
 * Answer to the token login after a right gesture: the new token is kept under the same pattern
 * and MainActivity opens for the user. Any failure offers a retry.
 */
class GestureLoginCallback extends ApiModelListener<UserLogin> {
    private final ConfirmGestureActivity activity;
    /**
     * The drawn pattern is kept so the renewed token can be saved under the same pattern string.
     */
    private final List<PatternCell> pattern;

    GestureLoginCallback(ConfirmGestureActivity activity, List<PatternCell> pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.showRetryDialog();
    }

    @Override
    public void onResponse(UserLogin userLogin) {
        // Zero is the only status treated as success.
        if (userLogin.getStatus() != 0) {
            activity.showRetryDialog();
            return;
        }
        ProgressDialogHelper.dismiss();
        UserState.setUserId(userLogin.data.userid);
        // For user id 42 the cookie reads "LC_USER_ID=42; path=/; domain=" followed by
        // AppUrls.domain.
        ApiClient.getInstance(activity).setCookie("LC_USER_ID=" + userLogin.data.userid + "; path=/; domain=" + AppUrls.domain);
        // The token just received replaces the stored one, so the next unlock logs in with the
        // renewed token.
        FragmentNavigator.saveGesture(activity, userLogin.data.token, PatternUtils.patternToString(pattern));
        // User info loads in the background; MainActivity is started without waiting for it.
        ApiClient.getInstance(activity).loadUserInfo(activity, UserState.userInfoCallback);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("guest", false);
        intent.putExtra("loginSucceed", true);
        activity.startActivity(intent);
        // The pattern screen is closed only after MainActivity has been started.
        activity.finishPattern();
    }
}
