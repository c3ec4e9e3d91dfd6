package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The drop trend of one kind of drop.
 */
public class DropTrendUnique implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dropTypeName;
    private long dateTime;
    private List<DropTrend> dropTrends = new ArrayList<DropTrend>();

    public String getDropTypeName() {
        return dropTypeName;
    }

    public void setDropTypeName(String dropTypeName) {
        this.dropTypeName = dropTypeName;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public List<DropTrend> getDropTrends() {
        return dropTrends;
    }

    public void setDropTrends(List<DropTrend> dropTrends) {
        this.dropTrends = dropTrends;
    }
}
