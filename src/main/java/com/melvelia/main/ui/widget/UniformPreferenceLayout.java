/*
 * Lays out preference rows at a fixed height and draws thin dividers between them. Every added
 * child gets 15dp left and 8dp right padding, a 55dp height and a selector background. onDraw
 * places dividers at multiples of that same height, counting only VISIBLE children.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvelia.main.R;

public class UniformPreferenceLayout extends LinearLayout {

	private final float unit;
	private final Paint dividerPaint;
	private final int dividerIndentFactor;
	/**
	 * Row height in dp, shared by addView and onDraw, so the row heights and the divider positions
	 * change together.
	 */
	private float itemHeightFactor = 55;
	private float dividerOffset;
	private final boolean showDividers;

	public UniformPreferenceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.UniformPreferenceLayout);
		// The indent defaults to 15dp.
		dividerIndentFactor = a.getInt(R.styleable.UniformPreferenceLayout_upl_divider_indent, 15);
		showDividers = a.getBoolean(R.styleable.UniformPreferenceLayout_upl_divider_enabled, false);
		unit = getResources().getDimension(R.dimen._1dp);
		a.recycle();
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setStyle(Paint.Style.STROKE);
		dividerPaint.setColor(getResources().getColor(R.color.border_color));
		dividerPaint.setStrokeWidth(unit * 0.6f);
		// Half the stroke, so each divider is drawn just above the row boundary rather than
		// centered on it.
		dividerOffset = dividerPaint.getStrokeWidth() / 2;

		// A LinearLayout skips onDraw by default; without this, no dividers appear.
		setWillNotDraw(false);
	}

	public void refresh() {
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public int getVisibilityChildrenCount() {
		final int count = getChildCount();
		// INVISIBLE and GONE children are both left out.
		int cntVisibleView = 0;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == VISIBLE) {
				cntVisibleView++;
			}
		}
		return cntVisibleView;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		child.setPadding((int) (15 * unit), 0, (int) (8 * unit), 0);
		// Replaces whatever height the caller or the XML gave; children inflated from XML also
		// pass through this overload.
		params.height = (int) (itemHeightFactor * unit);
		child.setBackgroundResource(R.drawable.selector_preference_item_button);
		super.addView(child, index, params);
	}

	@Override
	protected void onDraw(Canvas c) {
		int childCount = getVisibilityChildrenCount();

		// N visible rows give N-1 dividers, drawn only when enabled; with unit 2, the first sits at
		// 110 minus the offset.
		for (int i = 1; showDividers && i < childCount; i++) {

			float startX = dividerIndentFactor * unit; // start X
			float startY = i * itemHeightFactor * unit - dividerOffset; // startY
			float endX = getWidth();
			float endY = i * itemHeightFactor * unit - dividerOffset;
			c.drawLine(startX, startY, endX, endY, dividerPaint);

		}
		super.onDraw(c);
	}
}
