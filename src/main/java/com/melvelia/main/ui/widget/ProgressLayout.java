/*
 * Container that switches its children between three states: normal content, a loading spinner and
 * an error message. When built with attributes, it creates a progress view and a centred error
 * TextView and marks both with string tags. The addView override records every other child, so
 * setState can show or hide only the caller's children while it toggles the two internal views.
 * The spinner loads a rotation AnimatorSet into the outer field animatorSet, which setState
 * cancels when it leaves the loading state. showProgress, showError and showContent call setState
 * with no exempt ids.
 */
package com.melvelia.main.ui.widget;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressLayout extends RelativeLayout {

  private View progressContainer;
  private TextView errorView;
  private ProgressSpinner progressBar;
  /**
   * Children added from outside, in the order they were added. The two tagged internal views never
   * go into this list.
   */
  private List<View> childViews = new ArrayList<>();
  private AnimatorSet animatorSet;

  public ProgressLayout(Context context) {
    super(context);
  }

  public ProgressLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs);
  }

  public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(attrs);
  }

  /**
   * The one-argument constructor skips this step, so the progress and error views exist only when
   * the layout is built with attributes.
   */
  private void initAttributes(AttributeSet attrs) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressLayout);
    int backgroundColor = a.getColor(R.styleable.ProgressLayout_pl_background, 0);
    boolean progressVisible = a.getBoolean(R.styleable.ProgressLayout_pl_progress_visible, false);
    a.recycle();
    RelativeLayout.LayoutParams layoutParams;
    // A pl_background of 0 (the default) centres the bare spinner at its own size. Any other
    // colour gives a full-size LinearLayout in that colour with the spinner centred inside it, so
    // it covers the content.
    if (backgroundColor == 0) {
      progressBar = new ProgressSpinner(getContext());
      progressContainer = progressBar;
      layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    } else {
      LinearLayout linearLayout = new LinearLayout(getContext());
      linearLayout.setGravity(Gravity.CENTER);
      linearLayout.setBackgroundColor(backgroundColor);
      layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      progressBar = new ProgressSpinner(getContext());
      linearLayout.addView(progressBar);
      progressContainer = linearLayout;
    }
    // The tag stops addView from recording this view as content, so the string must match the
    // check in addView exactly.
    progressContainer.setTag("ProgressLayout.TAG_PROGRESS");
    this.addView(progressContainer, layoutParams);

    errorView = new TextView(getContext());
    errorView.setTag("ProgressLayout.TAG_ERROR");
    errorView.setGravity(Gravity.CENTER_HORIZONTAL);
    RelativeLayout.LayoutParams errViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    errViewLayoutParams.addRule(CENTER_IN_PARENT);
    this.addView(errorView, errViewLayoutParams);

    // pl_progress_visible decides whether the loading view shows at first; it defaults to false.
    progressContainer.setVisibility(progressVisible ? VISIBLE : GONE);
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // The other ViewGroup addView overloads lead here, so children from XML and later additions
    // are all recorded. A child with no tag, or with any tag other than the two internal strings,
    // counts as content.
    if (child.getTag() == null
        || (!child.getTag().equals("ProgressLayout.TAG_PROGRESS")
        && !child.getTag().equals("ProgressLayout.TAG_ERROR"))) {
      childViews.add(child);
    }
  }

  public void showProgress() {
    setState(ProgressState.PROGRESS, null, Collections.<Integer>emptyList());
  }

  public void showError(String errMsg) {
    setState(ProgressState.ERROR, errMsg, Collections.<Integer>emptyList());
  }

  public void showContent() {
    setState(ProgressState.CONTENT, null, Collections.<Integer>emptyList());
  }

  /**
   * Starts as CONTENT. setState records the requested state before it changes any view.
   */
  private ProgressState state = ProgressState.CONTENT;

  public void setState(ProgressState state, String errMsg, List<Integer> exceptionResIds) {
    this.state = state;
    switch (state) {
      case CONTENT:
        errorView.setVisibility(GONE);
        progressContainer.setVisibility(GONE);
        // The animation is stopped here directly because hiding a wrapping LinearLayout does not
        // reach the spinner's setVisibility override. Setting the repeat count to 0 with RESTART
        // ends the loop before the set is cancelled.
        progressBar.rotateAnimator.setRepeatCount(0);
        progressBar.rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        animatorSet.cancel();
        setChildrenVisible(true, exceptionResIds);
        break;
      case PROGRESS:
        errorView.setVisibility(GONE);
        // When the container is the bare spinner, this call already starts the animation through
        // the override; startSpin below starts it again in either case.
        progressContainer.setVisibility(VISIBLE);
        setChildrenVisible(false, exceptionResIds);
        progressBar.startSpin();
        break;
      case ERROR:
        // A null or empty message shows the generic unknown_error text with no icon. A real
        // message gets the no_network icon above it on API 17 and later.
        if (TextUtils.isEmpty(errMsg)) {
          errorView.setText(R.string.unknown_error);
          errorView.setCompoundDrawables(null, null, null, null);
        } else {
          errorView.setText(errMsg);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            errorView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.no_network, 0, 0);
            // The padding is 30 times the dp dimension resource.
            errorView.setCompoundDrawablePadding((int) (30 * getResources().getDimension(R.dimen.dp)));
          }
        }

        errorView.setVisibility(VISIBLE);
        progressContainer.setVisibility(GONE);
        progressBar.rotateAnimator.setRepeatCount(0);
        progressBar.rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        animatorSet.cancel();
        setChildrenVisible(false, exceptionResIds);
        break;
    }
  }

  private void setChildrenVisible(boolean show, List<Integer> exceptionResIds) {
    for (View view : childViews) {
      // Children whose ids are in exceptionResIds keep whatever visibility they already had.
      if (!exceptionResIds.contains(view.getId())) {
        view.setVisibility(show ? VISIBLE : GONE);
      }
    }
  }

  public ProgressState getState() {
    return state;
  }

  public enum ProgressState {
    CONTENT,
    PROGRESS,
    ERROR
  }

  /**
   * Inner, non-static class so that its constructor can assign the outer animatorSet; each new
   * spinner replaces that field.
   */
  class ProgressSpinner extends RelativeLayout {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.text)
    TextView textView;
    public ObjectAnimator rotateAnimator;

    public ProgressSpinner(Context context) {
      super(context);
      LayoutInflater.from(getContext()).inflate(R.layout.view_progress_layout, this);
      ButterKnife.bind(this);
      animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.rotate);
      // The first child animation of the rotate set is the one whose repeat count is switched to
      // loop or stop the spin.
      rotateAnimator = (ObjectAnimator) animatorSet.getChildAnimations().get(0);
      animatorSet.setTarget(imageView);
      // The spinner spins as soon as it is built. When the bare spinner is the container and
      // pl_progress_visible is false, initAttributes stops it right after by setting it GONE.
      startSpin();
    }

    public void startSpin() {
      // Repeat indefinitely so the animation goes in a loop.
      rotateAnimator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
      animatorSet.start();
    }

    @Override
    public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // VISIBLE restarts the loop and GONE stops it. INVISIBLE hides the view but leaves the
      // animation running or stopped as it was.
      switch (visibility) {
        case VISIBLE:
          rotateAnimator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
          animatorSet.start();
          break;
        case GONE:
          rotateAnimator.setRepeatCount(0);
          rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
          animatorSet.cancel();
          break;
      }
    }
  }
}
