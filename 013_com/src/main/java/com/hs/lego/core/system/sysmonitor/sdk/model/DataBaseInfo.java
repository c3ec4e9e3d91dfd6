package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;

/**
 * 一个数据库的空间使用率；autoIncrease为真时数据库自动增长且无上限
 */
public class DataBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dataBaseName;

    private String percent;

    private boolean autoIncrease;

    public String getDataBaseName() {
        return dataBaseName;
    }

    public void setDataBaseName(String dataBaseName) {
        this.dataBaseName = dataBaseName;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public boolean getAutoIncrease() {
        return autoIncrease;
    }

    public void setAutoIncrease(boolean autoIncrease) {
        this.autoIncrease = autoIncrease;
    }
}
