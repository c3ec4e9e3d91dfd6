package com.huawei.atic.secne.common;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 安全设备管理模块的日志
 */
public final class SecNELogFactory {

    private SecNELogFactory() {
    }

    public static Log getInstance() {
        return LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    }
}
