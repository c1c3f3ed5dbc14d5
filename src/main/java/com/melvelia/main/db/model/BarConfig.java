/*
 * Holds a bar chart's settings: segments with ratio, fill ratio, color and text, plus markers
 * pairing a color with text.
 */
package com.melvelia.main.db.model;

import java.util.List;

public class BarConfig {
    public List<ChartBean> chart;
    public List<MarkerBean> marker;

    public static class MarkerBean {
        public String color;
        public String text;
    }

    public static class ChartBean {
        public float ratio;
        public String color;
        public String text;
        public float fill_ratio;
    }
}
