/*
 * Web action for managing HA through the RMI manage service, which HaUtil looks up again on every
 * request. getHAInfo fills flags and the monitor list for the page and always returns "success".
 * startHA, stopHA and switchHA each write an operation-log entry before contacting the service,
 * then answer "success" or "error" through responseResult. The service replies with strings. Start
 * and stop replies are matched against fixed messages, with a fallback to checkHaRunning; switch
 * replies are judged by substring. The flag fields are instance state that the view reads through
 * the getters.
 */
package com.hs.atic.ha.action;

import com.ha.atic.ha.util.HaUtil;
import com.hs.ha.rmi.ManageService;
import com.hs.ha.vo.MonitorInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * ha监控Action
 * 
 */
public class HaMonitorAction extends BaseAction {

    /**
     * SERIAL_VERSION_UID
     */
    private static final long serialVersionUID = 1811798541917136030L;

    /**
     * 日志对象定义
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * ha服务是否未启动
     */
    private boolean isServiceNull = false;

    /**
     * ha是否运行
     */
    private boolean isHARunning = false;

    /**
     * 是否允许手动倒换主备
     */
    private boolean isAbleToSwitch = false;

    /**
     * 监控数据列表
     */
    private List<MonitorInfo> monitorInfoList = new ArrayList<MonitorInfo>();

    /**
     * 获取HA运行信息
     * @return 页面逻辑视图名称
     */
    public String getHAInfo() {
        ManageService manageService = null;
        try {
            manageService = HaUtil.getHaService();
            if (null != manageService) {
                // The monitor list and switch permission are fetched only when HA is running.
                // Otherwise the list keeps its initial empty value.
                isHARunning = manageService.checkHaRunning();
                if (isHARunning) {
                    monitorInfoList = manageService.getMonitorInfoList();
                    isAbleToSwitch = manageService.isAbleToSwitch();
                }
            }
            else {
                isServiceNull = true;

                if (logger.isInfoEnabled()) {
                    logger.info("the HA manager service is not start.");
                }

            }
        } catch (RemoteException e) {
            // A RemoteException can come from the lookup, leaving manageService null, or from a
            // later remote call. Only the first case marks the service as absent.
            if (null == manageService) {
                isServiceNull = true;
            }

            if (logger.isErrorEnabled()) {
                logger.error("execute get HA Info failed. the exception is : ", e);
            }

        } catch (NotBoundException e) {
            // Only the registry lookup throws NotBoundException, so the service is treated as not
            // started.
            isServiceNull = true;

            if (logger.isErrorEnabled()) {
                logger.error("execute get HA Info failed. the exception is : ", e);
            }

        }

        // Failures are reported through the flags rather than the view name, which is "success" on
        // every path.
        return "success";
    }

    /**
     * 启动HA
     */
    public void startHA() {
        if (logger.isInfoEnabled()) {
            logger.info("execute start HA service.");
        }
        // This entry is written once per call, before the service is contacted.
        this.getOperateLog().normal("lego.sys.ha.start", "lego.sys.haServer.manager",
            HaUtil.getAticCommonUtilService().getServerIp(), false, "lego.sys.ha.startSuccess", new String[0]);

        String startHAResult = "";
        ManageService manageService = null;
        try {
            manageService = HaUtil.getHaService();
            if (null != manageService) {

                startHAResult = manageService.startHa();
                if (isStartHASuccess(startHAResult, manageService)) {
                    if (logger.isInfoEnabled()) {
                        logger.info("execute start HA success.");
                    }
                    // Returning here skips the trailing error response, so a successful start
                    // writes exactly one result.
                    responseResult("success");
                    return;
                }
                else {
                    if (logger.isInfoEnabled()) {
                        logger.info("execute start HA failed. the resutl is : " + startHAResult);
                    }
                }
            }
        } catch (RemoteException e) {
            if (logger.isErrorEnabled()) {
                logger.error("execute start HA failed. the exception is : ", e);
            }

        } catch (NotBoundException e) {
            if (logger.isErrorEnabled()) {
                logger.error("execute start HA failed. the exception is : ", e);
            }

        }
        // Reached on a failed result, a null service, or a caught RemoteException or
        // NotBoundException. Other runtime exceptions are not caught in this method.
        responseResult("error");
    }

    /**
     * HA是否成功启动
     */
    private boolean isStartHASuccess(String startHAResult, ManageService manageService) {
        // A null reply counts as failure. "is running" counts as success because HA is already up.
        // Any reply other than the four fixed messages falls back to a live checkHaRunning call,
        // and an exception there yields false.
        if (null != startHAResult) {
            if ("remote HA is not primary!".equals(startHAResult)) {
                return false;
            }
            else if ("remote HA is running!".equals(startHAResult)) {
                return true;
            }
            else if ("remote HA start success!".equals(startHAResult)) {
                return true;
            }
            else if ("remote HA start error!".equals(startHAResult)) {
                return false;
            }
            else {

                try {
                    if (null == manageService) {
                        return false;
                    }
                    // 再次检测HA是否在运行
                    return manageService.checkHaRunning();
                } catch (Exception e) {
                    if (logger.isErrorEnabled()) {
                        logger.error(
                            "execute check HA is running failed with start HA. the exception is : ", e);
                    }
                    return false;
                }

            }
        }
        else {
            return false;
        }

    }

    /**
     * 停止HA
     */
    public void stopHA() {
        if (logger.isInfoEnabled()) {
            logger.info("execute stop HA service.");
        }
        this.getOperateLog().normal("lego.sys.ha.stop", "lego.sys.haServer.manager",
            HaUtil.getAticCommonUtilService().getServerIp(), false, "lego.sys.ha.stopSuccess", new String[0]);

        String stopHAResult = "";
        ManageService manageService = null;
        try {
            manageService = HaUtil.getHaService();
            if (null != manageService) {

                stopHAResult = manageService.stopHa();
                if (isStopHASuccess(stopHAResult, manageService)) {
                    if (logger.isInfoEnabled()) {
                        logger.info("execute stop HA success.");
                    }
                    responseResult("success");
                    return;
                }
                else {
                    if (logger.isInfoEnabled()) {
                        logger.info("execute stop HA failed. the resutl is : " + stopHAResult);
                    }
                }
            }
        } catch (RemoteException e) {
            if (logger.isErrorEnabled()) {
                logger.error("execute stop HA failed. the exception is : ", e);
            }

        } catch (NotBoundException e) {
            if (logger.isErrorEnabled()) {
                logger.error("execute stop HA failed. the exception is : ", e);
            }

        }
        responseResult("error");
    }

    /**
     * HA是否成功停止
     */
    private boolean isStopHASuccess(String stopHAResult, ManageService manageService) {
        // This mirrors the start check. A null reply fails, "is stoped" (spelled as in the reply)
        // counts as already stopped, and an unknown reply succeeds only if checkHaRunning now
        // returns false.
        if (null != stopHAResult) {
            if ("remote HA is not primary!".equals(stopHAResult)) {
                return false;
            }
            else if ("remote HA is stoped!".equals(stopHAResult)) {
                return true;
            }
            else if ("remote HA stop success!".equals(stopHAResult)) {
                return true;
            }
            else if ("remote HA stop error!".equals(stopHAResult)) {
                return false;
            }
            else {

                try {
                    if (null == manageService) {
                        return false;
                    }
                    // 再次检测HA是否已停止
                    return !manageService.checkHaRunning();
                } catch (Exception e) {
                    if (logger.isErrorEnabled()) {
                        logger
                            .error(
                                "execute check HA is running failed with stop HA. the exception is : ",
                                e);
                    }
                    return false;
                }

            }
        }
        else {
            return false;
        }
    }

    /**
     * 手动切换主备
     */
    public void switchHA() {
        if (logger.isInfoEnabled()) {
            logger.info("execute switch HA.");
        }

        String switchHAResult = "";
        ManageService manageService = null;
        // Unlike start and stop, this entry takes its IP from the nms.server.host system property.
        this.getOperateLog().normal("lego.sys.ha.switch", "lego.sys.haServer.manager",
            System.getProperty("nms.server.host"), false, "lego.sys.ha.switch.success", new String[0]);

        try {
            manageService = HaUtil.getHaService();
            if (null != manageService) {
                // 实时刷新操作
                responseResult("success");
                switchHAResult = manageService.switchHa();
                if (isSwitchHASuccess(switchHAResult)) {
                    return;
                }
                else {
                    logger.error("execute switch HA failed. the resutl is : " + switchHAResult);
                }
            }

        } catch (RemoteException e) {
            logger.error("execute switch HA failed. the exception is : ", e);

        } catch (NotBoundException e) {
            logger.error("execute switch HA failed. the exception is : ", e);

        } catch (RuntimeException e) {
            logger.error("execute switch HA failed. the exception is : ", e);
        }
        responseResult("error");

    }

    /**
     * 是否成功倒换主备
     */
    private boolean isSwitchHASuccess(String switchHAResult) {
        // The reply must contain "true" and must not contain "false". For example "result=true"
        // passes, "true,false" fails, and null fails.
        if (null != switchHAResult && switchHAResult.indexOf("true") >= 0
            && switchHAResult.indexOf("false") < 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * HA同步操作，当前直接返回成功
     */
    public void synchronizationHA() {
        //返回结果
        responseResult("success");
    }

    public Boolean getIsServiceNull() {
        return isServiceNull;
    }

    /**
     * The field is a primitive, so unboxing a null argument throws NullPointerException; the other
     * Boolean setters behave the same way.
     */
    public void setIsServiceNull(Boolean isServiceNull) {
        this.isServiceNull = isServiceNull;
    }

    public Boolean getIsHARunning() {
        return isHARunning;

    }

    public void setIsHARunning(Boolean isHARunning) {
        this.isHARunning = isHARunning;
    }

    public Boolean getIsAbleToSwitch() {
        return isAbleToSwitch;
    }

    public void setIsAbleToSwitch(Boolean isAbleToSwitch) {
        this.isAbleToSwitch = isAbleToSwitch;
    }

    public List<MonitorInfo> getMonitorInfoList() {
        // This returns the field's own list, so changes made by the caller affect the action's
        // state.
        return monitorInfoList;
    }

    public void setMonitorInfoList(List<MonitorInfo> monitorInfoList) {
        this.monitorInfoList = monitorInfoList;
    }

}
