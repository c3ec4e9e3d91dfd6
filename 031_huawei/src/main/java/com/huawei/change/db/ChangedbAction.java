/*
 * Runs the database change ant script for the current install type and handles the outcome.
 * doChangeDB clears the rollback flag, picks the collector or server script under the install path
 * and executes it. On failure, exeRollback runs the same script again with isRollBack set to true,
 * reports the result and exits. On success the tool either exits for a shared-component run or
 * shows a success dialog and returns to the database panel.
 */
package com.huawei.change.db;

import com.huawei.adminmain.AdminMain;
import com.huawei.common.setup.ShowDBJPanel;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.logcenter.mttools.ant.AntDispatcher;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * change DB 执行action
 *
 */
public final class ChangedbAction
{

	private static final Logger LOGGER = LoggerFactory.getLogger(ChangedbAction.class);
    
    private static final String SOFTWARE_NAME = ToolsHelper.getSoftwareName();
    
    /**
     * Both script paths are appended to lego.base.installpath read from the context, which is why
     * they start with a slash.
     */
    private static final String DBANTSCRIPTFORSERVER = "/Runtime/bin/etc/config/mttools/mttools_db.xml";
    
    private static final String DBANTSCRIPTFORCOLLECTOR = "/antiddos_collector/uninstall/etc/config/mttools/mttools_db.xml";
    
    /**
     * install lego product is lego or collector
     */
    private static String installType = AdminMain.getInstallType();
	
   
    /**
     * Returns true when the script ran without throwing; false is returned only after exeRollback
     * has finished.
     */
    public static boolean doChangeDB()
    {
        LOGGER.info("Start to do change DB.");
        boolean result = true;
        try
        {
            // Reset first so the script runs in change mode; exeRollback sets the same key to true
            // before rerunning it.
            ContextUtil.saveAntValue2Ctx("isRollBack", false);

            // 执行DB change的ant脚本
            String ppath = ToolsHelper.getStrValueFromCtx("lego.base.installpath");
            AntDispatcher ad = new AntDispatcher();
            // This test is case-sensitive and uses the install type copied from AdminMain when
            // this class was loaded.
            if ("Collector".equals(installType))
            {
                LOGGER.info("Start to excute ant file mttools_ip.xml in doChangeDB.");
                ad.setAntFileName(ppath + DBANTSCRIPTFORCOLLECTOR);
            }
            else
            {
                LOGGER.info("Start to excute ant file mttools_db.xml in doChangeDB.");
                ad.setAntFileName(ppath + DBANTSCRIPTFORSERVER);
            }
            ad.execute();
        }
        catch (Exception e)
        {
            // Setting result to false before returning makes the finally block skip the success
            // handling.
            result = false;
            LOGGER.error("##----Change DB ERROR----##",e);
            exeRollback();
            return result;
        }
        finally
        {
            if (result)
            {
            	// The style key is set only by AdminMain for a four-argument run. It is checked
            	// for null first, so other runs go straight to the dialog.
            	if(null!=ContextUtil.getStrValueFromCtx("lego.changedbpwd.style")&&ContextUtil.getStrValueFromCtx("lego.changedbpwd.style").equals("share"))
            	{
            		//share component change db pwd success to do
            		SystemExitUtil.systemExit(0);            	
            	}
                OptionPane.showInfoDialog(ResMgr.getString("VSM.CHANGE.DB.SUCCESSFUL", SOFTWARE_NAME));
                LOGGER.info(ResMgr.getString("VSM.CHANGE.DB.SUCCESSFUL", SOFTWARE_NAME),"doChangeDB");
                // Clears the password field before the main window is shown again.
                ShowDBJPanel.getInstance().getjPasswordField2().setText("");
            	ShowDBJPanel.getInstance().setMainWindowVisble(true);
            }
            LOGGER.info("Finished in doing change DB.");
        }
        
        return result;
    }
    
    private static void exeRollback()
    {
        OptionPane.showErrorDialog(ResMgr.getString("VSM.CHANGE.DB.ERROR.ROLLBACK", SOFTWARE_NAME));
        ContextUtil.saveAntValue2Ctx("isRollBack", true);
        try
        {
            String ppath = ToolsHelper.getStrValueFromCtx("lego.base.installpath");
            AntDispatcher ad = new AntDispatcher();
            if ("Collector".equals(installType))
            {
                ad.setAntFileName(ppath + DBANTSCRIPTFORCOLLECTOR);
            }
            else
            {
                ad.setAntFileName(ppath + DBANTSCRIPTFORSERVER);
            }
            ad.execute();
        }
        catch (Exception e1)
        {
        	// A failed rollback still ends the program, after an error dialog.
        	LOGGER.debug("##----DB Rollback ERROR----##",e1);
            OptionPane.showErrorDialog(ResMgr.getString("VSM.CHANGE.DB.ROLLBACK.FAILE"));
            SystemExitUtil.systemExit(0);
        }
        OptionPane.showInfoDialog(ResMgr.getString("VSM.CHANGE.DB.ROLLBACK.SUCCESS"));
        SystemExitUtil.systemExit(0);
    }
}
