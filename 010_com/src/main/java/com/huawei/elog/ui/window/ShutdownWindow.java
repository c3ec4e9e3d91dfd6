/*
 * Shows a small always-on-top window with a status label and a progress bar while the stop
 * sequence runs, then ends the JVM with a status code. main checks the running lock, picks the
 * mode from the first argument and loads the context. It then shows or hides the singleton window,
 * starts ShutDownWindowsThread, and runs either the full LEGO stop chain (startup) or the Elog
 * collector stop (shutdownelog). Each stop path calls dealWithProcess, which hands off to the
 * progress thread and waits for its feedback before filling the bar to 100. The window, softName
 * and the progress thread are process-wide statics shared by all these steps.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.context.ContextLoader;
import com.huawei.elog.base.exception.AccessException;
import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.util.CMDHelper;
import com.huawei.elog.ui.util.RunningLock;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**********************************************************
 * 类 名:  ShutdownWindow
 * 类描述:  这个类负责显示LogCenter停止进度条;
 * -关闭时不受其他窗口影响,一致居于顶层;
 * -其他窗口一脉单传,一个存在时,其他将不可用;
 *********************************************************/
public final class ShutdownWindow extends JWindow {

    private static final long serialVersionUID = 9026229909948126055L;

    /**
     * 日志对象 记录文件操作日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ShutdownWindow.class);

    /**
     * 唯一实例
     */
    private static ShutdownWindow sInstance = null;

    /**
     * 软件名
     */
    private static String softName = "";

    /**
     * Status label with the loading icon; its text is fixed when addItem runs, from the install
     * type at that moment.
     */
    private JLabel jl1 = null;

    /**
     * 进度条
     */
    private JProgressBar progressBar;

    /**
     * 构造函数
     */
    private ShutdownWindow() {
        addItem();
    }

    /**
     * The first call constructs the window, so it both builds and displays it; later calls return
     * the same object.
     */
    public static ShutdownWindow getInstance() {
        if (null == sInstance) {
            sInstance = new ShutdownWindow();
        }
        return sInstance;
    }

    /**
     * 获取关闭进度条
     *
     * @return JProgressBar 进度条
     */
    public JProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * 设置进度条
     *
     * @param progressBar 进度条
     */
    public void setProgressBar(JProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public JLabel getJl1() {
        return jl1;
    }

    public void setJl1(JLabel jl1) {
        this.jl1 = jl1;
    }

    /**
     * 添加元素
     */
    private void addItem() {
        try {
            // 设定窗口尺寸属性
            setSize(400, 85);
            setEnabled(true);
            setAlwaysOnTop(true);

            // 显示窗口
            int windowWidth = getWidth(); // 获得窗口宽
            int windowHeight = getHeight(); // 获得窗口高
            Toolkit kit = Toolkit.getDefaultToolkit(); // 定义工具包
            Dimension screenSize = kit.getScreenSize(); // 获取屏幕的尺寸
            int screenWidth = screenSize.width; // 获取屏幕的宽
            int screenHeight = screenSize.height; // 获取屏幕的高
            // Centers using integer halves: for a 1920x1080 screen and this 400x85 window the
            // origin is (960-200, 540-42) = (760, 498).
            setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2); // 设置窗口居中显示
            // With a null layout, the label and bar are placed only by their setBounds rectangles,
            // both 380 wide inside the 400-pixel window.
            setLayout(null);

            // 添加图片
            ImageIcon img = ResourceManager.getIcon("loading-balls");

            final String softWareName = PropertyManager.getProValue("software.install.name");

            // When the install type contains "Collector", the label names the collector instead of
            // the configured product name.
            if (InstallContext.getInstance().getInstallType().contains("Collector")) {
                jl1 = new JLabel(ResourceManager.getString("LEGO.SHUTDOWN.INIT", "Collector"));
            } else {
                jl1 = new JLabel(ResourceManager.getString("LEGO.SHUTDOWN.INIT", softWareName));
            }

            jl1.setBounds(10, 10, 380, 30);
            jl1.setIcon(img);
            add(jl1);

            // 添加进度条
            progressBar = new JProgressBar(1, 100);
            progressBar.setBounds(10, 45, 380, 30);
            progressBar.setStringPainted(true);
            progressBar.setValue(0);
            progressBar.setStringPainted(true);
            add(progressBar);
            this.setVisible(true);
        } catch (RuntimeException e) {
            // Runtime exceptions propagate to the caller of getInstance; only checked exceptions
            // are logged and swallowed, which leaves a partly built window.
            throw e;
        } catch (Exception e) {
            LOGGER.error("add item occurs error.", e);
        }
    }

    /**
     * 方法功能描述: 测试是否运行
     */
    private static void testRunning() {
        // When the lock reports another start or stop program, the error dialog is requested in
        // every mode, the message is also printed to the console in silent mode, and the JVM exits
        // with -1.
        if (RunningLock.getInstance().isAnotherInstanceRunning()) {
            LOGGER.error(
                "There is another startaction or shutdownaction program running. Please exit the program "
                    + "before startaction.");

            String errMsg = ResourceManager.getString("AnotherInstance.shutdownRunning");

            OptionPane.showErrorDialog(errMsg);

            if (UIUtil.isSilentMode()) {
                CMDHelper.getInstance().println(errMsg);
            }

            CommonUtil.shutDownJvm(-1);
        }
    }

    /**
     * main函数功能描述: 程序入口
     *
     * @param args 启动参数
     */
    public static void main(String[] args) {
        //判断是否属于两个实例之一
        testRunning();

        if (null != args && args.length > 0 && (args[0].equalsIgnoreCase("shutdownelog")
            || args[0].equalsIgnoreCase("shutdownddos"))) {
            // This must run before the first getInstance() in initWindow, because the window label
            // reads the install type only once. The match here ignores case, like the checks below.
            InstallContext.getInstance().setInstallType("Collector");
        }

        // With shutdownelog the name comes from the collector property, and with no arguments it
        // comes from software.install.name; any other first argument leaves it empty.
        if (null != args && args.length >= 1) {
            if (args[0].equalsIgnoreCase("shutdownelog")) {
                softName = PropertyManager.getProValue("collector.software.install.elog");
            }
        } else {
            softName = PropertyManager.getProValue("software.install.name");
        }

        // The context is loaded before any window is built or any stop step runs.
        ContextLoader.loadConetext();

        LOGGER.debug("softName: " + softName, "main");

        //显示窗口
        if (null != args && args.length > 0 && args[0].equals("eSight2eLog")) {
            // eSight2eLog is matched case-sensitively here, so only that exact spelling hides the
            // window; every other case shows it.
            initWindowHide();
        } else {
            initWindow();
        }

        //关闭进程
        if (null != args && args.length >= 1) {
            // shutdownelog stops only the Elog collector; no arguments runs the full LEGO stop
            // with dialogs, and eSight2eLog runs the same chain without dialogs.
            if (args[0].equalsIgnoreCase("shutdownelog")) {
                shutdownelog();
            } else {
                // With shutdownddos or an argument it does not know, no stop step runs here, and the
                // program ends with status 1 instead of leaving the window and thread running.
                if (args[0].equalsIgnoreCase("shutdownddos")) {
                    LOGGER.debug("args[0].is shutdownddos", "ShutdownWindow");
                } else {
                    if (args[0].equals("eSight2eLog")) {
                        startup(true);
                    }
                }
                CommonUtil.shutDownJvm(1);
            }
        } else {
            startup(false);
        }
    }

    /**
     * 方法功能描述: 显示窗口
     */
    private static void initWindow() {
        // Registers the window as the active one in WindowHolder, then shows it and starts the
        // progress thread at speed 1000.
        WindowHolder.getInstance().setActiveWindow(getInstance());
        getInstance().setVisible(true);
        ShutDownWindowsThread.getInstance().setSpeed(1 * 1000);
        ShutDownWindowsThread.getInstance().start();
    }

    /**
     * 方法功能描述: 显示窗口,不显示窗口的界面
     */
    private static void initWindowHide() {
        // getInstance builds and shows the window first, so this call hides it again; the progress
        // thread still starts, so dealWithProcess can receive its feedback.
        getInstance().setVisible(false);
        ShutDownWindowsThread.getInstance().setSpeed(1 * 1000);
        ShutDownWindowsThread.getInstance().start();
    }

    /**
     * 关闭方法,bEsight 为true时表示,eSight调用窗口的,不显示任何实体窗口
     *
     * @param bEsight 是否为eSight调用
     */
    private static void startup(Boolean bEsight) {
        boolean needShutDown = false;
        // Stops the monitor, then product services, then LEGO; each step first sets speed 2000 and
        // max number 10 on the shutdown thread, and the first exception skips the remaining steps.
        try {
            // 关闭监控
            StartActionInvoke.shutdownMonitor();

            // 关闭产品服务
            StartActionInvoke.shutdownProductService();

            // ----------shutdown LEGO----------
            StartActionInvoke.shutdownLego();

            //如果是eSight调用执行关闭后，直接返回成功
            if (bEsight) {
                //正常关闭
                CommonUtil.shutDownJvm(0);
            }
            dealWithProcess();
            LOGGER.info("------------  //LogCenter stopped succeed, congratulate you!//  ------------", "shoutdown");
        } catch (AccessException e) {
            LOGGER.error("StutDown Error: " + e + e.getErrorCode() + ", meg: " + e.getMessage());
            // AccessException maps its error code to a message key, so for example code 3 looks up
            // "start.err.3".
            String errorMessage = ResourceManager.getString("start.err." + e.getErrorCode());
            getInstance().setVisible(false);
            // In eSight mode a failure only logs and exits with 1; no dialog is shown.
            if (!bEsight) {
                OptionPane.showErrorDialog(errorMessage);
            }
            CommonUtil.shutDownJvm(1);
        } catch (StartException e) {
            // StartException and the generic branch build the message key from the exception
            // message instead of an error code.
            LOGGER.error("ShutDown Error:", e);
            getInstance().setVisible(false);
            if (!bEsight) {
                OptionPane.showErrorDialog(ResourceManager.getString("start.err." + e.getMessage()));
            }
            CommonUtil.shutDownJvm(1);
        } catch (Exception e) {
            LOGGER.error("ShutDown Error:", e);
            getInstance().setVisible(false);
            if (!bEsight) {
                OptionPane.showErrorDialog(ResourceManager.getString("start.err." + e.getMessage()));
            }

            if (needShutDown) {
                shutDownLego();
            }

            CommonUtil.shutDownJvm(1);
        }

        // On success the window is hidden before the info dialog, which names softName, and the
        // exit status is 0.
        getInstance().setVisible(false);
        if (!bEsight) {
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.SHUTDOWN.SUCCESS", softName));
        }

        CommonUtil.shutDownJvm(0);
    }

    /**
     * 停止LEGO并刷新进度条
     */
    private static void shutDownLego() {
        // Shows the singleton window again and starts the shutdown thread before stopping LEGO;
        // any exception is logged and the method returns normally.
        getInstance().setVisible(true);
        ShutDownWindowsThread.getInstance().start();
        try {
            // 停止LEGO进程
            StartActionInvoke.shutdownLego();

            ShutDownWindowsThread.getInstance().setFinished(true);
            while (!ShutDownWindowsThread.getInstance().isFeedBack()) {
                Thread.sleep(500); // 0.5秒
            }
            getInstance().getProgressBar().setValue(100);
        } catch (Exception e) {
            LOGGER.error("shutdown Error:", e);
        }
    }

    /**
     * 方法功能描述: 数据处理
     *
     * @throws InterruptedException 等待被中断
     */
    private static void dealWithProcess() throws InterruptedException {
        LOGGER.debug("dealWithProcess : before setFinished");
        // finished is set first, then the loop polls isFeedBack every 500 ms with no timeout, so
        // the call blocks until the thread answers; an interrupt during the sleep propagates as
        // InterruptedException.
        ShutDownWindowsThread.getInstance().setFinished(true);
        LOGGER.debug("dealWithProcess : after setFinished");
        while (!ShutDownWindowsThread.getInstance().isFeedBack()) {
            Thread.sleep(1 * 500); // 0.5秒
            LOGGER.debug("while  !SetStartWindowsThread.getInstance().isFeedBack()  "
                + !SetStartWindowsThread.getInstance().isFeedBack());
        }
        getInstance().getProgressBar().setValue(100);
    }

    /**
     * 停止Elog采集器
     */
    private static void shutdownelog() {
        try {
            // Error paths exit with status 1; success exits with status 0.
            StartActionInvoke.shutdownElog();
            dealWithProcess();
        } catch (AccessException e) {
            getInstance().setVisible(false);
            LOGGER.error(
                "StutDown Error:" + e + "Error Code " + e.getErrorCode(), "shutdownelog");
            OptionPane.showErrorDialog(ResourceManager.getString("start.err." + e.getErrorCode()));
            CommonUtil.shutDownJvm(1);
        } catch (StartException e) {
            getInstance().setVisible(false);
            LOGGER.error(
                "StutDown Error:" + e + "Error Code " + e.getErrorCode(), "shutdownelog");
            // For StartException the key uses the "stop.err." prefix with the error code, unlike
            // the "start.err." prefix of the other two branches.
            OptionPane.showErrorDialog(ResourceManager.getString("stop.err." + e.getErrorCode()));
            CommonUtil.shutDownJvm(1);
        } catch (Exception e) {
            // The generic branch keeps the window visible while its error dialog shows.
            LOGGER.error("StutDown Error:" + e, "shutdownelog");
            OptionPane.showErrorDialog(ResourceManager.getString("start.err." + e.getMessage()));
            CommonUtil.shutDownJvm(1);
        }

        getInstance().setVisible(false);

        // The success dialog names the collector product from collector.software.install.elog, not
        // softName.
        OptionPane.showInfoDialog(ResourceManager.getString("LEGO.SHUTDOWN.SUCCESS",
            PropertyManager.getProValue("collector.software.install.elog")));

        CommonUtil.shutDownJvm(0);
    }
}
