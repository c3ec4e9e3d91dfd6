/*
 * Loads a class by name, trying a preferred name before a fallback one.
 */
package com.security.logserver.module.condition.util.apache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 公共工具
 */
public final class CommonUtil {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private CommonUtil(){}
    
    /**
     * 先尝试加载className1，失败时再加载className2
     * @param className1 首选类名
     * @param className2 备选类名
     * @return Class<?>
     */
    @SuppressWarnings("TryWithIdenticalCatches")
    public static Class<?> loadClass(String className1, String className2) {
        // For each name, the class loader of CommonUtil is tried first and then the current
        // thread's context class loader.
        Class<?> resultClass = null;
        try {
            resultClass = CommonUtil.class.getClassLoader().loadClass(className1);
        } catch (ClassNotFoundException e) {
            try {
                resultClass = Thread.currentThread().getContextClassLoader().loadClass(className1);
            } catch (ClassNotFoundException e1) {
                LOGGER.error(e1);
            }
        }
        // The fallback name is tried only when the first name failed with both loaders.
        if (null == resultClass) {
            try {
                resultClass = CommonUtil.class.getClassLoader().loadClass(className2);
            } catch (ClassNotFoundException e) {
                try {
                    resultClass = Thread.currentThread().getContextClassLoader().loadClass(className2);
                } catch (ClassNotFoundException e1) {
                    LOGGER.error(e1);
                }
            }
        }
        // Returns null when all four attempts fail; only the context-loader failures are logged.
        return resultClass;
    }
    
}
