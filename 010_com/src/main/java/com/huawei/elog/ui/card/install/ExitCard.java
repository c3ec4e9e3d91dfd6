/*
 * Builds the final wizard page after an install or upgrade. The page holds a read-only note and a
 * checkbox for starting the server. The note shows the product name, install directory and HTTPS
 * URL, and in some cases the value CommonUtil.decrypt returns for logcenter.default.login.pwd.
 * Context values are read into fields when the single instance is created, and the constructor
 * leaves only Complete enabled. On Complete, process records an exit status and, on a separate
 * thread, runs the Windows start script when the box is ticked and the install type contains
 * legoPlat; the dialog is closed straight away.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.Main;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.util.CmdUtil;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Exit card
 *
 */
public final class ExitCard extends WizardDialog.Card {
    private static final long serialVersionUID = -8027270506914337884L;

    private static ExitCard instance = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(ExitCard.class);

    /**
     * These fields are read from the context once, when getInstance first builds the card; later
     * context changes are not seen by them.
     */
    private transient IInstallContext ctx = InstallContext.getInstance();

    private String installType = ctx.getInstallType();

    private String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");

    private String installScene = ContextUtil.getStrValueFromCtx("esight.install.scene");

    private String httpsPort = ContextUtil.getStrValueFromCtx("lego.port.https");

    // run check
    private JCheckBox runVsmCheck = null;

    /**
     * Constructor.
     */
    private ExitCard() {
        super(null, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Complete, WizardDialog.Navigation.Cancel);
        initComps(); // init components
        // Enable Complete, disable Previous and Cancel
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Complete);
        setNavigationButtonsStatus(false, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Cancel);
    }

    public static ExitCard getInstance() {
        if (null == instance) {
            instance = new ExitCard();
        }

        return instance;
    }

    /**
     * Get current card's next card.
     *
     * @return next card.
     */
    @Override
    protected WizardDialog.Card getNextCard() {
        return getNextCardBase();
    }

    @Override
    public String getSummary() {
        return null;
    }

    private void initComps() {
        LOGGER.info("Loading Exit Page start...", "exec");
        String infoText = null;

        // page title
        JLabel pageTitle = new JLabel(ResourceManager.getString("ExitPage.Title"));
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
        add(pageTitle);

        JTextArea textArea = new JTextArea();
        textArea.setMargin(new Insets(40, 10, 0, 10));

        Box mainBox = Box.createVerticalBox();
        mainBox.add(Box.createVerticalStrut(4));

        Box line = Box.createHorizontalBox();
        // Note info
        textArea.setBackground(this.getBackground());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        String ipText = ContextUtil.getStrValueFromCtx("lego.base.serverIpAddress");
        String portText = ContextUtil.getStrValueFromCtx("lego.port.https");
        // This value is the fourth format argument, so only the upgrade note and the note for a
        // fresh install without reused history can show it.
        String password = CommonUtil.decrypt(PropertyManager.getProValue("logcenter.default.login.pwd"));

        String urlText = "https://" + ipText + ":" + portText;

        String installDir = ContextUtil.getStrValueFromCtx("lego.base.installpath");
        String prodName = ContextUtil.getStrValueFromCtx("software.install.name");

        Object[] messageArgs =
                {prodName, installDir, urlText, password};
        if ("update".equals(ctx.getInstallType())) {
            infoText = MessageFormat.format(ResourceManager.getString("UpgradeExitPage.Note"), messageArgs);
        } else {
            // equalsIgnoreCase on a missing value returns false, so only an explicit "false", in
            // any case, picks the plain note. Null or any other value picks the history-reuse
            // note, which gets three arguments and no password.
            String reuseHistoryDataOrNot = ContextUtil.getStrValueFromCtx("is.history.data.reused");

            // The note is formatted once, so apostrophes and braces in the arguments are shown as
            // they are.
            if ("false".equalsIgnoreCase(reuseHistoryDataOrNot)) {
                infoText = ResourceManager.getString("ExitPage.Note");
                infoText = MessageFormat.format(infoText, messageArgs);
            } else {
                Object[] historyArgs =
                        {prodName, installDir, urlText};
                infoText = ResourceManager.getString("ExitPage.Note.HistoryReuse");
                infoText = MessageFormat.format(infoText, historyArgs);
            }
        }

        textArea.setText(infoText);
        textArea.setFocusable(true);
        textArea.setEditable(false);

        line.add(textArea);
        mainBox.add(line);

        // run Elog server
        line = Box.createHorizontalBox();
        String serverInfo = MessageFormat.format(ResourceManager.getString("ExitPage.RunServer"), prodName);

        runVsmCheck = new JCheckBox(serverInfo);
        // Ticked by default only when lego.base.fuseWithEsight holds exactly fuseWithEsight; the
        // context is read again here rather than cached.
        runVsmCheck.setSelected("fuseWithEsight".equals(ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight")));
        line.add(new JLabel("    "));
        line.add(runVsmCheck);
        line.add(Box.createHorizontalGlue());
        mainBox.add(line);

        // When fused with eSight, there are two scenes
        // one is there is no collector, the other is there is collector
        // if there is no collector installed, the checker need be check by default;
        // if there is collector installed, the checker need be uncheck by default;
        if ("fuseWithEsight".equals(ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight"))
                && "true".equals(ContextUtil.getStrValueFromCtx("collector.install.is.or.not"))) {
            // The box is cleared before its row is removed, so process sees it unticked and
            // neither sets the exit status nor starts the server; the page shows a restart hint in
            // its place.
            runVsmCheck.setSelected(false);
            mainBox.remove(line);
            line = Box.createHorizontalBox();
            line.add(new JLabel("  " + ResourceManager.getString("ExitPage.Restart.eSight")));
            line.add(Box.createHorizontalGlue());
            mainBox.add(line);
        }

        JPanel southPanel = new JPanel();
        southPanel.setBackground(getBackground());

        setLayout(new BorderLayout());

        add(mainBox, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
        // Empty border of 10 pixels on the left, 12 on the right and 120 at the bottom around the
        // content.
        setBorder(BorderFactory.createEmptyBorder(0, 10, 120, 12));
        LOGGER.info("Loading Exit Page end...", "exec");
    }

    /**
     * The method is used to start Elog
     */
    private void runElogServer() {
        // installType was captured at construction; values that do not contain legoPlat only log a
        // warning and start nothing.
        if (installType.contains("legoPlat")) {
            dealWithStartUp(httpsPort);
        } else {
            LOGGER.warn("unknown installType: {}", installType);
        }
    }

    /**
     * doing with start up.
     */
    private void dealWithStartUp(String httpsPortPara) {
        // Only Windows runs a start script; on any other system this method does nothing.
        if (OSUtil.isWindows()) {
            String cmdPath = installPath + "/Runtime/bin/startSystem.vbe";
            CmdUtil.runbatParams(cmdPath, null);
        }
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        return false;
    }

    @Override
    protected void process(WizardDialog.Navigation navigation) {

        // The exit status is set on the calling thread before the dialog closes, whether or not
        // the start script is later reached.
        if (null != runVsmCheck && runVsmCheck.isSelected()) {
            Main.setExitStatue("startLogCenter");
        }

        // The script runs on its own thread, and closeWizardDialog is called right after start
        // without waiting, so a slow script does not hold the dialog open; the checkbox is read
        // again from this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != runVsmCheck && runVsmCheck.isSelected()) {
                    runElogServer();
                }
            }
        }).start();

        closeWizardDialog();
    }
}
