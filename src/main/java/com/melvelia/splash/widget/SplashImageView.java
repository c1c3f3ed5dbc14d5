/*
 * Sets the splash image's height from the screen width, and picks a taller design height on
 * screens with a tall aspect ratio.
 */
package com.melvelia.splash.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public class SplashImageView extends AppCompatImageView {
    double aspectRatio;

    public SplashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For example, 1080x2340 gives about 2.17, which is above the 1.85 cutoff, so the height
        // is 1830; 720x1280 gives about 1.78, so the height is 720/1080*1590 = 1060.
        aspectRatio = (double) displayMetrics.heightPixels / displayMetrics.widthPixels;
        // Taller screens get a taller splash image, scaled from a 1080px-wide design
        params.height = (int) (aspectRatio > 1.850000023841858 ?
            displayMetrics.widthPixels / 1080.0 * 1830.0 :
            displayMetrics.widthPixels / 1080.0 * 1590.0);
        // Any height the caller put in params has been replaced by the computed one.
        super.setLayoutParams(params);
    }
}
