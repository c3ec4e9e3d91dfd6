/*
 * Runs the registration step of the install wizard in the background and then advances the wizard
 * by itself. getInstance builds one instance lazily. Unless the installer runs in silent mode,
 * that instance lays out a title, an icon and a 0 to 100 progress bar, then starts processRegister
 * at once. processRegister starts a RegisterExecutor4Esight thread that shares a one-count latch.
 * It also starts a watcher thread that waits on that latch, then enables and programmatically
 * clicks Next on the Swing event thread. Accessors expose the progress bar and label fields, and
 * getStep reports the step index of the copy-files card.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.ant.executor.RegisterExecutor4Esight;
import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.Step;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * register isntall
 */
public final class RegisterCard extends WizardDialog.Card {
    /**
     * serialVersionUID of RegisterCard.java
     */
    private static final long serialVersionUID = -2974955852601878009L;

    /**
     * Because the constructor starts registration, the first getInstance call is what launches it
     * in non-silent mode. Later calls return the same card without starting it again.
     */
    private static RegisterCard instance = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(RegisterCard.class);

    /**
     * Milliseconds the watcher thread sleeps between posting the enable of Next and posting its
     * click.
     */
    private static final int TIME_50 = 50;

    /**
     * Count of one, shared with the executor. Once it reaches zero it stays there, so a later
     * processRegister call on this instance would pass the await at once.
     */
    private transient CountDownLatch latch = new CountDownLatch(1);

    /**
     * fileName and copingFile are not created in initComps, so they stay null until a caller uses
     * the setters.
     */
    private JLabel fileName;

    private JLabel copingFile;

    private JProgressBar progressBar;

    private GridBagLayout gridBagLayout;

    private JPanel mainPanel;

    private RegisterCard() {
        super(null);
        // In silent mode no components are built and registration is not started here, so
        // getProgressBar returns null.
        if (!UIUtil.isSilentMode()) {
            initComps();
            // Previous and Next are disabled while registration runs, so the user cannot leave the
            // page until the watcher thread enables Next.
            setNavigationButtonsStatus(false, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next);
            processRegister();
        }
    }

    /**
     * Execute registration
     */
    public void processRegister() {
        Thread thread = new Thread(new RegisterExecutor4Esight(latch));
        thread.start();
        Thread cc = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks until the latch handed to the executor reaches zero.
                    latch.await();
                } catch (InterruptedException e) {
                    LOGGER.error("thread wait occurs error.", e);
                    // This return does not skip the finally block, so even after an interruption
                    // Next is still enabled and clicked.
                    return;
                } finally {
                    // Enabling and clicking Next are handed to the Swing event thread.
                    final JButton button = getNavigationButtons().get(WizardDialog.Navigation.Next);
                    // Both actions are posted with invokeLater and run in posting order. The click
                    // therefore always comes after the enable, when doClick on the enabled button
                    // fires its action.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            button.setEnabled(true);
                        }
                    });
                    try {
                        // Delays posting the click by at least 50 ms after the enable was posted.
                        // An interrupted sleep is only logged and the click is still posted.
                        Thread.sleep(TIME_50);
                    } catch (InterruptedException e) {
                        LOGGER.error("thread sleep occurs error.", e);
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            button.doClick();
                        }
                    });
                }
            }
        });
        cc.start();
    }

    /**
     * get instance
     * 
     * @return instance
     */
    public static RegisterCard getInstance() {
        if (null == instance) {
            instance = new RegisterCard();
        }
        return instance;
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        return false;
    }

    @Override
    protected void process(WizardDialog.Navigation navigation) {
    }

    @Override
    protected WizardDialog.Card getNextCard() {
        return getNextCardBase();
    }

    /**
     * Initialize component
     */
    private void initComps() {
        LOGGER.info("Loading Register Page", "initComps");
        UIUtil.initProgressBarStyle();
        // title
        JLabel pageTitle = new JLabel(ResourceManager.getString("InitPackage.Title"));
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
        add(pageTitle);
        gridBagLayout = new GridBagLayout();
        mainPanel = new JPanel();
        mainPanel.setLayout(gridBagLayout);
        mainPanel.setBackground(BaseStyle.BACKGROUND_COLOR);
        // picture
        JLabel lblImage = new JLabel();
        lblImage.setIcon(ResourceManager.getIcon("runScript"));
        mainPanel.add(lblImage,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(90, 0, 100, 12), 0, 0));

        // Range 0 to 100, starting at 0, with the value painted as a percentage string. The bar
        // sits at grid row 3 below the icon and stretches horizontally.
        progressBar = new JProgressBar();
        progressBar.setMinimum(0);
        progressBar.setMaximum(100);
        progressBar.setStringPainted(true);
        progressBar.setValue(0);
        progressBar.setForeground(BaseStyle.PROGRESSBAR_FORGROUND_COLOR_GREEN);
        progressBar.setVisible(true);
        progressBar.setMinimum(0);
        progressBar.setMaximum(100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
        mainPanel.add(progressBar, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 12, 12, 12), 0, 0));
        setLayout(new BorderLayout());
        add(mainPanel, "Center");
    }

    @Override
    public String getSummary() {
        return null;
    }

    /**
     * Returns the same field as getProgressBar.
     */
    public JProgressBar getProcessBar() {
        return progressBar;
    }

    /**
     * getFileName
     * 
     * @return fileName
     */
    public JLabel getFileName() {
        return fileName;
    }

    /**
     * setFileName
     * 
     * @param fileName
     *            fileName
     */
    public void setFileName(JLabel fileName) {
        this.fileName = fileName;
    }

    /**
     * getCopingFile
     * 
     * @return copingFile
     */
    public JLabel getCopingFile() {
        return copingFile;
    }

    /**
     * setCopingFile
     * 
     * @param copingFile
     *            copingFile
     */
    public void setCopingFile(JLabel copingFile) {
        this.copingFile = copingFile;
    }

    /**
     * getProgressBar
     * 
     * @return progressBar
     */
    public JProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * setProgressBar
     * 
     * @param progressBar
     *            progressBar
     */
    public void setProgressBar(JProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * get current step.
     * 
     * @return int
     */
    @Override
    public int getStep() {
        // The step order list is stored in the install context property map under
        // "lego.base.cardStepOrder".
        ContextPropVal propVal = this.installConext.getPropertyMap().getProp("lego.base.cardStepOrder");
        @SuppressWarnings("unchecked")
        LinkedList<Step> cardList = (LinkedList<Step>) propVal.getValue();
        // The index comes from the first step whose card class name contains "CopyFilesCard", so
        // this card shows the same step number as the copy-files page. Without such a step the
        // base class value is used.
        for (Step step : cardList) {
            if (step.getCardClassName().contains("CopyFilesCard")) {
                return step.getStepIndex();
            }
        }
        return super.getStep();
    }
}
