/*
 * Dialog button listener shared through one instance. It keeps no state, so a single object can
 * serve every dialog it is set on.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 设置密码弹出层监听器
 */
final class SetPasswordDialogListener implements DialogInterface.OnClickListener {
    private static final SetPasswordDialogListener instance = new SetPasswordDialogListener();

    private SetPasswordDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    /**
     * Dismiss applies to whichever dialog sent the click.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button closes the dialog.
        dialogInterface.dismiss();
    }
}
