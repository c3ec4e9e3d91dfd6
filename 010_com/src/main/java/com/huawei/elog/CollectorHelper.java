/*
 * Fills in install-time defaults in the shared context through ContextUtil. For a fresh install it
 * sets a default storage size, and it picks a performance tier from the OS memory and the install
 * scene.
 */
package com.huawei.elog;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * describe 独立版soft安装之后收集器安装配置文件解析
 *
 */
public final class CollectorHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(CollectorHelper.class);

    private CollectorHelper() {
    }
    /**
     * describe 解析收集器存储配置项：安装模式下如果未配置，则默认设置为32G。
     *
     * void
     */
    public static void parseClStoreConfig() {
        final String installMode = InstallContext.getInstance().getInstallMode();
        // The mode comparison ignores case; modes other than install and update leave the context
        // untouched.
        if ("install".equalsIgnoreCase(installMode)) {

            final String hightOrLowCfg = ContextUtil
                    .getStrValueFromCtx("collector.install.config.high.or.low");
            // A missing, empty or blank value counts as unset; any value already present is kept.
            if (null == hightOrLowCfg || hightOrLowCfg.trim().isEmpty()) {
                // 未配置时默认为32G
                ContextUtil.saveSearalizeValue2Ctx("collector.install.config.high.or.low",
                        "32G");
            }
        } else if ("update".equalsIgnoreCase(installMode)) {
            // 独立版本不支持
            LOGGER.error("unknown modified type.");
        }
    }

    /**
     * describe 解析性能配置参数，根据操作系统内存和装机场景对性能参数进行设置。
     */
    public static void parsePerformanceConf() {
        // 获取所在操作系统的内存大小
        final Double mem = Double.parseDouble(ContextUtil.getStrValueFromCtx("lego.base.osmemory"));
        // 1,获取装机场景
        final String scene = CommonUtil.getInstallScene();

        // The context value is read as gigabytes and scaled by 1024 before it is compared with
        // megabyte bounds. A null value makes parseDouble throw, and NaN matches no branch, so
        // nothing is saved. Example: 12 GB gives 12288, which falls in the 8000 to 16000 band and
        // yields tier 3, or tier 2 in the Integrated Scene.
        if (4096.0 > mem * 1024.0) {
            if ("Integrated Scene".equals(scene)) {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf",
                        "1");
            } else {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf",
                        "2");
            }
            // 大于等于4G小于8G内存
        } else if (4096.0 <= mem * 1024.0
                && 8000.0 > mem * 1024.0) {
            ContextUtil.saveSearalizeValue2Ctx("performance.conf",
                    "2");
            // 大于等于8G小于16G内存
        } else if (8000.0 <= mem * 1024.0
                && 16000.0 > mem * 1024.0) {
            // The bounds are 8000 and 16000 rather than 8192 and 16384, so about 7.81 GB already
            // reaches this band.
            if ("Integrated Scene".equals(scene)) {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf",
                        "2");
            } else {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf",
                        "3");
            }
            // 大于等于16G内存
        } else if (16000.0 <= mem * 1024.0) {
            ContextUtil.saveSearalizeValue2Ctx("performance.conf",
                    "4");
        }

    }

}
