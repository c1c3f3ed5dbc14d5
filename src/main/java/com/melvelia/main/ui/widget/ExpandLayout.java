package com.melvelia.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Expects child 0 to be the collapsible content and child 1 a group whose first child is the
 * arrow.
 */
public class ExpandLayout extends LinearLayout {

	private View contentView;
	private View arrowView;

	public ExpandLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Children from XML are not attached yet, so lookup waits for the first global layout.
		setupToggle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec);
	}

	private void setupToggle() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Get the hidden view
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					// This is called multiple times through the process, we
					// have
					// to make sure are setting it once.
					@Override
					public void onGlobalLayout() {
						// Setup the hidden view
						contentView = getChildAt(0);

						// Setup the arrow
						arrowView = ((ViewGroup)getChildAt(1)).getChildAt(0);

						// set listener
						arrowView.setOnClickListener(this::onArrowClick);

						// Clean up
						getViewTreeObserver().removeOnGlobalLayoutListener(
								this);
					}

					final void onArrowClick(View v) {
						toggleContent();
					}
				});

	}

	/*
	 * Toggle collapse and expand
	 */
	private void toggleContent() {
		// GONE means collapsed; the arrow sits at 0 degrees when expanded and 180 when collapsed.
		if (contentView.getVisibility() == View.GONE) {
			expandContent();
			// rotate the arrow
			arrowView.setRotation(0);

		} else {
			collapseContent();
			// rotate the arrow
			arrowView.setRotation(180);
		}
	}

	private void collapseContent() {
		contentView.setVisibility(GONE);
	}

	private void expandContent() {
		contentView.setVisibility(VISIBLE);
	}

	private void setViewHeight(int height) {
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		params.height = height;
		contentView.setLayoutParams(params);
	}

}
