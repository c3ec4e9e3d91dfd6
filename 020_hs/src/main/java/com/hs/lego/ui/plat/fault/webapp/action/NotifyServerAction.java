/*
 * Backs the notification-server settings pages: the mail server, the SMS server, a unicom SMS
 * gateway config and a restful config. getServer fills the fields (remoteNotifyServerPO,
 * smsServerPO, uniPo, the transfer-mode list) for display. The other public methods read those
 * same fields after setters have filled them, then validate, test or save them. Test and save
 * calls send their outcome back with responseResult and record it in an operation log. Password
 * handling is shared across them: a non-blank mail password is encrypted before use, and a null
 * password on either the mail or the unicom object is replaced by the stored one before the object
 * is used.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.atic.notify.restful.model.RestfulConfigForm;
import com.hs.atic.notify.restful.service.RestfulService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.notify.service.RemoteNotifyServerServiceImpl;
import com.hs.lego.core.notify.service.SmsServerServiceImpl;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.sp.unicom.sdk.model.UnicomSpConfig;
import com.hs.lego.core.sp.unicom.sdk.service.IUnicomSmsService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.model.SmsServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.hs.lego.nem.fault.sdk.service.ISmsServerService;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.constants.PageItem;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.discovery.constants.NetMaskPair;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 文件名 : NotifyServerAction.java
 * </p>
 * <p>
 * 内容摘要 : 通知服务器相关管理后台
 * </p>
 */
public class NotifyServerAction extends BaseAction
{

    /**
     * <p>
     *  错误代码 : 570505
     * </p>
     */
    public static final int ERRORCODE = 570505;

    private static final long serialVersionUID = -3486866361439172707L;
    
    /**
     * 
     * <p>功能说明 : 名字最大长度</p>
     */
    private static final int NAME_MAX_LENGTH = 64;
    
    /**
     * 
     * <p>功能说明 : 名字最大长度</p>
     */
    private static final int NAME_MAX_LENGTH_2 = 255;

    /**
     * <p>
     * 内容摘要 : 远程通知服务器实例
     * </p>
     */
    private RemoteNotifyServer remoteNotifyServerPO = new RemoteNotifyServer();
    
    /**
     * <p>
     * 内容摘要 : 短信服务器实例
     * </p>
     */
    private SmsServer smsServerPO = new SmsServer();

    /**
     * <p>
     * 内容摘要 : 传输模式列表
     * </p>
     */
    private List<LangPair> transModeList;

    /**
     * <p>
     * 内容摘要 : 传输模式
     * </p>
     */
    private String transMode;
    
    /**
     * Set to true only when the unicom SMS service lookup throws in initSmsUnicomServerPara;
     * nothing else in this class sets it to true.
     */
    private boolean unicom = false;
    
    /**
     * Unicom SMS gateway config shared by the load, save, test, reset and IP/port check methods;
     * it keeps its default empty instance if the service lookup throws.
     */
    private UnicomSpConfig uniPo = new UnicomSpConfig();
    
    /**
     * Replaced by showRestfulServer and then read by saveRestfulConfig, which does nothing when it
     * is null.
     */
    private RestfulConfigForm restfulConfigForm = new RestfulConfigForm();
    
    /**
     * Filled only through setRestfulService; showRestfulServer and saveRestfulConfig call it
     * directly with no null check.
     */
    private RestfulService restfulService;

    /**
     * Loads every settings object for the page and returns "success". The remote notify server
     * comes first, then the transfer-mode list and the label of the stored mode. The stored mode
     * label comes from the key "lego.lab.ldap.transmode." plus getTransMode(), so a stored mode of
     * 1 uses the same label as the list's first entry. After that the unicom config loads, then
     * the SMS server.
     */
    public String getServer()
    {
        //lookup远程通知服务器服务接口实例
        IRemoteNotifyServerService remoteNotifyServerService = (IRemoteNotifyServerService) ServiceContext.getInstance()
                .getService("remoteNotifyServerService", RemoteNotifyServerServiceImpl.class);

        //查询RemoteNotifyServer实例
        remoteNotifyServerPO = remoteNotifyServerService.getRemoteNotifyServer();
        // A null or empty proxy server is normalised to "", so the page never receives null.
        if (null == remoteNotifyServerPO.getProxyServer() || "".equals(remoteNotifyServerPO.getProxyServer()))
        {
            remoteNotifyServerPO.setProxyServer("");        //$NON-NLS-1$
        }
        if (null == remoteNotifyServerPO.getProxyPort() || "".equals(remoteNotifyServerPO.getProxyPort()))
        {
            // A missing proxy port is shown as 1080; the stored object is only changed in memory
            // here, not saved.
            remoteNotifyServerPO.setProxyPort("1080");        //$NON-NLS-1$
        }

        //加载传输模式列表
        transModeList = new ArrayList<LangPair>();
        // Each pair holds the mode number as a string ("0" or "1") with its localised label.
        LangPair lp1 = new LangPair(String.valueOf(0), getText("lego.lab.ldap.transmode.0"));        //$NON-NLS-1$
        LangPair lp2 = new LangPair(String.valueOf(1), getText("lego.lab.ldap.transmode.1"));        //$NON-NLS-1$
        // Mode "1" is added before mode "0", so it is the first option in the list.
        transModeList.add(lp2);
        transModeList.add(lp1);

        //获取传输模式
        transMode = getText("lego.lab.ldap.transmode." + remoteNotifyServerPO.getTransMode());        //$NON-NLS-1$
        
        //初始化联通短信服务参数
        initSmsUnicomServerPara();
        
        //lookup短信服务器服务接口实例
        ISmsServerService smsServerService = (ISmsServerService) ServiceContext.getInstance()
                .getService("smsServerService", SmsServerServiceImpl.class);

        //查询SmsServer实例
        smsServerPO = smsServerService.getSmsServer();
        // The proxy IP and server IP are normalised from null to "" in the same way as the mail
        // proxy server.
        if (null == smsServerPO.getProxyIp() || "".equals(smsServerPO.getProxyIp()))
        {
            smsServerPO.setProxyIp("");        //$NON-NLS-1$
        }
        if (null == smsServerPO.getIp() || "".equals(smsServerPO.getIp()))
        {
            smsServerPO.setIp("");        //$NON-NLS-1$
        }
        if (null == smsServerPO.getProxyPort() || "".equals(smsServerPO.getProxyPort()))
        {
            // A missing SMS proxy port is shown as 5002, again only in memory.
            smsServerPO.setProxyPort("5002");        //$NON-NLS-1$
        }
        return "success";
    }
    
    /**
     * Prepares remoteNotifyServerPO's password in place before a test send. A non-blank password
     * is replaced by its encrypted form. A null password is filled from the stored server, but
     * only when validation is enabled. A blank but non-null password such as "  " is left
     * unchanged. The field stays encrypted after this call returns.
     */
    public void testEmailService(IRemoteNotifyServerService remoteNotifyServerService)
    {
        boolean eable = remoteNotifyServerPO.isIsValidateEnable();
        StringBuffer sb = null;
        // trim() makes a password of only spaces count as absent, so it is not encrypted.
        if (null != remoteNotifyServerPO.getPassword() && !remoteNotifyServerPO.getPassword().trim().equals(""))        //$NON-NLS-1$
        {
            sb = new StringBuffer(remoteNotifyServerPO.getPassword());
        }
        if (null != sb)
        {
            remoteNotifyServerPO.setPassword(DataProtectServiceConst.sdpEncryptLocal(sb));
        }
        // This runs after encryption, so it only sees a password that was null from the start; for
        // example, a form that left the password unset keeps the stored secret.
        if (eable && null == remoteNotifyServerPO.getPassword())
        {
            RemoteNotifyServer temp = remoteNotifyServerService.getRemoteNotifyServer();
            remoteNotifyServerPO.setPassword(temp.getPassword());
        }
    }
    
    /**
     *  初始化联通短信服务参数
     */
    private void initSmsUnicomServerPara()
    {
        // The lookup is wrapped so that a failure does not break the page. The page still renders,
        // and unicom reports the failure.
        IUnicomSmsService smsService = null;
        try
        {
            smsService = ServiceContext.getInstance()
                    .getService("unicomSmsService", IUnicomSmsService.class);
        }
        catch (Exception e)
        {
            unicom = true;
            return;
        }
        // A null service without an exception leaves both uniPo and unicom unchanged.
        if (smsService != null)
        {
            uniPo = smsService.getUnicomSpConfig();
        }
    }
    /**
     * 
     * <p> 内容摘要 : 修改联通短信代理服务器配置</p>
     */
    public void setSmsUnicomServer()
    {
        // Saves uniPo as the unicom config. A login password longer than 16 characters throws
        // LegoCheckedException with ERRORCODE before anything is saved; for example, 17 characters
        // throws and 16 passes.
        String pwd = uniPo.getLoginPassword();
        if(!"".equals(pwd)&&null != pwd && pwd.length() > 16)
        {
            throw new LegoCheckedException(ERRORCODE);
        }
        IUnicomSmsService smsService = ServiceContext.getInstance()
                .getService("unicomSmsService", IUnicomSmsService.class);
        // A null password means the user typed none, so the stored password is copied in and
        // saving does not blank it.
        if (null == uniPo.getLoginPassword())
        {
            UnicomSpConfig oldUniPo = smsService.getUnicomSpConfig();
            uniPo.setLoginPassword(oldUniPo.getLoginPassword());
        }
        // The operation log entry is written only after the modify call returns, so a failure in
        // modifyUnicomSpConfig leaves no entry.
        smsService.modifyUnicomSpConfig(uniPo);
        getOperateLog().normal("lego.lab.com.smsserverset","lego.dic.module.system");
    }

    /**
     * 
     * <p>
     * 功能说明:发送短信(点测试按钮发送短信)
     * </p>
     * 
     * @param unicomSpConfig 联通短信配置
     * @return 发送结果码，短信服务不可用时为-1
     */
    public int  testSendSms(UnicomSpConfig unicomSpConfig)
    {
        //lookup短信服务器服务接口实例
        ISmsServerService smsServerService = ServiceContext.getInstance()
                .getService("smsServerService", ISmsServerService.class);
        // A null service maps to -1, which processTestResult1 reports as a send error.
        if(null == smsServerService)
        {
            return -1;
        }
        return smsServerService.testSendSms(unicomSpConfig);
    }

    /**
     * <p> 内容摘要 : 测试联通短信代理服务器配置</p>
     */
    public void testConSmsUnicomServer()
    {
        
        // Sends a test SMS with uniPo, shows the outcome and writes one operation log entry. It
        // expects a User under the session attribute "currentUser", because the operator name and
        // terminal IP are read from it without a null check.
        IUnicomSmsService smsService = ServiceContext.getInstance()
                .getService("unicomSmsService", IUnicomSmsService.class);
        // The password is restored from the stored config before testing, as in
        // setSmsUnicomServer, so a test with no password typed uses the saved one.
        if (null == uniPo.getLoginPassword())
        {
            UnicomSpConfig oldUniPo = smsService.getUnicomSpConfig();
            uniPo.setLoginPassword(oldUniPo.getLoginPassword());
        }
        int returnFlag = testSendSms(uniPo);
        ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
        SysOptLog oOptLog = new SysOptLog();
        User currentUser =
                (User) fetchRequest().getSession().getAttribute("currentUser");
        oOptLog.setDate(new Date());
        oOptLog.setTarget(uniPo.getTestPhone());
        // Level 3 and a local target match the log written by setEmailServer.
        oOptLog.setLevel(3);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.log.func.send.testsms");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(true);
        // The three processors are tried in order, and each returns true when it recognised the
        // code. For example, 22 is not matched by the first two, so processTestResult3 handles it.
        // Any code that no one else matches ends in processTestResult3's default.
        boolean result = processTestResult1(returnFlag, oOptLog);
        if(!result)
        {
            result = processTestResult2(returnFlag, oOptLog);
        }
        if(!result)
        {
            // The return value is not needed here, because processTestResult3 returns true for
            // every code.
            processTestResult3(returnFlag, oOptLog);
        }
        sysOpLog.writeOptLog(oOptLog);
    }
    
    /**
     * Handles -1, 0, 101 to 103 and 1000. For each one it sends the localised message and sets the
     * log's result and detail key. It returns false for any other code so the next processor can
     * try it.
     */
    private boolean processTestResult1(int returnFlag,SysOptLog oOptLog)
    {
        boolean tag = true;
        switch (returnFlag)
        {
            case -1:
                responseResult(getText("lego.ver.fault.unicom.senderror"));        //$NON-NLS-1$
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.unicom.senderror");        //$NON-NLS-1$
                break;
            // Success is the only case that sets result 1 and leaves the detail empty.
            case 0:
                responseResult("success");        //$NON-NLS-1$
                oOptLog.setResult(1);
                break;
            case 101:         
                responseResult(getText("lego.ver.fault.unicom.connectfail"));        //$NON-NLS-1$
                oOptLog.setResult(0);                
                oOptLog.setDetail("lego.ver.fault.unicom.connectfail");        //$NON-NLS-1$
                break;
            case 102:
                responseResult(getText("lego.ver.fault.unicom.bindspfail"));        //$NON-NLS-1$
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.unicom.bindspfail");        //$NON-NLS-1$
                break;
            case 103:
                responseResult(getText("lego.ver.fault.unicom.sendsmsfail"));        //$NON-NLS-1$
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.unicom.sendsmsfail");        //$NON-NLS-1$
                break;               
            // Code 1000 uses the generic SMS timeout key rather than a unicom-specific one.
            case 1000:
                responseResult(getText("lego.ver.fault.sms.sendtimeout"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.sms.sendtimeout");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            // Leaves both the response and the log untouched, so the caller can hand the code to
            // processTestResult2.
            default:
                tag = false;
                break;
        }
        return tag;
    }
    
    /**
     * Handles codes 1 to 11, each mapped to "lego.ver.fault.unicom.error." plus the code, with
     * result 0. It returns false otherwise.
     */
    private boolean processTestResult2(int returnFlag,SysOptLog oOptLog)
    {
        boolean tag = true;
        switch (returnFlag)
        {
            case 1:
                responseResult(getText("lego.ver.fault.unicom.error.1"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.1");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 2:
                responseResult(getText("lego.ver.fault.unicom.error.2"));        //$NON-NLS-1$                
                oOptLog.setDetail("lego.ver.fault.unicom.error.2");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 3:
                responseResult(getText("lego.ver.fault.unicom.error.3"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.3");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 4:             
                responseResult(getText("lego.ver.fault.unicom.error.4"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.4");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 5:
                responseResult(getText("lego.ver.fault.unicom.error.5"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.5");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 6:
                responseResult(getText("lego.ver.fault.unicom.error.6"));        //$NON-NLS-1$                
                oOptLog.setDetail("lego.ver.fault.unicom.error.6");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 7:
                responseResult(getText("lego.ver.fault.unicom.error.7"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.7");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 8:
                responseResult(getText("lego.ver.fault.unicom.error.8"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.8");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 9:             
                responseResult(getText("lego.ver.fault.unicom.error.9"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.9");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 10:
                responseResult(getText("lego.ver.fault.unicom.error.10"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.10");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 11:
                responseResult(getText("lego.ver.fault.unicom.error.11"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.11");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            // Codes 12 to 20, and anything else not listed, fall through to processTestResult3.
            default:
                tag = false;
                break;
        }
        return tag;
    }
    
    /**
     * Handles codes 21 to 33 with the same key pattern as processTestResult2. It is the last
     * stage, so its default also turns any other code into the error.100 message.
     */
    private boolean processTestResult3(int returnFlag,SysOptLog oOptLog)
    {
        // tag is never set to false here, so the method always returns true.
        boolean tag = true;
        switch (returnFlag)
        {
            case 21:   
                responseResult(getText("lego.ver.fault.unicom.error.21"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.21");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 22:
                responseResult(getText("lego.ver.fault.unicom.error.22"));        //$NON-NLS-1$                
                oOptLog.setDetail("lego.ver.fault.unicom.error.22");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 23:
                responseResult(getText("lego.ver.fault.unicom.error.23"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.23");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 24:             
                responseResult(getText("lego.ver.fault.unicom.error.24"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.24");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 25:
                responseResult(getText("lego.ver.fault.unicom.error.25"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.25");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 26:
                responseResult(getText("lego.ver.fault.unicom.error.26"));        //$NON-NLS-1$                
                oOptLog.setDetail("lego.ver.fault.unicom.error.26");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 27:
                responseResult(getText("lego.ver.fault.unicom.error.27"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.27");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 28:
                responseResult(getText("lego.ver.fault.unicom.error.28"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.28");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 29:             
                responseResult(getText("lego.ver.fault.unicom.error.29"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.29");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 30:
                responseResult(getText("lego.ver.fault.unicom.error.30"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.30");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 31:
                responseResult(getText("lego.ver.fault.unicom.error.31"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.31");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 32:   
                responseResult(getText("lego.ver.fault.unicom.error.32"));        //$NON-NLS-1$
                oOptLog.setDetail("lego.ver.fault.unicom.error.32");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
            case 33:
                responseResult(getText("lego.ver.fault.unicom.error.33"));        //$NON-NLS-1$                
                oOptLog.setDetail("lego.ver.fault.unicom.error.33");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break; 
            // Catches codes not listed anywhere, for example 12, 50 or a negative code other than
            // -1.
            default:
                responseResult(getText("lego.ver.fault.unicom.error.100"));
                oOptLog.setDetail("lego.ver.fault.unicom.error.100");        //$NON-NLS-1$
                oOptLog.setResult(0);
                break;
        }
        return tag;
    }

    /**
     * Description: <br>
     * <p>
     * 功能说明 : 检测邮件服务器参数
     * </p>
     */
    public void testEmailServer()
    {
        //lookup远程通知服务器服务接口实例
        IRemoteNotifyServerService remoteNotifyServerService = (IRemoteNotifyServerService) ServiceContext.getInstance()
                .getService("remoteNotifyServerService", RemoteNotifyServerServiceImpl.class);
        // Prepares the password in remoteNotifyServerPO first, so testSendEmail receives the
        // encrypted or stored password.
        testEmailService(remoteNotifyServerService);
            //发送测试邮件
            int errorCode = remoteNotifyServerService.testSendEmail(remoteNotifyServerPO);
            //获得操作日志实例
            SysOptLog oOptLog=new SysOptLog();
            //日志记录时间
            Date date = new Date();
            //设置日志记录时间
            oOptLog.setDate(date);
            //测试邮件
            oOptLog.setTarget(remoteNotifyServerPO.getTestEmail());
            //日志级别
            oOptLog.setLevel(1);
            
            // Like the SMS test, this expects a User under "currentUser" in the session. Unlike
            // the SMS test, the log here is level 1 under the notify module and is not marked as a
            // local target.
            User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");
            String usrName = currentUser.getUserName();
            //设置操作人
            oOptLog.setOperator(usrName);
            //设置操作模块名
            oOptLog.setModule("lego.dic.module.notify");
            //设置操作类型
            oOptLog.setOperation("lego.lab.log.func.send.testemail");
            //设置操作IP
            oOptLog.setTerminalIp(currentUser.getIpAdr());
            
            // The result is 1 only for error code 0; every other code, including unknown ones,
            // records a failure.
            if(errorCode == 0)
            {
                //设置操作结果 成功
                oOptLog.setResult(1);
            
            }else
            {
                //设置操作结果 失败
                oOptLog.setResult(0);
            }
            
            // Each known code sends its localised message and stores the same key as the log
            // detail. Code 0 sends the literal "success" and stores no detail.
            switch (errorCode)
            {
                case 0:
                    //点测试邮件服务器按钮发送邮件(成功)
                    responseResult("success");         //$NON-NLS-1$
                    //设置操作结果 成功
                    oOptLog.setResult(1);
                    break;
                case 1:     
                    //点击测试按钮发送邮件(发件人地址不正确)
                    responseResult(getText("lego.ver.fault.email.fromincorrect"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.fromincorrect"); //$NON-NLS-1$ 
                    break;
                case 2:     
                    //内容不正常
                    responseResult(getText("lego.ver.fault.email.contentincorrect"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.contentincorrect");        //$NON-NLS-1$
                    break;
                case 3:
                    //收件人地址无效
                    responseResult(getText("lego.ver.fault.email.toinvalid"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.toinvalid");        //$NON-NLS-1$
                    break;
                case 4:     
                    //无法设置收件人地址
                    responseResult(getText("lego.ver.fault.email.tosetfail"));      //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.tosetfail");        //$NON-NLS-1$
                    break;
                case 5:     
                    //无法连接邮件服务器
                    responseResult(getText("lego.ver.fault.email.connectfail"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.connectfail");        //$NON-NLS-1$
                    break;
                case 6:             
                    //发送邮件超时(点测试邮件服务器发送超时)
                    responseResult(getText("lego.ver.fault.email.sendtimeout"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.sendtimeout");        //$NON-NLS-1$
                    break;
                case 7:
                    //错误: 验证地址不正确，请重新输入
                    responseResult(getText("lego.ver.fault.email.validadrress"));    //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.validadrress");        //$NON-NLS-1$
                    break;
                case 8:     
                    //错误: 代理服务器无法连接
                    responseResult(getText("lego.ver.fault.email.connectproxyfail"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.connectproxyfail");        //$NON-NLS-1$
                    break;
                // Codes 9 to 11 are not listed, so they reach the default branch along with every
                // other unknown code.
                case 12:
                    //错误:验证失败
                    responseResult(getText("lego.ver.fault.email.checkfail"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.checkfail");        //$NON-NLS-1$
                    break;
                // Covers any code without its own case, for example 9 or -1, and reports a generic
                // send exception.
                default:             
                    //发送邮件异常(点测试邮件服务器弹框提示发送异常)
                    responseResult(getText("lego.ver.fault.email.sendexception"));        //$NON-NLS-1$
                    oOptLog.setResult(0);
                    oOptLog.setDetail("lego.ver.fault.email.sendexception");        //$NON-NLS-1$
                    break;
            }
            //lookup日志服务器服务接口实例
            ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService", SysOptLogImpl.class);
            //写日志
            sysOpLog.writeOptLog(oOptLog);
    }

    /**
     * Description: <br>
     * <p>
     * 功能说明 : 设置邮件服务器参数
     * </p>
     */
    public void setEmailServer()
    {
        //lookup日志服务实例
        ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService("sysLogService",
                SysOptLogImpl.class);

        // Builds a success log entry before the save. It is written only after modifyEmailServer
        // returns, so if that call throws, the exception propagates and nothing is logged.
        SysOptLog oOptLog = new SysOptLog();

        //获取会话中的当前用户实例
        User currentUser = (User) fetchRequest().getSession().getAttribute("currentUser");

        //日志记录时间
        Date date = new Date();

        oOptLog.setDate(date);
        // Success is recorded up front, because the only later steps are the save and the log
        // write.
        oOptLog.setResult(1);
        oOptLog.setTarget("lego.lab.com.emailserver");
        oOptLog.setLevel(3);
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setModule("lego.dic.module.system");
        oOptLog.setOperation("lego.lab.log.func.modifyemailsrv");
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        oOptLog.setTargetLocal(true);
        oOptLog.setDetail("lego.dic.operationstatus.success");
        //lookup远程通知服务器服务接口实例
        IRemoteNotifyServerService remoteNotifyServerService = (IRemoteNotifyServerService) ServiceContext.getInstance()
                .getService("remoteNotifyServerService", RemoteNotifyServerServiceImpl.class);

        // The same password preparation as testEmailService is repeated inline. A non-blank
        // password is encrypted, and a null one is filled from storage when validation is enabled.
        boolean eable = remoteNotifyServerPO.isIsValidateEnable();

        StringBuffer sb = null;
        if (null != remoteNotifyServerPO.getPassword() && !remoteNotifyServerPO.getPassword().trim().equals(""))
        {
            sb = new StringBuffer(remoteNotifyServerPO.getPassword());
        }
        if (null != sb)
        {
            remoteNotifyServerPO.setPassword(DataProtectServiceConst.sdpEncryptLocal(sb));
        }
        // This keeps the stored password when the user left the password field unset, so saving
        // with validation on does not clear it.
        if (eable && null == remoteNotifyServerPO.getPassword())
        {
            RemoteNotifyServer temp = remoteNotifyServerService.getRemoteNotifyServer();
            remoteNotifyServerPO.setPassword(temp.getPassword());

        }
        //配置邮件服务器
        remoteNotifyServerService.modifyEmailServer(remoteNotifyServerPO);
        //写日志
        sysOpLog.writeOptLog(oOptLog);
    }
    
    /**
     * Blanks every unicom field with clearUnicomForm and saves the blank config. It logs under the
     * same keys as setSmsUnicomServer.
     */
    public void resetUnicomServer()
    {
        IUnicomSmsService smsService = ServiceContext.getInstance()
                .getService("unicomSmsService", IUnicomSmsService.class);
       
        if (null == uniPo.getLoginPassword())
        {
            UnicomSpConfig oldUniPo = smsService.getUnicomSpConfig();
            uniPo.setLoginPassword(oldUniPo.getLoginPassword());
        }
        // clearUnicomForm runs after the password restore and sets the login password to "", so
        // the saved config always has an empty password.
        clearUnicomForm(uniPo);
        smsService.modifyUnicomSpConfig(uniPo);
        getOperateLog().normal("lego.lab.com.smsserverset","lego.dic.module.system");
    }
    
    /**
     * Sets all eleven listed unicom fields to the empty string in place on the object it is given.
     */
    private void clearUnicomForm(UnicomSpConfig form)
    {
        form.setLocalIp("");
        form.setNodeId("");
        form.setUnicomIp("");
        form.setUnicomPort("");
        form.setLoginName("");
        form.setLoginPassword("");
        form.setServiceType("");
        form.setChargeNumber("");
        form.setCorpId("");
        form.setSpNumber("");
        form.setTestPhone("");
    }
    
    /**
     * Responds with ten fixed rates from 115200 down to 300. Each entry uses the rate as both
     * value and label, and the total is 10.
     */
    public void selectBandRate()
    {
        List<NetMaskPair> list = new ArrayList<NetMaskPair>();
        list.add(new NetMaskPair("115200","115200"));
        list.add(new NetMaskPair("57600","57600"));
        list.add(new NetMaskPair("38400","38400"));
        list.add(new NetMaskPair("19200","19200"));
        list.add(new NetMaskPair("9600","9600"));
        list.add(new NetMaskPair("4800","4800"));
        list.add(new NetMaskPair("2400","2400"));
        list.add(new NetMaskPair("1200","1200"));
        list.add(new NetMaskPair("600","600"));
        list.add(new NetMaskPair("300","300"));
        
        PageItem item = new PageItem();
        item.setData(list);
        item.setTotal(list.size());
        responseResult(item);
    }

    /**
     * <p>功能说明 : 远程邮件服务器认证参数的验证</p>
     * @return 参数是否合法
     */
    public boolean validateServerAuth()
    {
        //邮件服务器端口
        String port = remoteNotifyServerPO.getPort();
        // The mail port is required even when authentication is off; a null or blank port returns
        // false.
        if (null == port || "".equals(port.trim()))
        {
            return false;
        }
        //端口范围校验
        try
        {
            // parseInt does not trim, so " 25" throws NumberFormatException and fails even though
            // the blank check passed. "0" and "65536" fail the range check, and "25" passes.
            if (!(1 <= Integer.parseInt(port) && 65535 >= Integer.parseInt(port)))
            {
                return false;
            }
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        //是否需要认证
        boolean eable = remoteNotifyServerPO.isIsValidateEnable();
        // User name and password checks apply only when validation is enabled; otherwise a valid
        // port is enough.
        if (eable)
        {
            // 验证邮件服务器管理员
            String user = remoteNotifyServerPO.getUserName();
            // The 64-character limit is checked on the raw name, before NFKC normalisation changes
            // its length.
            if (null == user || "".equals(user.trim()) || NAME_MAX_LENGTH < user.length())
            {
                return false;
            }
            // With ^ and $ anchoring both ends, find() must match the whole normalised name. Every
            // character must belong to the class, which holds word characters, '-', '.' and '@'.
            Pattern pattern = Pattern.compile("^[\\w-.@]*$");
            //JDK用Normalizer.Form.NFKC标准化对字符串里的⒈等标点进行标准化
            user = Normalizer.normalize(user, Normalizer.Form.NFKC);
            // The name is normalised with NFKC before matching, so compatibility forms of
            // permitted characters match after folding.
            Matcher matcher = pattern.matcher(user);
            if (!matcher.find())
            {
                return false;
            }
            // 验证邮件服务器管理员密码
            String pwd = remoteNotifyServerPO.getPassword();
            //获取远程通知服务实例
            IRemoteNotifyServerService remoteNotifyServerService = (IRemoteNotifyServerService) ServiceContext
                    .getInstance().getService("remoteNotifyServerService", RemoteNotifyServerServiceImpl.class);
            //获取远程通知服务对象
            RemoteNotifyServer temp = remoteNotifyServerService.getRemoteNotifyServer();
            // When no password is stored yet, a new one is required: it must be non-blank, at most
            // 32 characters, and match the allowed set.
            if (null == temp.getPassword()) //如果邮件服务器密码为空
            {

                if (null == pwd || "".equals(pwd.trim()) || 32 < pwd.length())
                {
                    return false;
                }
                // The '|' characters inside the brackets are literal members of the character
                // class, not alternation. A password may therefore contain '|' along with letters,
                // digits and the listed symbols.
                pattern = Pattern.compile("^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+$");
                pwd = Normalizer.normalize(pwd, Normalizer.Form.NFKC);
                matcher = pattern.matcher(pwd);
                if (!matcher.find())
                {
                    return false;
                }
            } else
            {
                // With a stored password, a null input means keep the stored one, so validation
                // passes at once. A non-null input gets the same blank, length and character
                // checks as a new password.
                if (null == pwd) //未输入新密码时沿用已保存的密码，无需验证
                {

                    return true;
                } else if ("".equals(pwd.trim()) || 32 < pwd.length())
                {
                    return false;
                }
                // This check is identical to the one used when no password is stored, and it also
                // runs after NFKC normalisation.
                pattern = Pattern.compile("^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+$");
                pwd = Normalizer.normalize(pwd, Normalizer.Form.NFKC);
                matcher = pattern.matcher(pwd);
                if (!matcher.find())
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * <p>功能说明 : 远程邮件服务器代理相关参数的验证</p>
     * @return 参数是否合法
     */
    public boolean validateServerProxy()
    {
        // Any non-null proxy server must parse as IPv4 or IPv6 by IPUtil, even when the proxy is
        // disabled.
        if (null != remoteNotifyServerPO.getProxyServer()
                && !IPUtil.isIpv4(remoteNotifyServerPO.getProxyServer())
                && !IPUtil.isIpv6(remoteNotifyServerPO.getProxyServer()))
        {//代理服务器验证
            return false;
        }
        //是否开启代理认证校验
        boolean eable = remoteNotifyServerPO.isIsProxyEnable();
        // The checks below run only when the proxy is enabled.
        if (eable)
        {
            String ip = remoteNotifyServerPO.getProxyServer();
            // Once enabled, the proxy address must be non-blank and at most 15 characters. That is
            // the longest dotted IPv4 form, so an IPv6 address that passed the first check is
            // refused here.
            if (null == ip || "".equals(ip.trim()) || ip.length() > 15)
            {
                return false;
            }
            Pattern pattern = Pattern
                    .compile("^(22[0-3]|2[0-1]\\d|1[0-1|3-9]\\d|12[0-6|8-9]|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9])$");

            // The address is normalised with NFKC before matching, as with the mail user name, and
            // after the 15-character check.
            ip = Normalizer.normalize(ip, Normalizer.Form.NFKC);
            Matcher matcher = pattern.matcher(ip);
            if (!matcher.find())
            {
                return false;
            }
            //代理服务器端口校验
            String port = remoteNotifyServerPO.getProxyPort();
            if (null == port || "".equals(port.trim()))
            {
                return false;
            }
            // Same range rule as the mail port; a non-numeric proxy port is refused too.
            try
            {
                if (!(1 <= Integer.parseInt(port) && 65535 >= Integer.parseInt(port)))
                {
                    return false;
                }
            }
            catch (NumberFormatException e)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 
     * <p>功能说明 :检验本地IP的正确性</p>
     */
    public boolean checkLocalIp()
    {
        // The local IP is optional: null or empty returns true. Any other value must be IPv6 or
        // IPv4 according to IPUtil.
        if (!"".equals(uniPo.getLocalIp()) && (null != uniPo.getLocalIp()))
        {
            return IPUtil.isIpv6(uniPo.getLocalIp()) || IPUtil.isIpv4(uniPo.getLocalIp());
        }
        return true;
    }
    
    /**
     * 
     * <p>功能说明 :检验联通服务器IP的正确性</p>
     */
    public boolean checkUnicomIp()
    {
        // Uses the same optional rule as checkLocalIp, applied to the unicom server address.
        if (!"".equals(uniPo.getUnicomIp()) && (null != uniPo.getUnicomIp()))
        {
            return IPUtil.isIpv6(uniPo.getUnicomIp()) || IPUtil.isIpv4(uniPo.getUnicomIp());
        }
        return true;
    }
    
    /**
     * 
     * <p>Description:显示Restful配置</p>
     * @return String
     */
    public String showRestfulServer() {
        // Only the first stored config is shown. The returned list must not be null, because
        // isEmpty() is called on it directly.
        List<RestfulConfigForm> list = restfulService.getRestfulConfig();
        // With no stored config, the page gets a fresh empty form and still returns "success".
        if (list.isEmpty()) {
            restfulConfigForm = new RestfulConfigForm();
            return "success";
        }
        // The stored object itself becomes the form field, so its typeString is set in place.
        restfulConfigForm = list.get(0);
        int type = restfulConfigForm.getType();
        // Only type 1 gets a localised type label; other types keep whatever typeString they
        // already hold.
        if (1 == type){
            String typeString = this.getText("atic.server.restful.type.blackhole");
            restfulConfigForm.setTypeString(typeString);
        }
        return "success";
    }
    
    
    /**
     * saveRestfulConfig: 保存Restful配置<br>
     */
    public void saveRestfulConfig(){
        // A null form is only logged as a warning, and the method returns without calling the
        // service.
        if(null == restfulConfigForm){
            log.warn("restfulConfigForm is null");
            return;
        }
        restfulService.saveRestfulConfig(restfulConfigForm);
        // The success line includes the form's toString output, so it prints whatever that method
        // renders.
        log.info("save restful config success. restfulConfigForm : " + this.restfulConfigForm);
    }
    
    /**
     * validateNameAndPwd: 用户名及密码的校验<br>
     */
    public boolean validateNameAndPwd(RestfulConfigForm form) {
        // The user name is optional: null or empty skips its checks. Otherwise it must be at most
        // 64 characters and match the allowed set.
        String paramUserName = form.getUserName();
        if (null != paramUserName && !paramUserName.isEmpty()) {
            if (NAME_MAX_LENGTH < paramUserName.length()) {
                return false;
            }
            // String.matches requires the whole name to fit the class. The class holds letters,
            // digits and the listed symbols, and the repeated '|' are literal members.
            String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
            if (false == paramUserName.matches(regex)) {
                return false;
            }
        }

        String pwd = form.getPassword();
        // The password check is skipped when AticUtil.isNullForVpn accepts the value. Otherwise
        // the password must be at most 64 characters and pass AticUtil.validatePwd.
        if (!(AticUtil.isNullForVpn(pwd)) &&
                ((pwd.length() > NAME_MAX_LENGTH) || !(AticUtil.validatePwd(pwd)))) {
            return false;
        }

        return true;
    }
    
    /**
     * validateDomainAndProject: 校验用户域及项目名<br>
     */
    public boolean validateDomainAndProject(RestfulConfigForm form) {
        // Domain and project names are each optional, follow the same rules, and may be up to 255
        // characters. For example, a 256-character domain fails and an empty project passes.
        String domainName = form.getDomainName();
        if (null != domainName && !domainName.isEmpty()) {
            // Domain and project names use the longer NAME_MAX_LENGTH_2 limit instead of the 64
            // used for user names.
            if (NAME_MAX_LENGTH_2 < domainName.length()) {
                return false;
            }
            String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
            if (false == domainName.matches(regex)) {
                return false;
            }
        }
        
        // The project name is checked separately, so a valid domain does not excuse an invalid
        // project.
        String projectName = form.getProjectName();
        if (null != projectName && !projectName.isEmpty()) {
            if (NAME_MAX_LENGTH_2 < projectName.length()) {
                return false;
            }
            String regex = "^[a-zA-Z|0-9|=|\\-|_|!|@|#|$|%|/|;|*|^|||:|,|.|+|}|{]+$";
            if (false == projectName.matches(regex)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * validateUnicomPort: 校验联通服务器端口<br>
     */
    public boolean validateUnicomPort() {
        // Unlike the IP checks, the unicom port is required: a null or blank port returns false.
        String port = uniPo.getUnicomPort();
        if (null == port || "".equals(port.trim())) {
            return false;
        }
        // The port is required and must be 1 to 65535; non-numeric text is refused too.
        try {
            if (!(1 <= Integer.parseInt(port) && 65535 >= Integer.parseInt(port))) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
    
    /**
     * validatePwd: 密码的校验<br>
     */
    public boolean validatePwd(String password) {
        // This is the same password rule as in validateNameAndPwd, available for a password passed
        // in directly.
        if (!(AticUtil.isNullForVpn(password)) &&
                ((password.length() > NAME_MAX_LENGTH) || !(AticUtil.validatePwd(password)))) {
            return false;
        }
        return true;
    }     

    /**
     * remoteNotifyServerPO的get方法
     * 
     * @return 返回 remoteNotifyServerPO
     */
    public RemoteNotifyServer getRemoteNotifyServerPO()
    {
        return remoteNotifyServerPO;
    }

    /**
     * remoteNotifyServerPO的set方法
     * 
     * @param remoteNotifyServerPO
     *            给 remoteNotifyServerPO 赋值
     */
    public void setRemoteNotifyServerPO(RemoteNotifyServer remoteNotifyServerPO)
    {
        this.remoteNotifyServerPO = remoteNotifyServerPO;
    }

    /**
     * transModeList的get方法
     * 
     * @return 返回 transModeList
     */
    public List<LangPair> getTransModeList()
    {
        return transModeList;
    }

    /**
     * transMode的get方法
     * 
     * @return 返回 transMode
     */
    public String getTransMode()
    {
        return transMode;
    }
    
    /**
     * Reports whether the unicom SMS service lookup threw during getServer.
     */
    public boolean isUnicom()
    {
        return unicom;
    }

    
    public void setUnicom(boolean unicom)
    {
        this.unicom = unicom;
    }

    
    public UnicomSpConfig getUniPo()
    {
        return uniPo;
    }

    
    public void setUniPo(UnicomSpConfig uniPo)
    {
        this.uniPo = uniPo;
    }

    
    public SmsServer getSmsServerPO()
    {
        return smsServerPO;
    }

    
    public void setSmsServerPO(SmsServer smsServerPO)
    {
        this.smsServerPO = smsServerPO;
    }


    /**
     * @return the restfulConfigForm
     */
    public RestfulConfigForm getRestfulConfigForm() {
        return restfulConfigForm;
    }

    /**
     * @param restfulConfigForm the restfulConfigForm to set
     */
    public void setRestfulConfigForm(RestfulConfigForm restfulConfigForm) {
        this.restfulConfigForm = restfulConfigForm;
    }

    /**
     * @return the restfulService
     */
    public RestfulService getRestfulService() {
        return restfulService;
    }

    /**
     * @param restfulService the restfulService to set
     */
    public void setRestfulService(RestfulService restfulService) {
        this.restfulService = restfulService;
    }
  
}
