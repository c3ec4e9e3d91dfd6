/*
 * Shows uninstall progress and starts the uninstall as soon as the card is built. The lazily made
 * singleton's constructor lays out a title, a read-only note area and a status panel with two
 * labels and a 0–100 progress bar, then starts two threads. One runs the Ant executor with the
 * shared latch, and the other waits on that latch and then, on the Swing event thread, enables
 * Next and clicks it. The getters give other code the labels, bar and note area so they can be
 * updated while the work runs.
 */
package com.huawei.elog.ui.card.uninstall;

import com.huawei.elog.ant.executor.AntExecutor4Esight;
import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.concurrent.CountDownLatch;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Description: uninstall info card
 * </p>
 * 
 */
public final class UninstallCard extends WizardDialog.Card
{
    private static final long serialVersionUID = -749113576007819973L;

    /**
     * Holds the one card; because the constructor is private, getInstance is the only place that
     * creates it, and with it the uninstall threads.
     */
    private static UninstallCard instance = null;

    /**
     * Count of 1, handed to the Ant executor; when it reaches zero the waiter thread moves the
     * wizard on. It is static and created once per class load, so after its first release any
     * later await returns at once.
     */
    private static CountDownLatch latch = new CountDownLatch(1);

    private static final Logger LOGGER = LoggerFactory.getLogger(UninstallCard.class);

    /**
     * 当前正在处理的文件
     */
    private JLabel fileName;

    /**
     * Caption for the delete-files step, placed above the file name label.
     */
    private JLabel copingFile;

    private JProgressBar progressBar;

    private GridBagLayout gridBagLayout;

    private JPanel mainPanel;

    private JTextArea noteTextArea = new JTextArea();

    /**
     * 此页面用于显示卸载进度，卸载结束后自动进入下一页面。
     */
    private UninstallCard()
    {
        super(null, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next, WizardDialog.Navigation.Cancel);
        // Components exist before processAnt starts the threads, so the getters return the shown
        // objects from the moment the work begins.
        initComps();
        processAnt();
    }

    /**
     * Starts the uninstall worker and a second thread that turns the latch's release into an
     * automatic Next click.
     */
    private void processAnt()
    {
        Thread thread = new Thread(new AntExecutor4Esight(latch));
        thread.start();

        Thread cc = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Blocks until the latch count reaches zero.
                    latch.await();
                }
                catch (InterruptedException e)
                {
                    // An interrupt is only logged; the finally block still advances the wizard.
                    LOGGER.debug("");
                }
                finally
                {
                    // The button is touched on the event dispatch thread through invokeLater,
                    // because this waiter is a plain background thread.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // 将下一步置为可用，以便自动执行后进入下一页面
                            JButton button = getNavigationButtons().get(WizardDialog.Navigation.Next);
                            button.setEnabled(true);
                            // Enabling the button first lets doClick fire the Next action as if
                            // the user had pressed it.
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
     * @return UninstallCard
     */
    public static UninstallCard getInstance()
    {
        // The first call builds the card and starts the uninstall; later calls return the same
        // card without starting anything again.
        if (null == instance)
        {
            instance = new UninstallCard();
        }

        return instance;
    }

    @Override
    protected WizardDialog.Card getNextCard()
    {
        return getNextCardBase();
    }


    /**
     * Title goes in the north, the note area (a scroll pane in a one-card CardLayout panel) in the
     * center and the status panel in the south.
     */
    private void initComps()
    {
        LOGGER.info("Loading Uninstall Page", "exec");
        // 修改进度条样式
        UIUtil.initProgressBarStyle();

        // 创建描述标签
        JLabel pageTitle = new JLabel(ResourceManager.getString("Uninstall.Title"));
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);

        // 状态面板
        gridBagLayout = new GridBagLayout();
        mainPanel = new JPanel();
        mainPanel.setLayout(gridBagLayout);
        mainPanel.setBackground(BaseStyle.BACKGROUND_COLOR);

        // 删除文件描述标签
        copingFile = new JLabel();
        copingFile.setText(ResourceManager.getString("Uninstall.DeleteFiles"));
        copingFile.setBackground(this.getBackground());
        // GridBag rows 1 to 3 stack the caption, file name and progress bar in a single column
        // that stretches horizontally (weightx 1.0).
        mainPanel.add(copingFile, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(5, 12, 2, 12), 0, 0));

        // 文件名标签
        fileName = new JLabel(" ");
        fileName.setBackground(this.getBackground());
        mainPanel.add(fileName, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 12, 2, 12), 0, 0));

        // Range 0 to 100, starting at 0 with the value painted as text; the lines after it set the
        // same values again.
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

        JPanel p = new JPanel();
        JScrollPane jScrollPane1 = new JScrollPane();
        CardLayout cardLayout1 = new CardLayout();
        p.setLayout(cardLayout1);
        p.add(jScrollPane1, "jScrollPane1");
        jScrollPane1.setViewportView(noteTextArea);
        noteTextArea.setMargin(new Insets(60, 100, 10, 10));

        // The note area is display-only: it cannot be edited or take focus, and it wraps at word
        // boundaries.
        noteTextArea.setEditable(false);
        noteTextArea.setFocusable(false);
        jScrollPane1.setBackground(this.getBackground());
        jScrollPane1.setBorder(BorderFactory.createEmptyBorder());
        noteTextArea.setBackground(this.getBackground());
        noteTextArea.setLineWrap(true);
        noteTextArea.setWrapStyleWord(true);
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new BorderLayout());
        tempPanel.setBackground(super.getBackground());
        pageTitle.setBorder(new EmptyBorder(20, 20, 0, 0));
        tempPanel.add(pageTitle, BorderLayout.WEST);
        setLayout(new BorderLayout());
        add(tempPanel, BorderLayout.NORTH);
        add(p, BorderLayout.CENTER);
        add(mainPanel, BorderLayout.SOUTH);
    }


    @Override
    protected boolean isValid(WizardDialog.Navigation navigation)
    {
        return false;
    }


    @Override
    protected void process(WizardDialog.Navigation navigation)
    {
    }

    @Override
    public String getSummary()
    {
        return null;
    }

    /**
     * 获取进度条
     * 
     * @return JProgressBar
     */
    public JProgressBar getProcessBar()
    {
        return progressBar;
    }


    /**
     * @return the fileName
     */
    public JLabel getFileName()
    {
        return fileName;
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(JLabel fileName)
    {
        // Only the field changes; the label already placed in mainPanel stays in the layout.
        this.fileName = fileName;
    }

    /**
     * @return the copingFile
     */
    public JLabel getCopingFile()
    {
        return copingFile;
    }

    /**
     * @param copingFile the copingFile to set
     */
    public void setCopingFile(JLabel copingFile)
    {
        this.copingFile = copingFile;
    }

    /**
     * @return the progressBar
     */
    public JProgressBar getProgressBar()
    {
        return progressBar;
    }

    /**
     * @param progressBar the progressBar to set
     */
    public void setProgressBar(JProgressBar progressBar)
    {
        // Only the field changes; the bar already placed in mainPanel stays in the layout.
        this.progressBar = progressBar;
    }

    /**
     * <p>Description: Getter method for property noteTextArea. </p>
     * 
     * @return the noteTextArea
     */
    public JTextArea getNoteTextArea()
    {
        return noteTextArea;
    }
}
