/*
 * Image view that rewrites the height in any layout params it receives, scaling it from the screen
 * width by one of two ratios chosen by the screen's height-to-width ratio.
 */
package com.melvelia.main.ui.widget;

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
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    aspectRatio = (double) displayMetrics.heightPixels / displayMetrics.widthPixels;
    // For example, a 1080x2340 screen (ratio about 2.17) gets height 1830, and a 1080x1920 screen
    // (about 1.78) gets 1590.
    if (aspectRatio > 1.85f) {
      params.height = (int) (displayMetrics.widthPixels / 1080d * 1830d);
    } else {
      params.height = (int) (displayMetrics.widthPixels / 1080d * 1590d);
    }
    super.setLayoutParams(params);
  }

}
