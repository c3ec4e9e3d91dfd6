/*
 * Final page of the uninstall wizard. Building the singleton removes two services on any OS whose
 * name is not "linux", lays out a note that names the installed software, and leaves only Complete
 * enabled. Completing hides the wizard; on Windows it deletes the file named by a registry value
 * and removes that value, and on every OS it then calls shutDownJvm(0).
 */
package com.huawei.elog.ui.card.uninstall;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.EnvUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.io.File;
import java.text.MessageFormat;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 卸载完成页面
 * 
 * <p>
 * Description: uninstall finished card
 * </p>
 * 
 */
public final class UninstallFinishedCard extends WizardDialog.Card
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3962921283431771503L;

    /**
     * Holds the one card made by getInstance, so the service removal in the constructor happens at
     * most once per class load.
     */
    private static UninstallFinishedCard instance = null;

    private static final Logger LOGGER = LoggerFactory.getLogger(UninstallFinishedCard.class);

    /**
     * 完成按钮可用，上一步和取消按钮不可用。
     */
    private UninstallFinishedCard()
    {
        super(null, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Complete, WizardDialog.Navigation.Cancel);
        Properties props = System.getProperties();
        // The comparison ignores case, so "Linux" skips the removal, while values such as "Windows
        // 10" or "Mac OS X" run it.
        if (!props.getProperty("os.name").equalsIgnoreCase("linux"))
        {
        	deleteRegServices();
        }
        initComps();
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Complete);
        setNavigationButtonsStatus(false, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Cancel);

    }

    /**
     * get instance
     * 
     * @return UninstallFinishedCard
     */
    public static UninstallFinishedCard getInstance()
    {
        if (null == instance)
        {
            instance = new UninstallFinishedCard();
        }

        return instance;
    }

    @Override
    protected WizardDialog.Card getNextCard()
    {
        return getNextCardBase();
    }

    /**
     * Deletes two services by name through ServiceUtil; it does not check here whether either one
     * exists.
     */
    private void deleteRegServices()
    {
		ServiceUtil.deleteService("DDOSCOLLECTORSVC");
		ServiceUtil.deleteService("ATICCOLLECTORGUARDSERVICE");
	}

	private void initComps()
    {
        // 这是页面说明信息的标签
        JLabel pageTitle = new JLabel(ResourceManager.getString("Uninstaller.uninstall"));
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
        add(pageTitle);
        JTextArea textArea = new JTextArea();
        textArea.setMargin(new Insets(45, 20, 0, 10));
        Box mainBox = Box.createVerticalBox();
        mainBox.add(Box.createVerticalStrut(4));

        Box line = Box.createHorizontalBox();
        textArea.setBackground(this.getBackground());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        String infoText = "";
        infoText = ResourceManager.getString("Uninstaller.Note");
        // MessageFormat fills the note's {0} placeholder with the software install name read from
        // the context.
        infoText = MessageFormat.format(infoText, ContextUtil.getStrValueFromCtx("software.install.name"));

        textArea.setText(infoText);
        textArea.setFocusable(true);
        textArea.setEditable(false);
        line.add(textArea);
        mainBox.add(line);
        JPanel southPanel = new JPanel();
        southPanel.setBackground(this.getBackground());
        setLayout(new BorderLayout());
        add(mainBox, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
        setBorder(BorderFactory.createEmptyBorder(0, 10, 120, 12));
        LOGGER.info("Loading Exit Page", "exec");
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation)
    {

        return false;
    }

    /**
     * Hides the wizard before cleanup so nothing stays on screen while the file and registry work
     * runs.
     */
    @Override
    protected void process(WizardDialog.Navigation navigation)
    {
        hideWizardDialog();
        if (OSUtil.isWindows())
        {
            // Registry value holding a file path; a null value skips both the file deletion and
            // the registry removal.
            String file = EnvUtil.getReg("logCenterUninstall");
            if (null != file)
            {
                File f = new File(file);
                if (f.exists())
                {
                    // The delete result is only logged, and the registry value is removed whether
                    // or not the file existed or was deleted.
                    boolean deleteResult = f.delete();
                    LOGGER.debug("delete result:" + deleteResult);
                }

                EnvUtil.removeReg("logCenterUninstall");
            }
        }
        // Called on every platform, after any Windows cleanup.
        CommonUtil.shutDownJvm(0);
    }

    @Override
    public String getSummary()
    {
        return null;
    }

}
