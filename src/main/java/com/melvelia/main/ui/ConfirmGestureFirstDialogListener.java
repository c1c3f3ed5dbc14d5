package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 确认手势弹出层监听器
 */
final class ConfirmGestureFirstDialogListener implements DialogInterface.OnClickListener {
    /**
     * The activity stays referenced as long as the dialog keeps this listener.
     */
    private final ConfirmGestureActivity activity;

    private ConfirmGestureFirstDialogListener(ConfirmGestureActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ConfirmGestureActivity activity) {
        return new ConfirmGestureFirstDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This is the first of three confirm-gesture listeners, each tied to its own accessor;
        // this one uses onConfirmClick.
        activity.onConfirmClick(dialogInterface, i);
    }
}
