/*
 * A fingerprint icon with an optional scanning sweep, sized to the line bitmap's width and the
 * fingermark's height. After startScan, a repeating animator moves an offset from 0 to the
 * fingermark height and back, and each change redraws the view. onDraw composites the fingermark,
 * the scan bitmap and a background color with Porter-Duff modes, then draws the scan line at that
 * offset. highlight and resetHighlight only swap the background color between the primary and grey
 * colors.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melvelia.main.R;
import com.nineoldandroids.animation.ValueAnimator;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class FingerprintView extends View {
    private final ValueAnimator animator;
    private boolean scanning = false;
    private Paint clearPaint;
    private Paint backgroundPaint;
    private Paint scanPaint;
    private Bitmap fingermarkBitmap;
    private Paint linePaint;
    private Bitmap fingerLineBitmap;
    private Bitmap scanBitmap;
    /**
     * The current y position of the scan bitmap and line, in pixels from the top.
     */
    int scanOffset;


    public FingerprintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fingermarkBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_login_fingermark_grey);
        fingerLineBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon_fingerprintlogin_fingerprint_line);
        scanBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_login_finger_scan);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.line_grey));
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scanPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));


        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The offset runs from 0 to the fingermark height over 1000 ms, then back, without end.
        animator = ValueAnimator.ofInt(0, fingermarkBitmap.getHeight());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Move the scan line with the animated offset
        animator.addUpdateListener(FingerprintListener.of(this));
    }

    static void onFingerprintResult(FingerprintView view, ValueAnimator animation) {
        // It copies the animator's current value into scanOffset and requests a redraw.
        // postInvalidate works from a non-UI thread too.
        view.scanOffset = (Integer) animation.getAnimatedValue();
        view.postInvalidate();
    }

    /**
     * Once started, scanning stays true; the sweep stops when the view is detached.
     */
    public void startScan() {
        scanning = true;
        if (animator != null) {
            animator.start();
        }
    }

    public void highlight() {
        backgroundPaint.setColor(getResources().getColor(R.color.primary_color));
        postInvalidate();
    }

    public void resetHighlight() {
        backgroundPaint.setColor(getResources().getColor(R.color.line_grey));
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. The size always comes from the bitmaps, for example 200
        // by 120 for a 200px-wide line and a 120px-tall fingermark.
        setMeasuredDimension(fingerLineBitmap.getWidth(), fingermarkBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer centering places the fingermark at x = 40 when the line is 200px wide and the
        // mark 120px. The paint uses CLEAR mode.
        canvas.drawBitmap(fingermarkBitmap, (fingerLineBitmap.getWidth() - fingermarkBitmap.getWidth()) / 2, 0, clearPaint);
        if (scanning) {
            // DST_OVER puts the scan bitmap beneath what is already drawn, at the same x as the
            // fingermark.
            canvas.drawBitmap(scanBitmap, (fingerLineBitmap.getWidth() - fingermarkBitmap.getWidth()) / 2, scanOffset, scanPaint);
        }

        // This is also DST_OVER, so the background color fills only what is still transparent
        // after the layers above.
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backgroundPaint);
        if (scanning) {
            // The line bitmap is drawn normally on top, spanning the full width at the current
            // offset.
            canvas.drawBitmap(fingerLineBitmap, 0, scanOffset, linePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the sweep but leaves scanning true, so the scan bitmap and line stay
        // drawn at the last offset; startScan starts the animator again.
        animator.cancel();
    }

}
