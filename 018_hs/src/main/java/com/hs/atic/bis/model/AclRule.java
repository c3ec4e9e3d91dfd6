package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 抓包任务的一条ACL规则，随任务保存（AclRuleDao按packetTaskId查询）。
 */
public class AclRule implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long packetTaskId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPacketTaskId() {
        return packetTaskId;
    }

    public void setPacketTaskId(Long packetTaskId) {
        this.packetTaskId = packetTaskId;
    }
}
