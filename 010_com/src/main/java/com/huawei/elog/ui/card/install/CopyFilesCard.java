/*
 * Shows a wizard page with an image, a caption, a file-name label and a 0 to 100 progress bar
 * while a background AntExecutor4Esight thread runs, then moves the wizard forward by itself. The
 * single instance is built on the first getInstance call. Outside silent mode the constructor lays
 * out the components and calls processAnt, which starts the runner and a watcher thread that share
 * a static latch. When the latch is released, the watcher posts to the Swing event thread, enables
 * and clicks Next, then marks the card finished.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.ant.executor.AntExecutor4Esight;
import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CopyFilesCard extends WizardDialog.Card {
    private static final long serialVersionUID = 8107278012117039162L;

    private static CopyFilesCard instance = null;

    /**
     * Created once with a count of 1 and shared by every processAnt call; it is never replaced, so
     * once it reaches zero any later await returns at once.
     */
    private static CountDownLatch latch = new CountDownLatch(1);

    private static final Logger LOGGER = LoggerFactory.getLogger(CopyFilesCard.class);

    /**
     * Stores copying file info
     */
    private JLabel fileName;

    /**
     * Stores coping file label
     */
    private JLabel copingFile;

    private JProgressBar progressBar;

    private GridBagLayout gridBagLayout;

    private JPanel mainPanel;

    // Is copy file finished
    private volatile boolean finished = false;

    /**
     * In silent mode no components are built and no threads start, so the component getters return
     * null and finished stays false.
     */
    private CopyFilesCard() {
        super(null);

        if (!UIUtil.isSilentMode()) {
            initComps();
            processAnt();
        }
    }

    /**
     * Process ant
     */
    public void processAnt() {
        // The runner gets the latch so that the watcher below can block until the latch is
        // released; neither thread is joined, so processAnt returns at once.
        Thread thread = new Thread(new AntExecutor4Esight(latch));
        thread.start();

        // Waits for the copy to end, then moves on to the next card
        Thread cc = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    LOGGER.error("thread wait occurs error.", e);
                    return;
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            final JButton button = getNavigationButtons().get(WizardDialog.Navigation.Next);
                            button.setEnabled(true);
                            // doClick fires Next's listeners synchronously, so finished is still
                            // false while they run and becomes true only afterwards.
                            button.doClick();
                            finished = true;
                        }
                    });
                }
            }
        });

        cc.start();
    }

    public static CopyFilesCard getInstance() {
        if (null == instance) {
            instance = new CopyFilesCard();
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

    @Override
    public String getSummary() {
        return null;
    }

    private void initComps() {
        LOGGER.info("Loading CopyFiles Page", "exec");
        UIUtil.initProgressBarStyle();
        JLabel pageTitle = new JLabel(ResourceManager.getString("CopyFiles.CopyingFilesPleaseWait"));
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
        add(pageTitle);

        gridBagLayout = new GridBagLayout();
        mainPanel = new JPanel();
        mainPanel.setLayout(gridBagLayout);

        mainPanel.setBackground(BaseStyle.BACKGROUND_COLOR);
        JLabel lblImage = new JLabel();
        lblImage.setIcon(ResourceManager.getIcon("copyFiles"));
        // All four rows share column 0 with weightx 1.0, so the column takes the panel's spare
        // width; the image keeps its own size and is centred, while the labels and the bar fill
        // the width.
        mainPanel.add(
                lblImage,
                new GridBagConstraints(0, 0, 1, 1, 1.0d, 0d, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(50, 0, 80, 12), 0, 0));

        copingFile = new JLabel();
        copingFile.setText(ResourceManager.getString("CopyFiles.CopyingFile"));
        copingFile.setBackground(getBackground());
        mainPanel.add(
                copingFile,
                new GridBagConstraints(0, 1, 1, 1, 1.0d, 0d, GridBagConstraints.LAST_LINE_END, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 12, 2, 12), 0, 0));

        // A single space rather than no text keeps this row one text line tall before any file
        // name is shown.
        fileName = new JLabel(" ");
        fileName.setBackground(getBackground());
        mainPanel.add(
                fileName,
                new GridBagConstraints(0, 2, 1, 1, 1.0d, 0d, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 12, 2, 12), 0, 0));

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
        mainPanel.add(
                progressBar,
                new GridBagConstraints(0, 3, 1, 1, 1.0d, 0d, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 12, 12, 12), 0, 0));

        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);
    }

    public JProgressBar getProcessBar() {
        return progressBar;
    }

    public JLabel getFileName() {
        return fileName;
    }

    /**
     * Only replaces the field; the label already added to mainPanel stays on screen, so
     * getFileName then returns a component that is not displayed.
     */
    public void setFileName(JLabel fileName) {
        this.fileName = fileName;
    }

    public JLabel getCopingFile() {
        return copingFile;
    }

    public void setCopingFile(JLabel copingFile) {
        this.copingFile = copingFile;
    }

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(JProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * The field is volatile, so threads other than the Swing event thread see the write made after
     * Next is clicked.
     */
    public boolean isFinished() {
        return finished;
    }

}
