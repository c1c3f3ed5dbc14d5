/*
 * Each constant names one engine action. Priority is always LEVEL_MIDDLE, and the enum constant's
 * own hashCode serves as its request id.
 */
package com.melvelia.main.app;

import com.melvelia.main.db.model.LoadedAction;

public enum RequestType implements DataRequest {
    GetFixed("getFixedInfo"), RequestUserMoreList("requestUserMoreList");

    private final String apiName;

    RequestType(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public String getApiName() {
        return apiName;
    }

    @Override
    public int getPriority() {
        return LoadedAction.LEVEL_MIDDLE;
    }
}
