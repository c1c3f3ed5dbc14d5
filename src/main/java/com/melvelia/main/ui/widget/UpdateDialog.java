/*
 * Update prompt with a message, a confirm button and a "later" button. The caller supplies both
 * click handlers. onCreate reads the listener fields when the dialog is first created, so they
 * must be set before the first show. Changing them afterwards does not reach the buttons.
 */
package com.melvelia.main.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melvelia.main.R;

public class UpdateDialog extends Dialog {
    public Activity activity;
    public View.OnClickListener confirmListener;
    public View.OnClickListener laterListener;
    private final String content;
    private final boolean forceUpdate;

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setLaterListener(View.OnClickListener laterListener) {
        this.laterListener = laterListener;
    }

    public UpdateDialog(Activity activity, String content, boolean forceUpdate) {
        super(activity);
        this.activity = activity;
        this.content = content;
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_update_dialog);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A null listener leaves that button without a click handler. Nothing in this class
        // dismisses the dialog, so closing is left to the supplied listeners.
        findViewById(R.id.confirm).setOnClickListener(confirmListener);
        final View later = findViewById(R.id.later);
        later.setOnClickListener(laterListener);

        ((TextView) findViewById(R.id.content)).setText(content);
        // A forced update hides the later button, so confirm is the only way forward.
        later.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        // Back presses and outside touches can't close it, which keeps a forced update from being
        // skipped.
        setCancelable(false);
    }
}
