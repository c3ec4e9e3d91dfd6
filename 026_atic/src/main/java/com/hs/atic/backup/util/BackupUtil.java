/*
 * Provides shared helpers for the backup layer: it looks up the two backup services from the
 * service context and turns any Throwable into an ErrorInfo and then into display text.
 * getExceptionText chains getErrorInfo and getErrorInfoText and swallows any exception from that
 * chain, so it returns text instead of throwing.
 */
package com.hs.atic.backup.util;

import com.hs.atic.backup.model.ErrorInfo;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.service.IATICConfigBackupDBService;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

/**
 * 
 * description : 通用方法
 */
public final class BackupUtil
{
    /**
     * 定义日志
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);
    
    /**
     * The constructor is private because every member is static.
     */
    private BackupUtil()
    {
        
    }
    
    /**
     * 配置管理DB服务获取
     * 
     * @return
     */
    public static IATICConfigBackupDBService getATICConfigBackupDBService()
    {
        // The service is looked up by the name aticConfigBackupDBService. A missing service raises
        // VSM_DDOS_COMM_GETSERVICE_ERROR instead of returning null, so callers need no null check.
        IATICConfigBackupDBService backupConfigDBService = AticUtil.getServiceContext().getService(
                "aticConfigBackupDBService",
                IATICConfigBackupDBService.class);
        if (null == backupConfigDBService)
        {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
        
        return backupConfigDBService;
    }
    
    /**
     * 配置管理层service服务获取
     * 
     * @return
     */
    public static IATICConfigBackupService getATICConfigBackupService()
    {
        
        // The same rule applies here, under the name backupConfigService.
        IATICConfigBackupService backupConfigService = AticUtil.getServiceContext().getService("backupConfigService",
                IATICConfigBackupService.class);
        if (null == backupConfigService)
        {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
        return backupConfigService;
        
    }
    
    /**
     * 错误信息中获取错误代码
     * 
     * @param ex
     * @return 错误信息
     */
    public static ErrorInfo getErrorInfo(Throwable ex)
    {
        ErrorInfo errorInfo = new ErrorInfo();
        
        // This test comes before the Lego case, so a ConfigBackupException always takes its
        // resource id here, even if it would also match the next test.
        if (ex instanceof ConfigBackupException) // 配置备份错误信息
        {
            ConfigBackupException cex = (ConfigBackupException)ex;
            errorInfo.setErrorCode(cex.getErrorResourceId());
            errorInfo.setParams(cex.getParams());
        }
        else if (ex instanceof LegoCheckedException) // lego错误信息
        {
            LegoCheckedException lex = (LegoCheckedException)ex;
            // Example: error code 571633 becomes the key lego.err.571633.
            errorInfo.setErrorCode("lego.err." + lex.getErrorCode());
            errorInfo.setParams(lex.getParameters());
        }
        else
        {
            // 未知错误
            errorInfo.setErrorCode("lego.err.571673");
            // Any other throwable gets a fixed key with its message as the single parameter, and a
            // null message still gives a one-element array.
            errorInfo.setParams(new String[] {ex.getMessage()});
        }
        errorInfo.setEx(ex);
        
        return errorInfo;
    }
    
    /**
     * 根据错误信息获取错误描述
     * 
     * @param currentAction
     * @param ex
     * @return 错误信息字符串
     */
    public static String getErrorInfoText(BaseAction currentAction, ErrorInfo ex)
    {
        // Example: a null ErrorInfo gives empty text, and without an action the raw key such as
        // lego.err.571633 is returned untranslated.
        if (ex == null)
        {
            return "";
        }
        
        String text = ex.getErrorCode();
        if (currentAction != null)
        {
            // getParams must not be null here; if it is, the length check throws, and
            // getExceptionText catches that and returns empty text.
            if (ex.getParams().length > 0)
            {
                text = currentAction.getText(ex.getErrorCode(), ex.getParams());
            }
            else
            {
                text = currentAction.getText(ex.getErrorCode());
            }
        }
        
        return text;
    }
    
    /**
     * 根据错误信息获取错误描述
     * 
     * @param currentAction
     * @param ex
     * @return 错误信息字符串
     */
    public static String getExceptionText(BaseAction currentAction, Throwable ex)
    {
        String result = "";
        try
        {
            if (ex == null)
            {
                return result;
            }
            ErrorInfo errorInfo = getErrorInfo(ex);
            result = getErrorInfoText(currentAction, errorInfo);
        }
        catch (Exception e)
        {
            // The error is logged but not rethrown, and result keeps the last value assigned to
            // it, which is empty text when getErrorInfoText fails.
            logger.error(e.getMessage(), e);
        }
        
        return result;
    }
    
}
