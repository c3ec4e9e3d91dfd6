package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * A fixed data item of a chart: the series it belongs to, its key (category) and the data source
 * field that gives its value.
 */
public class IRChartDataItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;

    private String series;

    private String valueField;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getValueField() {
        return valueField;
    }

    public void setValueField(String valueField) {
        this.valueField = valueField;
    }
}
