/* Stand-in for MPAndroidChart's Description: the chart's description label, which this stand-in does not draw. */
package com.github.mikephil.charting.components;

public class Description {
}
