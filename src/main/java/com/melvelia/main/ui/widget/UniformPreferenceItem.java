/*
 * Builds a settings row from XML attributes: a title TextView with an optional left icon, plus
 * either an inflated custom layout or a right-aligned subtitle TextView with an optional arrow.
 * The constructor reads the attributes into final fields, then initViews creates both views and
 * adds them to the frame, so setText and setSubText work from construction on. setSubText affects
 * only a subtitle TextView.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvelia.main.R;

public class UniformPreferenceItem extends FrameLayout {

	private final int iconRes;
	private final int titleTextRes;
	private final boolean showArrow;
	private final int subTextRes;
	private final int subTextColor;
	private final int subViewLayoutRes;
	/**
	 * Pixel size of the _1dp dimension, used to scale the 10dp drawable padding.
	 */
	private final float density;
	private View subView;
	private TextView titleView;

	public UniformPreferenceItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.UniformPreferenceItem);
		iconRes = a.getResourceId(R.styleable.UniformPreferenceItem_upi_icon, View.NO_ID);
		titleTextRes = a.getResourceId(R.styleable.UniformPreferenceItem_upi_title, View.NO_ID);
		showArrow = a.getBoolean(R.styleable.UniformPreferenceItem_upi_show_arrow, false);
		subTextRes = a.getResourceId(R.styleable.UniformPreferenceItem_upi_sub_text, View.NO_ID);
		subTextColor = a.getColor(R.styleable.UniformPreferenceItem_upi_sub_text_color, getResources().getColor(android.R.color.darker_gray));
		// NO_ID means no custom layout was given, which makes initViews build the subtitle view
		// instead.
		subViewLayoutRes = a.getResourceId(R.styleable.UniformPreferenceItem_upi_sub_view, NO_ID);
		a.recycle();

		density = getResources().getDimension(R.dimen._1dp);

		initViews();
	}

	public View getChildView() {
		return subView;
	}

	private void initViews() {

		titleView = getTitleView();

		if (subViewLayoutRes != NO_ID)
			subView = getSubView();
		else
			subView = getSubTitleView();

		addView(titleView);
		// Both views sit in the same frame; the title's vertical centering and the subtitle's
		// right gravity keep them at opposite ends.
		addView(subView);

	}

	private TextView getTitleView() {
		TextView textView = new TextView(getContext());

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL;

		textView.setLayoutParams(lp);

		if (iconRes != View.NO_ID) {
			textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
			textView.setCompoundDrawablePadding((int) (density * 10));
		}

		if (titleTextRes != View.NO_ID) {
			textView.setText(titleTextRes);
		}

		textView.setTextColor(getResources().getColor(R.color.text_color));

		// 17sp, so it scales with the user's font size rather than with the _1dp dimension.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

		return textView;
	}

	private TextView getSubTitleView() {
		TextView textView = new TextView(getContext());

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		textView.setLayoutParams(lp);

		if (showArrow) {
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.btn_arrow_grey_big, 0);
			textView.setCompoundDrawablePadding((int) (density * 10));
		}

		if (subTextRes != View.NO_ID) {
			textView.setText(subTextRes);
		}

		textView.setTextColor(subTextColor);

		return textView;
	}

	/**
	 * Inflates a fresh view on each call without attaching it; initViews adds the one it keeps, so
	 * views from later calls are separate from the one getChildView returns.
	 */
	public View getSubView() {
		return LayoutInflater.from(getContext()).inflate(subViewLayoutRes,
				this, false);
	}

	public void setText(String string) {
		if (titleView != null) {
			titleView.setText(string);
		}
	}

	public void setSubText(String string) {
		if (subView != null && subView instanceof TextView) {
			((TextView) subView).setText(string);
		}
	}

}
