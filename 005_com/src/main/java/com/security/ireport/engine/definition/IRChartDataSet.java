package com.security.ireport.engine.definition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Where a chart takes its values: a data source, and either one item per row (autoExpand: the key,
 * series and value fields of each row) or the fixed data items.
 */
public class IRChartDataSet implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dataSource;

    private boolean autoExpand;

    private String keyField;

    private String seriesField;

    private String valueField;

    private String fillByTimeCycle;

    private List<IRChartDataItem> dataItemList = new ArrayList<IRChartDataItem>();

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isAutoExpand() {
        return autoExpand;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public String getKeyField() {
        return keyField;
    }

    public void setKeyField(String keyField) {
        this.keyField = keyField;
    }

    public String getSeriesField() {
        return seriesField;
    }

    public void setSeriesField(String seriesField) {
        this.seriesField = seriesField;
    }

    public String getValueField() {
        return valueField;
    }

    public void setValueField(String valueField) {
        this.valueField = valueField;
    }

    public String getFillByTimeCycle() {
        return fillByTimeCycle;
    }

    public void setFillByTimeCycle(String fillByTimeCycle) {
        this.fillByTimeCycle = fillByTimeCycle;
    }

    public List<IRChartDataItem> getDataItemList() {
        return dataItemList;
    }

    public void setDataItemList(List<IRChartDataItem> dataItemList) {
        this.dataItemList = dataItemList;
    }
}
