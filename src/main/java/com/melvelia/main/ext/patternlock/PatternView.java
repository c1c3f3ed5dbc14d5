/*
 * Draws a 3x3 grid and turns one touch stroke into an ordered list of distinct cells. onTouchEvent
 * maps each touch point through cellAt to addCell, which fills in a skipped middle cell and
 * ignores repeats. Lifting the finger hands a copy of the list to the OnPatternListener. The owner
 * calls setDisplayMode and clearPattern to colour or reset the grid, and every change invalidates
 * the view so onDraw repaints from the same list.
 */
package com.melvelia.main.ext.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvelia.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 grid the user draws on. A touch picks the cells it passes over; lifting the finger hands
 * the pattern to the listener.
 */
public class PatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(List<PatternCell> pattern);
    }

    /**
     * Cells in the order they were chosen, each at most once; onDraw reads this list and each new
     * stroke clears it.
     */
    private final List<PatternCell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener listener;
    /**
     * A negative touchX means no finger is down, which turns off the trailing line in onDraw;
     * touchY is only read while touchX is non-negative.
     */
    private float touchX = -1;
    private float touchY;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    /**
     * Centres split the view into thirds; on a 300-pixel width, columns 0, 1 and 2 sit at 50, 150
     * and 250.
     */
    private float centerX(int column) {
        return (column + 0.5f) * getWidth() / 3;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / 3;
    }

    /**
     * A sixth of the shorter side, which is half a cell: 50 on a 300x300 view, giving cellAt a
     * 40-pixel hit circle.
     */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 6f;
    }

    /**
     * Only a touch within a cell's circle picks it, so a diagonal stroke does not catch neighbours.
     */
    private PatternCell cellAt(float x, float y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= radius() * 0.8f) {
                    return PatternCell.of(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(PatternCell cell) {
        // Null means the point fell between cells. A cell that is already chosen is never added
        // twice.
        if (cell == null || pattern.contains(cell)) return;
        if (!pattern.isEmpty()) {
            PatternCell last = pattern.get(pattern.size() - 1);
            // A straight stroke over a middle cell picks that cell too.
            if ((cell.row - last.row) % 2 == 0 && (cell.column - last.column) % 2 == 0) {
                // Both differences are even only when the cells are two apart on an axis (or level
                // on it). For example, (0,0) to (2,2) adds (1,1) first, and (0,0) to (0,2) adds
                // (0,1). Java keeps -2 % 2 at 0, so reversed strokes behave the same.
                PatternCell middle = PatternCell.of((cell.row + last.row) / 2, (cell.column + last.column) / 2);
                if (!pattern.contains(middle)) pattern.add(middle);
            }
        }
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the touch unconsumed and the pattern unchanged.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here: after clearing, the down event falls through to the move
                // handling, so the first touched cell is picked at once.
                clearPattern();
            case MotionEvent.ACTION_MOVE:
                // A move event batches earlier points; checking each historical point keeps a fast
                // stroke from skipping a cell between samples.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCell(cellAt(event.getHistoricalX(i), event.getHistoricalY(i)));
                }
                addCell(cellAt(event.getX(), event.getY()));
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                addCell(cellAt(event.getX(), event.getY()));
                touchX = -1;
                invalidate();
                if (!pattern.isEmpty() && listener != null) {
                    // A copy is handed over, so the next stroke's clearPattern does not change the
                    // listener's list. A stroke that touched no cell reports nothing.
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without ever reaching the listener.
                touchX = -1;
                clearPattern();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is chosen once per frame and used for the lines, the trailing segment and the
        // chosen dots.
        int chosenColor = displayMode == DisplayMode.Wrong ? Color.RED : getResources().getColor(R.color.primary_color);
        paint.setStrokeWidth(radius() / 4);
        paint.setColor(chosenColor);
        // Each segment joins two consecutive cells, so the drawn path follows insert order,
        // including any middle cells added automatically.
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell from = pattern.get(i - 1);
            PatternCell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
        }
        if (touchX >= 0 && !pattern.isEmpty()) {
            PatternCell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        // Dots are painted after the lines so they sit on top; chosen dots use radius/2 and the
        // others radius/3.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean chosen = pattern.contains(PatternCell.of(row, column));
                paint.setColor(chosen ? chosenColor : getResources().getColor(R.color.line_grey));
                canvas.drawCircle(centerX(column), centerY(row), radius() / (chosen ? 2 : 3), paint);
            }
        }
    }
}
