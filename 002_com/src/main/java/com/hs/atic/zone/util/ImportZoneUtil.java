package com.hs.atic.zone.util;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.util.IPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks of the addresses of imported zones: an address with a mask ("ip/mask") or a range ("start-end").
 */
public final class ImportZoneUtil {
    private static final String IS_ZERO = "isZero";

    private static final String IP_ADDR_ERROR = "ipAddrError";

    private static final String MASK_ERROR = "maskError";

    private ImportZoneUtil() {
    }

    /**
     * @return the flags that validateIpAddr sets, all false
     */
    public static Map<String, Boolean> getIpResultMap() {
        Map<String, Boolean> result = new HashMap<String, Boolean>();
        result.put(IS_ZERO, false);
        result.put(IP_ADDR_ERROR, false);
        result.put(MASK_ERROR, false);
        return result;
    }

    /**
     * Adds a failed operation for the target with the error code.
     */
    public static void recordErrorMessg(String target, long errorCode, List<BatchOperation> frontOperationList) {
        BatchOperation operation = new BatchOperation();
        operation.setTargetName(target);
        operation.setErrorCode(errorCode);
        frontOperationList.add(operation);
    }

    /**
     * Checks "ip/mask" or "start-end" and sets the flag of the first fault in ipResultMap: an address that is
     * not IPv4 or IPv6 (or a range whose ends differ in family or are reversed), a mask out of 0..32 (0..128
     * for IPv6), or, when zeroIsError, the all-zero address.
     *
     * @return whether the text is valid
     */
    public static boolean validateIpAddr(String ipText, Map<String, Boolean> ipResultMap, boolean zeroIsError) {
        String[] addresses;
        Integer mask = null;
        if (ipText.contains("/")) {
            String[] parts = ipText.split("/", 2);
            addresses = new String[] {parts[0]};
            try {
                mask = Integer.valueOf(parts[1].trim());
            } catch (NumberFormatException e) {
                ipResultMap.put(MASK_ERROR, true);
                return false;
            }
        } else {
            addresses = ipText.split("-", 2);
        }
        for (String address : addresses) {
            if (!IPUtil.isIpv4(address.trim()) && !IPUtil.isIpv6(address.trim())) {
                ipResultMap.put(IP_ADDR_ERROR, true);
                return false;
            }
            if (zeroIsError && ("0.0.0.0".equals(address.trim()) || "::".equals(address.trim()))) {
                ipResultMap.put(IS_ZERO, true);
                return false;
            }
        }
        if (2 == addresses.length && (IPUtil.isIpv4(addresses[0].trim()) != IPUtil.isIpv4(addresses[1].trim())
            || IPUtil.compareTo(addresses[0].trim(), addresses[1].trim()) > 0)) {
            ipResultMap.put(IP_ADDR_ERROR, true);
            return false;
        }
        if (null != mask && (mask < 0 || mask > (IPUtil.isIpv4(addresses[0].trim()) ? 32 : 128))) {
            ipResultMap.put(MASK_ERROR, true);
            return false;
        }
        return true;
    }
}
