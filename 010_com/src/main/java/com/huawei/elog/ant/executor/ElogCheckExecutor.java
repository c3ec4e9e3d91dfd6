/*
 * Prepares values that later install steps read from the context. exec first saves the installer
 * locale as a serialized value, then decrypts the configured store password and saves it as an Ant
 * value. If the locale step throws, exec returns false and the password is not touched; exceptions
 * from the password step are not caught here.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.sdp.EncryptData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores the install language and the decrypted store password in the context.
 */
public class ElogCheckExecutor implements IExecute {
    private static final Logger LOGGER = LoggerFactory.getLogger(ElogCheckExecutor.class);

    @Override
    public boolean exec(IInstallContext context) throws InstallException {
        try {
            init();
        } catch (Exception e) {
            LOGGER.error("ElogCheckExecutor", e);
            return false;
        }

        EncryptData encryptData = EncryptData.getInstanse();
        String pwd = PropertyManager.getProValue("lego.tomcat.store.pswd");
        String sotrepass = encryptData.decrypt(pwd);
        // Saved as an Ant value under store.pass, unlike the language, which is saved as a
        // serialized value.
        ContextUtil.saveAntValue2Ctx("store.pass", sotrepass);

        return true;
    }

    private void init() {
        ContextUtil.saveSearalizeValue2Ctx("collector.install.language.env", ResourceManager.getLocale()
                .toString());
    }

}
