/*
 * Image button that flips a password-visibility flag and swaps between an open-eye and a
 * closed-eye drawable taken from its XML attributes. The constructor loads both drawables and
 * starts hidden with the closed eye. toggleVisibility flips the flag, reports the new value to the
 * listener set through setPasswordEyeCallback, then updates the image.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.melvelia.main.R;

public class PasswordEyeButton extends android.support.v7.widget.AppCompatImageButton {
  final Drawable openEyeDrawable;
  final Drawable closedEyeDrawable;
  boolean passwordVisible;
  PasswordVisibilityListener visibilityListener;

  public PasswordEyeButton(Context context, AttributeSet defStyleAttr) {
    super(context, defStyleAttr);
    // eye_open and eye_closed are read as resource ids, with -1 when an attribute is absent. The
    // array is recycled before the drawables are loaded.
    TypedArray a = getContext().obtainStyledAttributes(defStyleAttr, R.styleable.PasswordEyeButton);
    int openEyeDraw = a.getResourceId(R.styleable.PasswordEyeButton_eye_open, -1);
    int closedEyeDraw = a.getResourceId(R.styleable.PasswordEyeButton_eye_closed, -1);
    a.recycle();
    openEyeDrawable = getResources().getDrawable(openEyeDraw);
    closedEyeDrawable = getResources().getDrawable(closedEyeDraw);

    setImageDrawable(closedEyeDrawable);
    passwordVisible = false;

    setOnClickListener(PasswordEyeClickListener.of(this));
  }

  void toggleVisibility() {
    passwordVisible = !passwordVisible;
    // The listener is optional and is told the new value before the image changes.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(passwordVisible);
    }
    if (passwordVisible) {
      setImageDrawable(openEyeDrawable);
    } else {
      setImageDrawable(closedEyeDrawable);
    }
  }

  public void setPasswordEyeCallback(PasswordVisibilityListener listener) {
    visibilityListener = listener;
  }

  @Override
  public void setBackground(Drawable background) {
    // Any background passed in, including one from XML or a style, is replaced by null, so only
    // the image is drawn.
    super.setBackground(null);
  }

  public interface PasswordVisibilityListener {
    void onVisibilityChanged(boolean visible);
  }
}
