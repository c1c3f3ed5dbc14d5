/*
 * Page indicator that draws a horizontal row of equally sized dots. The dot at the current index
 * uses the active drawable and the rest use the inactive one. setCount recomputes the row width,
 * layout centres the view on that width inside the bounds it receives, and draw walks a shared x
 * cursor across the dots.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.melvelia.main.R;

public class PieIndicator extends View {
  private int totalWidth;
  private int totalHeight;
  private int itemWidth;
  private int itemHeight;
  private Drawable inactiveDrawable;
  private Drawable activeDrawable;
  private int index = 0;
  private int count = 0;
  private int gap = 10;

  public PieIndicator(Context context) {
    super(context);
    init();
  }

  public PieIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    activeDrawable = getResources().getDrawable(R.drawable.glass_slide_in);
    inactiveDrawable = getResources().getDrawable(R.drawable.glass_slide_out);
    // Both drawables are drawn at the inactive drawable's intrinsic size.
    itemHeight = inactiveDrawable.getIntrinsicHeight();
    itemWidth = inactiveDrawable.getIntrinsicWidth();
    totalHeight = itemHeight;
    totalWidth = itemWidth;
    gap = (int) getResources().getDimension(R.dimen.pie_indicator_gap);
  }

  @Override
  public void layout(int l, int t, int r, int b) {
    // Centers the row and fixes the height to one dot. For example, l=20, r=320 and totalWidth=100
    // give offset 100, so the row spans 120..220.
    int offsetX = (r - l - totalWidth) / 2;
    super.layout(l + offsetX, t, r - offsetX, t + totalHeight);
  }

  public void setCount(int count) {
    this.count = count;
    // For example, itemWidth 20, gap 10 and count 3 give 20*3 + 2*10 = 80. Only a redraw is
    // requested here, so the new width is applied at the next layout pass.
    totalWidth = itemWidth * count + (count - 1) * gap;
    invalidate();
  }

  public int getCount() {
    return count;
  }

  /**
   * X cursor used by draw. It must be 0 when draw begins.
   */
  int offsetX = 0;

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    for (int i = 0; i < count; i++) {
      // An index outside 0..count-1 leaves every dot inactive.
      if (i == index) {
        activeDrawable.setBounds(offsetX, 0, offsetX + itemWidth, itemHeight);
        activeDrawable.draw(canvas);
      } else {
        inactiveDrawable.setBounds(offsetX, 0, offsetX + itemWidth, itemHeight);
        inactiveDrawable.draw(canvas);
      }
      offsetX += gap + itemWidth;
    }
    // Resetting the cursor lets the next draw start at the left edge again.
    offsetX = 0;
  }

  public void setIndex(int index) {
    this.index = index;
    invalidate();
  }
}
