/* Stand-in for the app's fork of marvinlabs FloatingLabelEditText with an image button beside the input. */
package com.marvinlabs.widget.floatinglabel.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingLabelEditTextImageButton extends FloatingLabelEditText {
    private final ImageButton imageButton;

    public FloatingLabelEditTextImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageButton = new ImageButton(context);
        imageButton.setBackground(null);
        row.addView(imageButton);
    }

    public ImageButton getImageButton() {
        return imageButton;
    }

    public void setButtonOnClickListener(OnClickListener listener) {
        imageButton.setOnClickListener(listener);
    }
}
