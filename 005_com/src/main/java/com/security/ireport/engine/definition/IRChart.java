package com.security.ireport.engine.definition;

/**
 * A chart of a report: its type (pie, bar or line), titles, axes, colours, size, whether its legend
 * shows, and its data set.
 */
public class IRChart extends ComponentElement {
    private static final long serialVersionUID = 1L;

    private String type = "bar";

    private String title;

    private String subTitle;

    private boolean legend = true;

    private int width = 600;

    private int height = 300;

    private IRPlot plot = new IRPlot();

    private IRAxis rangeAxis = new IRAxis();

    private IRAxis domainAxis = new IRAxis();

    private IRChartDataSet iRDataSet = new IRChartDataSet();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isLegend() {
        return legend;
    }

    public void setLegend(boolean legend) {
        this.legend = legend;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public IRPlot getPlot() {
        return plot;
    }

    public void setPlot(IRPlot plot) {
        this.plot = plot;
    }

    public IRAxis getRangeAxis() {
        return rangeAxis;
    }

    public void setRangeAxis(IRAxis rangeAxis) {
        this.rangeAxis = rangeAxis;
    }

    public IRAxis getDomainAxis() {
        return domainAxis;
    }

    public void setDomainAxis(IRAxis domainAxis) {
        this.domainAxis = domainAxis;
    }

    public IRChartDataSet getIRDataSet() {
        return iRDataSet;
    }

    public void setIRDataSet(IRChartDataSet dataSet) {
        this.iRDataSet = dataSet;
    }
}
