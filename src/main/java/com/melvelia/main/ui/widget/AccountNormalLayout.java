/*
 * A vertical list of account rows that forces every added child to one row height and 15dp side
 * padding. It draws a thin grey divider between consecutive visible rows. The divider positions
 * assume each visible child sits at a multiple of rowHeight.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvelia.main.R;

public class AccountNormalLayout extends LinearLayout {
    private final int rowHeight;
    private final float oneDp;
    private final Paint dividerPaint;
    private float dividerOffset;

    public AccountNormalLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        oneDp = getResources().getDimension(R.dimen._1dp);
        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.AccountNormalLayout);
        // The default is 60dp converted to pixels, for example 180 at a 3px dp.
        rowHeight = ta.getInt(R.styleable.AccountNormalLayout_anl_row_height, (int) (oneDp * 60));//default 60dp
        ta.recycle();

        //divider paint

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(Color.parseColor("#E6E6E6"));
        dividerPaint.setStrokeWidth(0.6f * oneDp);
        // Half the stroke width. Lifting each line by it keeps the whole stroke above the row
        // boundary.
        dividerOffset = 0.6f * oneDp / 2;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
    }

    public int getVisibilityChildrenCount() {
        int count = 0;
        for (int i = 0, len = getChildCount(); i < len; i++) {
            if (getChildAt(i).getVisibility() == VISIBLE) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // This overwrites any horizontal padding the child had and drops its vertical padding to
        // zero.
        child.setPadding((int) (oneDp * 15), 0, (int) (oneDp * 15), 0); //15dp
        params.height = rowHeight;
        super.addView(child, index, params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //分割线
        int len = getVisibilityChildrenCount();
        // With 3 visible rows at rowHeight 180 and a 3px dp, lines are drawn at y = 179.1 and
        // 359.1. No line is drawn above the first row or below the last.
        for (int i = 1; i < len; i++) {
            canvas.drawLine(0, rowHeight * i - dividerOffset, getWidth(), rowHeight * i - dividerOffset, dividerPaint);
        }
        super.onDraw(canvas);
    }
}
