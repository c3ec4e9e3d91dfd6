package com.huawei.elog.ui.panel;

/**
 * IConclusionInfo.java
 * 
 */
public interface IConclusionInfo {

    /**
     * ErrorNum getter
     * 
     * @return int
     */
    int getErrorNum();

    /**
     * WarningNum getter
     * 
     * @return int
     */
    int getWarningNum();
}
