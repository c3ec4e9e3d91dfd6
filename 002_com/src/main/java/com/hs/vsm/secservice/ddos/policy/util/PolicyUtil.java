package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the DDoS policy pages.
 */
public final class PolicyUtil {
    /**
     * A filter name: 1 to 63 word characters or "*", not "null".
     */
    private static final String FILTER_NAME = "^(?!\\s*null$)[\\w*]{1,63}$";

    /**
     * Code of a filter name that is not valid.
     */
    private static final long ILLEGAL_FILTER_NAME = 630025L;

    private PolicyUtil() {
    }

    /**
     * @return whether the text is null or blank
     */
    public static boolean isNull(String text) {
        return null == text || text.trim().isEmpty();
    }

    /**
     * Checks the name of a filter to add.
     *
     * @throws LegoCheckedException 630025 when it is not 1 to 63 word characters or "*", or is
     *             "null" in any case
     */
    public static void checkFilterBeforeAdd(String filterName) {
        if (null == filterName || filterName.trim().equalsIgnoreCase("null") || !filterName.matches(FILTER_NAME)) {
            throw new LegoCheckedException(ILLEGAL_FILTER_NAME);
        }
    }

    /**
     * @return the parts of the included ranges that lie in no excluded range
     */
    public static List<String[]> getFinalIpList(List<String[]> includeList, List<String[]> excludeList) {
        List<String[]> result = new ArrayList<String[]>(includeList);
        for (String[] exclude : excludeList) {
            List<String[]> rest = new ArrayList<String[]>();
            for (String[] include : result) {
                rest.addAll(IPUtil.getIpRangeExceptOther(include, exclude));
            }
            result = rest;
        }
        return result;
    }
}
