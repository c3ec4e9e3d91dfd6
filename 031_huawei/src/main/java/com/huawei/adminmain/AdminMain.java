/*
 * Entry point of the admin tool. main reads the install type and the argument count, then does one
 * of three things: it opens the server or collector setup window, prepares the eSight IP panel, or
 * runs a database password change straight away. The install type is kept in a static field that
 * ChangedbAction and ChangeIpAction copy when they are first loaded, so main must run before
 * either class is used. Scene flags go to the shared context for code that reads them later.
 */
package com.huawei.adminmain;

import com.huawei.change.db.ChangedbAction;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.common.setup.CollectorWindow;
import com.huawei.common.setup.ServerWindow;
import com.huawei.common.setup.ShowIpJPanel;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.elog.util.sdp.EncryptData;
import com.huawei.logcenter.mttools.tool.ToolsHelper;
import com.huawei.logcenter.mttools.ui.PreLoadingWin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to start Change IP,Ajalor 
 * 
 */
public final class AdminMain
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AdminMain.class);
    
    private static final int INT_ONE = 1;
    
    private static final int INT_THREE = 3;
    
    private static final int INT_FOUR = 4;
    
    private static final int INT_TWO = 2;
    
    /**
     * Set only in the three-argument eSight IP change, and copied by main to the context key
     * iseSightScene.
     */
    private static boolean iseSightScene = false;
    
    private static boolean bEsight = false;
    
    /**
     * Set when the single argument names the collector; it is stored under isCollector and
     * returned by isCollector().
     */
    private static boolean bCollector = false;
	
	/**
     * install lego product is lego or collector
     */
    private static String installType;
    
    /**
     * new ip
     */
    private static String newIp;
    
    /**
     * old ip
     */
    private static String oldIp;
	
    private AdminMain()
    {
        
    }
    
    /**
     * program main entry layeut UI
     * @param args the String[] args
     */
    public static void main(String[] args)
    {
        // args must hold at least one element, because args[0] is read before the length is
        // checked. The value stored here is what ChangedbAction and ChangeIpAction later read
        // through getInstallType.
        installType = args[0];
        //检测环境中已安装的产品
        ToolsHelper.getInstance();
        
        // The argument count picks the mode. One argument opens a setup window, three start an
        // eSight IP change and four run a shared password change. Two open the IP tab, but only
        // when the second one is eSight. Any other shape logs an error and exits.
        int argLenght = args.length;
        //Hide the pre-loading window
        PreLoadingWin.hide();
        //install lego
        if (INT_ONE == argLenght)
        {
        	// The match ignores case, so legoPlat and LEGOPLAT both open the server window.
        	if ("legoPlat".equalsIgnoreCase(installType))
            {
                ServerWindow.getInstance().setVisible(true);
            }
            else if ("Collector".equalsIgnoreCase(installType))
            {
                bCollector = true;
                CollectorWindow.getInstance().setVisible(true);
            }
            else
            {
                LOGGER.error("The unknown parameters of installType: {}", installType);
            }
        }
        else if (INT_THREE == argLenght)
        {
            //esight change db ip
            iseSightScene = true;
            // The window stays hidden in this mode; only the IP text field is filled, with args[1]
            // trimmed of surrounding spaces.
            ServerWindow.getInstance().setVisible(false);
            //set ip
            ShowIpJPanel.getjTextEsightIP().setText(args[1].trim());
        }
        else if (INT_FOUR == argLenght)
        {
            // These keys mark a shared-component run. doChangeDB reads the style key and, on
            // success, calls SystemExitUtil.systemExit before its success dialog.
            ContextUtil.saveSearalizeValue2Ctx("lego.changedbpwd.style", "share");
            ContextUtil.saveSearalizeValue2Ctx("lego.changedbpwd.user", args[1]);
        	//share component send change pwd msg to ajalor
        	changePwd(args[1],args[2]);
        }
        else if (INT_TWO == argLenght && "eSight".equals(args[1]))
        {
            //esight start ip pannel
            ServerWindow.getTabbedPane().setSelectedComponent(ShowIpJPanel.getInstance());
        	// For example, the arguments legoPlat eSight select the IP panel tab and then show the
        	// server window.
        	ServerWindow.getInstance().setVisible(true);
        }
        //other
        else
        {
            LOGGER.error("args length is error, check the parameters of the main method please...");
            SystemExitUtil.systemExit(0);
            // Returning here skips the context writes below, so the scene flags are saved only for
            // a recognized argument shape.
            return;
        }
    	
        // These flags are written after the mode branch, so in the four-argument case they are
        // saved only once the password change has already run.
        ContextUtil.saveAntValue2Ctx("iseSightScene", iseSightScene);
		ContextUtil.saveAntValue2Ctx("isCollector", bCollector);
    }
	
	/**
     * @param user user name
     * @param newPassword db password
     */
    private static void  changePwd(String user,String newPassword)
    {
    	LOGGER.info("Start to get param and do change db action.");
			
    	// Host and port from the stored database info are saved as both the old and the new
    	// values, so only the password differs between them.
    	DataBaseInfo newSDbInfor = ToolsHelper.getOldDBInfo();		
    	String oldPassword = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword.encrypt");
    	String olddbPassword =ContextUtil.getStrValueFromCtx("lego.db.password.encrypt");
    	// The old password is kept encrypted in the context; this decrypted copy is encrypted
    	// again below and saved under dbPassword.
    	String dbPassword1=EncryptData.getInstanse().decrypt(olddbPassword);
    	
    	//Saved in the system context
    	ContextUtil.saveAntValue2Ctx("dbType", newSDbInfor.getDbType());
    	ContextUtil.saveAntValue2Ctx("dbUser", newSDbInfor.getDbUserName());
    	ContextUtil.saveAntValue2Ctx("dbnmsUser", newSDbInfor.getDbNmsUserName());
    	ContextUtil.saveAntValue2Ctx("oldHost", newSDbInfor.getDbHost());
    	ContextUtil.saveAntValue2Ctx("oldPort", newSDbInfor.getDbPort());
    	ContextUtil.saveAntValue2Ctx("oldPassword", olddbPassword);
    	ContextUtil.saveAntValue2Ctx("dbnmsPassword", oldPassword);
    	ContextUtil.saveAntValue2Ctx("newHost", newSDbInfor.getDbHost());
    	ContextUtil.saveAntValue2Ctx("newPort", newSDbInfor.getDbPort());
    	// The new password is encrypted before it enters the context; the plain value from the
    	// command line is not saved under any key.
    	ContextUtil.saveAntValue2Ctx("newPassword", EncryptData.getInstanse().encrypt(newPassword));
    	
    	
    	// lego.db.username must be present in the context, because equals is called on it. When it
    	// matches the given user, the admin password keys are added as well.
    	if(ContextUtil.getStrValueFromCtx("lego.db.username").equals(user))
    	{
    		//把信息保存到系统上下文中
        	ContextUtil.saveAntValue2Ctx("lego.base.changedbpwd.user", "dbadminpwd");
        	ContextUtil.saveAntValue2Ctx("newdbadminPassword", EncryptData.getInstanse().encrypt(newPassword));
    	}
    	ContextUtil.saveAntValue2Ctx("dbPassword", EncryptData.getInstanse().encrypt(dbPassword1));
    	// doChangeDB is called only after every key above has been saved.
    	ChangedbAction.doChangeDB();
    	LOGGER.info("Finihsed in getting param and doing change db action.");
	}
	
	
    /**
     * @return the installType
     */
    public static String getInstallType()
    {
        return installType;
    }

    /**
     * @return the newIp
     */
    public static String getNewIp()
    {
        return newIp;
    }

    /**
     * @return the oldIp
     */
    public static String getOldIp()
    {
        return oldIp;
    }

    /**
     * @return the bEsight
     */
    public static boolean isbEsight()
    {
        return bEsight;
    }

	/**
	 * @return the bCollector
	 */
	public static boolean isCollector() {
		return bCollector;
	}
	
}
