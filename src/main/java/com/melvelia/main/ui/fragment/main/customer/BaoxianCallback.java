/*
 * Animation update listener that copies each animated value of a ValueAnimator into the fragment's
 * progress bar and its score text. The animated value must be an Integer, because it is cast
 * before setProgress.
 */
package com.melvelia.main.ui.fragment.main.customer;

final class BaoxianCallback implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
  private final BaoxianForMainFragment fragment;

  private BaoxianCallback(BaoxianForMainFragment fragment) {
    this.fragment = fragment;
  }

  public static com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener create(BaoxianForMainFragment fragment) {
    return new BaoxianCallback(fragment);
  }

  @Override public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator value) {
    fragment.mProgressBar.setProgress((Integer) value.getAnimatedValue()); fragment.baoxianScore.setText(String.valueOf(value.getAnimatedValue()));
  }
}
