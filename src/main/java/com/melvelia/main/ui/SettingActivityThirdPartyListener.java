/*
 * Shows SettingActivity's oauth row when the third-party binding list returned by the API has
 * entries. When the list is empty it removes the row from the layout.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.melvelia.main.db.model.ApiModel;
import com.melvelia.main.db.model.ThirdPartyBindingList;
import com.melvelia.main.net.request.ApiModelListener;

class SettingActivityThirdPartyListener extends ApiModelListener {

    final SettingActivity owner;

    SettingActivityThirdPartyListener(SettingActivity owner) {
        this.owner = owner;
    }

    @Override
    protected void handleSuccess(ApiModel response) {
        // Assumes the success payload is a ThirdPartyBindingList; any other ApiModel type throws
        // ClassCastException.
        updateOauthVisibility((ThirdPartyBindingList) response);
    }

    protected void updateOauthVisibility(ThirdPartyBindingList response) {
        if (response.data.list.size() > 0) {
            owner.oauthLayout.setVisibility(View.VISIBLE);
        } else {
            owner.oauthLayout.setVisibility(View.GONE);
        }
    }
}
