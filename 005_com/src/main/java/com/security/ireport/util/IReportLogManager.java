package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.SysOptLog;

/**
 * The operation log of the report engine: printSysLog hands an operation to the product's
 * operation log through the product adapter; getIReportSysOpeLog is the engine's own log of them.
 */
public final class IReportLogManager {
    private static final IReportLogManager INSTANCE = new IReportLogManager();

    private final Log sysOpeLog = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private IReportLogManager() {
    }

    public static IReportLogManager getInstance() {
        return INSTANCE;
    }

    public Log getIReportSysOpeLog() {
        return sysOpeLog;
    }

    public void printSysLog(SysOptLog sysOptLog) {
        if (null == ProductFaceUtil.getInstance().getAdapter()) {
            sysOpeLog.info(sysOptLog);
            return;
        }
        ProductFaceUtil.getInstance().getAdapter().recordOperationLog(sysOptLog);
    }
}
