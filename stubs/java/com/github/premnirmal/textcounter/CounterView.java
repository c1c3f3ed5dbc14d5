/* Stand-in for the TextCounter fork's CounterView: a TextView that shows a number with a kept count of decimals. */
package com.github.premnirmal.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CounterView extends TextView {
    private int keepDot;
    private Double currentValue;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeepDot(int keepDot) {
        this.keepDot = keepDot;
    }

    public int getKeepDot() {
        return keepDot;
    }

    public void setCurrentTextValue(double value) {
        currentValue = value;
        setText(String.format(Locale.US, "%." + keepDot + "f", value));
    }

    public Double getCurrentValue() {
        return currentValue;
    }
}
