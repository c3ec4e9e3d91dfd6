package com.hs.lego.core.sdk.base.event;

import com.hs.lego.monitor.util.Status;

/**
 * 系统状态的变化
 */
public class StatusChangedEvent {

    private final Status status;

    public StatusChangedEvent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
