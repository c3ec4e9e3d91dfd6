/*
 * Builds the review page of the install wizard. For platform installs it lists host memory and OS
 * facts, and it always lists the summaries that wizard pages report. getInstance creates one card
 * lazily but rebuilds the text on every call. The text comes from walking the step order stored in
 * the install context and joining each card's non-null getSummary up to this card. When Next is
 * pressed, haInitExec resets a requested HA mode to NORMAL in the context if the install path
 * holds no existing VSM jars or collector libraries for the current install type.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.Step;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.EnvCheckUtil;
import com.huawei.elog.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Summary page of the installation wizard.
 */
public final class SummaryCard extends WizardDialog.Card {

    /**
     * serialVersionUID of SummaryCard.java
     */
    private static final long serialVersionUID = 2615437183047460605L;

    private static final Logger LOGGER = LoggerFactory.getLogger(SummaryCard.class);

    /**
     * Directory under the install path that isInstallCollector searches for .dll or .so files.
     */
    private static final String COLLECT_PATH = "collector/bin";

    /**
     * Directory under the install path that isInstallVSM searches for .jar files.
     */
    private static final String VSM_PATH = "Runtime/LegoRuntime/plugins";

    private static SummaryCard instance = null;

    private JScrollPane jScrollPaneSummary = new JScrollPane();

    private JTextArea txtSummary = new JTextArea();

    private GridBagLayout gridBagLayout = new GridBagLayout();

    /**
     * Install context whose install type is read by both setSummaryTxt and haInitExec.
     */
    private transient IInstallContext context = InstallContext.getInstance();

    private SummaryCard() {
        super(null);
        initComps();
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next,
                WizardDialog.Navigation.Cancel);
    }

    /**
     * get instance
     * 
     * @return instance
     */
    public static SummaryCard getInstance() {
        if (null == instance) {
            instance = new SummaryCard();
        }
        // The text is recomputed on every call, not only on creation, so summaries changed on
        // earlier pages appear when this page is requested again.
        instance.setSummaryTxt();
        return instance;
    }

    @Override
    protected WizardDialog.Card getNextCard() {
        // HA mode is adjusted before the next card is fetched, so the following card sees the
        // updated value.
        haInitExec();
        return getNextCardBase();
    }

    /**
     * modify VSM process for HA installation
     */
    private void haInitExec() {
        String haMode = ContextUtil.getStrValueFromCtx("vsm.install.mode.ha");
        // Only the exact value "HA" triggers the check. A missing value or any other value leaves
        // the context untouched.
        if (haMode != null && haMode.equals("HA")) {
            String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
            // A null path is only logged. The checks below return false for null, so the mode is
            // then reset to NORMAL.
            if (installPath == null) {
                LOGGER.error("install path is null");
            }
            // For "legoPlat" the check looks for VSM plugin jars, and for "Collector" it looks for
            // collector native libraries. Any other type is only logged and keeps HA.
            if (context.getInstallType().equals("legoPlat")) {
                if (!isInstallVSM(installPath)) {
                    // The old property is removed before the new one is saved, so "HA" becomes
                    // "NORMAL" when nothing is found under the path.
                    ContextUtil.removePorp4Context("vsm.install.mode.ha");
                    ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "NORMAL");
                }
            } else if (context.getInstallType().equals("Collector")) {
                if (!isInstallCollector(installPath)) {
                    ContextUtil.removePorp4Context("vsm.install.mode.ha");
                    ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "NORMAL");
                }
            } else {
                LOGGER.info("Install mode is error!");
            }
        }
    }

    /**
     * Initialize component
     */
    private void initComps() {
        LOGGER.info("Loading Summary Page", "initComps");
        JLabel pageTitle = new JLabel(ResourceManager.getString("Summary.Title"));
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
        this.add(pageTitle);

        JPanel mainPanel = new JPanel();
        mainPanel.setBorder(new EmptyBorder(40, 10, 10, 10));
        mainPanel.setLayout(gridBagLayout);
        mainPanel.setBackground(BaseStyle.BACKGROUND_COLOR);
        jScrollPaneSummary.setBackground(BaseStyle.BACKGROUND_COLOR);
        this.setLayout(new BorderLayout());
        this.add(mainPanel, "Center");
        mainPanel.add(jScrollPaneSummary, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 12, 12, 12), 0, 0));

        txtSummary.setMargin(new Insets(20, 10, 10, 10));

        // The text area becomes the scroll pane's viewport view. Since the text area is not
        // focusable, the scroll pane takes focus for keyboard scrolling.
        jScrollPaneSummary.getViewport().add(txtSummary, null);

        jScrollPaneSummary.setFocusable(true);

        txtSummary.setLineWrap(true);
        txtSummary.setFocusable(false);
        // the txtSummary can not be editable
        txtSummary.setEditable(false);
        setSummaryTxt();
    }

    /**
     * set summary txt
     */
    private void setSummaryTxt() {
        StringBuffer summary = new StringBuffer();
        // Memory, OS type and OS version are listed only for "legoPlat". For other types the text
        // starts with the page summaries.
        if ("legoPlat".equals(context.getInstallType())) {
            summary.append(ResourceManager.getString("Summary.BaseInfomatin"));
            summary.append(System.getProperty("line.separator"));
            summary.append(ResourceManager.getString("Summary.ActualMemorySize"));
            // The getMemory value is integer-divided by 1024 before " MB" is appended; for example
            // 8388608 is shown as 8192 MB.
            summary.append(EnvCheckUtil.getMemory() / 1024L + " MB");
            summary.append(System.getProperty("line.separator"));
            summary.append(ResourceManager.getString("Summary.OSType") + EnvCheckUtil.getOSType());
            summary.append(System.getProperty("line.separator"));
            summary.append(ResourceManager.getString("Summary.OSVersion") + EnvCheckUtil.getOSVersion());
        }
        summary.append(System.getProperty("line.separator"));
        summary.append(System.getProperty("line.separator"));
        summary.append(getPageSummary());
        summary.append(System.getProperty("line.separator"));
        // trim removes the leading blank lines left when the host block is skipped, as well as the
        // trailing separator.
        txtSummary.setText(summary.toString().trim());
    }

    /**
     * Obtain the installation page summary information of all pages from the
     * page traversal.
     * 
     * @return data
     */
    private String getPageSummary() {
        StringBuilder summary = new StringBuilder(1024);
        // This is the same step order list that RegisterCard.getStep reads.
        ContextPropVal propVal = this.installConext.getPropertyMap().getProp("lego.base.cardStepOrder");
        @SuppressWarnings("unchecked")
        LinkedList<Step> cardList = (LinkedList<Step>) propVal.getValue();
        Iterator<Step> it = cardList.iterator();
        try {
            while (it.hasNext()) {
                Step step = it.next();
                // Steps that have no card instance are skipped.
                WizardDialog.Card card = step.getCardClazz();
                if (null == card) {
                    continue;
                }
                // Cards returning null, such as this one, ReadCard and RegisterCard, add nothing.
                if (null != card.getSummary()) {
                    summary.append(card.getSummary());
                }
                // The walk stops at this card's own step, so pages ordered after the summary never
                // contribute. If this card is not in the list, every step is visited.
                if (this.getClass().getName().equals(step.getCardClassName())) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception ends the walk and is logged, and the text gathered so far is still
            // returned.
            LOGGER.error("", e);
        }
        // Every forward slash in the collected text becomes the platform separator, not only those in paths.
        return summary.toString().replace("/", File.separator);
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        return false;
    }

    @Override
    protected void process(WizardDialog.Navigation navigation) {
    }

    @Override
    public String getSummary() {
        return null;
    }

    /**
     * judge that VSM is installed in the upgrade directory
     * 
     * @param path
     *            install path
     * @return true: VSM is installed; false: VSM is not installed.
     */
    public boolean isInstallVSM(String path) {
        if (path == null) {
            return false;
        }
        // A separator is appended only when missing, so "/opt/app" and "/opt/app/" both become
        // "/opt/app/Runtime/LegoRuntime/plugins".
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        path = path + VSM_PATH;
        File file = new File(path);
        // The path must be a directory holding at least one .jar name. File.list returns null on
        // an I/O error, which counts as not installed.
        if (file.isDirectory() && file.exists()) {
            String[] files = file.list(new VSMFilenameFilter());
            if (files != null && files.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * vsm filename filter
     */
    private static class VSMFilenameFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // The match is case-sensitive, so "a.JAR" is not counted.
            return name.endsWith(".jar");
        }
    }

    /**
     * judge that collector is installed in the upgrade directory
     * 
     * @param path
     *            install path
     * @return true: collector is installed; false: collector is not installed.
     */
    public boolean isInstallCollector(String path) {
        if (path == null) {
            return false;
        }
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        // For example, "/opt/app" becomes "/opt/app/collector/bin".
        path = path + COLLECT_PATH;
        File file = new File(path);
        if (file.isDirectory() && file.exists()) {
            String[] files = file.list(new CollectorFilenameFilter());
            if (files != null && files.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * collector filename filter
     */
    private static class CollectorFilenameFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            // Either suffix counts, and the match is case-sensitive.
            return name.endsWith(".dll") || name.endsWith(".so");
        }
    }
}
