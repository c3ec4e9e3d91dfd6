package com.security.ireport.engine.definition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawing area of a chart: the colours of its keys.
 */
public class IRPlot implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<IRColorMap> colorMapList = new ArrayList<IRColorMap>();

    public List<IRColorMap> getColorMapList() {
        return colorMapList;
    }

    public void setColorMapList(List<IRColorMap> colorMapList) {
        this.colorMapList = colorMapList;
    }
}
