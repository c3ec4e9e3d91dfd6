/*
 * Queues email requests and sends them over SMTP through Apache Commons Email, using one
 * background worker thread. Requests arrive three ways: as message-center messages with code 5007,
 * through addToQueue, or through direct sendEmail calls that run on the caller's thread. The
 * worker blocks on the queue and passes each bean to sendEmail(EmailBean), which holds a lock,
 * then either sends locally or forwards the bean through notifyTrapSender, and writes
 * per-recipient result codes back into the bean. The worker thread and its run flag are static, so
 * all instances share them. afterPropertiesSet needs messagecenter injected first, and destroy
 * stops the loop by clearing the flag and interrupting the thread.
 */
package com.hs.lego.core.notify.send;

import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.cbb.i18n.sdk.I18nMrg;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.trap.NotifyTrapSender;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtector;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.EmailBean;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.INotifySetService;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.huawei.atic.util.CertFileUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.activation.CommandMap;
import javax.activation.MailcapCommandMap;
import javax.mail.AuthenticationFailedException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeUtility;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.MultiPartEmail;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * 本类是邮箱发送服务的公共管理类，外部通过接口发送邮箱 本类启动一个发送邮件线程，由该线程真正执行发送邮件的动作. 外部委托发送邮件时，将邮件存入队列即可返回.
 */
public class MailSendService extends MessageTaskManager implements InitializingBean, DisposableBean, Runnable,
        IEmailSendService {

    /**
     * GB2312 is used for the subject and body, and for B-encoding attachment display names in
     * setAttachments.
     */
    private static final String EMAIL_CHARSET = "GB2312";
    
    private static final Log LOGGER = LogFactory.getInstance(
            Module.ATIC_CBB_SERVER);

    /**
     * 实际的处理线程
     */
    private static Thread sThread = null;

    /**
     * Volatile so the worker loop sees the false written by destroy from another thread. It is
     * static and shared by every instance, like sThread.
     */
    private static volatile boolean threadRun;

    /**
     * 消息中心
     */
    private IMessageCenter messagecenter = null;

    /**
     * 邮件队列
     */
    private BlockingQueue<EmailBean> alertQueue = new LinkedBlockingQueue<EmailBean>();

    /**
     * 注入的业务对象，处理发送邮件只依赖于注入的上级网管，邮件或轮询对象等
     */
    private NotifyTrapSender notifyTrapSender = null;

    /**
     * Supplies the stored mail-server configuration when an EmailBean carries none of its own.
     */
    private IRemoteNotifyServerService remoteNotifyServerService = null;

    /**
     * Read on every forwarding decision: notify path set 1 with path value 1 means forward upward
     * instead of sending locally.
     */
    private INotifySetService notifySetService = null;

    /**
     * Receives one operation-log entry per recipient on local sends, except for beans titled
     * "test".
     */
    private ISysOptLog sysLogService = null;


    private I18nMrg i18nMgr = null;

    /** truststore.jre.path. */
    private static final String FILE_PATH = "truststore.jre.path";

    /** truststore.jre.password. */
    private static final String FILE_PKEY = "truststore.jre.password";

    /**
     * Serializes every send, from the worker and from direct synchronous callers, so only one
     * email is built and sent at a time. This matters because a send changes JVM-wide System
     * properties and the default CommandMap.
     */
    private final Object lock = new Object();

    public static Thread getsThread() {
        return sThread;
    }

    /**
     * @param oneSThread the sThread to set
     */
    public static void setsThreadCp(Thread oneSThread) {
        // Writes the static field, so a second instance calling afterPropertiesSet would replace
        // the reference held by the first.
        MailSendService.sThread = oneSThread;
    }

    /**
     * @param oneSThread the sThread to set
     */
    public void setsThread(Thread oneSThread) {
        MailSendService.setsThreadCp(oneSThread);
    }

    /**
     * init()方法
     */
    @Override
    public void afterPropertiesSet() {
        // The thread is created with this instance as its Runnable. The flag is set before start()
        // so run() does not fall straight through its loop. Subscribing comes last and throws
        // NullPointerException if messagecenter was never injected, after the thread is already
        // running.
        this.setsThread(new Thread(this));
        getsThread().setName("email send thread");
        getsThread().setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        this.setThreadRun(true);
        getsThread().start();
        this.messagecenter.addSubscriberTo(this);
    }

    /**
     * Order matters: the flag goes false first, then the interrupt wakes a blocked take().
     * processEmail logs the InterruptedException, and run() sees the flag and exits. An email
     * already being sent finishes first; beans still queued are never sent.
     */
    public void destroy() {
        // 线程存在标记置为false，本线程会退出
        this.setThreadRun(false);
        if (null != getsThread()) {
            getsThread().interrupt();
        }
        this.setsThread(null);
    }

    public MessageRegister[] getTypes() {
        // Registers for a single DATA-topic code, 5007, which onMessage checks again before
        // queuing.
        MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
        mrs[0].setMessageTopic(MessageTopic.DATA);
        mrs[0].addMessageCode(5007L);
        return mrs;
    }

    @Override
    public void onMessage(MessageUnit mu) {
        // Other codes and non-EmailBean payloads are ignored without logging. An accepted bean is
        // queued and the call returns at once, so the message thread never waits on SMTP.
        if (5007L == mu.getCmdcode()) {
            Object obj = mu.getObj();
            if (obj instanceof EmailBean) {
                EmailBean emailBean = (EmailBean) obj;
                StringBuilder builder = new StringBuilder();
                builder.append("recvice email send request in system bundle:"
                        + emailBean.getContent());
                builder.append(emailBean.getRandomId());
                LOGGER.info(builder.toString());
                alertQueue.add(emailBean);
            }
        }
    }

    @Override
    public void run() {
        // The flag is checked only between emails, because processEmail blocks in take() until a
        // bean arrives or the thread is interrupted.
        while (threadRun) {
            this.processEmail();
        }
    }

    public void addToQueue(EmailBean alertBean) {
        // Null beans are dropped here because LinkedBlockingQueue.add rejects null with
        // NullPointerException.
        if (null != alertBean) {
            alertQueue.add(alertBean);
        }
    }

    private void processEmail() {
        try {
            // 存在发送邮件信息则处理，否则线程堵塞在此
            EmailBean emailBean = alertQueue.take();
            LOGGER.info("Sending the email......");
            this.sendEmail(emailBean);
        } catch (InterruptedException e) {
            // The exception is logged and swallowed. take() clears the interrupt status, so if
            // threadRun is still true the loop simply blocks again.
            LOGGER.error("Thead of send email exception : ", e);
        }
    }

    /**
     * 发送邮件，发送过程加锁同步.
     * 
     * @param emailBean 邮箱对象
     */
    public void sendEmail(EmailBean emailBean) {
        synchronized (this.lock) {
            // 修改上下文线程：切换到模块自己的类加载器
            ClassLoader oldLoader = Thread.currentThread().getContextClassLoader();
            Thread worker = getsThread();
            if (null != worker) {
                Thread.currentThread().setContextClassLoader(worker.getContextClassLoader());
            }
            try {
                String[] emailTo = emailBean.getEmailTo();
                // A null or empty recipient array sends nothing and stores the single code 7, the
                // same code processErrorCode treats as an invalid address. No operation log is
                // written on that path.
                if ((emailTo != null) && (emailTo.length > 0)) {
                    // 取出邮箱配置属性
                    RemoteNotifyServer remoteNotifyServer = emailBean.getRemoteNotifyServer();
                    // A per-bean server (set by the four-argument sendEmail) takes precedence;
                    // otherwise the stored configuration is fetched on every send.
                    if (null == remoteNotifyServer) {
                        remoteNotifyServer = this.remoteNotifyServerService.getRemoteNotifyServer();
                    }
                    try {
                        // A bean is sent locally if it is marked local, needs a result report, or
                        // the notify path is not upward. Example: a bean queued from a 5007
                        // message, with localSend and needReturn both false and notify path 1, is
                        // forwarded. In that case this class sets no error codes on it.
                        if (emailBean.isLocalSend() || emailBean.isNeedReturn() || !this.isSendByUpper()) {
                            this.sendEmail(emailBean, remoteNotifyServer);
                            return;
                        }
                        LOGGER.info("Sending the email by Upper.");
                        notifyTrapSender.notifyEmail(emailBean);
                    } catch (Exception e) {
                        // Exceptions from local sending or forwarding are logged and swallowed.
                        // After a local send fails midway, the bean keeps the codes written so
                        // far, with -1 for recipients not yet tried.
                        LOGGER.error("Sending the email exception", e);
                    }
                } else {
                    LOGGER.info("Email address is empty.");
                    int[] errorCodes = new int[1];
                    errorCodes[0] = 7;
                    emailBean.setErrorCodes(errorCodes);
                    return;
                }
            } finally {
                Thread.currentThread().setContextClassLoader(oldLoader);
            }
        }

    }


    @Override
    public int[] sendEmail(RemoteNotifyServer remoteNotifyServer, String subject, String content, String[] emailTo) {
        EmailBean emailBean = new EmailBean();
        emailBean.setRemoteNotifyServer(remoteNotifyServer);
        emailBean.setLocalSend(true);
        emailBean.setTitle(subject);
        emailBean.setContent(content);
        emailBean.setEmailTo(emailTo);
        this.sendEmail(emailBean);
        return emailBean.getErrorCodes();
    }

    @Override
    public int[] sendEmail(String subject, String content, String[] emailTo) {
        EmailBean emailBean = new EmailBean();
        emailBean.setTitle(subject);
        emailBean.setContent(content);
        emailBean.setEmailTo(emailTo);
        this.sendEmail(emailBean);
        return emailBean.getErrorCodes();
    }

    private boolean isSendByUpper() {
        // Only notify path set id 1 is consulted. A missing set, or any path value other than 1,
        // means local sending.
        NotifyPathSet notifyPathSet = this.notifySetService.getNotifyPathSet(1L);
        if (null != notifyPathSet) {
	        if (notifyPathSet.getNotifyPath() == 1) {
	            return true;
	        }
        }
        return false;
    }

    private void sendEmail(EmailBean emailBean, RemoteNotifyServer remoteNotifyServer) {
        String[] emailTo = emailBean.getEmailTo();
        String title = emailBean.getTitle();
        String content = emailBean.getContent();
        boolean sendResult = false;
        // Codes are pre-filled with -1 and stored on the bean before the loop, so a send aborted
        // midway leaves every untried recipient at -1.
        int[] errorCodes = new int[emailTo.length];
        for (int i = 0; i < errorCodes.length; i++) {
            errorCodes[i] = -1;
        }
        emailBean.setErrorCodes(errorCodes);
        for (int i = 0; i < emailTo.length; i++) {
            String to = emailTo[i];
            SysOptLog oOptLog = new SysOptLog();
            // Each recipient is sent separately, with up to two attempts. Each gets its own
            // SysOptLog, whose result and detail processErrorCode fills in.
            int errorCode = this.sendEmail(remoteNotifyServer, title, content, to,
                    emailBean.getAttachments());
            // sendResult turns true at the first recipient returning 0 and stays true. Example:
            // codes [5, 0] give true; [5, 7] give false.
            sendResult = this.processErrorCode(sendResult, oOptLog, errorCode);
            // The single error code holds the last recipient's code; the array holds all of them.
            emailBean.setErrorCode(errorCode);
            errorCodes[i] = errorCode;
            emailBean.setErrorCodes(errorCodes);
            if (!"test".equals(emailBean.getTitle())) {
                this.writeOptLog(oOptLog, to, errorCode);
            }
        }

        // The report goes out as message 5018 on the DATA topic carrying the whole bean. Its send
        // result is true when at least one recipient succeeded.
        if (emailBean.isNeedReturn()) {
            if (sendResult) {
                emailBean.setSendResult(true);
            } else {
                emailBean.setSendResult(false);
            }
            LOGGER.info("Send email report in system.");
            MessageUnit mu = new MessageUnit();
            mu.setCmdcode(5018L);
            mu.setObj(emailBean);
            mu.setMt(MessageTopic.DATA);
            mu.setSourceAppName("--");
            this.messagecenter.sendMessage(mu);
        }

    }

    private boolean processErrorCode(boolean sendResult, SysOptLog oOptLog, int errorCode) {
        // case 0: 发送成功，写成功的日志
        // case 1~7: 发送失败，写对应的日志
        // case 8: 代理服务器连接失败，写日志
        // case 9: 添加附件失败，写日志
        // case 10: 发件人配置为空时，写日志
        // case 11: 邮箱服务器配置为空时，写日志
        switch (errorCode) {
            case 0:
                sendResult = true;
                oOptLog.setResult(1);
                break;
            case 1:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.fromincorrect");
                break;
            case 2:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.contentincorrect");
                break;
            case 3:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.toinvalid");
                break;
            case 4:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.tosetfail");
                break;
            case 5:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.connectfail");
                break;
            case 6:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.sendtimeout");
                break;
            case 7:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.validadrress");
                break;
            default:
                this.processOtherErrorCode(oOptLog, errorCode);
                break;
        }
        return sendResult;
    }

    private void processOtherErrorCode(SysOptLog oOptLog, int errorCode) {
        // Codes 8 to 12 have their own keys. Any other code, including -1 from an unclassified or
        // runtime failure, gets the generic send-exception key.
        switch (errorCode) {
            case 8:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.connectproxyfail");
                break;
            case 9:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.addAttachfail");
                break;
            case 10:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.emailfromnull");
                break;
            case 11:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.serverisnull");
                break;
            case 12:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.checkfail");
                break;
            default:
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.ver.fault.email.sendexception");
                break;
        }
    }

    private void writeOptLog(SysOptLog oOptLog, String to, int errorCode) {
        // The result is recomputed from errorCode, which matches what processErrorCode already
        // set. Operator, module, operation and terminal IP are fixed values, because the send is
        // system-initiated.
        Date date = new Date();
        oOptLog.setDate(date);
        oOptLog.setTarget(to);
        oOptLog.setLevel(1);
        if (errorCode == 0) {
            oOptLog.setResult(1);
        } else {
            oOptLog.setResult(0);
        }
        oOptLog.setOperator("system");
        oOptLog.setModule("lego.dic.module.notify");
        oOptLog.setOperation("lego.lab.log.func.send.email");
        String terminalIp = "127.0.0.1";
        oOptLog.setTerminalIp(terminalIp);
        this.sysLogService.writeOptLog(oOptLog);
    }

    private int sendEmail(RemoteNotifyServer remoteNotifyServer, String title, String content,
            String to, String[] attachments) {
        // 发送失败时重试，最多发送2次
        int errorCode = -1;
        int count = 0;
        while ((errorCode != 0) && (count < 2)) {
            try {
                errorCode = this.sendSingleEmail(remoteNotifyServer, title, content, to,
                        attachments);
            } catch (RuntimeException t) {
                errorCode = -1;
                this.writeExceptionLog(remoteNotifyServer, System.getProperties(), t);
            }
            count++;
        }
        return errorCode;
    }

	private boolean isEmptyString(String str) {
		if(null == str || "".equals(str)) {
			return true;
		}
		return false;
	}
	

    private int sendSingleEmail(RemoteNotifyServer remoteNotifyServer, String title,
            String content, String to, String[] attachments) {
        int errorCode = 0;
        // 获取邮箱配置：配置问题检查
        String emailFrom = remoteNotifyServer.getEmailFrom();
        if (this.isEmptyString(emailFrom)) {
            errorCode = 10;
            LOGGER.info("EmailFrom is no config.");
            return errorCode;
        }
        String server = remoteNotifyServer.getServer();
        if (this.isEmptyString(server)) {
            errorCode = 11;
            LOGGER.info("Email server is no config.");
            return errorCode;
        }

        int port = 0;
        // 构造邮箱对象，并设置邮箱相关属性：邮箱相关的属性参数校验
        MultiPartEmail email = new MultiPartEmail();
        email.setHostName(remoteNotifyServer.getServer());
        try {
            // An unparsable port is logged, and the port stays 0 when passed to setSmtpPort.
            port = Integer.parseInt(remoteNotifyServer.getPort());
        } catch (NumberFormatException e) {

            LOGGER.error("", e);
        }
        email.setSmtpPort(port);
        // Authentication is applied before any address or content checks, so it is set even when a
        // later step fails.
        this.setEmailAuth(remoteNotifyServer, email);
        Properties props = null;
        try {
            email.setFrom(remoteNotifyServer.getEmailFrom());
        } catch (EmailException e) {
            errorCode = 1;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        email.setCharset(EMAIL_CHARSET);
        email.setSubject(title);
        try {
            email.setMsg(content);
        } catch (EmailException e) {
            errorCode = 2;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        // Connect and read timeouts are 30 seconds each, in milliseconds, which bounds how long
        // the lock is held per attempt.
        email.setSocketConnectionTimeout(30000);
        email.setSocketTimeout(30000);
        // Holds exactly one address, because the caller sends to each recipient separately.
        List<InternetAddress> cList = new ArrayList<>();
        try {
            this.addEmail(cList, to);
        } catch (AddressException e) {
            errorCode = 3;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        try {
            email.setTo(cList);
        } catch (EmailException e) {
            errorCode = 4;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }
        try {
            this.setAttachments(attachments, email);
        } catch (EmailException e) {
            errorCode = 9;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        } catch (UnsupportedEncodingException e) {
            errorCode = 9;
            this.writeExceptionLog(remoteNotifyServer, e);
            return errorCode;
        }

        //设置代理
        props = System.getProperties();
        // System.getProperties is process-wide, so these SOCKS settings affect every socket the
        // JVM opens while they are set. They are cleared after a successful send and by the
        // three-argument writeExceptionLog on failure.
        if (remoteNotifyServer.isIsProxyEnable()) {
            props.setProperty("proxySet", "true");
            props.setProperty("socksProxyHost", remoteNotifyServer.getProxyServer());
            props.setProperty("socksProxyPort",
                    String.valueOf(remoteNotifyServer.getProxyPort()));
        } else {
            props.setProperty("proxySet", "false");
            props.setProperty("socksProxyHost", "");
            props.setProperty("socksProxyPort", "");
        }
        //添加MIME类型
        MailcapCommandMap mcMap = (MailcapCommandMap) CommandMap.getDefaultCommandMap();
        mcMap
                .addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html");
        mcMap
                .addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml");
        mcMap
                .addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain");
        mcMap
                .addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed");
        mcMap
                .addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822");
        CommandMap.setDefaultCommandMap(mcMap);
        //设置SSL方式访问连接
        if (remoteNotifyServer.getTransMode() == 1) {
            email.setSslSmtpPort("465");
            email.setSSL(true);
            try {
                email.getMailSession().getProperties().put("mail.smtp.ssl.checkserveridentity", "true");
            } catch (EmailException e) {
                LOGGER.error("Set SSL server identity check failed!", e);
            }
            if (null != this.getSSLContext()) {
                SSLSocketFactory ssf = this.getSSLContext().getSocketFactory();
                try {
                    email.getMailSession().getProperties()
                            .put("mail.smtp.socketFactory", ssf);
                } catch (EmailException e) {
                    LOGGER.error("Set SSL Factory Failed!", e);
                }
            }
        } else {
            email.setSSL(false);
        }

        try {
            email.send();
        } catch (EmailException e) {
            // A send failure also clears the proxy properties, then the exception cause is
            // classified into a code.
            this.writeExceptionLog(remoteNotifyServer, props, e);
            errorCode = this.processEmailException(e);
            return errorCode;
        }
        to = to.indexOf("@") >= 0 ? to.replace(to.substring(0, to.indexOf("@")), "***") : "***";
        // Clears the proxy settings after success, so later sockets in the JVM do not go through
        // the SOCKS proxy.
        props.setProperty("proxySet", "false");
        props.setProperty("socksProxyHost", "");
        props.setProperty("socksProxyPort", "");
        StringBuilder builder = new StringBuilder();
        builder.append("Sending the email to the following server success, mail server is: ");
        builder.append(remoteNotifyServer.getServer());
        builder.append(", port is:");
        builder.append(remoteNotifyServer.getPort());
        builder.append(",proxy server is:");
        builder.append(remoteNotifyServer.getProxyServer());
        builder.append(",proxy port is:");
        builder.append(remoteNotifyServer.getProxyPort());
        builder.append(",email to ");
        builder.append(to);
        LOGGER.info(builder.toString());
        return errorCode;

    }

    private void setAttachments(String[] attachments, MultiPartEmail email)
            throws UnsupportedEncodingException, EmailException {
        // Null and empty names are skipped. The display name is the text after the last "/", or
        // after the last "\" when there is no "/". For example, "/data/out/report.csv" becomes
        // "report.csv", which is B-encoded in GB2312. The full string is kept as the file path.
        if ((null != attachments) && (attachments.length > 0)) {
            for (String fileName : attachments) {
                if ((null != fileName) && !"".equals(fileName)) {
                    EmailAttachment attachment = new EmailAttachment();
                    String name = fileName;
                    int index = name.lastIndexOf("/");
                    if (index >= 0) {
                        name = name
                                .substring(index + 1);
                    } else {
                        index = name.lastIndexOf("\\");
                        if (index >= 0) {
                            name = name.substring(index + 1);
                        }
                    }
                    attachment.setName(MimeUtility.encodeText(name, EMAIL_CHARSET, "B"));
                    attachment.setPath(fileName);
                    attachment.setDisposition(EmailAttachment.ATTACHMENT);
                    email.attach(attachment);
                }
            }
        }
    }

    private int processEmailException(EmailException e) {
        // 网络异常：连接超时，连接重置，连接被拒绝，未知SMTP服务商，连接服务器失败
        // 服务器收信中断（Read timed out）:发送超时
        // 服务异常：地址不合规又或者用户名密码不正确
        int errorCode = -1;
        // Checks run in order, and the first match wins: authentication failure 12, "Read timed
        // out" 6, SOCKS proxy failure 8, any of the five connection phrases 5, "Invalid Addresses"
        // 7, otherwise -1. Example: a cause message "Connection refused: connect" gives 5.
        try {
            if (e.getCause() instanceof AuthenticationFailedException) {
                errorCode = 12;
            } else if (e.getCause().getMessage().indexOf("Read timed out") >= 0) {
                errorCode = 6;
            } else if (e.getCause().getMessage().indexOf("Can't connect to SOCKS proxy") >= 0) {
                errorCode = 8;
            } else if ((e.getCause().getMessage().indexOf("Connection reset") < 0)
                    && (e.getCause().getMessage().indexOf("Connection refused") < 0)
                    && (e.getCause().getMessage().indexOf("Connection timed out") < 0)
                    && (e.getCause().getMessage().indexOf("Unknown SMTP host") < 0)
                    && (e.getCause().getMessage().indexOf("Could not connect to SMTP host") < 0)) {
                if (e.getCause().getMessage().indexOf("Invalid Addresses") >= 0) {
                    errorCode = 7;
                } else {
                    errorCode = -1;
                }
            } else {
                errorCode = 5;
            }
        } catch (Exception ex) {
            LOGGER.error("process email exception", ex);
        }
        return errorCode;
    }

    private void setEmailAuth(RemoteNotifyServer remoteNotifyServer, MultiPartEmail email) {
        // Credentials are set only when validation is enabled. The stored password is decrypted,
        // and a null result becomes an empty password.
        if (remoteNotifyServer.isIsValidateEnable()) {
            StringBuffer pvalue = DataProtectServiceConst
                    .sdpDecryptLocalBuffer(remoteNotifyServer.getPassword());
            email.setAuthentication(remoteNotifyServer.getUserName(), pvalue
                    == null ? "" : pvalue.toString());
        }
    }

    private void writeExceptionLog(RemoteNotifyServer remoteNotifyServer, Properties props,
            Throwable t) {

        // Resets the JVM proxy properties before logging the server, port and proxy settings. Used
        // after the proxy step or on runtime failures; the recipient is not logged.
        if (null != props) {
            props.setProperty("proxySet", "false");
            props.setProperty("socksProxyHost", "");
            props.setProperty("socksProxyPort", "");
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Sending the email to the following server failed, mail server is: ");
        builder.append(remoteNotifyServer.getServer());
        builder.append(", port is:");
        builder.append(remoteNotifyServer.getPort());
        builder.append(",proxy server is:");
        builder.append(remoteNotifyServer.getProxyServer());
        builder.append(",proxy port is:");
        builder.append(remoteNotifyServer.getProxyPort());
        LOGGER.error(builder.toString(), t);
    }

    private void writeExceptionLog(RemoteNotifyServer remoteNotifyServer, Throwable t) {
        // Used for failures before the proxy step, so there are no proxy properties to reset.
        StringBuilder builder = new StringBuilder();
        builder.append("Sending the email to the following server failed, mail server is: ");
        builder.append(remoteNotifyServer.getServer());
        builder.append(", port is:");
        builder.append(remoteNotifyServer.getPort());
        builder.append(",proxy server is:");
        builder.append(remoteNotifyServer.getProxyServer());
        builder.append(",proxy port is:");
        builder.append(remoteNotifyServer.getProxyPort());
        LOGGER.error(builder.toString(), t);
    }

    private void addEmail(List<InternetAddress> cList, String to) throws AddressException {
        // An unparsable address throws AddressException, which sendSingleEmail maps to code 3.
        InternetAddress internetAddress = new InternetAddress(to);
        cList.add(internetAddress);

    }

    public NotifyTrapSender getNotifyTrapSender() {
        return this.notifyTrapSender;
    }

    public void setNotifyTrapSender(NotifyTrapSender notifyTrapSender) {
        this.notifyTrapSender = notifyTrapSender;
    }

    /**
     * @return the messagecenter
     */
    public IMessageCenter getMessagecenter() {
        return this.messagecenter;
    }

    /**
     * @param messagecenter the messagecenter to set
     */
    public void setMessagecenter(IMessageCenter messagecenter) {
        this.messagecenter = messagecenter;
    }

    /**
     * @return the sysLogService
     */
    public ISysOptLog getSysLogService() {
        return this.sysLogService;
    }

    /**
     * @param sysLogService the sysLogService to set
     */
    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }

    /**
     * @return the remoteNotifyServerService
     */
    public IRemoteNotifyServerService getRemoteNotifyServerService() {
        return this.remoteNotifyServerService;
    }

    /**
     * @param remoteNotifyServerService the remoteNotifyServerService to set
     */
    public void setRemoteNotifyServerService(
            IRemoteNotifyServerService remoteNotifyServerService) {
        this.remoteNotifyServerService = remoteNotifyServerService;
    }

    /**
     * @return the threadRun
     */
    public static boolean isThreadRun() {
        // Reads the static run flag shared by all instances.
        return threadRun;
    }

    /**
     * @param onethreadRun the threadRun to set
     */
    public static void setThreadRunPC(boolean onethreadRun) {
        MailSendService.threadRun = onethreadRun;
    }

    /**
     * @param threadRun the threadRun to set
     */
    public void setThreadRun(boolean threadRun) {
        // Instance setter that delegates to the static one, so it changes the flag for every
        // instance.
        MailSendService.setThreadRunPC(threadRun);
    }

    /**
     * 取得SSLContext.
     * 
     * @return SSLContext SSLContext
     */
    @SuppressWarnings({
            "checkstyle:SystemDateCheck", "checkstyle:EmptyBlock",
            "checkstyle:RedundantModifier", "PMD.ConfusingTernary"
    })
    private SSLContext getSSLContext() {
        // Reads the truststore path and its encrypted password from the cacerts properties,
        // decrypts the password, and loads a JKS store into SunX509 trust managers. It builds a
        // TLSv1.2 context with no key managers, so no client certificate is presented. A checked
        // failure is logged and returns null, and the caller then keeps the default socket
        // factory. A missing path property makes FileInputStream throw NullPointerException, which
        // propagates to the caller.
        LOGGER.info("SysLogClient-enter getSSLContext!");
        InputStream tis = null;
        SSLContext context = null;
        Properties prop = CertFileUtil.getInstance().loadCacertsProperties();
        try {

            String truststorePath = prop.getProperty(FILE_PATH);
            tis = new FileInputStream(truststorePath);
            KeyStore ts = KeyStore.getInstance("JKS");
            char[] pkey = LegoDataProtector.sdpDecrypt(0L, prop.getProperty(FILE_PKEY))
                    .toCharArray();
            ts.load(tis, pkey);
            LOGGER.debug("SysLogClient-will run TrustManagerFactory");
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance("SunX509");
            LOGGER.debug("SysLogClient-tmf getInstance success");
            tmf.init(ts);
            TrustManager[] tm = tmf.getTrustManagers();
            context = SSLContext.getInstance("TLSv1.2");
            context.init(null, tm, null);
        } catch (KeyManagementException e) {
            LOGGER.error("SysLogClient-getSSLContext error.", e);
        } catch (FileNotFoundException e) {
            LOGGER.error("SysLogClient-getSSLContext error.", e);
        } catch (KeyStoreException e) {
            LOGGER.error("SysLogClient-getSSLContext error.", e);
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("SysLogClient-getSSLContext error.", e);
        } catch (CertificateException e) {
            LOGGER.error("SysLogClient-getSSLContext error.", e);
        } catch (IOException e) {
            LOGGER.error("SysLogClient-getSSLContext error.", e);
        } finally {
            // The truststore stream is closed on every path, including failed loads.
            closeStream(tis);
        }

        return context;
    }


    /**
     * Close stream.
     * 
     * @param is
     *            InputStream
     */
    private static void closeStream(InputStream is) {
        // Close failures are logged and ignored, because the context has already been built or
        // abandoned by then.
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                LOGGER.error("SysLogClient-closeStream");
                // ignore
            }
        }
    }

    /**
     * @return the notifySetService
     */
    public INotifySetService getNotifySetService() {
        return this.notifySetService;
    }

    /**
     * @param notifySetService the notifySetService to set
     */
    public void setNotifySetService(INotifySetService notifySetService) {
        this.notifySetService = notifySetService;
    }


    /**
     * @return the i18nMgr
     */
    public I18nMrg getI18nMgr() {
        return this.i18nMgr;
    }

    /**
     * @param i18nMgr the i18nMgr to set
     */
    public void setI18nMgr(I18nMrg i18nMgr) {
        this.i18nMgr = i18nMgr;
    }

}
