/* Stand-in for MPAndroidChart's PieChart: draws each slice of its data as a share of the ring between the hole and the edge, the highlighted slice moved outwards; no touch rotation, legend, description or labels. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final float[] offsets = new float[4];
    private PieData data;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int highlighted = -1;
    /**
     * The default is empty, so nothing readable shows without data, while MPAndroidChart shows its
     * own no-data message.
     */
    private String noDataText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Highlights the slice at index x, or none for a negative x. */
    public void highlightValue(float x, int dataSetIndex) {
        highlighted = (int) x;
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float dp = getResources().getDisplayMetrics().density;
        offsets[0] = left * dp;
        offsets[1] = top * dp;
        offsets[2] = right * dp;
        offsets[3] = bottom * dp;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    /**
     * This does nothing because centre text is never drawn here; MPAndroidChart draws centre text
     * when this is enabled.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setDescription(Description description) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        if (data == null || data.dataSet.values.isEmpty()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * dp);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float shift = data.dataSet.selectionShift * dp;
        float cx = (offsets[0] + getWidth() - offsets[2]) / 2, cy = (offsets[1] + getHeight() - offsets[3]) / 2;
        float radius = Math.min(getWidth() - offsets[0] - offsets[2], getHeight() - offsets[1] - offsets[3]) / 2 - shift;
        float total = 0;
        for (PieEntry entry : data.dataSet.values) total += entry.getValue();
        float angle = 270;
        for (int i = 0; i < data.dataSet.values.size(); i++) {
            float sweep = 360 * data.dataSet.values.get(i).getValue() / total;
            float r = radius + (i == highlighted ? shift : 0);
            paint.setColor(data.dataSet.colors.get(i % data.dataSet.colors.size()));
            // The slice space is taken off each sweep in degrees, while MPAndroidChart reads it in
            // dp.
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, sweep - data.dataSet.sliceSpace, true, paint);
            angle += sweep;
        }
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
    }
}
