/* Stand-in for the app's fork of marvinlabs FloatingLabelEditText with a button (text flw_buttonText) beside the input. */
package com.marvinlabs.widget.floatinglabel.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.melvelia.main.R;

public class FloatingLabelEditTextButton extends FloatingLabelEditText {
    private final Button button;

    public FloatingLabelEditTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingLabelEditText);
        button = new Button(context);
        button.setText(a.getString(R.styleable.FloatingLabelEditText_flw_buttonText));
        a.recycle();
        row.addView(button);
    }

    public Button getButton() {
        return button;
    }

    public void setButtonOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
