/*
 * Draws a large rotating dial of 270 ticks indexed through a RepayCalendar, with a fixed pointer
 * at its bottom, and lets the user drag or fling it horizontally. Touch and fling change
 * baseAngle, clamped to 0 through degreesPerItem times getMaxDay; each onDraw rotates the canvas
 * by that angle, turns it into currentPosition and reports it through CheckPointCallback.
 * drawTicks draws the tick window, month labels and repayment dots, and drawDateInfo draws the
 * pointer and the selected date. setDateCalculate must come first: until then onDraw draws nothing
 * and touches go straight to View.onTouchEvent.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.melvelia.main.R;
import com.melvelia.main.util.RepayCalendar;

public class TimelineView extends View {
    private Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private Paint linePaint;//绘制辅助类
    private Paint textPaint;
    private int tickLength = 10;
    private float lineWidth;//线宽
    //底部指针的偏移量
    private int topIndicatorOffset = 25;
    //底部指针到底部线的偏移量
    private int bottomIndicatorOffset = 10;
    //年份文字相对指针顶端的偏移量
    private int yearTextOffset = 25;
    //日期文字相对指针顶端的偏移量
    private int dateTextOffset = 10;
    private float dip;//dip or dp
    //底部角度偏移量
    private double pendingDelta = 0;
    //当前角度，相对360度的偏移量
    private double currentAngle = 0;
    //基础角度
    private double baseAngle = 0;
    private float centerX;//原点x
    private float centerY;//原点y
    private float radius;//半径
    private int currentPosition = 0;
    private boolean touching = false;
    private boolean interactive = true;
    //刻度和刻度的夹角
    private float degreesPerItem = 360f / 270;
    private CheckPointCallback checkPointCallback;
    //当前主要绘制的刻度值
    private double drawAngle;
    private VelocityTracker velocityTracker;
    private int activePointerId = -1;
    private int lastFlingX;
    private RepayCalendar dateCalculator;
    /**
     * Shifts the tick window when the selected month changes. Because drawTicks first rotates by
     * rotationOffset = -startPosition * degreesPerItem, tick i ends up (currentPosition - i) ticks
     * from the pointer whatever startPosition is; with position 100 and dateInfo[2] of 5 the
     * window starts at 100 - 4 - 45 = 51 and rotationOffset is -68 degrees.
     */
    private DateListener dateListener = new DateListener() {
        @Override
        public void onDateChanged(int[] dateInfo) {
            int position = getCurrentPosition();
            startPosition = position - (dateInfo[2] - 1) - 45;
            if (position >= 0) {
                rotationOffset = -startPosition * degreesPerItem;
            } else {
                rotationOffset = Math.abs((position - (dateInfo[2] - 1)) * degreesPerItem);
            }
        }
    };
    private int monthLabelCount = 0;
    //前一次更新的月份
    private int lastMonth = 0;
    private float touchDownX;
    private int startPosition = 0;
    private float rotationOffset = 0;

    public TimelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        lineWidth = getResources().getDimension(R.dimen.base_line_width);
        dip = getResources().getDimension(R.dimen.dip);
        // These int offsets are scaled by the R.dimen.dip pixel size and truncated, e.g. 25 * 2.75
        // = 68.75 becomes 68.
        bottomIndicatorOffset *= dip;
        topIndicatorOffset *= dip;
        tickLength *= dip;
        yearTextOffset *= dip;
        dateTextOffset *= dip;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The decelerating interpolator shapes how a fling slows; the fling velocity bounds come
        // from the device's scaled ViewConfiguration.
        scroller = new Scroller(context, new DecelerateInterpolator(2f));
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    /**
     * The position is the whole number of ticks in the angle, plus one when the remainder exceeds
     * 1 degree: 2.5 degrees is 1.875 ticks with remainder 1.17, giving 2, while 0.9 gives 0. The
     * callback fires on every call, including each onDraw, even when the position is unchanged.
     */
    public void setCurrentAngle(double currentAngle) {
        this.currentAngle = currentAngle;
        currentPosition = (int) (currentAngle / degreesPerItem);
        if (currentAngle % degreesPerItem > 1) {
            currentPosition++;
        }
        if (checkPointCallback != null) {
            checkPointCallback.onCheckPoint(currentPosition);
        }
    }

    public double getCurrentAngle() {
        return currentAngle;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only the touch flag changes; super.setEnabled is not called, so View's enabled state stays
     * as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        interactive = enabled;
    }

    /**
     * lastMonth starts from the first grid row so the first month change is detected in
     * drawDateInfo; the redraw is needed because onDraw skips everything while dateCalculator is
     * null.
     */
    public void setDateCalculate(RepayCalendar dateCalculator) {
        this.dateCalculator = dateCalculator;
        int[][] grid = dateCalculator.getCalendarGrid();
        lastMonth = grid[0][1];
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Fling x is arc length, so dividing by radius gives radians. Each frame adds the step since
        // the previous frame, clamped to the same range as a drag.
        if (scroller.computeScrollOffset()) {
            double theta = Math.toDegrees((lastFlingX - scroller.getCurrX()) / radius);
            lastFlingX = scroller.getCurrX();
            if (baseAngle + theta < 0) {
                pendingDelta = -baseAngle;
            } else if (baseAngle + theta > degreesPerItem * dateCalculator.getMaxDay()) {
                pendingDelta = degreesPerItem * dateCalculator.getMaxDay() - baseAngle;
            } else {
                pendingDelta = theta;
            }
            baseAngle += pendingDelta;
            setCurrentAngle(baseAngle);
            postInvalidate();
        } else {
            // Once the fling has ended, this runs on every later computeScroll call and rounds the
            // angle to the nearest tick.
            snapToTick();
        }
        super.computeScroll();
    }

    /**
     * Rounds baseAngle to the nearest multiple of degreesPerItem, halves rounding up: 3.0 degrees
     * is 2 ticks plus 0.33 and snaps down to 2.667, while 3.5 is 2 ticks plus 0.83 and snaps up to
     * 4.0. It redraws only when the angle moves.
     */
    private void snapToTick() {
        int posInTicks = (int) (baseAngle / degreesPerItem);
        float snapDelta = 0;
        float overflowDegrees = (float) (baseAngle % degreesPerItem);
        if (overflowDegrees >= (degreesPerItem / 2f)) {
            snapDelta = degreesPerItem;
        }
        snapDelta += posInTicks * degreesPerItem;
        if (snapDelta != baseAngle) {
            baseAngle = snapDelta;
            postInvalidate();
        }
    }

    private void applyRotation(Canvas canvas) {
        // During a drag the uncommitted pendingDelta is shown on top of baseAngle; it is folded
        // into baseAngle only on ACTION_UP.
        if (touching) {
            drawAngle = baseAngle + pendingDelta;
        } else {
            drawAngle = baseAngle;
        }
        if (drawAngle < 0) {
            drawAngle = 0;
        }
        setCurrentAngle(drawAngle);//设置角度
        canvas.rotate((float) drawAngle, centerX, centerY);//旋转画布
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are handled only after setDateCalculate and while setEnabled(true); the velocity
        // tracker is obtained per gesture and recycled on ACTION_UP.
        if (dateCalculator != null && interactive) {
            ensureVelocityTracker();
            if (velocityTracker != null) velocityTracker.addMovement(event);
            float endX;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:

                    // A new touch stops a running fling so the finger takes over from the current
                    // angle.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    touching = true;
                    pendingDelta = 0;
                    touchDownX = event.getX();
                    activePointerId = event.getPointerId(0);
                    return true;
                case MotionEvent.ACTION_UP:
                    touching = false;
                    baseAngle += pendingDelta;
                    // Velocity is in pixels per 100 ms, capped at the maximum fling velocity; a
                    // fling starts only when it beats the minimum and the angle is above zero.
                    velocityTracker.computeCurrentVelocity(100, maxFlingVelocity);
                    float velocityX = velocityTracker.getXVelocity(activePointerId);
                    if (Math.abs(velocityX) > minFlingVelocity && baseAngle > 0) {
                        // The fling runs in arc-length pixels, starting from position * 2 degrees
                        // converted to radians times radius, e.g. position 10 on radius 450 gives
                        // 20 degrees, about 157 px; computeScroll converts its steps back to
                        // degrees and clamps them.
                        int scrollX = (int) (Math.toRadians(getCurrentPosition() * 2) * radius);
                        int maxX = (int) (Math.toRadians(dateCalculator.getMaxDay() * 2) * radius);
                        scroller.fling(scrollX, 0, (int) velocityX, 0, 0, maxX, 0, 0);
                        lastFlingX = scrollX;
                    } else {
                        snapToTick();
                    }
                    velocityTracker.clear();
                    releaseVelocityTracker();
                    activePointerId = -1;
                    return true;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex == -1) {
                        return super.onTouchEvent(event);
                    }
                    endX = event.getX();
                    // deltaX is measured from the ACTION_DOWN point, not the previous move, so
                    // pendingDelta holds the whole drag; moving left gives a positive deltaX and a
                    // larger angle.
                    float deltaX = touchDownX - endX;
                    double theta = Math.toDegrees(deltaX / radius);
                    // At either bound the angle is pinned and the tracker cleared, so the release
                    // velocity counts only movement after the last hit on the bound.
                    if (baseAngle + theta < 0) {
                        pendingDelta = -baseAngle;
                        velocityTracker.clear();
                    } else if (baseAngle + theta > degreesPerItem * dateCalculator.getMaxDay()) {
                        pendingDelta = degreesPerItem * dateCalculator.getMaxDay() - baseAngle;
                        velocityTracker.clear();
                    } else {
                        pendingDelta = theta;
                    }
                    postInvalidate();
                    return true;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event asks the parent not to intercept, so an enclosing scrolling parent cannot
        // take over the horizontal drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void drawOuterCircle(Canvas canvas) {
        linePaint.setAlpha(255);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getResources().getColor(R.color.arc_primary_color));
        canvas.drawCircle(centerX, centerY, radius, linePaint);
    }

    public void setCheckPointCallback(CheckPointCallback checkPointCallback) {
        this.checkPointCallback = checkPointCallback;
    }

    /**
     * Each tick is drawn at the bottom of the circle and the canvas is then turned back by one
     * step, so successive indices sit further counterclockwise; the enclosing rotation by the
     * current angle brings index currentPosition under the pointer.
     */
    private void drawTicks(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotationOffset, centerX, centerY);
        linePaint.setAlpha(255);
        linePaint.setStrokeWidth(dip);
        textPaint.setTextSize(10 * dip);
        textPaint.setColor(getResources().getColor(android.R.color.darker_gray));
        //270个刻度
        boolean drawMonthHint = true;
        int totalCount = 0;
        for (int i = startPosition; i < startPosition + 270; i++) {
            linePaint.setColor(getResources().getColor(R.color.arc_primary_color));
            //底部向上的线的起点
            float start_bottom = centerY + radius;
            //底部向上的线的终点
            canvas.drawLine(centerX, centerY + radius - 2 * dip, centerX, centerY + radius - tickLength, linePaint);
            if (i > 0) {
                String dayLabel = dateCalculator.getDayLabel(i);
                // At most five month labels are drawn per frame; monthLabelCount is reset after
                // the loop.
                if (dayLabel != null && monthLabelCount < 5) {
                    canvas.drawText(dayLabel + getResources().getString(R.string.month), centerX, centerY + radius - tickLength - 20, textPaint);
                    monthLabelCount++;
                    if (monthLabelCount >= 6) {
                        drawMonthHint = false;
                    }
                }
            }
            if (dateCalculator.hasRepay(i) && drawMonthHint) {
                //指针当前所在的还款日不再单独绘制圆点
                int offset = getCurrentPosition();
                if (!dateCalculator.hasRepay(offset) || offset != i) {
                    // Only the first 200 of the 270 ticks in the window get repayment dots.
                    if (totalCount < 200) {
                        linePaint.setStyle(Paint.Style.FILL);
                        linePaint.setColor(getResources().getColor(R.color.primary_color));
                        canvas.drawCircle(centerX, start_bottom + bottomIndicatorOffset, 4 * dip, linePaint);
                    }
                }
            }

            canvas.rotate(-degreesPerItem, centerX, centerY);//旋转画布
            totalCount++;
        }
        monthLabelCount = 0;
        canvas.restore();
    }

    /**
     * Drawn after the rotation is restored, so the pointer, year and date stay fixed at the bottom
     * centre while the dial turns; the repayment colour marks a selected index for which hasRepay
     * is true.
     */
    private void drawDateInfo(Canvas canvas) {
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(getResources().getColor(R.color.arc_primary_color));
        linePaint.setStyle(Paint.Style.FILL);
        int offset = getCurrentPosition();
        if (dateCalculator.hasRepay(offset)) {
            linePaint.setColor(getResources().getColor(R.color.primary_color));
            canvas.drawLine(centerX, centerY + radius - topIndicatorOffset, centerX, centerY + radius + bottomIndicatorOffset, linePaint);
            canvas.drawCircle(centerX, centerY + radius - topIndicatorOffset, 2.5f * dip, linePaint);
            canvas.drawCircle(centerX, centerY + radius + bottomIndicatorOffset + 6 * dip, 4 * dip, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dip);
            canvas.drawCircle(centerX, centerY + radius + bottomIndicatorOffset + 6 * dip, 6 * dip, linePaint);
            linePaint.setColor(getResources().getColor(R.color.arc_primary_color));
        } else {
            canvas.drawLine(centerX, centerY + radius - topIndicatorOffset, centerX, centerY + radius + bottomIndicatorOffset, linePaint);
            canvas.drawCircle(centerX, centerY + radius - topIndicatorOffset, 2.5f * dip, linePaint);
            canvas.drawCircle(centerX, centerY + radius + bottomIndicatorOffset + 6 * dip, 4 * dip, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dip);
            canvas.drawCircle(centerX, centerY + radius + bottomIndicatorOffset + 6 * dip, 6 * dip, linePaint);
        }
        int gridRow = offset;
        if (gridRow < 0) {
            gridRow = 0;
        }
        int[] currentInfo = dateCalculator.getCalendarGrid()[gridRow];
        // A month change shifts the tick window through dateListener; since drawTicks already ran
        // this frame, the new window shows from the next draw.
        if (lastMonth != currentInfo[1]) {
            if (dateListener != null) {
                dateListener.onDateChanged(currentInfo);
            }
            lastMonth = currentInfo[1];
        }
        textPaint.setTextSize(10 * dip);
        textPaint.setColor(getResources().getColor(android.R.color.darker_gray));
        canvas.drawText(getResources().getString(R.string.year_template, currentInfo[0]), centerX, centerY + radius - topIndicatorOffset - yearTextOffset, textPaint);
        textPaint.setTextSize(14 * dip);
        if (dateCalculator.hasRepay(offset)) {
            textPaint.setColor(getResources().getColor(R.color.primary_color));
        } else {
            textPaint.setColor(getResources().getColor(R.color.gray));
        }
        canvas.drawText(getResources().getString(R.string.date_template, currentInfo[1], currentInfo[2]), centerX, centerY + radius - topIndicatorOffset - dateTextOffset, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dateCalculator != null) {
            // The radius is 450/375 of the width, e.g. 450 px for a 375 px view, so only a shallow
            // arc of the circle shows.
            radius = (getWidth() * 450) / 375f;
            // After this shift the circle's bottom, centerY + radius, lands bottomIndicatorOffset
            // + 14 * dip above the view's bottom edge.
            canvas.translate(0, -radius + (getHeight() / 2 - bottomIndicatorOffset - 14 * dip));//中点平移到0点
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            canvas.save();//保存画布状态
            applyRotation(canvas);//应用旋转角度舵画布
            drawOuterCircle(canvas);//绘制外圆
            drawTicks(canvas);//绘制刻度
            canvas.restore();
            drawDateInfo(canvas);
            super.onDraw(canvas);
        }
    }

    //获得月份的回调
    private interface DateListener {
        void onDateChanged(int[] dateInfo);
    }

    public interface CheckPointCallback {
        void onCheckPoint(int pos);
    }
}
