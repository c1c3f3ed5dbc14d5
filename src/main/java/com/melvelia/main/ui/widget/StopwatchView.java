/*
 * Animated dial of 60 dots around the view's centre, where the dot for the current second is drawn
 * large, covered by a vertical white gradient band. A daemon Timer increments tick once a second
 * while the view is shown and asks for a redraw. onDraw recomputes the centre, draws the dots and
 * then the gradient. The timer is cancelled when the view is detached from its window.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.melvelia.main.R;

import java.util.Timer;
import java.util.TimerTask;

public class StopwatchView extends View {

    private float centerX;
    private float centerY;
    /**
     * Field initialisers run after the View constructor, so resources are already available here.
     */
    private float smallCircleRadius = getResources().getDimension(R.dimen.circle_radius);
    private float largeCircleRadius = getResources().getDimension(R.dimen.large_circle_radius);
    private int tick = 0;
    private final Paint ringPaint = new Paint();
    private final Paint glowPaint;
    private final Timer timer;

    public StopwatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(getResources().getColor(R.color.primary_color));
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setStrokeWidth(2f);
        glowPaint.setColor(Color.WHITE);

        // Passing true makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks are counted only while the view and its ancestors are visible, so time
                // spent hidden does not move the dial. postInvalidate is used because this runs on
                // the timer thread, not the UI thread.
                if (isShown()) {
                    tick++;
                    postInvalidate();
                }
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        drawTicks(canvas);
        drawGlow(canvas);

        super.onDraw(canvas);
    }

    private void drawGlow(Canvas canvas) {
        // Alpha rises from 0 at 20% of the height to full between 44% and 56%, then falls back to
        // 0 at 80%. CLAMP keeps the transparent end colours outside that band. A new shader is
        // built on every draw so it matches the current size.
        glowPaint.setShader(new LinearGradient(centerX, getHeight() * .2f, centerX, getHeight() * 0.8f, new int[]{0x00FFFFFF, 0x80FFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0x80FFFFFF, 0x00FFFFFF}, new float[]{0, .1f, .4f, .6f, .9f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), glowPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
    }

    private void drawTicks(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < 60; i++) {
            // tick % 60 picks the highlighted dot, so at tick 61 dot 1 is large again.
            if (i == tick % 60) {
                // Every dot is centred largeCircleRadius below the top edge, so the large dot
                // touches the top. The rotation below carries each dot around the centre.
                canvas.drawCircle(centerX, largeCircleRadius, largeCircleRadius, ringPaint);
            } else {
                canvas.drawCircle(centerX, largeCircleRadius, smallCircleRadius, ringPaint);
            }
            // Sixty steps of 6 degrees make one full turn. save and restore undo the accumulated
            // rotation.
            canvas.rotate(6, centerX, centerY);
        }
        canvas.restore();
    }
}
