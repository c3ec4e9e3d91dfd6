/*
 * Fails when the project path, after its first character is dropped, is longer than 60 characters.
 * The long path is put into the localized failure detail.
 */
package com.huawei.elog.check;

import com.huawei.elog.check.common.EntCheckUtil;
import com.huawei.elog.util.JarFileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Installation path length is valid check
 */
public class InatallFilePathChecker extends BasicChecker {
    private static final long serialVersionUID = -4459558673191275977L;

    private static final Logger LOGGER = LoggerFactory.getLogger(InatallFilePathChecker.class);

    /**
     * The path must not be longer than 60 characters
     */
    private static final int PATH_LENGTH_VALID = 60;

    @Override
    public int check() {
        String basePath = JarFileUtil.getProjectPath();
        // A null path returns CHECK_NOK without updating the stored result field.
        if (null == basePath) {
            LOGGER.error("basePath is null.");
            return BasicChecker.CHECK_NOK;
        }

        // Only the length after dropping the first character is compared. For example, a
        // 62-character path gives 61, which is over the limit and fails.
        basePath = basePath.substring(1);
        int length = basePath.length();
        if (length > PATH_LENGTH_VALID) {
            result = BasicChecker.CHECK_NOK;
            setDetail(EntCheckUtil.getValue("EnvCheck.InstallPathIsLang.result", basePath));
        } else {
            result = BasicChecker.CHECK_OK;
        }
        return result;
    }
}
