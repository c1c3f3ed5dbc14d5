/*
 * Dialog button listener shared through one instance. Each click only dismisses the dialog it came
 * from.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 资金-转入弹出层监听器
 */
final class TransferInDialogListener implements DialogInterface.OnClickListener {
    private static final TransferInDialogListener instance = new TransferInDialogListener();

    private TransferInDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The listener has no fields, so it acts on the dialog passed in and one object serves all
        // dialogs.
        dialogInterface.dismiss();
    }
}
