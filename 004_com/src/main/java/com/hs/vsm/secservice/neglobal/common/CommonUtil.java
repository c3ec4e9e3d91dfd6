package com.hs.vsm.secservice.neglobal.common;

import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;

import java.util.List;
import java.util.Locale;

/**
 * Device commands and address helpers of the global device settings.
 */
public final class CommonUtil {
    /**
     * Lock kind of a device whose configuration is being changed (the same kind CmdUtil users
     * unlock).
     */
    private static final int DEVICE_LOCK = 1;

    private CommonUtil() {
    }

    /**
     * @param deviceId the device
     * @return whether the device's lock was taken; release it with Locker.unlock(deviceId, 1)
     */
    public static Boolean lock(Long deviceId) {
        return Locker.getInstance().lock(deviceId, DEVICE_LOCK);
    }

    /**
     * Runs the commands (such as "save" and its confirmation) on the device.
     *
     * @return the device's answer to each command
     */
    public static List<String> execSaveCmds(long deviceId, List<String> cmds) {
        return CmdUtil.execCmds(deviceId, cmds);
    }

    /**
     * @param cmdResult the device's answer to each command
     * @return false when any answer reports an error
     */
    public static Boolean checkCmdResult(List<String> cmdResult) {
        for (String line : cmdResult) {
            if (null != line && line.toLowerCase(Locale.ENGLISH).contains("error")) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the first address of the subnet ip/mask
     */
    public static String getMaskStartIp(String ip, int mask) {
        return IPUtil.getSubnetRange(ip, mask)[0];
    }

    /**
     * @return the last address of the subnet ip/mask
     */
    public static String getMaskEndIp(String ip, int mask) {
        return IPUtil.getSubnetRange(ip, mask)[1];
    }
}
