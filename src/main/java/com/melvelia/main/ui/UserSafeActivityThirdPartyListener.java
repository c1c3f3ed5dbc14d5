/*
 * Shows UserSafeActivity's oauth row when the returned third-party binding list has entries and
 * hides it otherwise.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.melvelia.main.db.model.ApiModel;
import com.melvelia.main.db.model.ThirdPartyBindingList;
import com.melvelia.main.net.request.ApiModelListener;

class UserSafeActivityThirdPartyListener extends ApiModelListener {

    final UserSafeActivity owner;

    UserSafeActivityThirdPartyListener(UserSafeActivity owner) {
        this.owner = owner;
    }

    @Override
    protected void handleSuccess(ApiModel response) {
        // The cast assumes the payload is a ThirdPartyBindingList.
        updateOauthVisibility((ThirdPartyBindingList) response);
    }

    protected void updateOauthVisibility(ThirdPartyBindingList response) {
        if (response.data.list.size() > 0) {
            owner.oauthLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden row keeps its space in the layout;
            // SettingActivityThirdPartyListener removes its row instead.
            owner.oauthLayout.setVisibility(View.INVISIBLE);
        }
    }
}
