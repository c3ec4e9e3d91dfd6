package com.hs.atic.analysis.util;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.common.service.ICheckUserSecurity;

import java.util.Collections;

/**
 * Rights checks of the log analysis pages.
 */
public final class LogAnalysisUtil {
    private LogAnalysisUtil() {
    }

    /**
     * @return true when the user may see the device's logs: an administrator always, another user
     *         when the device is granted to him
     */
    public static boolean checkDeviceAuthority(User user, Long deviceId) {
        if (user.isIsAdmin()) {
            return true;
        }
        ICheckUserSecurity security = ServiceContext.getInstance().getService("checkUserSecurity",
            ICheckUserSecurity.class);
        try {
            security.checkUserSecurity(user.getUserID(), false, Collections.singletonList(deviceId));
            return true;
        } catch (LegoCheckedException e) {
            return false;
        }
    }
}
