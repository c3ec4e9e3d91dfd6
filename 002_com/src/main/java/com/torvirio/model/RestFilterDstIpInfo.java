/*
 * Jackson 1.x bean pairing a filter name with a list of destination IP strings.
 */
package com.torvirio.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestFilterDstIpInfo {
    
    @JsonProperty("filter_name")
    private String filterName;
    
    /**
     * filter_ip binds to filterDstIp; the list is kept by reference, not copied.
     */
    @JsonProperty("filter_ip")
    private List<String> filterDstIp;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public List<String> getFilterDstIp() {
        return filterDstIp;
    }

    public void setFilterDstIp(List<String> filterDstIp) {
        this.filterDstIp = filterDstIp;
    }

    /**
     * Prints the list with its own toString, and null fields appear as "null".
     */
    @Override
    public String toString() {
        return "RestFilterDstIpInfo [filterName=" + filterName + ", filterDstIp=" + filterDstIp + "]";
    }
    
    
}
