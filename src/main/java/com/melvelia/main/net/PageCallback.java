/*
 * Page load outcome hooks that WebAppBridge calls from init and error.
 */
package com.melvelia.main.net;

public interface PageCallback {
    void onLoaded();
    void onError();
    void onErrorMessage(String message);
}
