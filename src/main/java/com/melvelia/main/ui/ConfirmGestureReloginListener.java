/*
 * Dialog click listener that forwards the dialog and the clicked button's value, unchanged, to
 * ConfirmGestureActivity.onReloginClick. A fresh instance comes from every create call.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 确认手势弹出层监听器
 */
final class ConfirmGestureReloginListener implements DialogInterface.OnClickListener {
    /**
     * The activity stays referenced as long as the dialog keeps this listener.
     */
    private final ConfirmGestureActivity activity;

    private ConfirmGestureReloginListener(ConfirmGestureActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(ConfirmGestureActivity activity) {
        return new ConfirmGestureReloginListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onReloginClick(dialogInterface, i);
    }
}
