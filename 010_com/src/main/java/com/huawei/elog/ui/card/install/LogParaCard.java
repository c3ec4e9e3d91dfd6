/*
 * Wizard page that decides whether the log collector is installed, shown as one checkbox held in a
 * static field. initComps sets the checkbox from the context: a prior install, reused history data
 * and HA mode each force and lock its state, in that order. When the user moves on, getNextCard
 * runs a DoCostTimeWorkDlg on this card. doCostTimeWork then validates disk paths when needed, may
 * ask to reinstall an existing Windows service, parses the collector configuration and stores
 * "true" or "false" under collector.install.is.or.not. The static jcBoxstatus flag is cleared only
 * in HA mode and is read through isJcBoxstatus.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.CollectorHelper;
import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.ui.DoCostTimeWorkDlg;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <br>
 * 监控配置设置
 * 
 */
public final class LogParaCard extends WizardDialog.Card implements ActionListener {

    private static final long serialVersionUID = 4752168476638799752L;

    private static final Logger LOGGER = LoggerFactory.getLogger(LogParaCard.class);

    // 单例模式
    private static LogParaCard instance = null;

    /**
     * Starts true; in the shown code it becomes false only when initComps detects HA mode.
     */
    private static boolean jcBoxstatus = true;

    /**
     * Static, so the checkbox created by the latest constructed card replaces any earlier one for
     * every caller.
     */
    private static JCheckBox jcbElog;

    private transient InstallContext installConext = InstallContext.getInstance();

    /**
     * Read once, when the instance is built; changing the context later does not affect this card.
     */
    private String reuseHistoryDataOrNot = ContextUtil.getStrValueFromCtx("is.history.data.reused");

    /**
     * Read by checkValid as newline-separated entries and emptied after every check that finds it
     * non-empty.
     */
    private StringBuffer checkPathStr = new StringBuffer();

    private JButton conButton;

    private JFileChooser chooser;

    /**
     * @return the jcBoxstatus
     */
    public static boolean isJcBoxstatus() {
        return jcBoxstatus;
    }

    /**
     * @param jcBoxstatus
     *            jcBoxstatus
     */
    public void setJcBoxstatus(boolean jcBoxstatus) {
        // Instance-level entry point that writes the shared static flag.
        setJcBoxstatusValue(jcBoxstatus);
    }

    /**
     * @param jcaBoxstatus
     *            jcaBoxstatus
     */
    public static void setJcBoxstatusValue(boolean jcaBoxstatus) {
        LogParaCard.jcBoxstatus = jcaBoxstatus;
    }

    /**
     * 私有化构造函数
     */
    private LogParaCard() {
        super(null);
        // Components are built before the navigation buttons are enabled, so the checkbox state is
        // final when the page first shows.
        initComps();
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next,
                WizardDialog.Navigation.Cancel);
    }

    /**
     * @return instance
     */
    public static LogParaCard getInstance() {
        if (null == instance) {
            instance = new LogParaCard();
        }
        return instance;
    }

    /**
     * Is called when entering this card.
     * 
     * @return the next card
     */
    @Override
    protected WizardDialog.Card getNextCard() {
        //----------InitBeforeInstall-------------------------
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(),
                ResourceManager.getString("InputPara.hint"),
                ResourceManager.getString("LogPara.InitBeforeInstall"), "checkingThread");
        // The dialog result is logged, and a false result returns null instead of the next card.
        dlg.display();
        LOGGER.info("dlg.isResult():" + dlg.isResult());
        if (!dlg.isResult()) {
            return null;
        }
        return getNextCardBase();
    }

    /**
     * check the input and save whether the collector is installed
     * 
     * @return boolean is it success
     */
    @Override
    public boolean doCostTimeWork() {
        try {
            String isCollectorSelected = "true";
            // Logged before the checkbox is read, so this first line always shows "true".
            LOGGER.info("collector.install.is.or.not:" + isCollectorSelected);
            if (jcbElog.isSelected()) {
                isCollectorSelected = "true";
            } else {
                isCollectorSelected = "false";
            }
            // The values are only "true" or "false", so endsWith acts as an equality test here.
            // Validation and store-config parsing apply only to a fresh install with the collector
            // selected.
            if (isCollectorSelected.endsWith("true")
                    && !installConext.getEnvirments().isSystemInstalled()) {
                if (!checkValid()) {
                    return false;
                }
                //docollector系列配置文件
                CollectorHelper.parseClStoreConfig();
            }
            if (OSUtil.isWindows()) {
                // On Windows, a fresh install that finds the collector service already present
                // asks for confirmation. Option 0 keeps the collector selected, and any other
                // answer deselects it and stores "false".
                if (!installConext.getEnvirments().isSystemInstalled() && isServerExist()) {
                    int res = OptionPane
                            .showWarnConfirmDialog(getContainer(),
                                    ResourceManager.getString("VSM.COLLECTOR.REINSTALL.COMFIRM",
                                            ResourceManager.getString("vsm.elog.collector.name")));
                    if (0 == res) {
                        jcbElog.setSelected(true);
                        isCollectorSelected = "true";
                    } else {
                        jcbElog.setSelected(false);
                        isCollectorSelected = "false";
                    }
                }
            }
            // Performance configuration is parsed on every pass, whatever the selection.
            CollectorHelper.parsePerformanceConf();
            LOGGER.info("collector.install.is.or.not:" + isCollectorSelected);
            ContextUtil.saveSearalizeValue2Ctx("collector.install.is.or.not", isCollectorSelected);
        } catch (Exception e) {
            LOGGER.error("check input occurs error.", e);
            return false;
        }
        return super.doCostTimeWork();
    }

    /**
     * judjing the service is exit,or not exit.
     * 
     * @return boolean is it exit
     */
    public boolean isServerExist() {
        // A missing service-name property counts as no service.
        String serverName = PropertyManager.getProValue("COLLECTOR.ELOG.ELOGSERVER.SERVICENAME");
        if (serverName != null) {
            return ServiceUtil.isServiceExist(serverName);
        } else {
            return false;
        }
    }

    /**
     * Check the validity of input value.
     * 
     * @return check result
     */
    public boolean checkValid() {
        // Only non-Windows systems are checked; Windows, or an empty buffer, passes straight
        // through.
        if (!OSUtil.isWindows()) { // 仅在Linux进行检查
            if (!checkPathStr.toString().isEmpty()) {
                String[] st = checkPathStr.toString().split("\n");
                // One entry ending in DumpedData shows the dump same-disk confirmation. Two
                // entries show both the online and the dump confirmation, each asked even when the
                // first is refused, and either refusal fails. For example "/a\n/b/DumpedData" has
                // length 2, so two dialogs appear. Any other count, or a single entry not ending
                // in DumpedData, shows only the online warning.
                if (st.length == 1 && st[0].endsWith("DumpedData")) {
                    String message = ResourceManager.getString("Dump.Samedisk.err");
                    int optionPaneValue = OptionPane.showInfoConfirmDialog(message);
                    if (optionPaneValue != 0) {
                        checkPathStr.setLength(0);
                        return false;
                    }
                } else if (st.length == 2) {
                    String message = ResourceManager.getString("Onlie.Samedisk.err");
                    int optionPaneValue = OptionPane.showInfoConfirmDialog(message);
                    String messages = ResourceManager.getString("Dump.Samedisk.err");
                    int optionPaneValues = OptionPane.showInfoConfirmDialog(messages);
                    if ((optionPaneValue != 0) || (optionPaneValues != 0)) {
                        checkPathStr.setLength(0);
                        return false;
                    }
                } else {
                    String message = ResourceManager.getString("Onlie.Samedisk.err");
                    int optionPaneValue = OptionPane.showInfoConfirmDialog(message);
                    if (optionPaneValue != 0) {
                        checkPathStr.setLength(0);
                        return false;
                    }
                }

                // On acceptance the buffer is emptied as well, so the next call starts from an
                // empty buffer.
                checkPathStr.setLength(0);
            }
        }
        return true;
    }

    /**
     * initialization of the components
     */
    private void initComps() {
        LOGGER.debug("init comps start...");
        // Null layout, so the title and checkbox show only through their setBounds calls.
        this.setLayout(null);
        //错误日志收集
        JLabel jl0 = new JLabel(ResourceManager.getString("vsm.extend.elog.local.ip.title"));

        jl0.setBounds(20, 15, 300, 20);
        jl0.setFont(BaseStyle.PAGE_TITLE_FONT);
        this.add(jl0);

        // 收集默认安装
        String eLogStr = ResourceManager.getString("vsm.install.eLog.collector");

        setJcbElog(new JCheckBox(eLogStr));

        // Default for a fresh install. The rules below override it in order, and the later rule
        // wins when several match.
        jcbElog.setSelected(true);
        jcbElog.setBounds(20, 125, 300, 20);
        jcbElog.addActionListener(this);
        String installCollector = ContextUtil.getStrValueFromCtx("collector.install.is.or.not");

        //安装过的机器日志收集缺省选中且灰显
        if (installConext.getEnvirments().isSystemInstalled() && installCollector.equalsIgnoreCase("true")) {
            jcbElog.setSelected(true);
            jcbElog.setEnabled(false);
        }

        //复用历史数据时沿用原始安装的收集选择，且灰显
        if ("true".equalsIgnoreCase(reuseHistoryDataOrNot)) {
            if (installCollector.equalsIgnoreCase("true")) {
                jcbElog.setSelected(true);
                jcbElog.setEnabled(false);
            } else {
                jcbElog.setSelected(false);
                jcbElog.setEnabled(false);
            }
        }

        //若原始没有收集安装，则本次收集不安装
        if (installConext.getEnvirments().isSystemInstalled() && installCollector.equalsIgnoreCase("false")) {
            jcbElog.setSelected(false);
            jcbElog.setEnabled(false);
        }

        //Software ends with no parameter
        if (installConext.getEnvirments().isSystemInstalled() && installCollector.isEmpty()) {
            LOGGER.debug("installCollector = " + installCollector + "is empty.", "assembleCard");
            LOGGER.debug("Software ends, please check.", "assembleCard");
        }

        //Software ends with no parameter
        if ("true".equalsIgnoreCase(reuseHistoryDataOrNot) && installCollector.isEmpty()) {
            LOGGER.debug("installCollector = " + installCollector + "is empty.", "assembleCard");
            LOGGER.debug("Software ends, please check.", "assembleCard");
        }

        // If the HA mode is enabled, the collector is not installed by default.
        String haMode = ContextUtil.getStrValueFromCtx("vsm.install.mode.ha");
        // HA mode comes last, so it deselects and locks the box even after the rules above, and
        // clears the shared status flag.
        if (null != haMode && "HA".equals(haMode)) {
            setJcBoxstatus(false); // selected 置灰
            jcbElog.setSelected(false);
            jcbElog.setEnabled(false);
        }
        this.add(jcbElog);

        LOGGER.debug("init comps end...");

    }

    /**
     * 始终返回 false
     * 
     * @return boolean false
     * @param navigation
     *            navigation
     */
    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        return false;
    }

    /**
     * Code to process for navigation
     * 
     * @param navigation
     *            navigation
     */
    @Override
    protected void process(WizardDialog.Navigation navigation) {
    }

    /**
     * actionPerformed
     * 
     * @param e
     *            ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Only events from conButton are handled; checkbox clicks reach this listener and do
        // nothing.
        if (e.getSource() == this.conButton) {
            this.chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int retValue = this.chooser.showOpenDialog(this);
            if (retValue == JFileChooser.APPROVE_OPTION) {
                String path = this.chooser.getSelectedFile().getPath();
                // A single trailing backslash is stripped, so D:\data\ becomes D:\data.
                if (path.endsWith("\\")) {
                    path = path.substring(0, path.length() - 1);
                    LOGGER.info("Path: ", path.substring(path.lastIndexOf("\\")));
                }

            }
        }
    }

    /**
     * summary is nothing
     * 
     * @return null
     */
    @Override
    public String getSummary() {
        // This page contributes nothing to the install summary.
        return null;
    }

    /**
     * @param jcbElog the jcbElog to set
     */
    public void setJcbElog(JCheckBox jcbElog) {
        // Instance setter that writes the shared static checkbox.
        setJcbElogValue(jcbElog);
    }

    /**
     * setJcbElogValue
     * 
     * @param jcbElogTemp
     *            jcbElog
     */
    public static void setJcbElogValue(JCheckBox jcbElogTemp) {
        jcbElog = jcbElogTemp;
    }
}
