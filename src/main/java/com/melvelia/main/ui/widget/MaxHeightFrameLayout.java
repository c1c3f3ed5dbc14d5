/*
 * Measures like a FrameLayout, then caps its own measured height at the mhfl_max_height attribute
 * when one is set; the width is unchanged.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melvelia.main.R;

/**
 * 最大不超过设置值
 */
public class MaxHeightFrameLayout extends FrameLayout {
    private int maxHeight = -1;

    public MaxHeightFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.MaxHeightFrameLayout);
        maxHeight = (int) ta.getDimension(R.styleable.MaxHeightFrameLayout_mhfl_max_height, -1);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // -1 means the attribute is missing. With a 300px cap, 450px of content measures 300 and
        // 200px stays 200. The children keep the sizes super measured for them.
        if (maxHeight != -1 && getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
