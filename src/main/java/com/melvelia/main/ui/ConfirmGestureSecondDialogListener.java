package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 确认手势弹出层监听器
 */
final class ConfirmGestureSecondDialogListener implements DialogInterface.OnClickListener {
    /**
     * The activity stays referenced as long as the dialog keeps this listener.
     */
    private final ConfirmGestureActivity activity;

    private ConfirmGestureSecondDialogListener(ConfirmGestureActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ConfirmGestureActivity activity) {
        return new ConfirmGestureSecondDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This is the second of three confirm-gesture listeners and uses onCancelClick. Keep each
        // listener paired with its own button.
        activity.onCancelClick(dialogInterface, i);
    }
}
