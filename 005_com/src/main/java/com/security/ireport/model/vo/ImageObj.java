package com.security.ireport.model.vo;

import com.security.ireport.engine.definition.ComponentElement;

import java.util.List;

/**
 * A chart as a report page shows it: its image files and its legend.
 */
public class ImageObj extends ComponentElement {
    private static final long serialVersionUID = 1L;

    private boolean showLegend;

    private String[] imagePath;

    private List<LegendColor> legendList;

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public String[] getImagePath() {
        return imagePath;
    }

    public void setImagePath(String[] imagePath) {
        this.imagePath = imagePath;
    }

    public List<LegendColor> getLegendList() {
        return legendList;
    }

    public void setLegendList(List<LegendColor> legendList) {
        this.legendList = legendList;
    }
}
