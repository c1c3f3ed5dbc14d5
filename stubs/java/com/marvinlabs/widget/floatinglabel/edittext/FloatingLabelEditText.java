/* Stand-in for marvinlabs FloatingLabelEditText: an input whose label (flw_labelText) is its hint while empty and floats above it once text is entered. */
package com.marvinlabs.widget.floatinglabel.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvelia.main.R;

public class FloatingLabelEditText extends LinearLayout {
    private final EditText input;
    /** The row holding the input; the button variant adds its button to it. */
    final LinearLayout row;

    public FloatingLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingLabelEditText);
        final TextView label = new TextView(context);
        label.setText(a.getString(R.styleable.FloatingLabelEditText_flw_labelText));
        label.setVisibility(INVISIBLE);
        input = new EditText(context);
        input.setHint(label.getText());
        input.setInputType(a.getInt(R.styleable.FloatingLabelEditText_android_inputType, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label appears and disappears at once here, while the library animates it as
                // it floats in and out.
                label.setVisibility(s.length() == 0 ? INVISIBLE : VISIBLE);
            }
        });
        row = new LinearLayout(context);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(label);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputWidget() {
        return input;
    }

    public CharSequence getInputWidgetText() {
        return input.getText();
    }
}
