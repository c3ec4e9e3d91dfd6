package com.hs.vsm.secservice.ddos.policy.beans;

import java.util.List;
import com.hs.vsm.secservice.ddos.policy.util.TimeSeriesReport;

public class PrintBean {
    private String name;
    private List<TimeSeriesReport> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TimeSeriesReport> getValues() {
        return values;
    }

    public void setValues(List<TimeSeriesReport> values) {
        this.values = values;
    }
}
