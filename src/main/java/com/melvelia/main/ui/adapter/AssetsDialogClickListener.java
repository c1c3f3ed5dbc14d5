/*
 * Shared, stateless dialog button listener that cancels the dialog whatever button was pressed.
 */
package com.melvelia.main.ui.adapter;

import android.content.DialogInterface;

final class AssetsDialogClickListener implements DialogInterface.OnClickListener {
    private static final AssetsDialogClickListener instance = new AssetsDialogClickListener();

    private AssetsDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike dismiss, cancel also fires the dialog's cancel listener if one is set.
        dialog.cancel();
    }
}
