/*
 * Draws a stacked horizontal bar from a BarConfig. Each chart entry becomes a rounded gray segment
 * with a colored border and a colored fill sized by fill_ratio, and may have multi-line text drawn
 * above it and kept inside the view. onSizeChanged stores the sizes that onDraw uses. onDraw then
 * recomputes contentHeight and requests a layout when it differs from the measured height, and
 * onMeasure uses contentHeight for non-exact heights.
 */
package com.melvelia.main.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvelia.main.R;
import com.melvelia.main.db.model.BarConfig;

public class BarView extends View {

	/**
	 * While null, onDraw draws no segments; setBarConfig redraws after replacing it.
	 */
	private BarConfig config;

	private int width, height, contentWidth;
	/**
	 * Pixel height reported by onMeasure for non-exact specs; it is 100 until the first onDraw
	 * replaces it through updateContentHeight.
	 */
	private int contentHeight = 100;
	private int bottomSpace = (int) (14 * getResources().getDimension(
			R.dimen._1dp));
	private int cornerRadius = (int) (6 * getResources().getDimension(
			R.dimen._1dp));
	private final int edgeInset = (int) (2 * getResources().getDimension(
			R.dimen._1dp));
	private Paint barPaint, textPaint;

	public BarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		barPaint = new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setStrokeWidth(getResources().getDimension(R.dimen._1dp));

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(getResources().getDimension(
				R.dimen.text_small_plus));
		textPaint.setColor(getResources().getColor(R.color.text_color));
		textPaint
				.setStrokeWidth(getResources().getDimension(R.dimen._1dp));
		textPaint.setTextAlign(Align.CENTER);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int height;
		switch (heightMode) {
		case MeasureSpec.EXACTLY:
			height = heightSize;
			break;
		case MeasureSpec.AT_MOST:
			height = contentHeight;
		case MeasureSpec.UNSPECIFIED:
		default:
			height = contentHeight;
			break;
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	public void setBarConfig(BarConfig barConfig) {
		config = barConfig;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		contentWidth = w - 2 * edgeInset;
		height = h;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		float left = 0;
		for (int i = 0; config != null && i < config.chart.size(); i++) {

			// background
			barPaint.setColor(getResources().getColor(R.color.gray_bar));
			barPaint.setStyle(Style.FILL);

			RectF rect = new RectF(getEdgeOffset(i, config.chart.size(),
					Side.left) + left, getHeight() - bottomSpace - edgeInset,
					contentWidth * config.chart.get(i).ratio + left
							- getEdgeOffset(i, config.chart.size(), Side.right),
					getHeight() - edgeInset);
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);

			// border
			barPaint.setStyle(Style.STROKE);
			barPaint.setColor(Color.parseColor(config.chart.get(i).color));
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);

			// ratio
			barPaint.setStyle(Style.FILL);
			// Right edge of the colored fill; for example contentWidth 300, ratio 0.5, fill_ratio
			// 0.4 and left 0 on a segment that is not the last gives 60.
			float goal = contentWidth * config.chart.get(i).ratio
					* config.chart.get(i).fill_ratio + left
					- getEdgeOffset(i, config.chart.size(), Side.right);
			// Must be read before rect.right is overwritten; when the fill reaches the segment's
			// right edge, no line is drawn up to the text.
			boolean bigOrEqual = rect.right == goal;
			rect.right = goal;
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);

			// text
			if (!TextUtils.isEmpty(config.chart.get(i).text)) {
				// Midpoint between the fill end and the segment end; with the fill at 60 and a
				// segment ending at width 300 times ratio 0.5, so 150, startX is 105.
				float startX = rect.right
						+ (width * config.chart.get(i).ratio + left - rect.right)
						/ 2;

				float startY = rect.top
						- 24
						* getResources().getDimension(R.dimen._1dp);
				// arrow
				if (!bigOrEqual)
					canvas.drawLine(startX, rect.top, startX, startY, barPaint);

				canvas.save();
				String[] texts = config.chart.get(i).text.split("\\n");
				// move up 24 dp from the bar
				canvas.translate(0, -24
						* getResources().getDimension(R.dimen._1dp));
				for (String s : texts) {
					Align align = getTextAlign(startX, s);
					textPaint.setTextAlign(align);
					switch (align) {
					case LEFT:
						canvas.drawText(s, 0, startY, textPaint);
						break;
					case RIGHT:
						canvas.drawText(s, width, startY, textPaint);
						break;
					default:
						canvas.drawText(s, startX, startY, textPaint);
						break;
					}
					startY += textPaint.descent() - textPaint.ascent();
				}
				canvas.restore();
			}

			left += width * config.chart.get(i).ratio;
		}
		updateContentHeight();
		super.onDraw(canvas);
	}

	enum Side {
		left, right
	}

	private void updateContentHeight() {
		// Leaves room for 24dp above the bar, two text lines measured from font top to bottom, the
		// bar itself and 4dp more; a changed value triggers a layout pass so that onMeasure picks
		// it up.
		contentHeight = (int) (24 * getResources().getDimension(R.dimen._1dp)
				+ (Math.abs(textPaint.getFontMetrics().top) + Math
						.abs(textPaint.getFontMetrics().bottom)) * 2
				+ bottomSpace + 4 * getResources().getDimension(R.dimen._1dp));
		if (getMeasuredHeight() != contentHeight)
			requestLayout();
	}

	/**
	 * Only the outer ends of the whole bar get an inset: with three segments, index 0 gets
	 * edgeInset on its left, index 2 gets it on its right, and every other side gets 0.
	 */
	private float getEdgeOffset(int index, int size, Side side) {
		if ((index == 0 && side == Side.left)
				|| (index == size - 1 && side == Side.right)) {
			return edgeInset;
		}
		return 0;
	}

	private Align getTextAlign(float startX, String text) {
		// For a 40px wide string with width 300 and startX 290, 20 + 290 exceeds 300, so the text
		// is right-aligned at x = width and ends at the view's edge.
		if (textPaint.measureText(text) / 2 + startX > width) {
			return Align.RIGHT;
		} else if (startX - textPaint.measureText(text) / 2 < 0) {
			return Align.LEFT;
		}
		return Align.CENTER;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returns true for every event without passing it on, so the view consumes touches and
		// reacts to none of them.
		return true;
	}

}
