/*
 * Dialog button listener shared through one instance. Each click only dismisses the dialog that
 * raised it.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 资金-转入弹出层监听器
 */
final class TransferInDismissListener implements DialogInterface.OnClickListener {
    private static final TransferInDismissListener instance = new TransferInDismissListener();

    private TransferInDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The listener has no fields, so it acts on the dialog passed in and one object serves
        // every dialog it is set on.
        dialogInterface.dismiss();
    }
}
