/*
 * Runs the IP change ant script for the current install type, reports which data sources were
 * updated and rolls back on failure. doChange resets isRollBack and executes the collector or
 * server script. On success it exits in eSight mode; otherwise it shows a summary built by ipSort
 * from the CollectorIpChange lists, reloads base info and reopens the matching window. On an
 * exception, exeRollback reruns the same script with isRollBack set to true and then exits. The
 * static fields are computed once at class load, in declaration order, from AdminMain and
 * ToolsHelper.
 */
package com.huawei.change.ip;

import com.huawei.adminmain.AdminMain;
import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.common.setup.CollectorWindow;
import com.huawei.common.setup.ServerWindow;
import com.huawei.common.setup.ShowIpJPanel;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.elog.util.WindowUtil;
import com.huawei.logcenter.mttools.ant.AntDispatcher;
import com.huawei.logcenter.mttools.task.CollectorIpChange;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 更换IP服务执行
 *
 */
public final class ChangeIpAction
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeIpAction.class);
    
    /**
     * doChange reopens the server window only when this is non-null.
     */
    private static final ServiceProgram LEGO_SVC = ToolsHelper.getLegoService();
    
    /**
     * doChange reopens the collector window only when this is non-null.
     */
    private static final ServiceProgram ELOG_SVC = ToolsHelper.getElogService();
    
    private static final String ANTSCRIPTFORSERVER = "/Runtime/bin/etc/config/mttools/mttools_ip.xml";
    
    private static final String ANTSCRIPTFORCOLLECTOR = "/antiddos_collector/uninstall/etc/config/mttools/mttools_ip.xml";
    
    /**
     * Base of most paths built in findIPFile; it is declared above CHANGE_FILE, so it is already
     * set when that array is built.
     */
    private static final String SAVE_PATH = ToolsHelper.getLegoBaseInstallPath();
    
    /**
     * install lego product is lego or collector
     */
    private static String installType = AdminMain.getInstallType();
    
    private static final String SOFTWARE_NAME = ToolsHelper.getSoftwareName();
    
    /**
     * Built once when the class loads. installType and SAVE_PATH are declared earlier, so they
     * hold their values when findIPFile runs, which means AdminMain.main must have set the install
     * type before this class is first used.
     */
    private static final String[] CHANGE_FILE = findIPFile();
    
    /**
     * 私有构造
     */
    private ChangeIpAction()
    {
        
    }
    
    /**
     * @return 需要更换IP的文件列表
     */
    public static String[] getChangeFile()
    {
        // Returns the shared array itself, not a copy, so a change made by one caller is seen by
        // every later caller.
        if (CHANGE_FILE.length == 0)
        {
            return new String[0];
        }
        return CHANGE_FILE;
    }
    
    private static String[] findIPFile()
    {
        // Fixed table of 30 paths. Each slot is assigned below, and this index order is the order
        // callers receive.
        String[] file = new String[30];
        // The first entry joins two property values from ResMgr under the install path, naming a
        // jar inside the backend directory.
        file[0] = SAVE_PATH.concat("/").concat(
                ResMgr.getProValue("install.lego_version.backend.jar.path").concat("/").concat(
                        ResMgr.getProValue("install.collector.conffile.jar")));
        file[1] = SAVE_PATH.concat("/Runtime/bin/conf/wrapperCollector.conf");
        
        file[2] = SAVE_PATH.concat("/Runtime/tools/addToSysAndStartNamingService.bat");
        
        file[3] = SAVE_PATH.concat("/Runtime/Naming_Service/naming_Service.txt");
        
        file[4] = SAVE_PATH.concat("/Runtime/vsm_conf/elog/etc/openorb/config/default.xml");
        file[5] = SAVE_PATH.concat("/Runtime/vsm_conf/elog/etc/server.xml");
        file[6] = SAVE_PATH.concat("/collector/etc/conf/logCollector.xml");
        
        // The only entry not under SAVE_PATH. It joins the WindowUtil install path with the
        // install type, so Collector gives a file named CollectorInstalled.xml.
        file[7] = WindowUtil.getInstallPath().concat("/").concat(installType).concat("Installed.xml");
        file[8] = SAVE_PATH.concat("/Runtime/tools/stopAndRemoveNamingService.bat");
        file[9] = SAVE_PATH.concat("/Runtime/LegoRuntime/serviceMgr.bat");
        file[10] = SAVE_PATH.concat("/Runtime/LegoRuntime/plugins/Lego-Core-Base-Bundle-0.1.1-SNAPSHOT.jar");
        // Same path as slot 5, so that file appears twice in the list.
        file[11] = SAVE_PATH.concat("/Runtime/vsm_conf/elog/etc/server.xml");
        file[12] = SAVE_PATH.concat("/Runtime/bin/config/conf/vsm_port.txt");
        file[13] = SAVE_PATH.concat("/Runtime/Tomcat6/conf/server.xml");
        file[14] = SAVE_PATH.concat("/Runtime/Naming_Service/Naming_Service.sh");
        file[15] = SAVE_PATH.concat("/Runtime/LegoRuntime/run.sh");
        file[16] = SAVE_PATH.concat("/Runtime/Tomcat6/Lego-UI-Plat/WEB-INF/classes/security.properties");
        file[17] = SAVE_PATH.concat("/Runtime/Tomcat6/Lego-UI-Plat/WEB-INF/classes/ssoconfig.xml");
        
        // jms地址配置文件
        file[18] = SAVE_PATH.concat("/Runtime/LegoRuntime/resources/certificate/iempjms.properties");
        // logcenter配置文件
        file[19] = SAVE_PATH.concat("/../AppBase/etc/logcenter/logcenterConf.properties");
        
        // 修改checkPort文件
        file[20] = SAVE_PATH.concat("/Runtime/bin/config/conf/checkPort.xml");
        file[21] = SAVE_PATH.concat("/indexserver/etc/indexServer.xml");
        file[22] = SAVE_PATH.concat("/indexDataServer/config/elasticsearch.yml");
        file[23] = SAVE_PATH.concat("/indexserver/config/default.xml");
        file[24] = SAVE_PATH.concat("/indexDataServer/data");
        // 主机网管
        file[25] = SAVE_PATH.concat("/sysagent/bin/start_sysagent.bat");
        file[26] = SAVE_PATH.concat("/sysagent/bin/stop_sysagent.bat");
        file[27] = SAVE_PATH.concat("/sysagent/bin/svc_adm.bat");
        file[28] = SAVE_PATH.concat("/collector/jdbcService/etc/conf.xml");
        file[29] = SAVE_PATH.concat("/Runtime/Naming_Service/NT_Naming_Service.conf");
        return file;
    }
    
    /**
     * @param isEsight esight
     * @return 修改IP操作执行结果成功或失败
     */
    public static boolean doChange(boolean isEsight)
    {
        // Stays true unless the script throws; the finally block reads it to decide whether to
        // report success.
        boolean result = true;
        try
        {
            // Cleared before the run so the script performs the change; exeRollback sets it to
            // true and reruns the same script.
            ContextUtil.saveAntValue2Ctx("isRollBack", false);
            
            // 执行修改IP的ant脚本
            String ppath = ToolsHelper.getStrValueFromCtx("lego.base.installpath");
            AntDispatcher ad = new AntDispatcher();
            if ("Collector".equals(installType))
            {
                ad.setAntFileName(ppath + ANTSCRIPTFORCOLLECTOR);
            }
            else
            {
                ad.setAntFileName(ppath + ANTSCRIPTFORSERVER);
            }
            ad.execute();
            
        }
        catch (Exception e)
        {
            result = false;
            LOGGER.error("doChange",e);
            // No return follows, so result is still false when finally runs and the success block
            // is skipped. exeRollback itself ends by calling systemExit.
            exeRollback(isEsight);
        }
        finally
        {
            if (result)
            {
                // Outside eSight mode the user sees a summary; in eSight mode the tool exits
                // without showing any dialog.
                if (!isEsight)
                {
                    StringBuffer message = new StringBuffer();
                    message.append(ResMgr.getString("VSM.CHANGE.IP.SUCCESSFUL", SOFTWARE_NAME));
                    // Each list section is added only when its list is non-empty, so a run with no
                    // changed or failed sources shows just the success line.
                    if (CollectorIpChange.getIpChangedList().size() != 0)
                    {
                        message.append("\n");
                        message.append(ResMgr.getString("VSM.CHANGE.IP.SOURCES.SUCCESS"));
                        message.append(":");
                        message.append("\n");
                        message.append(ipSort(CollectorIpChange.getIpChangedList()));
                    }
                    if (CollectorIpChange.getIpUnChangedList().size() != 0)
                    {
                        message.append("\n");
                        message.append(ResMgr.getString("VSM.CHANGE.IP.SOURCES.FAIL"));
                        message.append(":");
                        message.append("\n");
                        message.append(ipSort(CollectorIpChange.getIpUnChangedList()));
                    }
                    OptionPane.showInfoDialog(message.toString());
                    ToolsHelper.initReadBaseInfo();
                    ShowIpJPanel.getInstance().setOldIP();
                    // A window reopens only when the install type matches exactly and the matching
                    // service object is non-null; otherwise no window is shown.
                    if ("legoPlat".equals(installType) && null != LEGO_SVC)
                    {
                        ServerWindow.getInstance().setVisible(true);
                    }
                    else if ("Collector".equals(installType) && null != ELOG_SVC)
                    {
                        CollectorWindow.getInstance().setVisible(true);
                    }
                    LOGGER.info("Change ip successful, change ip tools will be exited...", "doChange");
                }
                else
                {
                    LOGGER.info("Change ip successful with esight", "doChange");
                    SystemExitUtil.systemExit(0);
                }
            }
        }
        return result;
    }

    /**
     * Joins addresses with commas, five per line.
     */
    private static String ipSort(List<String> list)
    {
        StringBuffer str = new StringBuffer();
        int i = 0;
        for (String ip : list)
        {
            i++;
            str.append(ip);
            // After every fifth address a newline takes the place of the comma and the counter
            // restarts.
            if (i == 5)
            {
                i = 0;
                str.append("\n");
                continue;
            }
            str.append(",");
        }
        // Removes the trailing comma of an unfinished last row. With seven addresses a to g the
        // result is a,b,c,d,e, a newline, then f,g. When the count is a multiple of five, i is 0
        // and the final newline stays. An empty list returns an empty string without calling
        // deleteCharAt.
        if (i != 0)
        {
            str.deleteCharAt(str.length() - 1);
        }
        return str.toString();
    }
    
    private static void exeRollback(boolean isEsight)
    {
        ContextUtil.saveAntValue2Ctx("isRollBack", true);
        // Dialogs are suppressed in eSight mode, so only the log records the outcome.
        if (!isEsight)
        {
            OptionPane.showErrorDialog(ResMgr.getString("VSM.CHANGE.IP.ERROR.ROLLBACK", SOFTWARE_NAME));
        }
        
        try
        {
            String ppath = ToolsHelper.getStrValueFromCtx("lego.base.installpath");
            AntDispatcher ad = new AntDispatcher();
            if ("Collector".equals(installType))
            {
                ad.setAntFileName(ppath + ANTSCRIPTFORCOLLECTOR);
            }
            else
            {
                ad.setAntFileName(ppath + ANTSCRIPTFORSERVER);
            }
            ad.execute();
        }
        catch (Exception e1)
        {
            LOGGER.error("Del The Old File ERROR. " + e1, "doChange");
            if (!isEsight)
            {
                OptionPane.showErrorDialog(ResMgr.getString("VSM.CHANGE.IP.ROLLBACK.FAILE"));
            }
            LOGGER.error("recovery all backup file failed..." + e1, "doChange");
            // A failed rollback exits as well, after its error dialog and log lines.
            SystemExitUtil.systemExit(0);
        }
        
        if (!isEsight)
        {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.CHANGE.IP.ROLLBACK.SUCCESS"));
        }
        LOGGER.info("recovery all backup file succeed... ", "doChange");
        // Both the success and the failure path of the rollback end by calling systemExit.
        SystemExitUtil.systemExit(0);
    }
}
