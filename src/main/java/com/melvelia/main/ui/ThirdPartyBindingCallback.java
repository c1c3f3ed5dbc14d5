/*
 * An ApiCallback for UserProfileActivity's binding-list request. onDataLoaded casts the model and
 * sets the owner's oauthLayout visibility from the size of the list.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.melvelia.main.db.model.ThirdPartyBindingList;
import com.melvelia.main.db.model.internal.IApiModel;
import com.melvelia.main.net.callback.ApiCallback;

/**
 * Callback that shows the third-party binding section only when at least one binding exists.
 */
class ThirdPartyBindingCallback extends ApiCallback {

    private final UserProfileActivity activity;

    @Override
    protected void onDataLoaded(IApiModel model) {
        // The cast holds because UserProfileActivity.loadBindings requests
        // ThirdPartyBindingList.class; any other model type would throw ClassCastException.
        this.updateOauthLayout((ThirdPartyBindingList)model);
    }

    /**
     * Expects data.data.list to be non-null. A size of 0 hides the layout, and any larger size
     * shows it.
     */
    protected void updateOauthLayout(ThirdPartyBindingList data) {
        // 是否绑定第三方的判断//有绑定的第三方
        if(data.data.list.size() > 0) {
            activity.oauthLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the layout keeps its space when the list is empty.
            activity.oauthLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The activity supplies the oauthLayout that the callback changes.
     */
    ThirdPartyBindingCallback(UserProfileActivity activity) {
        this.activity = activity;
    }
}
