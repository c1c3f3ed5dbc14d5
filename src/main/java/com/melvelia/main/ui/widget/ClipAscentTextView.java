/*
 * A TextView that takes its text from the ntv_text attribute and trims the font's spare space
 * above the ascent and below the descent. It does this by turning off font padding and then
 * setting negative vertical padding from the paint's font metrics.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.melvelia.main.R;

/**
 * 去除字体上下的padding，ascent
 */
public class ClipAscentTextView extends AppCompatTextView {

    /**
     * The constructor takes its text from the NumberTextView attribute ntv_text, using empty text when
     * the attribute is missing.
     */
    public ClipAscentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);


        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NumberTextView);
        String title = ta.getString(R.styleable.NumberTextView_ntv_text);
        if (title == null) {
            title = "";
        }
        ta.recycle();

        setText(title);

        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        if (metrics != null) {
            // metrics.top lies at or above ascent and bottom at or below descent, so both paddings
            // are zero or negative. For example, top -30 and ascent -26 give -4. Any top and
            // bottom padding from XML is replaced. The values use the text size at construction
            // time and are not recomputed later.
            setPadding(getPaddingLeft(), (int) (metrics.top - metrics.ascent), getPaddingRight(), (int) (metrics.descent - metrics.bottom));
        }
    }
}
