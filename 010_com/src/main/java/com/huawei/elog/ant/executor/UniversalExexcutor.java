/*
 * Drives the graphical install wizard and checks the environment before showing it. exec stores
 * this executor and the dialog in the context property map. It builds the dialog with createWiza,
 * shows it, and then blocks the calling thread by polling the static volatile isFinished flag.
 * closeWizard disposes the dialog and sets the flag, which releases exec. createWiza builds the
 * step list from the context, creates the first card by reflection, and runs port,
 * collector-directory, IPv6, path-character and Windows registry/format checks. Each failing check
 * ends the process instead of returning. closeWizard and hideWizard act on sDialog, so they depend
 * on exec having assigned it first.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.Step;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.base.sdk.IMainUIWizard;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.util.JFrameUtil;
import com.huawei.elog.ui.window.PreWindows;
import com.huawei.elog.util.CmdUtil;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.PathCheckUtil;
import com.huawei.elog.util.PortCheckUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.elog.util.ValidateUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalExexcutor implements IExecute, IMainUIWizard
{
    private static final Logger LOGGER = LoggerFactory.getLogger(UniversalExexcutor.class);
    
    /** 是否安装结束. */
    private static volatile boolean isFinished = false;
    
    // 记录上下文信息变量,用于执行.
    private IInstallContext installContext = null;
    
    /** wiz变量. */
    private WizardDialog wiz = null;
    
    /**
     * exec assigns this field from the return value of createWiza, so after exec it refers to the
     * same dialog as wiz.
     */
    private WizardDialog sDialog = null;
    
    /**
     * Gets the 是否安装结束.
     * 
     * @return the 是否安装结束
     */
    public static boolean isFinished()
    {
        return isFinished;
    }
    
    /**
     * Sets the 是否安装结束.
     * 
     * @param isaFinished
     *            已经结束
     */
    public void setFinished(boolean isaFinished)
    {
        // Delegates to the static setter, so the flag is shared by every instance rather than held
        // per object.
        setFinishedValue(isaFinished);
    }
    
    /**
     * 静态变量赋值使用
     * 
     * @param isaFinished 是否结束
     */
    public static void setFinishedValue(boolean isaFinished)
    {
        // The field is volatile, so this write becomes visible to the thread looping in exec.
        isFinished = isaFinished;
    }
    
    /*
     * (non-Javadoc)
     * @see com.huawei.elog.base.sdk.IExecute#exec(com.huawei
     * .elog.base.sdk.IInstallContext)
     */
    @Override
    public boolean exec(IInstallContext context) throws InstallException
    {
        try
        {
            // 只需创建wizard界面，流程统一由上下文处理.
            installContext = context;
            // 安装界面.
            LOGGER.debug("Begin install panel", "exec");
            
            // Puts this executor into the context property map under lego.base.installUIExecutor,
            // next to the dialog stored below under lego.base.wizarddlg.
            ContextPropVal uiExeVal = new ContextPropVal(false, false, false, this);
            context.getPropertyMap().addProp("lego.base.installUIExecutor", uiExeVal);
            
            // 先创建界面, 初始化wizard
            // 查找安装步骤
            sDialog = createWiza(585, 450);
            
            // 存储wizarddlg
            ContextPropVal propVal = new ContextPropVal(false, false, false, sDialog);
            context.getPropertyMap().addProp("lego.base.wizarddlg", propVal);
            
            // The splash window is hidden before the wizard is shown, so the two are never on
            // screen together.
            PreWindows.getInstance().setVisible(false);
            sDialog.setVisible(true);
            
            if (null != wiz.getTitle())
            {
                
                sDialog.setTitle(wiz.getTitle());
            }
            
            // 等待安装流程结束
            while (!isFinished)
            {
                // Checks the flag every 300 ms. exec returns only once the flag becomes true, for
                // example through closeWizard. If the thread is interrupted, the exception is
                // caught below and rethrown as an InstallException.
                Thread.sleep(300);
            }
            
            return true;
            
        }
        catch (Exception ex)
        {
            LOGGER.error("exec", ex);
            // Any failure is wrapped with its message and cause, including errors from building
            // the wizard and an interrupted sleep.
            throw new InstallException("Error running the install, " + ex.getMessage(), ex);
        }
        
    }
    
    /*
     * (non-Javadoc)
     * @see com.huawei.elog.base.sdk.IMainUIWizard#closeWizard()
     */
    @Override
    public void closeWizard()
    {
        // 关闭sdialog
        sDialog.dispose();
        
        // 设置全局标示为完成
        setFinished(true);
    }
    
    /*
     * (non-Javadoc)
     * @see com.huawei.elog.base.sdk.IMainUIWizard#hideWizard()
     */
    @Override
    public void hideWizard()
    {
        // The dialog is only hidden, not disposed, and isFinished is not changed, so exec keeps
        // waiting.
        sDialog.setVisible(false);
    }

    /**
     * 更新信息写入.
     * 
     * @param context 安装上下文
     */
    protected void writeUpdateInfor(IInstallContext context)
    {
        // Only writes a debug log line. Subclasses may override it.
        LOGGER.debug("upgrade system.", "writeUpdateInfor");
    }
    
    /**
     * 构造wiz
     * 
     * @param width 宽度
     * @param hight 高度
     * @return WizardDialog
     */
    protected WizardDialog createWiza(int width, int hight)
    {
        // On Windows this starts "sc stop PcaSvc" without waiting for it to finish. An IOException
        // from starting the command is logged and the wizard build carries on.
        if (installContext.getEnvirments().getOsName().equals("windows"))
        {
            try
            {
                // 停止PcaSvc服务
                Runtime.getRuntime().exec("sc stop PcaSvc");
            }
            catch (IOException e)
            {
                LOGGER.error("##--stop PcaSvc Error----##", e);
            }
        }
        List<String> stepNames = new ArrayList<String>();
        
        // The context entry lego.base.cardStepOrder must hold a List of Step. Each step's show
        // name is translated through ResourceManager, so stepNames keeps the same order and count
        // as stepList.
        ContextPropVal propVal = ContextUtil.getCpvValueFromCtx("lego.base.cardStepOrder");
        
        @SuppressWarnings("unchecked")
        List<Step> stepList = (List<Step>)propVal.getValue();
        for (Step step : stepList)
        {
            String displayName = ResourceManager.getString(step.getShowName());
            stepNames.add(displayName);
        }
        
        WizardDialog.Card nextCard = null;
        Class<?> clazz = null;
        Method method = null;
        try
        {
            // Only the first step's card is created here, by calling its class's static
            // no-argument getInstance. It is then saved as the active card. Each reflection
            // failure is only logged, which leaves nextCard null and wiz not assigned.
            clazz = Class.forName(stepList.get(0).getCardClassName());
            method = clazz.getMethod("getInstance");
            nextCard = (WizardDialog.Card)method.invoke(null); 
            
            ContextUtil.saveSimpleValue2Ctx("lego.wizard.active.card", nextCard);
            LOGGER.debug("current card is: " + nextCard, "initStepList");
        }
        
        catch (NoSuchMethodException e)
        {
            LOGGER.error("In UniversalExexcutor : createWiza Next Page error: " + e);
        }
        
        catch (SecurityException e)
        {
            LOGGER.error("In UniversalExexcutor : createWiza Next Page error: " + e);
        }
        
        catch (IllegalAccessException e)
        {
            LOGGER.error("In UniversalExexcutor : createWiza Next Page error: " + e);
        }
        
        catch (IllegalArgumentException e)
        {
            LOGGER.error("In UniversalExexcutor : createWiza Next Page error: " + e);
        }
        
        catch (InvocationTargetException e)
        {
            LOGGER.error("In UniversalExexcutor : createWiza Next Page error: " + e);
        }
        
        catch (ClassNotFoundException e)
        {
            LOGGER.error("In UniversalExexcutor : createWiza Next Page error: " + e);
        }
        if (nextCard != null)
        {
            wiz = new WizardDialog(stepNames, nextCard, width, hight, installContext);
        }
        
        //非linux系统下窗口置于前台
        Properties props = System.getProperties();
        // Always-on-top is switched off only when os.name equals "linux" ignoring case. For
        // example, "Linux" gives false and "Windows 10" gives true.
        if (props.getProperty("os.name").equalsIgnoreCase("linux"))
        {
            wiz.setAlwaysOnTop(false);
        }
        else
        {
            wiz.setAlwaysOnTop(true);
        }
        
        wiz.setLocation(JFrameUtil.getScreenCenterPoint(wiz));
        LOGGER.debug("wiz setLocation ", "createWiza");
        
        //基本环境检查
        //端口占用检查
        int portNumber = PortCheckUtil.checkSystemUsing();
        // checkSystemUsing returns -1 when nothing conflicts. Any other value is shown as a port
        // number together with the software install name, and the process exits.
        if(-1 != portNumber)
        {
            PreWindows.getInstance().setVisible(false);
            String[] params = {PropertyManager.getProValue("software.install.name"),Integer.toString(portNumber)};
            String errorMsg = ResourceManager.getString("LEGO.SYSTEM.INUSING",params);
            OptionPane.showErrorDialog(errorMsg);
            LOGGER.error(errorMsg, "createWiza");
            CommonUtil.shutDownJvm(0);
        }

        // 判断Collector目录是否被占用
        ContextPropVal installCollector = ContextUtil.getCpvValueFromCtx("collector.install.is.or.not");
        ContextPropVal installCollectorPath = ContextUtil.getCpvValueFromCtx("lego.base.installpath");
        // Both context entries must be present for this check. If the collector is to be installed
        // and <installpath>/collector exists, renaming it to collector_Bak is used as a test. A
        // failed rename is reported as the directory being in use and the process exits. A
        // successful rename is moved back to the original name. For example, /opt/app/collector is
        // tried as /opt/app/collector_Bak.
        if (null != installCollector && null != installCollectorPath)
        {
            boolean isCollector = Boolean.parseBoolean(installCollector.getValue().toString());
            String collectorPath = installCollectorPath.getValue().toString().concat("/collector");
            File collectorFile = new File(collectorPath);
            if (isCollector && collectorFile.exists())
            {
                File oldFile = new File(collectorPath);
                boolean isRename = oldFile.renameTo(new File(collectorPath+"_Bak"));
                if (!isRename)
                {
                	PreWindows.getInstance().setVisible(false);
                    OptionPane.showInfoDialog(ResourceManager.getString("COLLECTOR.FILE.IS.USING"));
                    LOGGER.error(ResourceManager.getString("COLLECTOR.FILE.IS.USING"), "createWiza");
                    CommonUtil.shutDownJvm(0);
                }
                else
                {
                    LOGGER.debug(collectorPath+"_Bak","##----New Collector Dir----##");
                    File newFile = new File(collectorPath+"_Bak");
                    newFile.renameTo(oldFile);
                }
            }
        }

        // 5.x版本的Windows上存在IPV6地址时禁止安装
        if (installContext.getInstallType().contains("legoPlat"))
        {
            // Applies when os.name starts with 'w' and os.version starts with '5'.
            // Version "5.1" is checked, "6.1" and "10.0" are not.
            if (System.getProperty("os.name").toLowerCase(Locale.ENGLISH).charAt(0) == 'w'
                && System.getProperty("os.version").charAt(0) == '5')
            {
                
                // This runs only for install types containing "legoPlat" on the matching Windows
                // versions. Finding any IPv6 address shows an error and ends the process.
                if (CmdUtil.hasIpV6Ip())
                {
                	PreWindows.getInstance().setVisible(false);
                    LOGGER.debug("Content IPV6 Address", "This Computer Contents IPV6 and OS:winXp&2003");
                    OptionPane.showErrorDialog(ResourceManager.getString("LEGO.PATH.ISNTALL.ERROR.IPV6ERROR"));
                    LOGGER.error("Content IPV6 Address", "Forbid Install");
                    LOGGER.error(ResourceManager.getString("LEGO.PATH.ISNTALL.ERROR.IPV6ERROR"), "createWiza");
                    CommonUtil.shutDownJvm(0);
                }
            }
        }
        
        // 路径特殊字符的检查
        String basePathString = InstallContext.getInstance().getEnvirments().getBasePath();
        // The base path comes from the InstallContext singleton, not from the installContext
        // field. If the characters check fails, the flag is reset to false and the process exits.
        if (!PathCheckUtil.checkPathChar(basePathString))
        {
        	PreWindows.getInstance().setVisible(false);
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.PATH.ISNTALL.ERROR.CHAR"));
            
            setFinished(false);
            LOGGER.error(ResourceManager.getString("LEGO.PATH.ISNTALL.ERROR.CHAR"), "createWiza");                
            CommonUtil.shutDownJvm(0);
        }
        
        // Windows安装时检查注册表锁定和数字格式
        if (installContext.getInstallMode().equalsIgnoreCase("install")
            && installContext.getEnvirments().getOsName().equals("windows"))
        {
            
            // These checks run only in "install" mode, compared ignoring case, on Windows. A
            // locked registry exits through CommonUtil.shutDownJvm, while a bad digital format
            // exits through SystemExitUtil.systemExit.
            ValidateUtil validateUtil = ValidateUtil.getInstance();
            
            if (validateUtil.checkRegditLocked())
            {
            	PreWindows.getInstance().setVisible(false);
                OptionPane.showErrorDialog(ResourceManager.getString("REGIDIT.LOCKED.ERROR"));
                setFinished(false);
                LOGGER.error(ResourceManager.getString("REGIDIT.LOCKED.ERROR"), "createWiza");
                CommonUtil.shutDownJvm(0);
            }
            if (!validateUtil.checkDigitalFormat())
            {
                LOGGER.warn("Digital format error", "");
                PreWindows.getInstance().setVisible(false);
                OptionPane.showErrorDialog(ResourceManager.getString("FORMAT.REGION.SETTING"));
                LOGGER.error(ResourceManager.getString("FORMAT.REGION.SETTING"), "createWiza");
                setFinished(false);
                SystemExitUtil.systemExit(0);
                
            }
        }
        // Returns the dialog that exec stores as sDialog and later shows.
        return wiz;
    }
    
}
