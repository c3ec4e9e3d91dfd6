/*
 * Opening page of the install wizard, which runs the environment checks and shows their results.
 * Construction runs showEnvCheck, which initialises the EnvCheckerContainer, wraps it in a
 * StyleTable, and builds the ConclusionInfoPanel that initComps then refreshes with updateTable.
 * The Next button starts disabled, and only Cancel is enabled by the constructor. getNextCard runs
 * a DoCostTimeWorkDlg on this card, and doCostTimeWork always succeeds because saveParameters
 * returns true.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.check.EnvCheckerContainer;
import com.huawei.elog.ui.DoCostTimeWorkDlg;
import com.huawei.elog.ui.panel.ConclusionInfoPanel;
import com.huawei.elog.ui.panel.StyleTable;
import com.huawei.elog.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <br>
 * 版本信息介绍
 * 
 */
public final class IntroductionCard extends WizardDialog.Card {
    private static final long serialVersionUID = 4508830599610349619L;

    /**
     * Lazily created single instance, shared by every getInstance caller.
     */
    private static IntroductionCard instance = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(IntroductionCard.class);

    // /////////////////环境检查///////////////////////////
    // Layout
    private final Box box = Box.createVerticalBox();

    /**
     * Horizontal row that holds the conclusion panel and a spacer label; it sits above the result
     * table inside box.
     */
    private final Box topline = Box.createHorizontalBox();

    /**
     * Outer scroll pane whose viewport shows box, which itself holds the conclusion row and the
     * table's own scroll pane.
     */
    private final JScrollPane scrollPane = new JScrollPane();

    private StyleTable resultTable = null;

    private JScrollPane scrollPane1 = null;

    private ConclusionInfoPanel conclusionInfo = null;

    /**
     * Hidden label at the bottom of the center panel; only setUpgardeInfoStatus makes it visible.
     */
    private JLabel infoLabel = null;

    /**
     * 私有化构造函数
     */
    private IntroductionCard() {
        super(null, WizardDialog.Navigation.Next, WizardDialog.Navigation.Cancel);
        // Init components
        initComps();
        // Next starts disabled, and the call below enables only Cancel, so this code never enables
        // Next when the card is built.
        setNextButtonEnable(false);
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Cancel);

    }

    /**
     * 获取实例
     * 
     * @return IntroductionCard IntroductionCard
     */
    public static IntroductionCard getInstance() {
        if (null == instance) {
            instance = new IntroductionCard();
        }
        return instance;
    }

    /**
     * Do costTime work. true for success false not
     * 
     */
    @Override
    public boolean doCostTimeWork() {
        // Returns saveParameters directly, which is always true, so the parent doCostTimeWork is
        // not called here, unlike the other cards.
        return saveParameters();
    }

    /**
     * 保存用户输入
     * 
     * @return boolean 保存用户输入参数的结果,true success, false fail
     */
    private boolean saveParameters() {
        return true;
    }

    /**
     * 返回下一个card
     * 
     * @return WizardDialog.Card IntroductionCard
     */
    @Override
    protected WizardDialog.Card getNextCard() {
        //----------InitBeforeInstall-------------------------
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(),
                ResourceManager.getString("InputPara.hint"), ResourceManager.getString("InputPara.InitBeforeInstall"),
                "checkingThread");
        // Same pattern as the other cards: a false dialog result returns null instead of the next
        // card.
        dlg.display();

        if (!dlg.isResult()) {
            return null;
        }
        return getNextCardBase();
    }

    /**
     * initialization of the components
     */
    private void initComps() {
        LOGGER.debug("IntroductionCard init comps start.");
        // Draw Title
        JLabel title = new JLabel(ResourceManager.getString("COMMON.TXT.MENUE_INTRODUCTION"));
        title.setBounds(20, 15, 300, 20);
        title.setFont(BaseStyle.PAGE_TITLE_FONT);
        title.setFocusable(false);
        add(title);

        // environment check
        JPanel centerPanel = new JPanel();
        centerPanel.setBounds(20, 55, 535, 180);
        add(centerPanel);
        centerPanel.setLayout(new BorderLayout());

        // Layout is switched to BorderLayout after the title and center panel were added with
        // explicit bounds.
        setLayout(new BorderLayout());

        infoLabel = new JLabel();
        infoLabel.setVisible(false);
        centerPanel.add(infoLabel, BorderLayout.SOUTH);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        centerPanel.add(scrollPane);
        // Must run before updateTable below, because showEnvCheck is what creates conclusionInfo;
        // calling it in the other order would hit a null field.
        showEnvCheck();

        conclusionInfo.updateTable();

        LOGGER.debug("IntroductionCard init comps end.");
    }

    /**
     * show the environment check result
     */
    private void showEnvCheck() {
        EnvCheckerContainer ecc = EnvCheckerContainer.getInstance();
        // The checker container is initialised before its column names are set and before it backs
        // the table.
        ecc.init();

        String[] headNames = {ResourceManager.getString("EnvCheck.CheckItem"),
                ResourceManager.getString("EnvCheck.CheckResult"), ResourceManager.getString("EnvCheck.Affect"),
                ResourceManager.getString("EnvCheck.Want") };
        ecc.setColumnNames(headNames);

        resultTable = new StyleTable(ecc, ecc);
        resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        resultTable.setRowSelectionAllowed(false);
        resultTable.setColumnSelectionAllowed(false);
        resultTable.setPreferredScrollableViewportSize(new Dimension(200, 120));
        resultTable.setRowHeight(30);
        // Sets the table tooltip to the text of the cell under the pointer, so long check results
        // can be read in full. A null cell leaves the previous tooltip in place.
        resultTable.addMouseMotionListener(new MouseMotionListener() {
            @Override
            public void mouseDragged(MouseEvent e) {
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                Point p = e.getPoint();
                int x = resultTable.rowAtPoint(p);
                int y = resultTable.columnAtPoint(p);
                Object ob = resultTable.getValueAt(x, y);
                if (ob == null) {
                    return;
                }
                resultTable.setToolTipText(ob.toString());
            }
        });
        // Column widths, header and row sizes are adjusted after the model is attached, so they
        // can measure its contents.
        StyleTable.adjustColumnPreferredWidths(resultTable);
        StyleTable.adjustHeader(resultTable);
        StyleTable.adjustRowPreferredWidths(resultTable);

        scrollPane1 = new JScrollPane(resultTable);
        scrollPane1.getViewport().setBackground(Color.WHITE);

        // The conclusion panel receives the checker data, the table, the vertical box and this
        // card.
        conclusionInfo = new ConclusionInfoPanel(ecc, resultTable, box, this);
        topline.add(conclusionInfo);
        topline.add(new JLabel("  "));

        scrollPane1.setVisible(true);

        box.add(topline);

        box.add(scrollPane1);
        scrollPane.getViewport().add(box);
    }

    /**
     * set the relative component Status
     * 
     * @param info boolean when enter the card is true
     */
    public void setUpgardeInfoStatus(boolean info) {
        // Shows the hidden info label when true and hides it when false.
        infoLabel.setVisible(info);
    }

    /**
     * 设置Next按钮属性状态
     * 
     * @param isEnable Next按钮属性是否可用
     */
    private void setNextButtonEnable(boolean isEnable) {
        // Looks up the Next button in the navigation button map that the parent class keeps.
        JButton nextButton = getNavigationButtons().get(WizardDialog.Navigation.Next);
        nextButton.setEnabled(isEnable);
    }

    /**
     * 始终返回 false
     * 
     * @return boolean false
     * @param navigation navigation
     */
    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        // Always false; progress goes through getNextCard instead.
        return false;
    }

    /**
     * Code to process for navigation
     * 
     * @param navigation navigation
     */
    @Override
    protected void process(WizardDialog.Navigation navigation) {
    }

    /**
     * 获取介绍页面汇总信息
     * 
     * @return null
     */
    @Override
    public String getSummary() {
        // This page adds nothing to the install summary.
        return null;
    }
}
