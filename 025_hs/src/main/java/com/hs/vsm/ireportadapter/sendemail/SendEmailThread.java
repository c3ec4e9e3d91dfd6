/*
 * Background thread that drains the report email queue every ten seconds and hands each send to a
 * thread pool. For each queued form it looks up the recipient record and, for a record with a
 * positive zone, puts the zone's address first. It drops forms with no service, no record or no
 * address. Each EmailSender task reads SMTP settings from the remote notify server and builds an
 * HTML message with the report file attached. It sends that message to every ";"-separated
 * address, with up to three tries each, and writes an operation log entry per outcome.
 * setAlive(false) ends the loop.
 */
package com.hs.vsm.ireportadapter.sendemail;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.ireportadapter.model.SendEmailForm;
import com.hs.vsm.ireportadapter.util.AdapterUtil;
import com.security.ireport.util.IReportMgrUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.springframework.core.io.FileSystemResource;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * SendEmailThread邮件发送
 */
public class SendEmailThread extends Thread {
	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Milliseconds between queue passes, that is 10 s.
	 */
	private static final int SLEEP_TIME = 10000;
	/**
	 * Milliseconds to wait after a runtime send failure before retrying the same address, that is
	 * 3 s.
	 */
	private static final int SLEEP_TIME_SENDEMAIL = 3000;
	/**
	 * Cached pool: idle threads are reused, otherwise a new thread is made per task, so one pass
	 * can run many sends at once.
	 */
	private final ExecutorService emailSendPool = Executors
			.newCachedThreadPool();
	/**
	 * Volatile so a stop requested from the servlet's thread is seen by this loop.
	 */
	private volatile boolean isAlive = true;

	@Override
	public void run() {
		LOGGER.info("mailSender Thread run!");
		while (isAlive) {
			try {
				process();
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException e) {
				LOGGER.error("SendEmailThread InterruptedException error: " + e);
			} catch (Exception e) {
				LOGGER.error("SendEmailThread error: " + e);
			}
		}

		LOGGER.info("mailSender Thread stop!");
	}

	private void process() {
		if (!SendEmailQueue.isEmpty()) {
			// The size is read once, so forms added during this pass wait for the next one.
			int j = SendEmailQueue.size();
			for (int i = 0; i < j; i++) {
				SendEmailForm sendEmailForm = SendEmailQueue.poll();
				if (null == sendEmailForm) {
					continue;
				}
				LOGGER.info("task run-> taskId:" + sendEmailForm.getTaskId());
				// Only task, condition and auth id form the lookup key for the recipient record.
				ReportEmailInfoForm reportEmailInfoForm = new ReportEmailInfoForm();
				reportEmailInfoForm.setTaskId(sendEmailForm.getTaskId());
				reportEmailInfoForm.setConditionId(sendEmailForm
						.getConditionId());
				reportEmailInfoForm.setAuthId(sendEmailForm.getAuthId());
				IReportEmailInfoService reportEmailInfoService = AdapterUtil
						.getReportEmailInfoService();
				// Each continue here and below drops the polled form for good; it is not put back
				// in the queue.
				if (null == reportEmailInfoService) {
					continue;
				}
				reportEmailInfoForm = reportEmailInfoService
						.findByCondition(reportEmailInfoForm);
				if (null == reportEmailInfoForm) {
					continue;
				}
				String emailAddress = reportEmailInfoForm.getEmailInfo();
				// A zone with a non-empty email is prepended, e.g. zone "a@x" and record "b@y"
				// give "a@x;b@y".
				if (reportEmailInfoForm.getZoneId() > 0) {
					IZoneService zoneService = AdapterUtil.getZoneService();
					if (null != zoneService) {
						ZoneInfoForm zone = zoneService.getById(reportEmailInfoForm
								.getZoneId());
						if (null != zone && !"".equals(zone.getEmail())) {
							emailAddress = zone.getEmail() + ";" + emailAddress;
						}
					}
				}

				if ("".equals(emailAddress)) {
					continue;
				}
				LOGGER.info("EmailSender start,taskId:"
						+ sendEmailForm.getTaskId());
				EmailSender mailSender = new EmailSender(emailAddress,
						sendEmailForm);
				// The send runs on the pool, so process does not wait for delivery.
				emailSendPool.execute(mailSender);
			}
		}
	}

	/**
	 * One send job per queued form; its fields are set once in the constructor and read by run on
	 * a pool thread.
	 */
	private class EmailSender implements Runnable {
		private static final long serialVersionUID = 1L;
		private String emailAddresss;
		private SendEmailForm sendEmailForm;

		public EmailSender(String emailAddresss, SendEmailForm sendEmailForm) {
			this.emailAddresss = emailAddresss;
			this.sendEmailForm = sendEmailForm;
		}
		
		private String  getEmailText(String emailText) {
			String returnText = "";
			// Strips a trailing ".zip" or ".ZIP" for display, e.g. "daily.ZIP" becomes "daily";
			// mixed case such as ".Zip" is kept.
			if(emailText.endsWith(".zip") || emailText.endsWith(".ZIP")) {
				returnText = emailText.substring(0, emailText.length() - ".zip".length());
			}else {
				returnText = emailText;
			}
			return returnText;
		}

		@Override
		public void run() {
			// Stays false until a send succeeds and is passed to each log entry.
			Boolean sendResult = false;
			try {
				// 不拆分过长的MIME参数（如附件名）
				System.getProperties().setProperty(
						"mail.mime.splitlongparameters", "false");

				JavaMailSenderImpl javaMail = new JavaMailSenderImpl();
				MimeMessage mailMessage = javaMail.createMimeMessage();
				// true makes a multipart message so an attachment can be added; GB2312 is the text
				// encoding.
				MimeMessageHelper messageHelper = new MimeMessageHelper(
						mailMessage, true, "GB2312");
				IRemoteNotifyServerService remoteNotifyServerService = AdapterUtil
						.getRemoteNotifyServerService();
				// Without the service nothing is sent, and one failure entry is logged for the
				// whole address string.
				if (null == remoteNotifyServerService) {
					LOGGER.error("MessagingException:remoteNotifyServerService is null");
					addOperaLog(sendResult, emailAddresss);
					return;
				}
				RemoteNotifyServer remoteNotifyServer = remoteNotifyServerService
						.getRemoteNotifyServer();
				// A null server config sends nothing and writes no log entry.
				if (null != remoteNotifyServer) {
					LOGGER.info("email config host:"
							+ remoteNotifyServer.getServer() + " port:"
							+ remoteNotifyServer.getPort());
					javaMail.setHost(remoteNotifyServer.getServer());
					// A non-numeric port throws NumberFormatException, which the RuntimeException
					// handler below logs as a failure.
					javaMail.setPort(Integer.parseInt(remoteNotifyServer
							.getPort()));
					Properties prop = new Properties();
					// 设置延时
					prop.setProperty("mail.smtp.timeout", "60000");
					// Authentication is turned on only when the server requires validation, and
					// the stored password is decrypted before use.
					if (remoteNotifyServer.isIsValidateEnable()) {
						prop.setProperty("mail.smtp.auth", "true");
						javaMail.setUsername(remoteNotifyServer.getUserName());
						javaMail.setPassword(DataProtectServiceConst
								.sdpDecryptLocal(remoteNotifyServer
										.getPassword()));
					}
					javaMail.setJavaMailProperties(prop);
					messageHelper.setFrom(remoteNotifyServer.getEmailFrom());

					String aticMailText = getEmailText(sendEmailForm
							.getReportInfo());
					// Default subject is bracketed, e.g. "[<subject text> daily]".
					String commonMailText = '['
							+ AdapterUtil.getText("report.commom.mail.subject")
							+ " " + aticMailText + ']';
					// VSM_ATIC tasks, matched in any case, use a different subject text without
					// brackets.
					if ("VSM_ATIC".equalsIgnoreCase(sendEmailForm.getAuthId())) {
						commonMailText = AdapterUtil
								.getText("report.commom.mail.atic.subject")
								+ aticMailText;
					}
					messageHelper.setSubject(commonMailText);

					messageHelper
							.setText("<html><head></head>"
									+ "<body><h3>"
									+ aticMailText
									+ "</h3>"
									+ getEmailSignature(remoteNotifyServer
											.getEmailSignature()) + "</body>"
									+ "</html>", true);

					// The attachment path is the export directory joined with the report file
					// name.
					FileSystemResource file = new FileSystemResource(new File(
							IReportMgrUtil.getExportPath() + File.separator
									+ sendEmailForm.getReportInfo()));
					String filename = MimeUtility
							.encodeText(file.getFilename());
					// 去除换行
					filename = filename.replaceAll("\r", "").replaceAll("\n",
							"");
					messageHelper.addAttachment(filename, file);
					// The same message is reused for every address; only its To header changes.
					String[] emailAdd = emailAddresss.split(";");
					for (int i = 0; i < emailAdd.length; i++) {
						// A runtime failure retries up to three times with a 3 s pause, while a
						// MessagingException ends the tries for that address at once. Each
						// attempt, success or failure, writes its own log entry.
						for (int j = 0; j < 3; j++) {
							// 失败重试，每个地址最多发送3次
							try {
								messageHelper.setTo(emailAdd[i]);
								javaMail.send(mailMessage);
								sendResult = true;
								addOperaLog(sendResult, emailAdd[i]);
								// After a successful send the retry loop for this address ends.
								if (sendResult) {
									break;
								}
							} catch (RuntimeException e) {
								sendResult = false;
								int sendEmailTime = j + 1;
								LOGGER.error("sendMail email Exception for "
										+ sendEmailTime + " times ." + e);

								addOperaLog(sendResult, emailAdd[i]);
								// An interrupt during this pause leaves run entirely, so the
								// remaining addresses are not tried.
								Thread.sleep(SLEEP_TIME_SENDEMAIL);
							} catch (MessagingException e) {
								sendResult = false;
								LOGGER.error("sendMail address Exception ." + e);
								addOperaLog(sendResult, emailAdd[i]);
								break;
							}
						}
					}
				}
			} catch (MessagingException e) {
				LOGGER.error("MessagingException error:" + e);
				addOperaLog(sendResult, emailAddresss);
			} catch (UnsupportedEncodingException e) {
				LOGGER.error("UnsupportedEncodingException:" + e);
				addOperaLog(sendResult, emailAddresss);
			} catch (InterruptedException e) {
				LOGGER.error("InterruptedException:" + e);
				addOperaLog(sendResult, emailAddresss);
			} catch (RuntimeException e) {
				LOGGER.error("unknow Exception:" + e);
				addOperaLog(sendResult, emailAddresss);
			}
		}
	}

	/**
	 * Each line of a signature becomes a size-12 span and the spans are joined with <br>. "A\nB"
	 * gives two spans; no signature gives "".
	 */
	private String getEmailSignature(String emailSignature) {
		if (!AdapterUtil.isNull(emailSignature)) {
			// Splits on LF only, so a CR from CRLF line endings stays in each line's text.
			String[] emailSignatureTeam = emailSignature.split("\n");
			StringBuilder temp = new StringBuilder(
					"<span style=\"font-size:12\">");
			for (int i = 0; i < emailSignatureTeam.length; i++) {
				if (i == emailSignatureTeam.length - 1) {
					temp.append(emailSignatureTeam[i] + "</span>");
					break;
				}
				temp.append(emailSignatureTeam[i]
						+ "</span><br><span style=\"font-size:12\">");
			}
			return temp.toString();
		} else {
			return "";
		}
	}

	/**
	 * 添加操作日志
	 * 
	 * @param sendResult
	 * @param emailAddress
	 */
	private void addOperaLog(Boolean sendResult, String emailAddress) {

		// The record is built even when the log service is missing, but it is written only when
		// the service is present.
		ISysOptLog sysOptLogMgr = AdapterUtil.getSysOptLog();
		SysOptLog sysOptLogLego = new SysOptLog();
		sysOptLogLego.setDate(new Date());
		// 模块
		sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
		// 操作 report.commom.sysLog
		sysOptLogLego.setOperation("report.commom.sysLog");
		// 操作人
		sysOptLogLego.setOperator("system");
		// 日志等级
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		// Result 1 marks success and 0 failure; both carry the address as the detail parameter and
		// as the target.
		if (sendResult) {
			sysOptLogLego.setResult(1);
			// 结果
			sysOptLogLego.setDetail("report.commom.sysLog.success");
			// 参数
			sysOptLogLego.setDetailPara(new String[] { emailAddress });
		} else {
			sysOptLogLego.setResult(0);
			sysOptLogLego.setDetail("report.commom.sysLog.failure");
			// 参数
			sysOptLogLego.setDetailPara(new String[] { emailAddress });
		}

		// 操作目标
		sysOptLogLego.setTarget(emailAddress);
		// 本地
		sysOptLogLego.setTargetLocal(true);
		// IP
		String terminalIp = "127.0.0.1";
		sysOptLogLego.setTerminalIp(terminalIp);
		if (null != sysOptLogMgr) {
			sysOptLogMgr.writeOptLog(sysOptLogLego);
		}
	}

	/**
	 * Called from the servlet's destroy; false stops the loop after its current pass.
	 */
	public void setAlive(boolean isAliv) {
		LOGGER.info("mailSender isAlive: " + isAliv);
		this.isAlive = isAliv;
	}
}
