/* Stand-in for MagicIndicator's TriangularPagerIndicator: a line along the bottom with a triangle over the middle of the current title, sliding with the pager. */
package magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * The triangle is fixed at 7dp high and 14dp wide here. The library's class lets setTriangleHeight
 * and setTriangleWidth change its size.
 */
public class TriangularPagerIndicator extends LinePagerIndicator {
    private final Path path = new Path();
    private float lineHeight;

    public TriangularPagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineColor(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), paint);
        if (position >= positions.size()) return;
        float from = positions.get(position).exactCenterX();
        float x = from + (positions.get(Math.min(position + 1, positions.size() - 1)).exactCenterX() - from) * offset;
        float size = 7 * getResources().getDisplayMetrics().density;
        path.reset();
        path.moveTo(x - size, getHeight() - lineHeight);
        path.lineTo(x, getHeight() - lineHeight - size);
        path.lineTo(x + size, getHeight() - lineHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
