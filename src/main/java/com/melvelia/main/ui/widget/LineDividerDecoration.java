/*
 * Draws a horizontal line drawable across a RecyclerView's padded width. In both modes a line sits
 * on the top edge of every attached child; when betweenOnly is false, one more line is drawn below
 * the last attached child. Lines are drawn in onDraw, so they lie beneath the item views.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvelia.main.R;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    private final boolean betweenOnly;
    private Drawable divider;

    public LineDividerDecoration(Context context, boolean betweenOnly) {
        // The drawable is loaded once here, and its intrinsic height sets each line's thickness.
        divider = context.getResources().getDrawable(R.drawable.line_divider);
        this.betweenOnly = betweenOnly;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        if (betweenOnly) {
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts above the child's top margin and extends downward by the
                // drawable's height, so a margin smaller than that height lets the line overlap
                // the child.
                final int top = child.getTop() - params.topMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            // The loop runs childCount + 1 times; the extra pass draws below the last child and is
            // skipped when there are no children.
            for (int i = 0; i <= childCount; i++) {
                if (i < childCount) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    final int top = child.getTop() - params.topMargin;
                    final int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                } else if (childCount > 0) {
                    // 最后一项下方再画一条分隔线
                    final View child = parent.getChildAt(i - 1);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
