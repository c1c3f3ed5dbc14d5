/*
 * Pairs a DataRequest with its load time and a priority; the LEVEL constants are 10000 apart.
 */
package com.melvelia.main.db.model;

import com.melvelia.main.app.DataRequest;

public class LoadedAction {

    public static final int LEVEL_HIGH = 0;
    public static final int LEVEL_MIDDLE = 10000;
    public static final int LEVEL_LOW = 20000;


    public int priority = LEVEL_MIDDLE;
    public DataRequest webViewAction;
    public long loadedTime;

    public LoadedAction(DataRequest webViewAction, long loadedTime) {
        this.webViewAction = webViewAction;
        this.loadedTime = loadedTime;

        // Replaces the LEVEL_MIDDLE default with the request's own priority; a null request throws
        // NullPointerException here.
        priority = webViewAction.getPriority();
    }
}
