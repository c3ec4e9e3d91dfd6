package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Conditions of a device query: name and IP address patterns, and the user whose domain limits
 * the result.
 */
public class TopoObjectQueryCondition implements Serializable {
    private static final long serialVersionUID = -3061958766130470101L;

    private String deviceNameLikeQuery;

    private String devIpAddressLikeQuery;

    private String userId;

    /**
     * Conditions on the alias "d", joined by "and"; each pattern goes into param at the next
     * position.
     * 
     * @param param positional parameters of the query, filled here
     * @return the conditions, or "" when there are none
     */
    public String getQuerySql(Map<Integer, String> param) {
        StringBuilder sql = new StringBuilder();
        if (null != deviceNameLikeQuery && !deviceNameLikeQuery.isEmpty()) {
            sql.append("d.name like ?");
            param.put(param.size(), deviceNameLikeQuery);
        }
        if (null != devIpAddressLikeQuery && !devIpAddressLikeQuery.isEmpty()) {
            if (sql.length() > 0) {
                sql.append(" and ");
            }
            sql.append("d.ipAddress like ?");
            param.put(param.size(), devIpAddressLikeQuery);
        }
        return sql.toString();
    }

    public String getDeviceNameLikeQuery() {
        return deviceNameLikeQuery;
    }

    public void setDeviceNameLikeQuery(String deviceNameLikeQuery) {
        this.deviceNameLikeQuery = deviceNameLikeQuery;
    }

    public String getDevIpAddressLikeQuery() {
        return devIpAddressLikeQuery;
    }

    public void setDevIpAddressLikeQuery(String devIpAddressLikeQuery) {
        this.devIpAddressLikeQuery = devIpAddressLikeQuery;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
