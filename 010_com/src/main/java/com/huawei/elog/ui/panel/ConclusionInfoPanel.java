/*
 * Shows a one-line summary of an environment check: a state icon, error and warning counts with
 * separator texts, and a recheck link. Each constructor calls init, which builds the labels and
 * places them with SpringLayout. refreshByCheck then picks the icon and which labels show from the
 * counts of the IConclusionInfo. The recheck link or a call to updateTable shows a loading state
 * on the event thread, runs EnvCheckerContainer.doCheck on a worker thread, then refreshes the
 * labels, the result table and the Next button. Several labels, the table, the box and the link
 * are static, so all instances share them and each init replaces them.
 */
package com.huawei.elog.ui.panel;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.check.EnvCheckerContainer;
import com.huawei.elog.check.common.EntCheckUtil;
import com.huawei.elog.ui.card.install.IntroductionCard;
import com.huawei.elog.util.ResourceManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Conclusion Infomation Panel
 */
public class ConclusionInfoPanel extends JPanel {
    private static final long serialVersionUID = -9069977597055725294L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ConclusionInfoPanel.class);

    private static final String OK_ICON = "icon_ok";

    private static final String ERROR_ICON = "icon_error";

    private static final String LOADING_ICON = "icon_loading";

    private static final String WARN_ICON = "icon_warn";

    private static String strChecking = "";

    /**
     * Result table whose column widths are adjusted after each recheck; every init replaces it,
     * with null when built through the one-argument constructor.
     */
    private static StyleTable table;

    /**
     * Container whose second component is shown or hidden along with the recheck link; only the
     * four-argument constructor sets it, and while it is null refreshByCheck skips those steps.
     */
    private static Box box = null;

    /**
     * Holds the first non-null panel passed to the three-argument constructor; later ones are
     * ignored.
     */
    private static JPanel bootPanel = null;

    /**
     * Shared by all instances: each init replaces them, so refreshByCheck and updateTable on any
     * instance act on the labels made by the latest init.
     */
    private static JLabel phase1, phase2, phase3, phase4;

    private static LinkLabel reCheckLabel;

    /**
     * Per-instance labels: phase0 holds the state icon, phaseError the error caption or the
     * all-clear text, and phaseWarn the warning caption.
     */
    private JLabel phase0, phaseError, phaseWarn;

    private IConclusionInfo iConclusionInfo;

    private JLabel phase5;

    private JPanel rootPanel;

    /**
     * Last icon chosen; it reaches the screen only when phase0.setIcon is called with it.
     */
    private Icon headIcon;

    /**
     * Set only by the four-argument constructor and stays null for the others; updateTable calls
     * it inside try blocks that log exceptions.
     */
    private IntroductionCard card;

    public ConclusionInfoPanel(IConclusionInfo iConclusionInfoParam) {
        init(iConclusionInfoParam);
    }

    /**
     * Constructs a ConclusionInfoPanel object.
     * 
     */
    public ConclusionInfoPanel(IConclusionInfo iConclusionInfo, StyleTable resultTable, JPanel bootPanel) {
        // The boot panel is stored before init, and only if no earlier instance stored one.
        initPanel(bootPanel);
        init(iConclusionInfo, resultTable);
    }

    /**
     * Constructs a ConclusionInfoPanel object.
     * 
     */
    public ConclusionInfoPanel(IConclusionInfo iConclusionInfo, StyleTable resultTable, Box box, IntroductionCard card) {
        initBox(box);
        init(iConclusionInfo, resultTable);
        // Assigned after init, which does not read it; updateTable is its first user.
        this.card = card;
    }

    public IConclusionInfo getiConclusionInfo() {
        return iConclusionInfo;
    }

    public void setiConclusionInfo(IConclusionInfo iConclusionInfoParam) {
        this.iConclusionInfo = iConclusionInfoParam;

    }

    private void init(IConclusionInfo iConclusionInfoParam) {
        init(iConclusionInfoParam, null);
    }

    private void initPanel(JPanel bootPanelParam) {
        if (null == ConclusionInfoPanel.bootPanel) {
            ConclusionInfoPanel.bootPanel = bootPanelParam;
        }
    }

    private static void initBox(Box boxParam) {
        box = boxParam;
    }

    /**
     * init
     * 
     */
    private void init(IConclusionInfo iConclusionInfoParam, StyleTable resultTable) {
        // rootPanel lets the lambdas queued by updateTable reach this panel and its parent.
        this.rootPanel = this;
        this.iConclusionInfo = iConclusionInfoParam;

        ConclusionInfoPanel.strChecking = EntCheckUtil.getValue("EnvCheck.CI.Checking");
        this.phaseError = new JLabel(EntCheckUtil.getValue("EnvCheck.CI.Discovery.Error"));

        // phase1 starts with the checking text; refreshByCheck hides it and updateTable shows it
        // again during a recheck.
        ConclusionInfoPanel.phase1 = new JLabel(ConclusionInfoPanel.strChecking);
        ConclusionInfoPanel.phase2 = new JLabel();
        ConclusionInfoPanel.phase3 = new JLabel();
        this.phaseWarn = new JLabel(EntCheckUtil.getValue("EnvCheck.CI.Discovery.Warn"));
        ConclusionInfoPanel.phase4 = new JLabel();
        this.phase5 = new JLabel();

        SpringLayout layout = new SpringLayout();
        setLayout(layout);

        headIcon = ResourceManager.getIcon(ConclusionInfoPanel.OK_ICON);
        this.phase0 = new JLabel(headIcon);
        add(this.phase0);
        add(ConclusionInfoPanel.phase1);
        add(this.phaseError);
        add(ConclusionInfoPanel.phase2);
        add(ConclusionInfoPanel.phase3);
        add(this.phaseWarn);
        add(ConclusionInfoPanel.phase4);
        add(this.phase5);

        ConclusionInfoPanel.table = resultTable;

        ConclusionInfoPanel.reCheckLabel = new LinkLabel(EntCheckUtil.getValue("EnvCheck.CI.Recheck"));
        // Each click starts a short-lived thread that only calls updateTable, which starts its own
        // worker and returns, so the event thread never waits for the check; exceptions from that
        // call are logged.
        ConclusionInfoPanel.reCheckLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                Thread appThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            updateTable();
                        }
                        catch (Exception e) {
                            LOGGER.error("modified table occurs error.", e);

                        }

                        LOGGER.debug("Finished on the thread.");
                    }
                };

                appThread.setName("checkLabelThread");

                appThread.start();

            }
        });
        add(ConclusionInfoPanel.reCheckLabel);

        // Every label sits 3 px below the panel's top and stretches to its bottom; the row runs
        // left to right from phase0, 5 px inside the left edge.
        layout.putConstraint(SpringLayout.WEST, this.phase0, 5, SpringLayout.WEST, this);
        layout.putConstraint(SpringLayout.NORTH, this.phase0, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, this.phase0, 0, SpringLayout.SOUTH, this);
        // phase1 and phaseError share the spot right of the icon, so their visibility alone
        // decides which one is seen.
        layout.putConstraint(SpringLayout.WEST, ConclusionInfoPanel.phase1, 5, SpringLayout.EAST, this.phase0);
        layout.putConstraint(SpringLayout.NORTH, ConclusionInfoPanel.phase1, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, ConclusionInfoPanel.phase1, 0, SpringLayout.SOUTH, this);
        layout.putConstraint(SpringLayout.WEST, this.phaseError, 5, SpringLayout.EAST, this.phase0);
        layout.putConstraint(SpringLayout.NORTH, this.phaseError, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, this.phaseError, 0, SpringLayout.SOUTH, this);
        layout.putConstraint(SpringLayout.WEST, ConclusionInfoPanel.phase2, 0, SpringLayout.EAST, this.phaseError);
        layout.putConstraint(SpringLayout.NORTH, ConclusionInfoPanel.phase2, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, ConclusionInfoPanel.phase2, 0, SpringLayout.SOUTH, this);
        layout.putConstraint(SpringLayout.WEST, ConclusionInfoPanel.phase3, 1, SpringLayout.EAST, ConclusionInfoPanel.phase2);
        layout.putConstraint(SpringLayout.NORTH, ConclusionInfoPanel.phase3, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, ConclusionInfoPanel.phase3, 0, SpringLayout.SOUTH, this);
        // phaseWarn gets no west edge here; refreshByCheck sets it after phase3 when errors exist,
        // or right after the icon when only warnings exist.
        layout.putConstraint(SpringLayout.NORTH, this.phaseWarn, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, this.phaseWarn, 0, SpringLayout.SOUTH, this);
        layout.putConstraint(SpringLayout.WEST, ConclusionInfoPanel.phase4, 0, SpringLayout.EAST, this.phaseWarn);
        layout.putConstraint(SpringLayout.NORTH, ConclusionInfoPanel.phase4, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, ConclusionInfoPanel.phase4, 0, SpringLayout.SOUTH, this);
        layout.putConstraint(SpringLayout.WEST, this.phase5, 1, SpringLayout.EAST, ConclusionInfoPanel.phase4);
        layout.putConstraint(SpringLayout.NORTH, this.phase5, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, this.phase5, 0, SpringLayout.SOUTH, this);
        // The recheck link is right-aligned, 5 px in from the panel's right edge.
        layout.putConstraint(SpringLayout.EAST, ConclusionInfoPanel.reCheckLabel, -5, SpringLayout.EAST, this);
        layout.putConstraint(SpringLayout.NORTH, ConclusionInfoPanel.reCheckLabel, 3, SpringLayout.NORTH, this);
        layout.putConstraint(SpringLayout.SOUTH, ConclusionInfoPanel.reCheckLabel, 0, SpringLayout.SOUTH, this);
    }

    /**
     * refreshByCheck
     * 
     */
    public void refreshByCheck() {
        // Casts the layout set in init so the branches below can move phaseWarn.
        SpringLayout layout = (SpringLayout) getLayout();
        // The caption is reset on each call because the all-clear branch below overwrites it with
        // the OK text.
        this.phaseError.setText(EntCheckUtil.getValue("EnvCheck.CI.Discovery.Error"));
        // Counts come from iConclusionInfo, so they replace the numbers updateTable writes just
        // before calling here.
        ConclusionInfoPanel.phase2.setText(String.valueOf(this.iConclusionInfo.getErrorNum()));
        ConclusionInfoPanel.phase4.setText(String.valueOf(this.iConclusionInfo.getWarningNum()));
        this.phase5.setText(EntCheckUtil.getValue("EnvCheck.CI.Discovery.separator3"));
        ConclusionInfoPanel.phase1.setVisible(false);

        // box must hold at least two components, since index 1 is read; when box is null the link
        // keeps its current visibility here.
        if (null != ConclusionInfoPanel.box) {
            ConclusionInfoPanel.box.getComponent(1).setVisible(true);
            ConclusionInfoPanel.reCheckLabel.setVisible(true);
        }

        // Example with 2 errors and 3 warnings: error icon, separator1 after the error count, and
        // every label shown, reading caption, 2, separator, warning caption, 3, separator3.
        if (this.iConclusionInfo.getErrorNum() > 0 && this.iConclusionInfo.getWarningNum() > 0) {
            headIcon = ResourceManager.getIcon(ConclusionInfoPanel.ERROR_ICON);
            getP3String(true);
            this.phaseError.setVisible(true);
            ConclusionInfoPanel.phase2.setVisible(true);
            ConclusionInfoPanel.phase3.setVisible(true);
            this.phaseWarn.setVisible(true);
            ConclusionInfoPanel.phase4.setVisible(true);
            this.phase5.setVisible(true);
            layout.putConstraint(SpringLayout.WEST, this.phaseWarn, 1, SpringLayout.EAST, ConclusionInfoPanel.phase3);
        }
        else if (this.iConclusionInfo.getErrorNum() > 0 && this.iConclusionInfo.getWarningNum() == 0) {
            headIcon = ResourceManager.getIcon(ConclusionInfoPanel.ERROR_ICON);
            getP3String(false);
            this.phaseError.setVisible(true);
            ConclusionInfoPanel.phase2.setVisible(true);
            ConclusionInfoPanel.phase3.setVisible(true);
            this.phaseWarn.setVisible(false);
            ConclusionInfoPanel.phase4.setVisible(false);
            this.phase5.setVisible(false);
            layout.putConstraint(SpringLayout.WEST, this.phaseWarn, 1, SpringLayout.EAST, ConclusionInfoPanel.phase3);
        }
        else if (this.iConclusionInfo.getErrorNum() == 0 && this.iConclusionInfo.getWarningNum() > 0) {
            headIcon = ResourceManager.getIcon(ConclusionInfoPanel.WARN_ICON);
            getP3String(false);
            this.phaseError.setVisible(false);
            ConclusionInfoPanel.phase2.setVisible(false);
            ConclusionInfoPanel.phase3.setVisible(false);
            this.phaseWarn.setVisible(true);
            ConclusionInfoPanel.phase4.setVisible(true);
            this.phase5.setVisible(true);
            layout.putConstraint(SpringLayout.WEST, this.phaseWarn, 1, SpringLayout.EAST, this.phase0);
        }
        else {
            getP3String(false);
            this.phaseError.setText(EntCheckUtil.getValue("EnvCheck.OK"));
            this.phaseError.setVisible(true);
            ConclusionInfoPanel.phase2.setVisible(false);
            ConclusionInfoPanel.phase3.setVisible(false);
            this.phaseWarn.setVisible(false);
            ConclusionInfoPanel.phase4.setVisible(false);
            this.phase5.setVisible(false);

            headIcon = ResourceManager.getIcon(ConclusionInfoPanel.OK_ICON);
            ConclusionInfoPanel.reCheckLabel.setVisible(false);
            if (null != ConclusionInfoPanel.box) {
                ConclusionInfoPanel.box.getComponent(1).setVisible(false);
            }
        }

        // Applied once here, so each branch only has to pick headIcon.
        this.phase0.setIcon(headIcon);
    }

    /**
     * Picks the text after the error count: separator1 when warning labels follow it, separator2
     * otherwise.
     */
    private void getP3String(boolean haveWarn) {
        if (haveWarn) {
            ConclusionInfoPanel.phase3.setText(EntCheckUtil.getValue("EnvCheck.CI.Discovery.separator1"));
        }
        else {
            ConclusionInfoPanel.phase3.setText(EntCheckUtil.getValue("EnvCheck.CI.Discovery.separator2"));
        }
    }

    /**
     * updateTable
     * 
     */
    public void updateTable() {
        // The check runs on a new thread, so this method returns before any result is shown. The
        // components are changed on the event thread, before and after the check.
        Thread updateTableThread = new Thread() {
            @Override
            public void run() {
                // Queued first, so the event thread runs it before the result lambda below, though
                // doCheck on this thread may start before it runs.
                SwingUtilities.invokeLater(() -> {
                    try {
                        // The Next button and the card's upgrade info are disabled for the check;
                        // if this throws, the error is logged and the loading state below is still
                        // shown.
                        setNextBtnStatus(false);
                        card.setUpgardeInfoStatus(false);
                    }
                    catch (Exception e) {
                        LOGGER.error("updateTable occurs error.", e);
                    }

                    // Loading state: spinner icon and the checking text, with the link and every
                    // count label hidden until results arrive.
                    headIcon = ResourceManager.getIcon(ConclusionInfoPanel.LOADING_ICON);
                    phase0.setIcon(headIcon);
                    ConclusionInfoPanel.reCheckLabel.setVisible(false);
                    ConclusionInfoPanel.phase1.setVisible(true);
                    phaseError.setVisible(false);
                    ConclusionInfoPanel.phase2.setVisible(false);
                    ConclusionInfoPanel.phase3.setVisible(false);
                    phaseWarn.setVisible(false);
                    ConclusionInfoPanel.phase4.setVisible(false);
                    phase5.setVisible(false);
                    rootPanel.invalidate();
                    // The panel must already be inside a container; a null parent here fails on the
                    // event thread, and the check still runs.
                    rootPanel.getParent().invalidate();
                });

                // doCheck runs on this worker thread; the counts are copied into locals so the
                // lambda below can capture them.
                EnvCheckerContainer ecc = EnvCheckerContainer.getInstance();
                ecc.doCheck();
                int errnoNum = ecc.getErrorNum();
                int warningNum = ecc.getWarningNum();
                SwingUtilities.invokeLater(() -> {
                    ConclusionInfoPanel.phase2.setText(String.valueOf(errnoNum));
                    ConclusionInfoPanel.phase4.setText(String.valueOf(warningNum));
                    // refreshByCheck then rewrites the labels from iConclusionInfo and picks the
                    // icon and visibility.
                    refreshByCheck();

                    StyleTable.adjustColumnPreferredWidths(ConclusionInfoPanel.table);
                    // Widths are adjusted first, then the container is told its data changed so
                    // the table redraws the new results.
                    ecc.fireTableDataChanged();
                    try {
                        // Re-reads the error count from the singleton rather than errnoNum; any
                        // error keeps Next disabled, while zero errors enables Next and the card's
                        // upgrade info.
                        if (EnvCheckerContainer.getInstance().getErrorNum() > 0) {
                            setNextBtnStatus(false);
                        }
                        else {

                            setNextBtnStatus(true);
                            card.setUpgardeInfoStatus(true);
                        }
                    }
                    catch (Exception e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                });
            }
        };

        updateTableThread.setName("updateTableThread");

        updateTableThread.start();
    }

    /**
     * Enables or disables the Next button of the active wizard card.
     * @param enabled
     */
    private void setNextBtnStatus(boolean enabled) {
        // The active card is looked up in the install context's property map on each call; if the
        // property or its Next button is absent, nothing changes, and a value other than a
        // WizardDialog.Card makes the cast throw.
        ContextPropVal propVal = InstallContext.getInstance().getPropertyMap().getProp("lego.wizard.active.card");
        if (null != propVal) {
            WizardDialog.Card thisCard = (WizardDialog.Card)propVal.getValue();
            Map<WizardDialog.Navigation, JButton> naviButtons = thisCard.getNavigationButtons();
            JButton nextBtn = naviButtons.get(WizardDialog.Navigation.Next);

            if (null != nextBtn) {
                nextBtn.setEnabled(enabled);
            }
        }
    }
}
