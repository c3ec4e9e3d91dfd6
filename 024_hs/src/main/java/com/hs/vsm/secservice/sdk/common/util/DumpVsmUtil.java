/*
 * Resolves the product install directory from basic info, falling back to a fixed default, and
 * loads a certificate-info properties file beneath it. IOException and RuntimeException during
 * loading are logged rather than thrown, and the stream is always closed in a finally block.
 */
package com.hs.vsm.secservice.sdk.common.util;

import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.Constant;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class DumpVsmUtil {
    /**
     * logger
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP);

    /**
     * 单例实例
     */
    private static final DumpVsmUtil INSTANCE = new DumpVsmUtil();

    /**
     * Private, so the eager INSTANCE is the only object.
     */
    private DumpVsmUtil() {}

    public static DumpVsmUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 获取安装路径，无基本信息时使用默认路径
     *
     * @return 安装路径
     */
    public static String getInstallPath() {

        // 获取安装路径
        String path = null;
        BasicInfoForm basicInfoForm = BasicInfoUtil.getBasicInfo();
        // The default is used only when no basic info exists; a returned form's path is passed
        // through even if null.
        if (null == basicInfoForm) {
            path = "D:/VSM";
        } else {
            path = basicInfoForm.getInstallPath();
        }

        return path;
    }

    /**
     * 加载legoCertInfo配置文件，失败时返回已加载的内容
     */
    public Properties loadLegoCertInfoProperties() {

        InputStream inputStream = null;

        Properties properties = new Properties();

        try {
            // With the default this yields "D:/VSM\LegoRuntime\cert\legoCertInfo.properties".
            String path = getInstallPath() + "\\" + "LegoRuntime\\cert\\legoCertInfo.properties";
            inputStream = new FileInputStream(path);
            properties.load(inputStream);
        } catch (IOException e) {
            logger.error(Constant.LOG_CODE, e);
        } catch (RuntimeException e) {
            logger.error(Constant.LOG_CODE, e);
        } finally {

            closeStream(inputStream);
        }

        // May be empty or partly filled if opening or loading failed.
        return properties;
    }

    /**
     * 关闭流
     * @param is 输入流
     */
    private static void closeStream(InputStream is) {
        // Null when the FileInputStream constructor threw before assignment.
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                logger.error(Constant.LOG_CODE, e);
            }
        }
    }
}
