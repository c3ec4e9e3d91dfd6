/*
 * Shows a modal note dialog while a background thread runs the owner card's doCostTimeWork.
 * Callers build the dialog, call display, and read isResult once display returns. display starts
 * the worker and then blocks in the modal setVisible(true). The worker posts a hide to the event
 * queue when it finishes, which releases that block. Both threads share the result flag and the
 * currentDlg reference.
 */
package com.huawei.elog.ui;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.util.UIUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 工作处理对话框，执行display()的时候显示提示对话框，并在后台线程中执行owner的doCostTimeWork()；执行完后关闭对话框
 */
public class DoCostTimeWorkDlg extends JDialog {
    private static final long serialVersionUID = 6377663327037779466L;

    private static final Logger LOGGER = LoggerFactory.getLogger(DoCostTimeWorkDlg.class);

    private static final long SLEEP_TIME = 20L;

    /**
     * Card whose doCostTimeWork runs on the worker thread and decides the result.
     */
    private WizardDialog.Card owner = null;

    /**
     * 对话框对象自己
     */
    private DoCostTimeWorkDlg currentDlg = null;

    /**
     * 执行线程
     */
    private transient Thread executeThread = null;

    /**
     * 执行线程名称
     */
    private String threadName = null;

    /**
     * 运算执行doCostTimeWork的结果
     */
    private boolean isDoCostTimeWorkSuccess = false;

    /**
     * 构造函数
     */
    public DoCostTimeWorkDlg(WizardDialog.Card owner, String title, String strNote, String threadName) {
        // Uses the frame holding the owner card as parent; the true argument makes the dialog
        // modal, so setVisible(true) blocks.
        super(JOptionPane.getFrameForComponent(owner), title, true);
        this.currentDlg = this;
        this.owner = owner;
        this.threadName = threadName;
        JLabel noteLabel = new JLabel(strNote);
        noteLabel.setFocusable(false);
        getContentPane().setBackground(BaseStyle.BACKGROUND_COLOR);
        getContentPane().setFocusable(false);
        getContentPane().setLayout(new GridBagLayout());
        // Gridwidth and gridheight of 0 mean REMAINDER, so the note fills the grid and sits
        // centered with 12/28 pixel insets.
        getContentPane().add(noteLabel,
                new GridBagConstraints(0, 0, 0, 0, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(12, 28, 12, 28), 0, 0));
        Dimension screenSize = UIUtil.getScreenDimension();
        // The 292 and 225 terms cancel, leaving x = width/2 - 85 and y = height/2 - 40. For a
        // 1920x1080 screen that gives (875, 500), centering a 170x80 box. The following pack()
        // then resizes to the label's preferred size while keeping that corner.
        setBounds(((screenSize.width / 2) - 292) + 292 - (170 / 2),
                ((screenSize.height / 2) - 225) + 225 - (80 / 2), 170, 80);
        // The window button cannot close the dialog, so only a hide from the worker or hideDlg
        // ends the modal wait.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        pack();
        setResizable(false);
    }

    /**
     * 函数功能:显示对话框
     */
    public void display() {
        executeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 3 x 20 = 60 ms before starting the work.
                    Thread.sleep(SLEEP_TIME * 3);
                    // If the sleep is interrupted or doCostTimeWork throws, the flag keeps false
                    // and the finally block still hides the dialog.
                    isDoCostTimeWorkSuccess = owner.doCostTimeWork();
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    LOGGER.error("display", e);
                } finally {
                    // Queued on the event thread, so the hide runs after the modal
                    // setVisible(true) in display(), even when the work ends first.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            currentDlg.setVisible(false);
                        }
                    });
                }
            }
        });
        // A null or blank name leaves the thread's default name.
        if ((threadName != null) && (threadName.trim().length() > 0)) {
            executeThread.setName(threadName);
        }
        executeThread.start();
        // Blocks here until the worker's queued hide runs.
        super.setVisible(true);
    }

    /**
     * 函数功能:隐藏对话框
     */
    public void hideDlg() {
        // Hides the dialog from outside; when display is waiting, this also releases its modal
        // wait.
        if (currentDlg != null) {
            currentDlg.setVisible(false);
        }
    }

    /**
     * @return the isDoCostTimeWorkSuccess
     */
    public boolean isResult() {
        // Stays false until the worker's call returns true. Read it after display has returned.
        return isDoCostTimeWorkSuccess;
    }
}
