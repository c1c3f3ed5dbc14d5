/* Stand-in for john990 WaveView's Wave: a filled sine wave that keeps moving while shown. */
package com.john.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class Wave extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public Wave(Context context) {
        super(context);
        // The fill colour is fixed in this stub, while the library's Wave is coloured through the
        // WaveView that holds it.
        paint.setColor(0x80FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float amplitude = getHeight() / 4f;
        path.reset();
        path.moveTo(0, getHeight());
        for (int x = 0; x <= getWidth(); x += 4) {
            path.lineTo(x, amplitude * (1 + (float) Math.sin(2 * Math.PI * x / Math.max(getWidth(), 1) + phase)));
        }
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
        phase += 0.1f;
        if (isShown()) postInvalidateOnAnimation();
    }
}
