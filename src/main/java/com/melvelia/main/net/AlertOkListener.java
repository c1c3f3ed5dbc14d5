/*
 * One shared click listener for the OK button of cancelable alerts; the dialog closes itself on
 * click, so the listener does nothing.
 */
package com.melvelia.main.net;

import android.content.DialogInterface;

final class AlertOkListener implements DialogInterface.OnClickListener {

    private static final AlertOkListener instance = new AlertOkListener();

    private AlertOkListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
