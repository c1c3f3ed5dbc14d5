/* Stand-in for jakob-grabner CircleProgressView: a ring whose arc shows a value out of 100 and can animate to a new value. */
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Bar width and colours are fixed here, while the library reads its cpv_ XML attributes
        // for width and colours.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setValueAnimated(float to, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(value, to).setDuration(duration);
        animator.addUpdateListener(animation -> {
            value = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        paint.setColor(0xFFEEEEEE);
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, 0, 360, false, paint);
        paint.setColor(0xFFE5533C);
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360 * value / 100, false, paint);
    }
}
