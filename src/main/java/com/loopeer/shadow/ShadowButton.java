/*
 * Draws a soft drop shadow behind a button by turning its background drawable into an alpha mask
 * and painting that mask beneath the normal button drawing. The background is captured in
 * setBackground and turned into the mask in onSizeChanged once the view has a non-zero size. The
 * mask is then drawn in draw before the superclass paints.
 */
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

public class ShadowButton extends AppCompatButton {
    private final Paint shadowPaint;
    private final Paint maskPaint;
    private Bitmap shadowMask;
    private Drawable background;

    public ShadowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint = new Paint();
        shadowPaint.setShadowLayer(10.0F, 0.0F, 5.0F, Color.parseColor("#251E1E1E"));//(shadowRadius, x, y, color)
        shadowPaint.setColor(Color.parseColor("#ffffffff"));

        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // The view is drawn on a software layer so that the shadow layer set on shadowPaint is
        // rendered for bitmap draws.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // No mask is built until a background has been set, so a background set after the last
        // size change gets no shadow until the size changes again.
        if (w == 0 || h == 0 || background == null) {
            return;
        }
        // Render the background's shape into an alpha mask used to cast the shadow
        shadowMask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas maskCanvas = new Canvas(shadowMask);
        background.setBounds(0, 0, maskCanvas.getWidth(), maskCanvas.getHeight());
        background.draw(maskCanvas);
    }

    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        super.setBackground(background);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shadowMask != null) {
            canvas.drawBitmap(shadowMask, 0.0F, 0.0F, shadowPaint);
            canvas.drawBitmap(shadowMask, 0.0F, 0.0F, maskPaint);
        }
        super.draw(canvas);
    }
}
