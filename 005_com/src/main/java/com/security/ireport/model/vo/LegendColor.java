package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * A legend entry of a chart: its label and its colour ("#RRGGBB").
 */
public class LegendColor implements Serializable {
    private static final long serialVersionUID = 1L;

    private String legend;

    private String colorStr;

    public LegendColor(String legend, String colorStr) {
        this.legend = legend;
        this.colorStr = colorStr;
    }

    public String getLegend() {
        return legend;
    }

    public String getColorStr() {
        return colorStr;
    }
}
