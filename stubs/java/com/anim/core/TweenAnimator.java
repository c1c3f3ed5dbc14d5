/* Stand-in for com.anim.core.TweenAnimator, which no registry serves: a NineOldAndroids ValueAnimator under this name. */
package com.anim.core;

import com.nineoldandroids.animation.ValueAnimator;

public class TweenAnimator extends ValueAnimator {
    public static TweenAnimator ofInt(int... values) {
        TweenAnimator animator = new TweenAnimator();
        animator.setIntValues(values);
        return animator;
    }
}
