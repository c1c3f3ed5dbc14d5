/*
 * The fields are package-private so EngineClient can read args and set apiName. apiName stays null
 * until request is called, so params built only for cancel report a null name.
 */
package com.melvelia.main.api;

import com.melvelia.main.app.DataRequest;
import com.melvelia.main.db.model.LoadedAction;

import java.util.Map;

/**
 * One engine request: its id (also its hashCode) and arguments; EngineClient.request names it.
 */
public class RequestParams implements DataRequest {
    final int requestId;
    final Map<String, ?> args;
    String apiName;

    private RequestParams(int requestId, Map<String, ?> args) {
        this.requestId = requestId;
        this.args = args;
    }

    public static RequestParams create(int requestId, Map<String, ?> args) {
        return new RequestParams(requestId, args);
    }

    @Override
    public String getApiName() {
        return apiName;
    }

    @Override
    public int getPriority() {
        return LoadedAction.LEVEL_MIDDLE;
    }

    /**
     * Returning the id lets the params object made in cancel match the one sent with the original
     * request.
     */
    @Override
    public int hashCode() {
        return requestId;
    }
}
