package com.hs.atic.sdk.backup.exception;

import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * 配置备份与恢复的异常：错误码对应国际化资源lego.err.错误码，参数用于填充资源文本
 */
public class ConfigBackupException extends LegoCheckedException {

    private static final long serialVersionUID = 1L;

    public ConfigBackupException(long errorCode) {
        this(errorCode, new String[0]);
    }

    public ConfigBackupException(long errorCode, String[] params) {
        super(errorCode, params);
    }

    public ConfigBackupException(long errorCode, Throwable cause) {
        this(errorCode, new String[0], cause);
    }

    public ConfigBackupException(long errorCode, String[] params, Throwable cause) {
        super(errorCode, params);
        initCause(cause);
    }

    /**
     * 错误信息的国际化资源键
     */
    public String getErrorResourceId() {
        return "lego.err." + getErrorCode();
    }

    /**
     * 错误信息的参数，没有时为空数组
     */
    public String[] getParams() {
        String[] params = getParameters();
        return null == params ? new String[0] : params.clone();
    }
}
