/*
 * A text view that styles every number-like run in its text with a bold font span. The constructor
 * reads the initial text from the ntv_text XML attribute. Every later setText(CharSequence,
 * BufferType) call passes the text through formatNumbers before it reaches the superclass.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvelia.main.R;
import com.melvelia.main.ui.span.TypefaceSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberTextView2 extends AppCompatTextView {

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The framework's one-argument setText forwards to this overload, so every assignment,
        // including the constructor's, gets the number spans.
        CharSequence result = formatNumbers(text);
        super.setText(result, type);
    }

    public NumberTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.setIncludeFontPadding(false);
        
        String value = null;

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NumberTextView);
        value = array.getString(R.styleable.NumberTextView_ntv_text);
        // A missing attribute becomes an empty string, which formatNumbers returns with no spans.
        value = value == null ? "" : value;
        array.recycle();

        this.setText(value);
    }

    // Renders every run of digits, commas and dots (with an optional trailing %) in the DIN font.
    private CharSequence formatNumbers(CharSequence text) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        Pattern numPattern = Pattern.compile("[\\d,.]+%?");
        Matcher numMatcher = numPattern.matcher(text);
        // For "Up 1,234.5% today" the single match is "1,234.5%". A lone "," or "." also matches.
        while (numMatcher.find()) {
            if (numMatcher.start() < numMatcher.end()) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters later inserted at either edge of a
                // match out of the bold font.
                span.setSpan(new TypefaceSpan("", TypefaceCache.getTypeface(getContext(), "fonts/DIN_Alternate_Bold.ttf")), numMatcher.start(), numMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return span;
    }

}
