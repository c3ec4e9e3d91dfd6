/*
 * Runs the interactive checks that come before an uninstall and records the user's choices in the
 * install context. It first hides the splash window and asks the user to confirm. It then stops if
 * any of three background services is running. Next it asks whether the database should be deleted
 * and checks that the database is valid. Finally it turns the configured database type into a
 * short path token. Every abort path ends the JVM with exit code 0 instead of returning false, so
 * a return always means the uninstall may go on.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.window.PreWindows;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;
import com.huawei.elog.util.db.DBUtil;

public class UninstallExecutor implements IExecute
{
    /*
     * (non-Javadoc)
     * @see com.huawei.elog.base.sdk.IExecute#exec(com.huawei
     * .elog.base.sdk.IInstallContext)
     */
    @Override
    public boolean exec(IInstallContext context) throws InstallException
    {
        // 隐藏启动界面
        PreWindows.getInstance().setVisible(false);
        
        String msg = ResourceManager.getString("Uninstall.AreYouSureToContinue");
        int result = OptionPane.showWarnConfirmDialog(msg);
        // Only answer 0, the confirming option, lets the uninstall go on. Any other value,
        // including closing the dialog, ends the process.
        if (0 != result)
        {
            CommonUtil.shutDownJvm(0);
        }
        // 卸载时监测后台服务
        boolean isMonitorRun = ServiceUtil.isServiceRunning("LEGOMonitor");
        boolean isWebServiceRun = ServiceUtil.isServiceRunning("LEGOWebSrv");
        boolean isCollectorRun = ServiceUtil.isServiceRunning("DDOSCOLLECTORSVC");
        // The monitor and web services count as the server side and the collector service is
        // checked on its own. Any one of the three running is enough to halt.
        boolean server = isMonitorRun || isWebServiceRun ; 
        boolean collector = isCollectorRun ;
        
        if (server || collector)
        {
            OptionPane.showInfoDialog(ResourceManager.getString("start.err.10001"));
            CommonUtil.shutDownJvm(0);
        }
        
        int resultSave = OptionPane.showWarnConfirmDialog(ResourceManager.getString("LEGO.VSM.DB.DELETE.CONFIRM"));
        
        // Answer 0 keeps the database and answer 1 leaves db.isdbdel as it was. Any other value,
        // such as a closed dialog, exits.
        if (0 != resultSave && 1 != resultSave)
        {
            CommonUtil.shutDownJvm(0);
        }
        if (0 == resultSave)
        {
            
            ContextUtil.saveAntValue2Ctx("db.isdbdel", String.valueOf(false));
        }
        // The full-uninstall flag is set to true on every path that gets this far, whatever was
        // chosen about the database.
        ContextUtil.saveSearalizeValue2Ctx("lego.base.is.uninstall.all", String.valueOf(true));
        // The serialized lego.base.isdbdel key is separate from the ant key db.isdbdel written
        // above. It is true only when the database check passes. If the check fails and the user
        // agrees to continue, it is false.
        if (!DBUtil.checkDbValid())
        {
            result = OptionPane.showWarnConfirmDialog(ResourceManager.getString("VSM.DB.ERROR.CONTINUE.COMFIRM"));
            if (0 != result)
            {
                CommonUtil.shutDownJvm(0);
            }
            else
            {
                ContextUtil.saveSearalizeValue2Ctx("lego.base.isdbdel", String.valueOf(false));
            }
        }
        else
        {
            ContextUtil.saveSearalizeValue2Ctx("lego.base.isdbdel", String.valueOf(true));
        }
        //lego.db.type.path
        String dbType = ContextUtil.getStrValueFromCtx("lego.db.type");
        // The match ignores case, so "mysql" or "ORACLE" map the same way. A type matching none of
        // the three leaves lego.db.type.path unset.
        if ("MySQL".equalsIgnoreCase(dbType))
        {
            ContextUtil.saveAntValue2Ctx("lego.db.type.path", "mysql");
        }
        else if ("Microsoft SQL Server".equalsIgnoreCase(dbType))
        {
            ContextUtil.saveAntValue2Ctx("lego.db.type.path", "sqlserver");
        }
        else if ("Oracle".equalsIgnoreCase(dbType))
        {
            ContextUtil.saveAntValue2Ctx("lego.db.type.path", "oracle");
        }
        return true;
    }
    
}
