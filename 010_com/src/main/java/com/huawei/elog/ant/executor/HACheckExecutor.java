/*
 * Records "HA" or "NORMAL" under vsm.install.mode.ha. When OSUtil reports VCS as installed, a
 * confirm dialog naming the software asks whether to use HA mode; only a response of 0 selects HA,
 * and any other response stores NORMAL. Without VCS no dialog is shown and NORMAL is stored. exec
 * returns true on every path, so this step never stops the install.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.ResourceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decides between HA and normal install mode.
 */
public class HACheckExecutor implements IExecute {
    private static final Logger LOGGER = LoggerFactory.getLogger(HACheckExecutor.class);

    /*
     * (non-Javadoc)
     * @see com.huawei.elog.base.sdk.IExecute#exec(com.huawei.elog.base.sdk.IInstallContext)
     */
    @Override
    public boolean exec(IInstallContext context) throws InstallException {
        if (OSUtil.isVcsInstalled()) {
            LOGGER.info("VSC software had been installed ");
            // The software name is read from the context and put into the localized question.
            String softNameValue = ContextUtil.getStrValueFromCtx("software.install.name");
            int response = OptionPane.showInfoConfirmDialog(ResourceManager.getString(
                    "VSM.INSTALL.ELOG.HA.MODE", softNameValue));
            if (response == 0) {
                ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "HA");
            } else {
                ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "NORMAL");
            }
        } else {
            ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "NORMAL");
        }

        return true;
    }
}
