package com.hs.lego.core.sdk.base.event;

/**
 * 系统状态变化的监听者
 */
public interface SystemStatusChangedListener {

    void onStatusChangedEvent(StatusChangedEvent event);
}
