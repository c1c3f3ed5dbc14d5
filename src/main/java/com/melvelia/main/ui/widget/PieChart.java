/*
 * Thin subclass of the MPAndroidChart PieChart that passes all three view constructors straight to
 * the library class and adds no behaviour.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PieChart extends com.github.mikephil.charting.charts.PieChart {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
