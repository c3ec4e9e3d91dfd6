/*
 * Provides the always-on-top start progress window, a label with the loading icon above a progress
 * bar, as a lazily created singleton. main only runs the running-lock check on a separate instance
 * and passes the arguments to StartupAction.launch. The UI is built later, when showWindow(true)
 * runs, which also registers the window in WindowHolder and starts SetStartWindowsThread.
 * showWindow(false) calls setEnable(false) on that thread, hides the window and disposes it.
 * softName must be set before showWindow(true) so the label can name the product.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.action.StartupAction;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.util.CMDHelper;
import com.huawei.elog.ui.util.JFrameUtil;
import com.huawei.elog.ui.util.RunningLock;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**********************************************************
 * 类 名:  StartWindow
 * 类描述: UI gui窗口
 * 功能描述:  这个类会显示LEGO启动进度条;
 * -关闭时不受其他窗口影响,一直居于顶层;
 * -其他窗口一脉单传,一个存在时,其他将不可用;
 *********************************************************/
public final class StartWindow extends JWindow {

    private static final long serialVersionUID = 9026229909948126055L;

    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(StartWindow.class);

    /**
     * 唯一实例
     */
    private static StartWindow instance = null;

    /**
     * 软件名
     */
    private String softName;

    /**
     * Built by initUI; null until showWindow(true) runs.
     */
    private JLabel jl1 = null;

    /**
     * 进度条
     */
    private JProgressBar progressBar;

    /**
     * 构造函数
     */
    private StartWindow() {

    }

    /**
     * The constructor does nothing, so creating the singleton has no visible effect until
     * showWindow(true).
     */
    public static StartWindow getInstance() {
        if (null == instance) {
            instance = new StartWindow();
        }
        return instance;
    }

    /**
     * 添加项目
     */
    private void initUI() {
        try {
            setLayout(null);

            // 添加图片
            ImageIcon img = ResourceManager.getIcon("loading-balls");

            if (InstallContext.getInstance().getInstallType().contains("Collector")) {
                jl1 = new JLabel(ResourceManager.getString("LEGO.START.INIT", "Collector"));
            } else {
                jl1 = new JLabel(ResourceManager.getString("LEGO.START.INIT", softName));
            }

            jl1.setBounds(10, 10, 380, 30);
            jl1.setIcon(img);
            add(jl1);

            // 设定窗口尺寸属性
            setSize(400, 85);
            // The size is set before the centering call below, which computes the center point for
            // this window.
            setEnabled(true);
            setAlwaysOnTop(true);

            // 显示窗口
            setLocation(JFrameUtil.getScreenCenterPoint(this));

            // 添加进度条
            progressBar = new JProgressBar(1, 100);
            progressBar.setBounds(10, 45, 380, 30);
            progressBar.setStringPainted(true);
            progressBar.setValue(0);
            progressBar.setStringPainted(true);
            add(progressBar);
        } catch (Exception e) {
            // Any exception is logged and swallowed, which can leave progressBar null.
            LOGGER.error("addItem", e);
        }
    }

    public static void main(String[] args) {
        // A new instance rather than the singleton is used only for the lock check; if another
        // start or stop program holds the lock, the JVM exits with -1 before launch.
        StartWindow launcher = new StartWindow();
        launcher.testRunning();

        StartupAction.launch(args);
    }

    /**
     * 检查是否可重复运行
     */
    private void testRunning() {
        if (RunningLock.getInstance().isAnotherInstanceRunning()) {
            LOGGER.error(
                "There is another startaction or shutdownaction program running. Please exit the program "
                    + "before startaction or shutdownaction.");

            String errMsg = ResourceManager.getString("AnotherInstance.startRunning");

            OptionPane.showErrorDialog(errMsg);
            if (UIUtil.isSilentMode()) {
                CMDHelper.getInstance().println(errMsg);
            }

            CommonUtil.shutDownJvm(-1);
        }
    }

    /**
     * 显示/隐藏窗口
     *
     * @param isShow 是否显示
     */
    public void showWindow(boolean isShow) {
        // initUI and WindowHolder use this object while visibility uses the singleton, so both
        // refer to the same window only when the call is made on the getInstance object.
        if (isShow) {
            initUI();
            WindowHolder.getInstance().setActiveWindow(this);
            getInstance().setVisible(true);
            SetStartWindowsThread.getInstance().start();
        } else {
            // The thread's setEnable(false) comes before hiding and disposing.
            SetStartWindowsThread.getInstance().setEnable(false);
            getInstance().setVisible(false);
            dispose();
        }
    }

    /**
     * 获取进度条
     *
     * @return 返回进度条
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

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }
}
