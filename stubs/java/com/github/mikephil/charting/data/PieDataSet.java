/* Stand-in for MPAndroidChart's PieDataSet: the slices with their colours, the gap between slices and how far a highlighted slice moves out. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public List<PieEntry> values;
    /**
     * This starts empty and must be set before drawing; MPAndroidChart gives each data set a
     * default colour.
     */
    public List<Integer> colors = new ArrayList<>();
    public float sliceSpace;
    public float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
    }

    public void setValues(List<PieEntry> values) {
        this.values = values;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
