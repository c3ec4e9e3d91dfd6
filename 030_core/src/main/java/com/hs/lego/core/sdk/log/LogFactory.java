package com.hs.lego.core.sdk.log;

import com.hs.lego.core.base.constant.Module;

/**
 * Gives the log of a module.
 */
public final class LogFactory {
    private LogFactory() {
    }

    public static Log getInstance(Module module) {
        return new Log(org.apache.log4j.Logger.getLogger(module.name()));
    }
}
