package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>
 * 过滤策略对象
 * </pre>
 */
public class FilterPolicyObject implements Serializable {
    private static final long serialVersionUID = -4080429734648379185L;

    @JsonProperty("threshold_pps")
    private Long thresholdPps;

    @JsonProperty("threshold_kbps")
    private Long thresholdKbps;

    @JsonProperty("filter_list")
    private FilterObject[] filterList;

    /**
     * 
     * <pre>
     * getter
     * </pre>
     * 
     * @return Long
     */
    public Long getThresholdPps() {
        return thresholdPps;
    }

    /**
     * 
     * <pre>
     * setter
     * </pre>
     * 
     * @param thresholdPps
     *            thresholdPps
     */
    public void setThresholdPps(Long thresholdPps) {
        this.thresholdPps = thresholdPps;
    }

    /**
     * 
     * <pre>
     * getter
     * </pre>
     * 
     * @return Long
     */
    public Long getThresholdKbps() {
        return thresholdKbps;
    }

    /**
     * 
     * <pre>
     * setter
     * </pre>
     * 
     * @param thresholdKbps
     *            thresholdKbps
     */
    public void setThresholdKbps(Long thresholdKbps) {
        this.thresholdKbps = thresholdKbps;
    }

    /**
     * 
     * <pre>
     * getter
     * </pre>
     * 
     * @return FilterObject[]
     */
    public FilterObject[] getFilterList() {
        // clone copies only the array, and the FilterObject elements are shared. Changing one
        // through the returned array changes the stored filter too. A null list reads as an empty
        // array.
        return (null != filterList) ? filterList.clone() : new FilterObject[0];
    }

    /**
     * 
     * <pre>
     * setter
     * </pre>
     * 
     * @param filterList
     *            filterList
     */
    public void setFilterList(FilterObject[] filterList) {
        if (null != filterList) {
            // This is the same shallow copy on write: the caller still holds references to the
            // same FilterObject instances stored here.
            this.filterList = filterList.clone();
        } else {
            this.filterList =  null;
        }
    }

}
