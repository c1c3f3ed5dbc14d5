/*
 * Tracks one non-cancelable ProgressDialog in a static field: each show call builds a new dialog
 * only when none is showing, and dismiss closes the showing dialog and clears the field.
 */
package com.melvelia.main.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.melvelia.main.R;

public class ProgressDialogHelper {

    static ProgressDialog dialog;

    public static void show(Context context, int stringId) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getResources().getString(stringId));
            dialog.setCancelable(false);
            // A failure in show is printed and swallowed, leaving a dialog that is not showing, so
            // the next show call replaces it.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showWithTheme(Context context) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context, R.style.CustomAlertDialogTheme);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setCancelable(false);
            // The custom layout is set after show, replacing the default content with
            // R.layout.progress_dialog on the transparent window.
            dialog.setContentView(R.layout.progress_dialog);
        }
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
