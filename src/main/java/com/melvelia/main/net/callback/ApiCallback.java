/*
 * Narrows ApiModelListener: the success hook forwards the model to onDataLoaded, which does
 * nothing by default, so a subclass overrides only onDataLoaded to use a status-0 answer.
 */
package com.melvelia.main.net.callback;

import com.melvelia.main.db.model.ApiModel;
import com.melvelia.main.db.model.internal.IApiModel;
import com.melvelia.main.net.request.ApiModelListener;

/**
 * A Volley listener for a model answer, routed by status like ApiModelListener; status 0 goes
 * to onDataLoaded.
 */
public abstract class ApiCallback<T extends ApiModel> extends ApiModelListener<T> {
    @Override
    protected void handleSuccess(T response) {
        onDataLoaded(response);
    }

    protected void onDataLoaded(IApiModel model) {
    }
}
