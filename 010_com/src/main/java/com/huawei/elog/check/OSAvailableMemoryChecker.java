/*
 * Fails when available physical memory, in the units left after dividing by 1024, is below the
 * required amount. That amount comes from a property, with 2048 as the default.
 */
package com.huawei.elog.check;

import com.huawei.elog.base.tools.WindowsSystemTool;
import com.huawei.elog.util.PropertyManager;

import java.text.MessageFormat;

/**
 * Check the available memory
 */
public class OSAvailableMemoryChecker extends BasicChecker {
    private static final long serialVersionUID = 4221195151857985419L;

    private static final String WANT_RAM_SIZE_STRING =
            PropertyManager.getProValue("lego.install.available.memory.required");

    /**
     * Memory size sufficient default
     */
    private static final int WANT_RAM_SIZE_INT_DEFAULT = 2048;

    @Override
    public int check() {
        // A property value that is not a number throws NumberFormatException here;
        // EnvCheckerContainer logs the exception and skips this check.
        int wantRamSizeInt =
                (null == WANT_RAM_SIZE_STRING) ? WANT_RAM_SIZE_INT_DEFAULT : Integer.parseInt(WANT_RAM_SIZE_STRING);
        long availableMem = getAvailableMemory();
        if (availableMem < wantRamSizeInt) {
            result = BasicChecker.CHECK_NOK;
            setDetail(availableMem + "M");
            // The required size is substituted into the condition's MessageFormat pattern, and the
            // result replaces the stored condition.
            setCondition(MessageFormat.format(getCondition(), wantRamSizeInt + "M"));
        } else {
            result = BasicChecker.CHECK_OK;
        }
        return result;
    }

    /**
     * Get the available memory size
     *
     * @return long
     */
    public long getAvailableMemory() {
        WindowsSystemTool wst = new WindowsSystemTool();
        // Integer division by 1024: 1572864 becomes 1536, which is below 2048 and fails with
        // detail "1536M".
        return wst.getAvailMemInfo() / 1024L;
    }
}
