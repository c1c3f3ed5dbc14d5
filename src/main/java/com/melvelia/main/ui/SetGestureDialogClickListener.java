/*
 * Dialog button listener that forwards each click, with its dialog and button index, to
 * SetGestureActivity.access$6400 together with the activity passed to create.
 */
package com.melvelia.main.ui;

import android.content.DialogInterface;

/**
 * 设置手势弹出层监听器
 */
final class SetGestureDialogClickListener implements DialogInterface.OnClickListener {
    private final SetGestureActivity activity;

    private SetGestureDialogClickListener(SetGestureActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener bound to one activity, unlike the shared singletons used for
     * stateless dialog buttons.
     */
    public static DialogInterface.OnClickListener create(SetGestureActivity activity) {
        return new SetGestureDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SetGestureActivity.access$6400(activity, dialogInterface, i);
    }
}
