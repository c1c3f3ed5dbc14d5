/*
 * A view that draws one dashed line through its centre, horizontal or vertical. Dash length, gap,
 * stroke width, color and orientation come from attributes, read once in the constructor.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melvelia.main.R;

public class DividerView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;
    private Paint paint;
    private int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DividerView,
                0, 0);

        int dashColor;
        int strokeWidth;
        int dashGap;
        int dashWidth;

        try {
            // The defaults are raw pixels, not dp: 5px dashes, 5px gaps and a 3px stroke. The
            // color defaults to black and the orientation to horizontal.
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_divider_dash_space, 5);
            dashWidth = a.getDimensionPixelSize(R.styleable.DividerView_divider_dash_length, 5);
            strokeWidth = a.getDimensionPixelSize(R.styleable.DividerView_divider_line_width, 3);
            dashColor = a.getColor(R.styleable.DividerView_divider_color, Color.BLACK);
            orientation = a.getInt(R.styleable.DividerView_divider_orientation, ORIENTATION_HORIZONTAL);

        } finally {
            // The finally block recycles the TypedArray even when a read throws.
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dashColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The interval array alternates drawn length and gap, starting with a dash at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any orientation value other than horizontal draws the vertical line through the centre
        // x.
        float posX = getWidth() * .5f;
        float posY = getHeight() * .5f;

        if (orientation == ORIENTATION_HORIZONTAL) canvas.drawLine(0, posY, getWidth(), posY, paint);
        else canvas.drawLine(posX, 0, posX, getHeight(), paint);
    }
}
