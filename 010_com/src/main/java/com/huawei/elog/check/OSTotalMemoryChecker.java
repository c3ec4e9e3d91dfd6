/*
 * Fails when total physical memory, divided by 1024, is below the required amount. That amount
 * comes from a property, with 4096 as the default. A failure records the measured size as the
 * detail and puts the required size into the condition text.
 */
package com.huawei.elog.check;

import com.huawei.elog.base.tools.WindowsSystemTool;
import com.huawei.elog.util.PropertyManager;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Check total RAM size
 */
public class OSTotalMemoryChecker extends BasicChecker {
    private static final long serialVersionUID = 3224766096850004120L;

    private static final Logger LOGGER = LoggerFactory.getLogger(OSTotalMemoryChecker.class);

    private static final String WANT_RAM_SIZE_STRING =
            PropertyManager.getProValue("lego.install.total.memory.required");

    /**
     * Memory size sufficient default
     */
    private static final int WANT_RAM_SIZE_INT_DEFAULT = 4096;

    @Override
    public int check() {
        // A property value that is not a number throws NumberFormatException, which
        // EnvCheckerContainer catches and logs, skipping this check.
        int wantRamSizeInt =
                (null == WANT_RAM_SIZE_STRING) ? WANT_RAM_SIZE_INT_DEFAULT : Integer.parseInt(WANT_RAM_SIZE_STRING);
        long totalMem = getTotalMemory();
        LOGGER.debug("totalMem:{}, wantRamSizeInt:{}", totalMem, wantRamSizeInt);
        if (totalMem < wantRamSizeInt) {
            result = BasicChecker.CHECK_NOK;
            setDetail(totalMem + "M");
            // The formatted condition replaces the stored pattern, so later calls format the
            // substituted text rather than the original.
            setCondition(MessageFormat.format(getCondition(), wantRamSizeInt + "M"));
        } else {
            result = BasicChecker.CHECK_OK;
        }
        return result;
    }

    /**
     * Get Total Memory Size
     *
     * @return long
     */
    public long getTotalMemory() {
        WindowsSystemTool wst = new WindowsSystemTool();
        // Integer division truncates: 4193280 / 1024 = 4095, which is just below 4096 and fails.
        return wst.getTotalMemInfo() / 1024L;

    }
}
