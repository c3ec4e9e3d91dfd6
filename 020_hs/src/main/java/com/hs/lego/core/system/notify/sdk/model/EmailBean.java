package com.hs.lego.core.system.notify.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

import java.io.Serializable;

/**
 * A mail to send through the mail send service, directly or as an internal message (code 5007),
 * and the outcome of its sending.
 */
public class EmailBean implements Serializable {
    private static final long serialVersionUID = -4471230215926893245L;

    /**
     * the id of this request, for the logs
     */
    private long randomId = System.currentTimeMillis();

    /**
     * the recipients' addresses
     */
    private String[] emailTo;

    private String title;

    private String content;

    /**
     * the text keys of the title and content, for the upper system
     */
    private String titleKey;

    private String contentKey;

    /**
     * the language of the keys: 1 Chinese, 2 English
     */
    private int language;

    /**
     * paths of the files attached
     */
    private String[] attachments;

    /**
     * the server to send through; null for the stored one
     */
    private RemoteNotifyServer remoteNotifyServer;

    /**
     * true to send over SMTP from here even when the notify path names the upper system
     */
    private boolean localSend;

    /**
     * true to report the outcome as a DATA message 5018
     */
    private boolean needReturn;

    /**
     * true when at least one recipient got the mail
     */
    private boolean sendResult;

    /**
     * the code of the last recipient tried
     */
    private int errorCode;

    /**
     * the code of each recipient, 0 for sent
     */
    private int[] errorCodes;

    public long getRandomId() {
        return randomId;
    }

    public void setRandomId(long randomId) {
        this.randomId = randomId;
    }

    public String[] getEmailTo() {
        return (String[]) ArrayDeepClone.deepClone(emailTo);
    }

    public void setEmailTo(String[] emailTo) {
        this.emailTo = (String[]) ArrayDeepClone.deepClone(emailTo);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String[] getAttachments() {
        return (String[]) ArrayDeepClone.deepClone(attachments);
    }

    public void setAttachments(String[] attachments) {
        this.attachments = (String[]) ArrayDeepClone.deepClone(attachments);
    }

    public RemoteNotifyServer getRemoteNotifyServer() {
        return remoteNotifyServer;
    }

    public void setRemoteNotifyServer(RemoteNotifyServer remoteNotifyServer) {
        this.remoteNotifyServer = remoteNotifyServer;
    }

    public boolean isLocalSend() {
        return localSend;
    }

    public void setLocalSend(boolean localSend) {
        this.localSend = localSend;
    }

    public boolean isNeedReturn() {
        return needReturn;
    }

    public void setNeedReturn(boolean needReturn) {
        this.needReturn = needReturn;
    }

    public boolean isSendResult() {
        return sendResult;
    }

    public void setSendResult(boolean sendResult) {
        this.sendResult = sendResult;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int[] getErrorCodes() {
        return (int[]) ArrayDeepClone.deepClone(errorCodes);
    }

    public void setErrorCodes(int[] errorCodes) {
        this.errorCodes = (int[]) ArrayDeepClone.deepClone(errorCodes);
    }
}
