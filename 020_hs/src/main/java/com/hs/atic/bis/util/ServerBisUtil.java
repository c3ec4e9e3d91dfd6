package com.hs.atic.bis.util;

import com.hs.atic.sdk.syslog.service.ISyslogServerServiceInterface;
import com.hs.lego.core.sdk.base.ServiceContext;

/**
 * The services of the server module's actions, from the platform's Spring context.
 */
public final class ServerBisUtil {
    private ServerBisUtil() {
    }

    /**
     * @return the third-party syslog server service (bean "syslogServerService")
     */
    public static ISyslogServerServiceInterface getSyslogServerService() {
        return ServiceContext.getInstance().getService("syslogServerService", ISyslogServerServiceInterface.class);
    }
}
