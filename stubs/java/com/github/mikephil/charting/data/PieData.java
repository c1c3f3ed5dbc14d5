/* Stand-in for MPAndroidChart's PieData: holds the one data set of a pie chart; the stand-in chart draws no value labels and reads the data set on each draw. */
package com.github.mikephil.charting.data;

public class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextColor(int color) {
    }

    public void notifyDataChanged() {
    }
}
