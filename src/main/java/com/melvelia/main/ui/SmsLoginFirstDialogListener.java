package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 短信登录弹出层监听器
 */
final class SmsLoginFirstDialogListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog, because the listener keeps no state of its own.
     */
    private static final SmsLoginFirstDialogListener instance = new SmsLoginFirstDialogListener();

    private SmsLoginFirstDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button closes the dialog.
        dialogInterface.dismiss();
    }
}
