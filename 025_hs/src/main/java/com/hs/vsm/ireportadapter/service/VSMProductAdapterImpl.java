/*
 * Adapts the report engine's product hooks to this platform: locale and user name from the Struts
 * action context, operation logs converted into platform syslog entries, exception checks, session
 * ids and mail delivery. notifyReport only puts a form on SendEmailQueue. notifySendEmail builds
 * and sends a MIME mail using the SMTP settings held by the remote notify server service. On every
 * path except an exception escaping before its last step, notifySendEmail then deletes the
 * directory that holds the attachment, through deleteReportFile, delete, deleteFile and the
 * recursive deleteDirectory. Menu, back-task and user-info hooks return fixed values.
 */
package com.hs.vsm.ireportadapter.service;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.hs.vsm.ireportadapter.model.SendEmailForm;
import com.hs.vsm.ireportadapter.sendemail.SendEmailQueue;
import com.hs.vsm.ireportadapter.util.AdapterUtil;
import com.hs.vsm.ireportadapter.util.LocaleUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.UserInfo;
import com.security.ireport.service.IReportProductAdapter;
import com.security.ireport.util.CreateReportSessionId;
import com.security.logserver.module.condition.model.TreeNode;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;
import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

public class VSMProductAdapterImpl extends IReportProductAdapter
{
    /**
     * LOGGER日志处理类
     */
    private static final Log LOGGER = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Locale returned by getUserLocale when there is no action context or the context gives no
     * locale.
     */
    private final Locale defaultLocal = Locale.SIMPLIFIED_CHINESE;

    @Override
    public boolean addReportMenu(ReportPlugVO report)
    {
        return true;
    }

    @Override
    public boolean delReportMenu(ReportPlugVO report)
    {
        return true;
    }

    @Override
    public TreeNode getMenuNode(String userName)
    {
        return null;
    }

    @Override
    public Locale getUserLocale()
    {
        // Both the context and its locale may be null, so each is checked before falling back to
        // simplified Chinese.
        Locale locale = null;
        if (null != ActionContext.getContext())
        {
            locale = ActionContext.getContext().getLocale();
        }
        if (null == locale)
        {
            locale = defaultLocal;
        }
        return locale;
    }

    @Override
    public String getUserName()
    {
        ActionContext ctx = ActionContext.getContext();
        // With no action context, an empty name is returned instead of reading a request.
        if (null == ctx)
        {
            return "";
        }
        HttpServletRequest request = (HttpServletRequest) ctx
                .get(ServletActionContext.HTTP_REQUEST);
        // The name comes from the User object stored under the "currentUser" attribute of the
        // current request's session.
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        LOGGER.info("current log User: " + currentUser.getUserName());
        return currentUser.getUserName();
    }

    @Override
    public void recordOperationLog(SysOptLog sysOptLog)
    {
        ISysOptLog sysOptLogMgr = AdapterUtil.getSysOptLog();
        // The platform type is fully qualified because the engine's SysOptLog is already imported
        // under the same simple name.
        com.hs.lego.core.system.syslog.sdk.model.SysOptLog sysOptLogLego = new com.hs.lego.core.system.syslog.sdk.model.SysOptLog();
        sysOptLogLego.setDate(sysOptLog.getDate());
        sysOptLogLego.setDetail(sysOptLog.getDetail());
        sysOptLogLego.setDetailPara(sysOptLog.getDetailPara());
        // Engine level 2 becomes a platform warning; any other level, for example 1 or 3, becomes
        // info.
        if (2 == sysOptLog.getLevel())
        {
            sysOptLogLego.setLevel(SysoplogLevel.warning.getValue());
        }
        else
        {
            sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        }
        // Every entry gets this fixed module key, whatever module the caller's log came from.
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation(sysOptLog.getOperation());
        sysOptLogLego.setOperator(sysOptLog.getOperator());
        // The result code is inverted: engine 0 is stored as 1, and any non-zero engine result is
        // stored as 0.
        if (0 == sysOptLog.getResult())
        {
            sysOptLogLego.setResult(1);
        }
        else
        {
            sysOptLogLego.setResult(0);
        }
        sysOptLogLego.setTarget(sysOptLog.getTarget());
        sysOptLogLego.setTargetLocal(sysOptLog.getTargetLocal());
        // Default kept as the terminal IP when the request lookup below throws.
        String terminalIp = "127.0.0.1";
        try
        {
            terminalIp = ServletActionContext.getRequest().getRemoteAddr();
        }
        catch (Exception e)
        {
            LOGGER.error("execute Scheduled Task ServletActionContext is null",
                    e);
            return;
        }
        finally
        {
            sysOptLogLego.setTerminalIp(terminalIp);
            // If no log manager is available, the entry is dropped without an error.
            if (null != sysOptLogMgr)
            {
                sysOptLogMgr.writeOptLog(sysOptLogLego);
            }
        }
    }

    /**
     * 判断异常是否是业务异常 <br>
     * 1. 继承自LegoCheckedException的异常
     */
    @Override
    public boolean isBusinessException(Exception e)
    {
        // Only LegoCheckedException and its subclasses count as business exceptions; a null
        // argument yields false.
        boolean flag = false;
        if (e instanceof LegoCheckedException)
        {
            flag = true;
        }
        return flag;
    }

    public void throwException(String message, String level, Throwable inThrowable )
    {
        // The new exception is built only from the error code of the given throwable, which is
        // cast to LegoCheckedException.
        LegoCheckedException legoExceptioin = (LegoCheckedException)inThrowable;
        throw new LegoCheckedException(legoExceptioin.getErrorCode());
    }

    @Override
    public long getSessionId()
    {
        // Session ids come from the engine's CreateReportSessionId generator.
        return CreateReportSessionId.getNextSessionId();
    }

    @Override
    public UserInfo getUserInfo()
    {
        return new UserInfo("admin");
    }

    @Override
    public long addBackTask(BackTask backTask, long reportSessionId)
    {
        return 0;
    }

    @Override
    public void notifyReport(String authId, int taskId, int conditionId,
            String reportInfo)
    {

        // No mail is sent here; the task, condition, auth id and report text are packed into a
        // form and queued, and the method returns at once.
        LOGGER.info("module VSM_ATICsendEmail. taskId:" + taskId
                + " conditionId:" + conditionId);
        SendEmailForm sendEmailForm = new SendEmailForm();
        sendEmailForm.setAuthId(authId);
        sendEmailForm.setTaskId(taskId);
        sendEmailForm.setConditionId(conditionId);
        sendEmailForm.setReportInfo(reportInfo);
        SendEmailQueue.add(sendEmailForm);
    }

    @Override
    public String notifySendEmail(String[] addressees, String theme, String content,
            String attachments)
    {
        // Returns "success", a localized error text, or a failure text naming the addressees;
        // exceptions are logged and turned into that text rather than thrown.
        LOGGER.info("module VSM_ATIC reportQueryResult sendEmail.");
        LOGGER.info("theme:" + AdapterUtil.getcleanedMessage(theme));
        LOGGER.info("content:" + AdapterUtil.getcleanedMessage(content));
        LOGGER.info("attachments:" + AdapterUtil.getcleanedMessage(attachments));
        String resultInfo = "success";
        // Each addressee entry is followed by ';', e.g. ["a@x;b@x", "c@x"] gives "a@x;b@x;c@x;",
        // used only in the failure message.
        StringBuffer addresseStr = new StringBuffer();
        for (int i = 0; i < addressees.length; i++)
        {
            addresseStr.append(addressees[i]).append(';');
        }
        // Failure text is formatted once up front so every failure path below can return it
        // unchanged.
        String resultStr = LocaleUtil.INSTANCE
                .getText("report.commom.sysLog.failure");
        Object[] email = new Object[] { addresseStr.toString() };
        resultStr = MessageFormat.format(resultStr, email);
        try
        {
            // 邮件发送
            System.getProperties().setProperty(
                    "mail.mime.splitlongparameters", "false");
            JavaMailSenderImpl javaMail = new JavaMailSenderImpl();
            MimeMessage mailMessage = javaMail.createMimeMessage();
            // true makes the message multipart, which the attachment needs; GB2312 is the encoding
            // of subject and body.
            MimeMessageHelper messageHelper = new MimeMessageHelper(
                    mailMessage, true, "GB2312");

            // 获取邮件服务器配置信息
            IRemoteNotifyServerService remoteNotifyServerService = AdapterUtil
                    .getRemoteNotifyServerService();
            // Without the notify server service, the attachment directory is removed early and the
            // localized error text is returned.
            if (null == remoteNotifyServerService)
            {
                LOGGER.error("lego.err.570506");
                // 删除邮件待发送的附预报文件
                deleteReportFile(attachments);
                return LocaleUtil.INSTANCE
                        .getText("lego.err.570506");
            }

            RemoteNotifyServer remoteNotifyServer = remoteNotifyServerService.getRemoteNotifyServer();
            // A null server configuration skips building and sending and returns the unformatted
            // failure text; the attachment directory is still deleted afterwards.
            if (null != remoteNotifyServer)
            {
                LOGGER.info("email config host:"
                        + AdapterUtil.getcleanedMessage(remoteNotifyServer
                                .getServer()) + " port:"
                        + remoteNotifyServer.getPort());
                javaMail.setHost(remoteNotifyServer.getServer());
                // A non-numeric port throws NumberFormatException, which the general catch below
                // turns into the failure text.
                javaMail.setPort(Integer
                        .parseInt(remoteNotifyServer.getPort()));
                Properties prop = new Properties();
                // SMTP socket read timeout of 60000 ms, i.e. one minute.
                prop.setProperty("mail.smtp.timeout", "60000");
                // Credentials are set only when validation is enabled; the stored password is
                // decrypted first, and a null result gives an empty password.
                if (remoteNotifyServer.isIsValidateEnable())
                {
                    prop.setProperty("mail.smtp.auth", "true");
                    StringBuffer pvalue = DataProtectServiceConst
                            .sdpDecryptLocalBuffer(remoteNotifyServer
                                    .getPassword());
                    javaMail.setUsername(remoteNotifyServer.getUserName());
                    javaMail.setPassword((pvalue == null ? ""
                            : pvalue.toString()));
                }
                javaMail.setJavaMailProperties(prop);
                messageHelper.setFrom(remoteNotifyServer.getEmailFrom());
                messageHelper.setSubject(theme);
                String emailSignature = remoteNotifyServer.getEmailSignature();
                // Content and signature are inserted into the HTML as they are, and the body is
                // marked as HTML by the true flag.
                messageHelper
                        .setText("<html><head></head><body><h3>" + content
                                + "</h3>" + getEmailSignature(emailSignature)
                                + "</body></html>", true);

                // attachments is the path of one file, not a list.
                FileSystemResource file = new FileSystemResource(
                        new File(attachments));
                // The file name is MIME-encoded and stripped of CR and LF so it cannot break the
                // attachment header.
                String filename = MimeUtility.encodeText(file.getFilename());
                filename = filename.replaceAll("\r", "").replaceAll("\n", "");
                messageHelper.addAttachment(filename, file);

                // addressees[0] holds the ';'-separated To list; an empty array sends nothing and
                // the result stays "success".
                if (addressees.length > 0)
                {
                    String[] mainAdd = addressees[0].split(";");
                    messageHelper.setTo(mainAdd);
                    // A Cc list is read only when exactly two entries are given; with three or
                    // more, no Cc is set.
                    if (addressees.length == 2)
                    {
                        // 删去抄送人中的收件人
                        // Drops each Cc address that exactly equals a To address, and any empty
                        // pieces. If nothing is left, no Cc is set.
                        List<String> ccList = new ArrayList<String>(
                                Arrays.asList(addressees[1].split(";")));
                        // E.g. To "a;b" and Cc "b;;c": the split gives [b, "", c], removing To
                        // leaves ["", c], removing empties leaves [c].
                        ccList.removeAll(Arrays.asList(mainAdd));
                        ccList.removeAll(Arrays.asList(""));
                        String[] ccAdd = ccList.toArray(new String[0]);
                        if (ccAdd.length > 0)
                        {
                            messageHelper.setCc(ccAdd);
                        }
                    }
                    // 邮件异常处理
                    try
                    {
                        // Send errors are caught here, so the outer catches only see errors raised
                        // while building the message.
                        javaMail.send(mailMessage);
                    }
                    catch (Exception e)
                    {
                        // The failure text returned when sending fails; the recipients passed in
                        // are those already set on the message.
                        resultStr = MessageFormat.format(resultStr,
                                Arrays.toString(mailMessage
                                        .getAllRecipients()));
                        resultInfo = resultStr;
                        LOGGER.error("sendMail email exception:" + e);
                    }
                }
            }
            else
            {
                resultInfo = LocaleUtil.INSTANCE
                        .getText("report.commom.sysLog.failure");
            }
        }
        catch (MessagingException e)
        {
            // A build-stage mail error returns the failure text naming the addressees.
            resultInfo = resultStr;
            LOGGER.error("MessagingException error:" + e);
        }
        catch (UnsupportedEncodingException e)
        {
            resultInfo = resultStr;
            LOGGER.error("UnsupportedEncodingException:" + e);
        }
        catch (Exception e)
        {
            resultInfo = resultStr;
            LOGGER.error("unknow Exception:" + e);
        }

        // 删除邮件待发送的附预报文件
        deleteReportFile(attachments);

        return resultInfo;

    }

    /**
     * 获取邮件签名格式
     * 
     * @param emailSignature
     * @return string
     */
    private String getEmailSignature(String emailSignature)
    {

        // Builds an HTML signature: a rule of dashes, then each signature line in its own 12-size
        // span, joined by <br>. E.g. "A\nB" gives the dashes, then span A, <br>, span B.
        if (!AdapterUtil.isNull(emailSignature))
        {
            String[] emailSignatureTeam = emailSignature.split("\n");

            StringBuilder boundary = new StringBuilder();
            // The loop runs from 0 to 60 inclusive, so the rule has 61 dashes.
            for (int i = 0; i <= 60; i++)
            {
                boundary.append('-');
            }
            StringBuilder temp = new StringBuilder(boundary.toString()
                    + "<br><span style=\"font-size:12\">");

            for (int i = 0; i < emailSignatureTeam.length; i++)
            {
                // The last line closes its span and returns at once; earlier lines close their
                // span and open the next.
                if (i == emailSignatureTeam.length - 1)
                {
                    temp.append(emailSignatureTeam[i] + "</span>");
                    return temp.toString();
                }
                else
                {
                    temp.append(emailSignatureTeam[i]
                            + "</span><br><span style=\"font-size:12\">");
                }
            }
            // Reached only when the split yields no pieces, for example a signature made only of
            // newlines.
            return temp.toString();
        }
        return "";
    }

    private void deleteReportFile(String attachments)
    {
        // Both separators are searched so Windows and Unix paths work; the larger index marks the
        // last one. E.g. "/tmp/r1/a.pdf" gives "/tmp/r1", and that whole directory is deleted.
        int index = attachments
                .lastIndexOf("\\");
        int indexOther = attachments
                .lastIndexOf("/");

        // 定位文件最后一次出现的位置
        index = index > indexOther ? index : indexOther;
        String appPath = attachments.substring(0, index);
        if (!delete(appPath))
        {
            LOGGER.error("delete reportFile error!");
        }
    }

    /**
     * 功能描述：判断当前是文件还是目录，并调用相应的删除方法
     */
    public boolean delete(String fileName)
    {
        // Dispatches on the path's kind; a missing path is logged and reported as false.
        File file = new File(fileName);
        if (!file.exists())
        {
            LOGGER.error("delete file failure:" + file.getName()
                    + " not exist!");
            return false;
        }
        if (file.isFile())
        {
            return deleteFile(fileName);
        }
        else
        {
            return deleteDirectory(fileName);
        }
    }

    /**
     * 功能描述：删除文件, 删除成功返回true; 文件不存在或者删除失败, 返回false;
     */
    public boolean deleteFile(String fileName)
    {
        File file = new File(fileName);
        // A directory path fails here; only regular files are deleted.
        if (file.exists() && file.isFile())
        {
            if (file.delete())
            {
                LOGGER.info("delete file success:" + file.getName());
                return true;
            }
            else
            {
                LOGGER.error("delete file failure:" + file.getName()
                        + " not exist!");
                return false;
            }
        }
        else
        {
            LOGGER.error("delete file failure:" + file.getName()
                    + " not exist!");
            return false;
        }
    }

    /**
     * 功能描述： 删除目录(文件夹)及目录下的文件， 当目录下的文件全都删除成功返回true； 目录不存在或者目录下的文件或子目录删除失败, 返回false；
     */
    public boolean deleteDirectory(String dir)
    {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
        {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory())
        {
            LOGGER.error("delete filedir failure, not exist!");
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // listFiles returns null when the directory cannot be read; then flag stays true and
        // deletion of the directory itself is still tried.
        if (null != files)
        {
            try
            {
                for (int i = 0; i < files.length; i++)
                {
                    // 删除子文件
                    if (files[i].isFile())
                    {
                        // The first failure stops the loop, leaving the remaining entries, and the
                        // false flag stops the directory itself from being deleted.
                        flag = deleteFile(files[i].getCanonicalPath());
                        if (!flag)
                        {
                            break;
                        }
                    }
                    // 删除子目录
                    else if (files[i].isDirectory())
                    {
                        // Subdirectories are handled by the same method, so their contents are
                        // removed depth-first before they are.
                        flag = deleteDirectory(files[i].getCanonicalPath());
                        if (!flag)
                        {
                            break;
                        }
                    }
                }
            }
            catch (IOException e)
            {
                // After this exception flag keeps its last value, so the directory delete below
                // may still run; it fails if entries remain.
                LOGGER.error("getCanonicalPath() throws IOException", e);
            }
        }
        else
        {
            LOGGER.error("getCanonicalPath() error, files is null.");
        }

        if (!flag)
        {
            LOGGER.error("delete fileDirectory failure:");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete())
        {
            LOGGER.info("delete fileDirectory success:");
            return true;
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public Connection getProductDBConn() {
        LOGGER.info("start getProductDBConn");
        Connection conn = null;
        try {
            // Any exception is logged and swallowed, so callers get null on failure and must check
            // for it.
            conn = AdapterUtil.getDbConnection2Report();
        } catch (Exception e) {
            LOGGER.error("getProductConn failed.", e);
        }
        LOGGER.info("end getProductDBConn");
        return conn;
    }
}
