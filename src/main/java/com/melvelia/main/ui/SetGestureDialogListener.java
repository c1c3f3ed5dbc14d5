/*
 * Dialog button listener shared through one instance that forwards each click's dialog and index
 * to the static SetGestureActivity.access$6300.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 设置手势弹出层监听器
 */
final class SetGestureDialogListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no fields and the forwarded call needs no activity, so one instance
     * serves every dialog.
     */
    private static final SetGestureDialogListener instance = new SetGestureDialogListener();

    private SetGestureDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SetGestureActivity.access$6300(dialogInterface, i);
    }
}
