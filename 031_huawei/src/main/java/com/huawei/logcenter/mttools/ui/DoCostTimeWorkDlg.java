/*
 * Shows a modal note dialog while a background thread runs the owner panel's doCostTimeWork, and
 * records whether it returned true. display() starts the worker and then shows the dialog only
 * when the static isEsight flag is set. Because the dialog is modal, setVisible(true) blocks the
 * caller until the worker's finally block hides it on the event thread. isResult() is meant to be
 * read after that. When the flag is false, display() returns without waiting, so the work may
 * still be running.
 */
package com.huawei.logcenter.mttools.ui;

import com.huawei.common.setup.ShowIpJPanel;
import com.huawei.elog.base.BaseStyle;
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

public class DoCostTimeWorkDlg extends JDialog
{
    private static final long serialVersionUID = 6377663327037779466L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DoCostTimeWorkDlg.class);
    
    /**
     * Pause in milliseconds after the work finishes and before the dialog is hidden.
     */
    private static final long SLEEP_TIME = 20;
    
    /**
     * Static, so one dialog setting it to true makes every later dialog visible too.
     */
    private static boolean isEsight = false;
    
    private AntJpanel owner = null;
    
    private DoCostTimeWorkDlg currentDlg = null;
    
    private transient Thread executeThread = null;
    
    private String threadName = null;
    
    /**
     * Stays false if the work throws or the worker is interrupted before it returns.
     */
    private boolean isDoCostTimeWorkSuccess = false;
    
    /**
     * @param owner owner
     * @param title title
     * @param strNote strNote
     * @param threadName threadName
     */
    public DoCostTimeWorkDlg (AntJpanel owner, String title, String strNote, String threadName)
    {
        super(JOptionPane.getFrameForComponent(owner), title, true);
        
        currentDlg = this;
        
        this.owner = owner;
        
        this.threadName = threadName;
        
        JLabel noteLabel = new JLabel(strNote);
        
        noteLabel.setFocusable(false);
        
        this.getContentPane().setBackground(BaseStyle.BACKGROUND_COLOR);
        
        this.getContentPane().setFocusable(false);
        
        this.getContentPane().setLayout(new GridBagLayout());
        // A gridwidth and gridheight of 0 mean REMAINDER, so the label takes the whole grid,
        // centred with padding.
        this.getContentPane().add(noteLabel, new GridBagConstraints(0, 0, 0, 0, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(12, 28, 12, 28), 0, 0));
        
        Dimension screenSize = UIUtil.getScreenDimension();
        
        // The ±292 and ±225 cancel, leaving x = width/2 - 85 and y = height/2 - 40, which centres
        // a 170×80 box. On a 1920×1080 screen this gives (875, 500); pack() then resizes the
        // dialog but keeps that corner.
        this.setBounds((((screenSize.width / 2) - (292)) + (292)) - 85, (((screenSize.height / 2) - (225)) + (225))
                - 40, 170, 80);
        
        // The user cannot close the dialog, so only the worker's hide ends the modal wait.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        
        this.pack();
        
        this.setResizable(false);
    }
    
    /**
     * 显示运行单独执行的代码
     */
    public void display()
    {
        executeThread = new Thread(new Runnable()
        {
            
            @Override
            public void run()
            {
                try
                {
                    // An interrupt during either pause skips the remaining steps; one that arrives
                    // before the work leaves the result false.
                    Thread.sleep(60);
                    // Runtime exceptions from the work pass through the finally block, so the
                    // dialog is still hidden.
                    isDoCostTimeWorkSuccess = owner.doCostTimeWork();
                    Thread.sleep(SLEEP_TIME);
                }
                catch (InterruptedException e)
                {
                    LOGGER.error("display", e);
                }
                finally
                {
                    // Hiding ends the modal wait in display(). It also runs after an interrupt or
                    // a failure of the work.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            DoCostTimeWorkDlg.this.setVisible(false);
                        }
                    });
                }
            }
        });
        // A blank or null name keeps the default thread name.
        if (threadName != null && threadName.trim().length() > 0)
        {
            executeThread.setName(threadName);
        }
        executeThread.start();
        
        // An empty eSight IP field sets the static flag; nothing in this class resets it to false.
        if ("".equals(ShowIpJPanel.getjTextEsightIP().getText()))
        {
            setEsight(true);
        }
        // When the dialog is visible, this call blocks here until the worker's invokeLater hides
        // it.
        this.setVisible(isEsight());
    }
    
    /**
     * 隐藏该对话框
     */
    public void hideDlg()
    {
        // Set in the constructor, so this always refers to this dialog.
        if (currentDlg != null)
        {
            currentDlg.setVisible(false);
        }
    }

   
    /**
     * 操作是否成功
     * @return boolean
     */
    public boolean isResult()
    {
        return isDoCostTimeWorkSuccess;
    }

	public static boolean isEsight() {
		return isEsight;
	}

	public static void setEsight(boolean isEsight) {
		DoCostTimeWorkDlg.isEsight = isEsight;
	}
}
