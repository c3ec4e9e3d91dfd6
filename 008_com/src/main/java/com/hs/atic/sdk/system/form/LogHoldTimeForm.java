package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * 日志保存时间与引流恢复延时的设置
 */
public class LogHoldTimeForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 引流恢复延时，秒
     */
    private int divertDelayTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDivertDelayTime() {
        return divertDelayTime;
    }

    public void setDivertDelayTime(int divertDelayTime) {
        this.divertDelayTime = divertDelayTime;
    }
}
