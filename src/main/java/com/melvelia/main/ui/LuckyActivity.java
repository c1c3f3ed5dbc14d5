/*
 * Shows a brief animated screen. A foreground image sized from 300dp slides down into place while
 * fading in, and the back image runs an animator resource. The activity closes itself after four
 * seconds. The foreground views come from a ViewStub, so they can be looked up only after onCreate
 * inflates it.
 */
package com.melvelia.main.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.melvelia.main.R;
import com.melvelia.main.util.DensityUtils;

public class LuckyActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_stub)
    ViewStub viewStub;

    FrameLayout foreRoot;
    ImageView foreImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scales 300dp in pixels by a fixed factor, then truncates; at 900px that is about 417.4,
        // so the square is 417 by 417.
        float size = (float) (DensityUtils.dp2px(context, 300) * 0.46376811594);
        int sizew = (int) size;
        // fore_root and fore exist only after the stub is inflated, so the lookups must follow
        // this call.
        viewStub.inflate();
        foreRoot = findViewById(R.id.fore_root);
        foreImage = findViewById(R.id.fore);
        foreRoot.setLayoutParams(new LinearLayout.LayoutParams(sizew,sizew));
        // The slide distance needs real height and top values, which exist only after layout; the
        // listener removes itself so the animation plays once.
        foreImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {

                YoYo.with(new SlideUpFadeAnimator()).duration(270L).interpolate(new AccelerateInterpolator()).playOn(foreImage);
                foreImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.rotate2);
        animator.setTarget(back);
        animator.start();
        // Closes the screen 4000 ms after creation, whatever state the animations are in.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish,4000);

    }

    // 从上方滑入并渐显
    public class SlideUpFadeAnimator extends BaseViewAnimator {

        @Override
        protected void prepare(View view) {
            // Starting at -(height + top) puts the view's bottom edge at its parent's top; with
            // top 50 and height 200 it moves from -250 to 0.
            int h = view.getHeight() + view.getTop();


            getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(view, "alpha", new float[]{0, 1}), ObjectAnimator.ofFloat(view, "translationY", new float[]{-h, 0}));
        }
    }

}
