/*
 * Runs the pre-start checks for the LEGO system and aborts startup with a dialog plus an exception
 * or process exit when one fails. doAction checks in this order: the LEGOMonitor and LEGOWebSrv
 * services are not both running, PortCheckUtil accepts the system ports, the database answers,
 * both configured IP addresses belong to this host, and then checkServices passes. checkServices
 * requires each default and product service to exist, not be disabled and not be running, and
 * checks that registry-recorded paths exist. A ServiceException raised there becomes an error
 * dialog and systemExit(0) in doAction.
 */
package com.huawei.elog.action;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.constant.StartErrorCode;
import com.huawei.elog.base.exception.RunningException;
import com.huawei.elog.base.exception.ServiceException;
import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.window.SetStartWindowsThread;
import com.huawei.elog.ui.window.StartWindow;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DBConnectionFactory;
import com.huawei.elog.util.IDBConnection;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PortCheckUtil;
import com.huawei.elog.util.ProUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.elog.util.WindowUtil;
import com.huawei.elog.util.db.DBUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StartCheckAction {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(StartCheckAction.class);
    
    public static void doAction() {
        
        // Startup is refused here only when both services run. If only LEGOMonitor runs, the
        // checks go on and checkServiceState later reports it as running.
        boolean isMonitorRun = ServiceUtil.isServiceRunning("LEGOMonitor");
        if (isMonitorRun) {
            boolean isWebRun = ServiceUtil.isServiceRunning("LEGOWebSrv");
            if (isWebRun) {
                String msg = "The Monitor Or WebService is different from the running state.";
                LOGGER.info(msg, "isRunMonitorService");
                // The start window thread's max number is set to 1 before this dialog, and each
                // catch handler below does the same before its own dialog.
                SetStartWindowsThread.getInstance().setMaxNumber(1);
                OptionPane.showInfoDialog(
                        ResourceManager.getString("SHOW.THE.SERVICE.IS.RESTART.HIMSELF"));
                // This is thrown outside the try block below, so it goes to the caller of doAction
                // rather than to those handlers.
                throw new RunningException(msg);
            }
        }
        
        //端口检测
        if (!PortCheckUtil.isCheckSystemUsing()) {
            String startMsg = ResourceManager.getString("start.err.10001");
            OptionPane.showInfoDialog(startMsg);
            // The code 10001 matches the resource key start.err.10001 whose text was just shown.
            throw new RunningException(10001L);
        }
        
        if (!checkDataBase()) {
            // As with the other checks before the try block, this exception reaches the caller;
            // the start.err formatting in the handler below applies only to exceptions from
            // checkServices.
            throw new StartException(StartErrorCode.ERROR_CODE_DB_CONNECTED_ERROR);
        }
        //判断IP状态
        if (isIPInvalid()) {
            
            // isIPInvalid has already shown a dialog with this same resource text, so the
            // exception only carries the message up.
            throw new RunningException(
                    ResourceManager.getString("VSM.IP.NOT.IN.LIST.ERROR"));
        }
        // Only exceptions thrown by checkServices are handled here. Each kind is logged, an error
        // dialog is shown and the process exits through systemExit(0).
        try {
            checkServices();
        } catch (RunningException e) {
            LOGGER.error("RunningException", e);
            SetStartWindowsThread.getInstance().setMaxNumber(1);
            OptionPane.showErrorDialog(
                    ResourceManager.getString("VSM.COLLECTOR.SYSTEM.INUSING.SERVER"));
            SystemExitUtil.systemExit(0);
        } catch (ServiceException e) {
            LOGGER.error("ServiceException", e);
            SetStartWindowsThread.getInstance().setMaxNumber(1);
            OptionPane.showErrorDialog(
                    ResourceManager.getString("VSM.COLLECTOR.SYSTEM.INUSING.SERVER"));
            SystemExitUtil.systemExit(0);
        } catch (StartException e) {
            LOGGER.error("StartException", e);
            SetStartWindowsThread.getInstance().setMaxNumber(1);
            OptionPane.showErrorDialog(
                    ResourceManager.getString("start.err." + e.getErrorCode(), e.getMessage()));
            SystemExitUtil.systemExit(0);
        }
    }
    
    /**
     * Returns true whenever it returns normally, because state never changes. A failed check
     * throws ServiceException, while any other exception is logged and skips the services not yet
     * checked.
     */
    public static boolean checkServices() {
        boolean state = true;
        try {
            
            //LEGO 默认服务
            checkServiceState("LEGOWebSrv");
            // A missing registry path makes checkLegoReg end the JVM instead of throwing, so no
            // ServiceException comes from this call.
            checkLegoReg("LEGOWebSrv");
            
            checkServiceState("LEGOMonitor");
            checkLegoReg("LEGOMonitor");
            
            //记录配置的个数与配置内容
            List<String> servicesList = ProUtil.getProductServices();
            LOGGER.info("Lego Service size: " + servicesList.size() + " : " + servicesList,
                    "checkServices");
            
            for (String service : servicesList) {
                LOGGER.debug("-------------- Check Lego Service " + service + " --------------",
                        "servicesList");
                
                checkServiceState(service);
                
                checkProductReg(service);
                
            }
        } catch (ServiceException e) {
            // ServiceException is rethrown so that doAction's handler shows the error and exits;
            // the broader catch below would otherwise swallow it.
            throw e;
        } catch (Exception e) {
            LOGGER.error("In StartCheckAction of checkServices:", e);
        }
        
        return state;
        
    }
    
    /**
     * Checks existence, then disabled, then running. The first failure shows an error dialog, logs
     * the message and throws ServiceException, so the only value the method ever returns is true.
     */
    private static boolean checkServiceState(String serviceName) {
        boolean isValid = true;
        LOGGER.debug("check serivce exist or not: " + serviceName, "checkServiceState");
        if (ServiceUtil.isServiceNotExist(serviceName)) {
            isValid = false;
            
            String errMsg = ResourceManager.getString("VSM.SERVICE.NOT.FOUND.ERROR", serviceName);
            OptionPane.showErrorDialog(errMsg);
            LOGGER.error(errMsg, "checkServiceState");
            throw new ServiceException(errMsg);
        }
        
        LOGGER.debug("check serivce is disabled: " + serviceName, "checkServiceState");
        if (ServiceUtil.isServiceDisabled(serviceName)) {
            isValid = false;
            // The start window is hidden before this dialog and the running dialog; the not-found
            // branch above shows its dialog without hiding it.
            StartWindow.getInstance().setVisible(false);
            String errMsg = ResourceManager.getString("VSM.SERVICE.STATUS.TYPE.DISABLED.ERROR",
                    serviceName);
            OptionPane.showErrorDialog(errMsg);
            LOGGER.error(errMsg, "checkServiceState");
            throw new ServiceException(errMsg);
            
        }
        
        LOGGER.debug("check serivce is running: " + serviceName, "checkServiceState");
        if (ServiceUtil.isServiceRunning(serviceName)) {
            isValid = false;
            StartWindow.getInstance().setVisible(false);
            String errMsg = ResourceManager.getString("VSM.SERVICE.RUNNING.ERROR", serviceName);
            OptionPane.showErrorDialog(errMsg);
            LOGGER.error(errMsg, "checkServiceState");
            throw new ServiceException(errMsg);
        }
        
        LOGGER.debug("Check Service " + serviceName + " OK", "checkServiceState");
        return isValid;
    }
    
    /**
     * Reads the Jvm path that Procrun records for the service and ends the JVM with code 1 when no
     * file exists there. An exception while reading the registry or checking the file is logged
     * and not rethrown.
     */
    public static void checkLegoReg(String service) {
        String info = null;
        try {
            info = getLegoRegInfo(service);
            File file = new File(info);
            if (!file.exists()) {
                StartWindow.getInstance().setVisible(false);
                OptionPane.showErrorDialog(ResourceManager.getString("REG.ADDRESS.NOT.EXISTS.ERROR",
                        service));
                LOGGER.info("jvm info of file not exist, the system will withdraw.");
                CommonUtil.shutDownJvm(1);
                
            } else {
                LOGGER.debug("Check Lego Regedit OK. " + service, "checkLegoReg");
            }
        } catch (Exception e) {
            LOGGER.error("Get Lego Service Regedit Error" + e, "checkLegoReg");
            
        }
        
    }
    
    /**
     * Reads the service's Procrun 2.0 Java parameters under the 32-bit registry view
     * (Wow6432Node). It returns the Jvm value, or an empty string when readRegPath gives no such
     * key.
     */
    public static String getLegoRegInfo(String pathName) {
        String infoStr = "";
        Map<String, String> regmap = WindowUtil.readRegPath("HKEY_LOCAL_MACHINE\\SOFTWARE\\"
                + "Wow6432Node\\Apache Software Foundation\\Procrun 2.0\\" + pathName
                + "\\Parameters\\Java");
        if (regmap.containsKey("Jvm")) {
            infoStr = regmap.get("Jvm");
        }
        return infoStr;
    }
    
    /**
     * The install IP read first is only logged. Only a service named LogCollector (any letter
     * case) has its registry path checked, and a missing file throws ServiceException, which
     * checkServices passes on.
     */
    public static void checkProductReg(String service) {
        String info = null;
        String localIP = null;
        IInstallContext context = InstallContext.getInstance();
        
        ContextPropVal iPVal = context.getEnvirments()
                .getPropertyMap()
                .getProp("lego.base.installIpAddress");
        if (iPVal != null) {
            localIP = iPVal.getValue().toString();
            LOGGER.debug("Local IP = " + localIP, "checkProductReg");
        }
        
        if (service.equalsIgnoreCase("LogCollector")) {
            info = getProductRegInfo(service);
            File file = new File(info);
            if (!file.exists()) {
                StartWindow.getInstance().setVisible(false);
                String errMsg = ResourceManager.getString("REG.ADDRESS.NOT.EXISTS.ERROR", service);
                OptionPane.showErrorDialog(errMsg);
                LOGGER.error(errMsg, "checkProductReg");
                throw new ServiceException(errMsg);
            }
        }
        
    }
    
    public static String getProductRegInfo(String pathName) {
        String infoStr = "";
        Map<String, String> regmap = WindowUtil.readRegPath(
                "HKEY_LOCAL_MACHINE\\SOFTWARE\\" + "Wow6432Node\\Huawei\\Secoway_eLog\\"
                        + pathName);
        // When both values are present, TaoNamingServiceOptions wins because it is read second;
        // with neither present, the result stays empty.
        if (regmap.containsKey("InstallLocation")) {
            infoStr = regmap.get("InstallLocation");
        }
        if (regmap.containsKey("TaoNamingServiceOptions")) {
            infoStr = regmap.get("TaoNamingServiceOptions");
        }
        return infoStr;
    }
    
    //检测数据库连接
    private static boolean checkDataBase() {
        DataBaseInfo dbInfo = DBUtil.getBaseInfo();
        
        IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfo);
        // The connection counts only when the factory returns a non-null connection and
        // isConnected succeeds. Otherwise false is returned and doAction throws StartException
        // with the database error code.
        if (null != dbConnection && dbConnection.isConnected(dbInfo, true)) {
            LOGGER.debug("CheckDataBase connection success, dbtype is " + dbInfo.getDbType(),
                    "checkDataBase");
            return true;
        } else {
            return false;
        }
        
    }
    
    /**
     * Returns true when either the install IP or the server IP from the context is missing from
     * the host's local address list. The install IP is checked first, and the dialog is shown only
     * for the first address that fails.
     */
    public static boolean isIPInvalid() {
        boolean isInvalid = false;
        
        String collectorIP = ContextUtil.getStrValueFromCtx("lego.base.installIpAddress");
        
        String serverIP = ContextUtil.getStrValueFromCtx("lego.base.serverIpAddress");
        
        LOGGER.info("lego.base.installIpAddress: " + collectorIP, "isIPValid");
        LOGGER.info("lego.base.serverIpAddress: " + serverIP, "isIPValid");
        
        LOGGER.debug("collector installed ip is: " + collectorIP, "isIPValid");
        LOGGER.debug("server installed ip is: " + serverIP, "isIPValid");
        
        //从系统获取ip列表
        List<String> ipList = OSUtil.getLocalAllIps();
        
        // When both addresses are missing, only this branch runs; the server IP is never checked
        // or logged as missing.
        if (!ipList.contains(collectorIP)) {
            String errMsg = ResourceManager.getString("VSM.IP.NOT.IN.LIST.ERROR");
            OptionPane.showErrorDialog(errMsg);
            LOGGER.error("collectorIP " + collectorIP + " is not in installed iplist: " + ipList
                    + " , and jvm will be shutdown with code 1...", "isIPValid");
            LOGGER.error(errMsg);
            isInvalid = true;
            return isInvalid;
        }
        
        if (!ipList.contains(serverIP)) {
            String errMsg = ResourceManager.getString("VSM.IP.NOT.IN.LIST.ERROR");
            OptionPane.showErrorDialog(errMsg);
            LOGGER.error("serverIP " + serverIP + " is not in installed iplist: " + ipList
                    + " , and jvm will be shutdown with code 1...", "isIPValid");
            LOGGER.error(errMsg);
            isInvalid = true;
            return isInvalid;
        }
        return isInvalid;
    }
    
}
