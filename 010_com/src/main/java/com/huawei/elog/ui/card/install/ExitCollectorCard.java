/*
 * Builds the final wizard page for a collector install or upgrade: a read-only note and an
 * unticked checkbox for starting the collector, with only Complete enabled. The install type and
 * path are read from the context when getInstance first creates the single instance. On Complete,
 * process records an exit status if the box is ticked. Unless os.name is linux, it also starts a
 * thread that, on Windows and for the Collector install type, launches the collector start script.
 * The dialog is closed at once in every case.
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
import com.huawei.elog.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exit card.
 * 
 */
public final class ExitCollectorCard extends WizardDialog.Card {
    private static final long serialVersionUID = -8027270506914337884L;

    private static ExitCollectorCard instance = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(ExitCollectorCard.class);

    private transient IInstallContext ctx = InstallContext.getInstance();

    /**
     * Captured once at construction; process compares it with Collector exactly, and that
     * comparison is null-safe.
     */
    private String installType = ctx.getInstallType();

    private String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");

    private JCheckBox runCheck = null;

    /**
     * Constructor.
     */
    private ExitCollectorCard() {
        super(null, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Complete, WizardDialog.Navigation.Cancel);

        initComps(); // init components

        // Enable Complete, disable Previous and Cancel
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Complete);
        setNavigationButtonsStatus(false, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Cancel);
    }

    public static ExitCollectorCard getInstance() {
        if (null == instance) {
            instance = new ExitCollectorCard();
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
        textArea.setMargin(new Insets(45, 18, 0, 10));

        Box mainBox = Box.createVerticalBox();
        mainBox.add(Box.createVerticalStrut(4));

        Box line = Box.createHorizontalBox();
        // Note info
        textArea.setBackground(getBackground());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        infoText = "";
        String prodName = ContextUtil.getStrValueFromCtx("software.install.name");

        // The upgrade and fresh-install notes differ only in their resource key; both are
        // formatted with the product name as argument {0}.
        if ("update".equals(ctx.getInstallType())) {
            infoText = ResourceManager.getString("UpgradeExitPage.CollectorNote");
        } else {
            infoText = ResourceManager.getString("ExitPage.CollectorNote");
        }

        // The note is formatted once with the product name, so apostrophes and braces in the name
        // are shown as they are.
        infoText = MessageFormat.format(infoText, prodName);

        textArea.setText(infoText);
        textArea.setFocusable(true);
        textArea.setEditable(false);

        line.add(textArea);
        mainBox.add(line);

        line = Box.createHorizontalBox();
        // The checkbox label is the ExitPage.RunXCollector text with the product name filled in.
        infoText = MessageFormat.format(ResourceManager.getString("ExitPage.RunXCollector"), prodName);

        runCheck = new JCheckBox(infoText);
        // Starts unticked, so the collector is started only when the user opts in.
        runCheck.setSelected(false);
        line.add(new JLabel("    "));
        line.add(runCheck);
        line.add(Box.createHorizontalGlue());
        mainBox.add(line);

        JPanel southPanel = new JPanel();
        southPanel.setBackground(getBackground());

        setLayout(new BorderLayout());

        add(mainBox, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
        setBorder(BorderFactory.createEmptyBorder(0, 10, 120, 12));
        LOGGER.info("Loading Exit Page end...", "exec");
    }

    /**
     * The method is used to start Collector
     */
    private void dealWithCollectorStartUp() {
        if (OSUtil.isWindows()) {
            // Runs only on Windows; the start script is found under the collector's uninstall
            // folder inside installPath, and CommonUtil.shutDownJvm(0) is reached only after
            // runbatParams returns.
            String cmdPath = installPath + "/antiddos_collector/uninstall/startSystem.vbe";
            CmdUtil.runbatParams(cmdPath, null);
            CommonUtil.shutDownJvm(0);
        }
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        return false;
    }

    @Override
    protected void process(WizardDialog.Navigation navigation) {
        // The exit status is recorded on the calling thread for any OS, before the OS check below.
        if (runCheck.isSelected()) {
            Main.setExitStatue("startLogCenter");
        }

        Properties props = System.getProperties();

        // Compared, ignoring case, only with linux, so on Linux no thread starts; on other
        // non-Windows systems the thread runs but dealWithCollectorStartUp does nothing.
        if (!(props.getProperty("os.name").equalsIgnoreCase("linux"))) {

            // The start-up check runs off the calling thread, and closeWizardDialog follows
            // without waiting; runCheck and installType are read again inside the thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LOGGER.debug(" runCheck.isSelected(): " + runCheck.isSelected(), "process");

                    if (runCheck.isSelected()) {
                        LOGGER.debug("installType: " + installType, "process");

                        // Start up XCollector
                        if ("Collector".equals(installType)) {
                            dealWithCollectorStartUp();
                        }
                    }
                }
            }).start();
        }

        closeWizardDialog();
    }

}
