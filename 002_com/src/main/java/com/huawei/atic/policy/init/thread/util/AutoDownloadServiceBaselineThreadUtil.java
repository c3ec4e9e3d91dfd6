package com.huawei.atic.policy.init.thread.util;

import com.huawei.atic.schedule.AticBackendThreadUtil;

/**
 * Hands the policy module's background threads (library download, baseline, zone alarm transforms) to the
 * platform's background threads, which the web application starts.
 */
public final class AutoDownloadServiceBaselineThreadUtil {
    private static final AutoDownloadServiceBaselineThreadUtil INSTANCE = new AutoDownloadServiceBaselineThreadUtil();

    private AutoDownloadServiceBaselineThreadUtil() {
    }

    public static AutoDownloadServiceBaselineThreadUtil getIntance() {
        return INSTANCE;
    }

    public void addAutoSecDownloadThread(Thread thread) {
        AticBackendThreadUtil.getInstance().addAticBackendThread(thread);
    }
}
