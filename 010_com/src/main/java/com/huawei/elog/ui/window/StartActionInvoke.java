/*
 * Wraps each start and stop step of the LEGO system, its monitor, the product services and the
 * Elog collector as a static method. Most steps first hand a speed and a max number to the shared
 * SetStartWindowsThread (start) or ShutDownWindowsThread (stop), then run the action and log
 * success. Callers such as ShutdownWindow.startup drive the progress display simply by calling
 * steps in order. shutdownElog and the methods ending in IP run their action without touching
 * either progress thread. Exceptions from the actions are not caught here and reach the caller.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.action.HttpCheckAction;
import com.huawei.elog.action.ShutDownSystemAction;
import com.huawei.elog.action.StartCheckAction;
import com.huawei.elog.action.StartSystemAction;
import com.huawei.elog.util.CollectorUtil;
import com.huawei.elog.util.StartsvcUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**********************************************************
 * 类 名:  StartActionInvoke
 * 类描述: 启动/停止各步骤的调用入口
 *********************************************************/
public abstract class StartActionInvoke {

    /**
     * 慢速
     */
    private static final int SPEED_SLOW = 3 * 1000;

    /**
     * 正常
     */
    private static final int SPEED_COMMON = 2 * 1000;

    /**
     * 快速
     */
    private static final int SPEED_FAST = 1 * 1000;

    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(StartActionInvoke.class);

    /**
     * 方法功能描述: 检查系统环境
     */
    public static void checkEnv() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_COMMON);

        // Speed and max number stay on the shared thread until the next step overwrites them;
        // checkEnv passes 10, and the later start steps pass 70, 75, 80, 15, 3, 3 and 70.
        SetStartWindowsThread.getInstance().setMaxNumber(10);

        // 检登的启动条件
        StartCheckAction.doAction();

        // Logged only after StartCheckAction returns; an exception from it skips this line and
        // reaches the caller.
        LOGGER.info("## step checkEnv OK.", "checkEnv");
    }

    /**
     * 方法功能描述: 启动LEGO
     */
    public static void startLego() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_COMMON);

        SetStartWindowsThread.getInstance().setMaxNumber(70);

        // 启动LEGO系统
        StartSystemAction.doStartLegoAction();

        LOGGER.info("## step startLego OK.", "startLego");
    }

    /**
     * 方法功能描述: 检测LEGO状态
     */
    public static void startStatusCheck() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_SLOW);

        // Uses the slow speed of 3000, the same as startMonitor, while the HTTP status check runs.
        SetStartWindowsThread.getInstance().setMaxNumber(75);

        // 访问LEGO状态,检查LEGO是否启动成功
        HttpCheckAction.doAction();

        LOGGER.info("## step startStatusCheck OK.", "startStatusCheck");
    }

    /**
     * 方法功能描述: 停止监控
     */
    public static void shutdownMonitor() {
        // 设置进度条数据
        ShutDownWindowsThread.getInstance().setSpeed(SPEED_COMMON);

        // All three progress-setting stop steps pass speed 2000 and max number 10, so each resets
        // the shutdown thread to the same values; this one logs nothing after stopping the
        // monitor.
        ShutDownWindowsThread.getInstance().setMaxNumber(10);

        // 关闭监控
        ShutDownSystemAction.stopMonitor();
    }

    /**
     * 停止LEGO
     */
    public static void shutdownLego() {
        // 设置进度条数据
        ShutDownWindowsThread.getInstance().setSpeed(SPEED_COMMON);

        ShutDownWindowsThread.getInstance().setMaxNumber(10);

        // 停LEGO系统
        ShutDownSystemAction.doAction();

        LOGGER.info("## step shutdownLego OK.", "shutdownLego");
    }

    /**
     * 停止产品服务
     */
    public static void shutdownProductService() {
        // 设置进度条数据
        ShutDownWindowsThread.getInstance().setSpeed(SPEED_COMMON);

        ShutDownWindowsThread.getInstance().setMaxNumber(10);

        // 停止产品服务程序
        StartsvcUtil.stopProsvc();

        LOGGER.info("## step shutdown Product Services OK.", "shutdownProductService");
    }

    /**
     * 启动监控
     */
    public static void startMonitor() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_SLOW);

        SetStartWindowsThread.getInstance().setMaxNumber(80);

        // 启动监控
        StartSystemAction.doStartMonitorAction();

        LOGGER.info("step startMonitor succ.", "startMonitor");
    }

    /**
     * 启动产品服务
     */
    public static void startProductService() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_FAST);

        // Product service start uses the fast speed 1000 with max number 15.
        SetStartWindowsThread.getInstance().setMaxNumber(15);

        // 启动产品服务程序
        StartSystemAction.doStartProductService();

        LOGGER.info("step ProductService succ.", "startProductService");
    }

    /**
     * 启动前检查采集器
     */
    public static void checkElog() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_FAST);

        // Both collector checks pass max number 3 with the fast speed 1000.
        SetStartWindowsThread.getInstance().setMaxNumber(3);

        // 检查Elog
        CollectorUtil.checkElogCollector();

        LOGGER.info("## step checkelog OK.", "checkElog");
    }

    /**
     * 检查采集器端口
     */
    public static void checkCollectorPort() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_FAST);

        SetStartWindowsThread.getInstance().setMaxNumber(3);

        // 检查Elog端口
        CollectorUtil.collectorStartCheckPort();

        LOGGER.info("## step checkCollectorPort OK.", "checkCollectorPort");
    }

    /**
     * 启动Elog 步骤
     */
    public static void startElog() {
        // 设置进度条数据
        SetStartWindowsThread.getInstance().setSpeed(SPEED_COMMON);

        SetStartWindowsThread.getInstance().setMaxNumber(70);

        // 启动Elog
        CollectorUtil.startElogCollector();

        LOGGER.info("## step startLego OK.", "startElog");
    }

    /**
     * 停止Elog 步骤
     */
    public static void shutdownElog() {
        // 停止Elog
        CollectorUtil.shutdownElogCollector();

        // Runs with no progress settings, so the shutdown thread keeps whatever speed and max
        // number were last set.
        LOGGER.info("## step shutdownLego OK.", "shutdownElog");
    }

    /**
     * 停止监控,不设置进度条
     */
    public static void shutdownMonitorIP() {
        // 关闭监控
        ShutDownSystemAction.stopMonitor();
    }

    /**
     * 停止LEGO,不设置进度条
     */
    public static void shutdownLegoIP() {
        // 停LEGO系统
        ShutDownSystemAction.doAction();

        // Runs the same stop action as shutdownLego but leaves both progress threads untouched.
        LOGGER.info("## step shutdownLego OK.", "shutdownLegoIP");
    }

    /**
     * 停止产品服务,不设置进度条
     */
    public static void shutdownProductServiceIP() {
        // 停止产品服务程序
        StartsvcUtil.stopProsvc();

        LOGGER.info("## step shutdown Product Services OK.", "shutdownProductServiceIP");
    }
}
