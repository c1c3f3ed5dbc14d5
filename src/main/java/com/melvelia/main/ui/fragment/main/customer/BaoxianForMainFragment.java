/*
 * Shows a score passed in the fragment arguments under "BaoxianScore" as a progress bar and a
 * number. onCreateView lets the base class build the view, then shows a not-found message when the
 * score is zero, or animates the bar from its current progress to the score.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.ValueAnimator;
import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment;

public class BaoxianForMainFragment extends BaseFragment {


    @BindView(R.id.baoxian_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.baoxian_score)
    TextView baoxianScore;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_baoxian_for_main, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedint) {

        // Runs before any view field is touched, since the fields read below belong to the built
        // layout.
        View view =  super.onCreateView(inflater, container, savedint);

        // A missing key also yields 0, so an absent score and a zero score take the same branch.
        int score = getArguments().getInt("BaoxianScore", 0);

        if(score == 0) {
            baoxianScore.setText(R.string.not_found_score);
        } else if (mProgressBar.getProgress() != score) {
            animateProgressTo(score);
        }

        return view;
    }

    public void animateProgressTo(int score) {
        // Example: from progress 0 to score 80, the animator emits integers 0 to 80 over two
        // seconds, slowing towards the end.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{mProgressBar.getProgress(), score});
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(2000L);
        // Mirror each animated value on the bar and the score label
        animator.addUpdateListener((ValueAnimator animation) -> {
            mProgressBar.setProgress((Integer) animation.getAnimatedValue());
            baoxianScore.setText(String.valueOf(animation.getAnimatedValue()));
        });
        animator.start();
    }
}
