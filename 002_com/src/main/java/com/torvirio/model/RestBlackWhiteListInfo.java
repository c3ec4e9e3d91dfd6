/*
 * Jackson 1.x bean mapping a JSON object with zone name or names, a list type, two integer flags
 * and an IP list. Its JSON names mix snake_case and camelCase, as the annotations show.
 */
package com.torvirio.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestBlackWhiteListInfo {

    @JsonProperty("zone_name")
    private String zoneName;

    /**
     * The JSON key "type" binds to blackWhiteType; like deleteAll and queryAll it is a primitive
     * int, so an absent key leaves 0, the same as an explicit 0.
     */
    @JsonProperty("type")
    private int blackWhiteType;

    @JsonProperty("deleteAll")
    private int deleteAll;

    @JsonProperty("queryAll")
    private int queryAll;

    /**
     * Both lists are stored and returned by reference, so a caller editing a returned list changes
     * this object.
     */
    @JsonProperty("zoneNames")
    private List<String> zoneNames;

    @JsonProperty("ips")
    private List<String> ips;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getBlackWhiteType() {
        return blackWhiteType;
    }

    public void setBlackWhiteType(int blackWhiteType) {
        this.blackWhiteType = blackWhiteType;
    }

    public int getDeleteAll() {
        return deleteAll;
    }

    public void setDeleteAll(int deleteAll) {
        this.deleteAll = deleteAll;
    }

    public int getQueryAll() {
        return queryAll;
    }

    public void setQueryAll(int queryAll) {
        this.queryAll = queryAll;
    }

    public List<String> getZoneNames() {
        return zoneNames;
    }

    public void setZoneNames(List<String> zoneNames) {
        this.zoneNames = zoneNames;
    }

    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }

}
