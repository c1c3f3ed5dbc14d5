/* Stand-in for MagicIndicator's LinePagerIndicator: a line under the current title that slides with the pager; the line spans the title in every mode. */
package magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    List<Rect> positions = new ArrayList<>();
    private Integer[] colors = {0xFF000000};
    int position;
    float offset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position >= positions.size()) return;
        Rect from = positions.get(position);
        Rect to = positions.get(Math.min(position + 1, positions.size() - 1));
        float lineHeight = 3 * getResources().getDisplayMetrics().density;
        // The color comes from the current position alone, while the library blends toward the
        // next position's color as the offset grows.
        paint.setColor(colors[position % colors.length]);
        canvas.drawRect(from.left + (to.left - from.left) * offset, getHeight() - lineHeight,
                from.right + (to.right - from.right) * offset, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        positions = dataList;
        invalidate();
    }
}
