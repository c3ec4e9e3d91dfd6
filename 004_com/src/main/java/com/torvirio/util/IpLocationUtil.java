package com.torvirio.util;

import com.hs.atic.sdk.bis.form.IpLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IP locations of the location library (loaded by com.hs.atic.util.IpLocationUtil) by their
 * English names, as the REST location policy names them, and the policy's block states.
 */
public final class IpLocationUtil {
    private IpLocationUtil() {
    }

    /**
     * @return each location of the library by its English name
     */
    public static Map<String, IpLocation> initIpLocationMapAndIpLocationNameMap() {
        Map<String, IpLocation> byName = new HashMap<String, IpLocation>();
        for (IpLocation location : com.hs.atic.util.IpLocationUtil.getIpLocationMap().values()) {
            byName.put(location.getLocationNameEn(), location);
        }
        return byName;
    }

    /**
     * @return the English names of the locations of the library
     */
    public static List<String> getLocationNames() {
        return new ArrayList<String>(initIpLocationMapAndIpLocationNameMap().keySet());
    }

    /**
     * @param blockState pass, block or limit
     * @return the location action: 1 pass, 2 block, 3 limit
     */
    public static Integer locationAction(String blockState) {
        if ("block".equals(blockState)) {
            return 2;
        }
        if ("limit".equals(blockState)) {
            return 3;
        }
        return 1;
    }
}
