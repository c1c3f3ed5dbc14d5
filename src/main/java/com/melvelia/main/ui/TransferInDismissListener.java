package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 资金-转入弹出层监听器
 */
final class TransferInDismissListener implements DialogInterface.OnClickListener {
    /**
     * One stateless shared instance, so getInstance always returns the same object.
     */
    private static final TransferInDismissListener instance = new TransferInDismissListener();

    private TransferInDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Delegates to TransferInActivity$4, not to TransferInActivity as the other transfer-in
        // listener does.
        TransferInActivity$4.access$4200(dialogInterface, i);
    }
}
