package com.huawei.elog.base.sdk;

import com.huawei.elog.base.exception.InstallException;

/**
 * Failure may come either as a false return or as an InstallException.
 */
public interface IExecute {
    /**
     * Perform operations
     * @param installContext Install context
     * @return True-OK;False.Failed
     * @throws InstallException InstallException
     */
    boolean exec(IInstallContext installContext) throws InstallException;
}
