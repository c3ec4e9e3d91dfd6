/*
 * Fails when the configured install directory exists but cannot be renamed, taking a failed rename
 * to mean the directory is in use. The probe renames the directory to a suffixed name and straight
 * back again.
 */
package com.huawei.elog.check;

import com.huawei.elog.check.common.EntCheckUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.FileUtil;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  For verifying that the installation path is used
 */
public class DirectoryIsUsingChecker extends BasicChecker {
    private static final long serialVersionUID = -1265687137903618007L;

    private static final Logger LOGGER = LoggerFactory.getLogger(DirectoryIsUsingChecker.class);

    @Override
    public int check() {
        if (isUsing()) {
            result = BasicChecker.CHECK_NOK;

            // The path is read again here only to put it into the localized failure message.
            String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
            setDetail(EntCheckUtil.getValue("EnvCheck.DirectoryIsUsing.result", installPath));
        } else {
            result = BasicChecker.CHECK_OK;
        }
        return result;
    }

    /**
     * Whether to determine the installation path is used
     * @return boolean
     */
    private boolean isUsing() {
        // The nanosecond timestamp makes the temporary name unlikely to clash with an existing
        // entry.
        long time = System.nanoTime();
        String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
        // An empty setting or a missing directory counts as not in use, so the check passes.
        if (StringUtils.isEmpty(installPath)) {
            return false;
        }
        installPath = FileUtil.parseSeparator4Linux(installPath);

        File file = new File(installPath);
        if (!file.exists()) {
            return false;
        }
        String installPathBak = installPath + "_" + time;

        File dest = new File(installPathBak);

        boolean result = FileUtil.fileRename(file, dest);
        if (result) {

            boolean isRestored = FileUtil.fileRename(dest, file);

            // A failed restore is only logged; because the first rename succeeded, the check still
            // passes.
            if (!isRestored) {
                LOGGER.error("After successful renaming, failure again renamed.");
            }
        } else {
            LOGGER.error("Rename failed, cannot continue with the upgrade");
        }
        return !result;
    }
}
