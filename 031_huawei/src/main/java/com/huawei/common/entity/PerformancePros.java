package com.huawei.common.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PerformancePros {

    /* 开关 为 ‘N’或||Y'存储 */
    private Map<String, String> keySwitchMap = new HashMap<String, String>();
    /**
     * Starts as an empty Properties, so lookups return null rather than throwing before a setter
     * supplies one.
     */
    private Properties runLogProp = new Properties();

    /**
     * @return Returns the keySwitchMap.
     * @see PerformancePros#keySwitchMap
     */
    public Map<String, String> getKeySwitchMap() {
        return keySwitchMap;
    }

    /**
     * @param keySwitchMap
     *            The keySwitchMap to set.
     * @see PerformancePros#keySwitchMap
     */
    public void setKeySwitchMap(Map<String, String> keySwitchMap) {
        // Stores the caller's map itself; later changes made by the caller are seen here, and
        // passing null makes the getter return null.
        this.keySwitchMap = keySwitchMap;
    }

    /**
     * @return Returns the runLogProp.
     * @see PerformancePros#runLogProp
     */
    public Properties getRunLogProp() {
        return runLogProp;
    }

    /**
     * @param runLogProp
     *            The runLogProp to set.
     * @see PerformancePros#runLogProp
     */
    public void setRunLogProp(Properties runLogProp) {
        this.runLogProp = runLogProp;
    }
}
