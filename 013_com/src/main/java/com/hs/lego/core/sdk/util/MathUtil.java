package com.hs.lego.core.sdk.util;

import java.math.BigDecimal;

/**
 * Rounding of displayed figures.
 */
public final class MathUtil {
    /**
     * Decimal places kept by getDoubleValue.
     */
    private static final int SCALE = 2;

    private MathUtil() {
    }

    /**
     * @return the value rounded half up to two decimal places, e.g. 12.345 gives 12.35
     */
    public static double getDoubleValue(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
