/*
 * A shared listener that does nothing, so cancelable alerts in WebAppBridge can show an OK button
 * without creating a listener each time.
 */
package com.melvelia.main.net;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {

    private static final EmptyClickListener instance = new EmptyClickListener();

    private EmptyClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
