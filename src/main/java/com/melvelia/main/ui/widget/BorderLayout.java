/*
 * A FrameLayout that draws a line along any chosen sides, set by a bit mask from the border_flags
 * attribute. Width and color also come from attributes. The border can be hidden and shown again
 * at runtime.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melvelia.main.R;

public class BorderLayout extends FrameLayout {

    /**
     * Bit values for border_flags. For example 5 (1 + 4) draws the top and left sides.
     */
    private int sideTopFlag = 1;
    private int sideBottomFlag = 2;
    private int sideLeftFlag = 4;
    private int sideRightFlag = 8;
    private Paint borderPaint;
    private float borderWidth;
    private int borderColor;
    private int borderSides;
    private float defaultStrokeWidth;
    private boolean borderVisible = true;

    /**
     * No attributes are read here, so borderSides stays 0 and onDraw never draws a border.
     */
    public BorderLayout(Context context) {
        super(context);
    }

    public BorderLayout(Context context, AttributeSet att) {
        super(context, att);
        readAttributes(att);
    }

    private void readAttributes(AttributeSet att) {
        TypedArray ta = getContext().obtainStyledAttributes(att, R.styleable.BorderLayout);
        borderSides = ta.getInt(R.styleable.BorderLayout_border_flags, 0);
        defaultStrokeWidth = getResources().getDimension(R.dimen.dip);
        // The default width is 0.6 of the dip dimension. The default color is 0, so nothing shows
        // unless a color is given.
        borderWidth = ta.getDimension(R.styleable.BorderLayout_border_line_width, defaultStrokeWidth * 0.6f);
        borderColor = ta.getColor(R.styleable.BorderLayout_border_line_color, 0);
        ta.recycle();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // FrameLayout skips onDraw by default; this flag makes the border draw.
        setWillNotDraw(false);
    }

    public void hideBorder() {
        borderVisible = false;
        // postInvalidate lets these be called from any thread.
        postInvalidate();
    }

    public void showBorder() {
        borderVisible = true;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (borderVisible && borderSides != 0) {
            // Each line is inset by half its width, so the full stroke stays inside the view's
            // bounds.
            float offsetX = borderWidth / 2;
            float offsetY = borderWidth / 2;
            //draw
            if ((borderSides & sideTopFlag) == sideTopFlag) {
                canvas.drawLine(0, offsetY, getWidth(), offsetY, borderPaint);
            }
            if ((borderSides & sideRightFlag) == sideRightFlag) {
                canvas.drawLine(getWidth() - offsetX, 0, getWidth() - offsetX, getHeight(), borderPaint);
            }
            if ((borderSides & sideBottomFlag) == sideBottomFlag) {
                canvas.drawLine(0, getHeight() - offsetY, getWidth(), getHeight() - offsetY, borderPaint);
            }
            if ((borderSides & sideLeftFlag) == sideLeftFlag) {
                canvas.drawLine(offsetX, 0, offsetX, getHeight(), borderPaint);
            }

        }
        super.onDraw(canvas);
    }
}
