/*
 * Holds one syslog message and renders it as UTF-8 bytes. It is built either from a host name, a
 * message type and a content list, or from an already encoded byte array. In the first case
 * getBytes formats a header with the current time and appends each content item. In the second
 * case getBytes returns the stored array through ArrayDeepClone instead of formatting.
 */
package com.hs.lego.core.system.notify.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Syslog消息对象. <br>
 * 
 */
public final class SyslogBean implements Serializable {
    /**
     * 通知类型-告警.
     */
    public static final String LOG_TYPE_ALARM = "ALARM";
    /**
     * 通知类型-操作日志.
     */
    public static final String LOG_TYPE_OPLOG = "OPLOG";

    /**
     * Static, so it is not part of the serialized state.
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    private static final long serialVersionUID = -3333509701253681467L;
    /**
     * localhost.
     */
    private String localHost;
    /**
     * 通知信息类型.
     */
    private String logType;
    /**
     * 分隔符.
     */
    private String delimiter = " ";
    /**
     * 存放日志内容部分的消息.
     */
    private List<String> logContent;
    /**
     * 字节形式的消息.
     */
    private byte[] bytes = null;

    /**
     * Constructor.
     * 
     * @param localHost
     *            本机名.
     * @param logType
     *            消息类型.
     * @param logContent
     *            消息内容.
     */
    public SyslogBean(String localHost, String logType, List<String> logContent) {
        super();
        this.localHost = localHost;
        this.logType = logType;
        this.logContent = logContent;
    }

    /**
     * Constructor.
     * 
     * @param bytes
     *            消息字节数组形式.
     */
    public SyslogBean(byte[] bytes) {
        super();
        // The other fields stay null here; getBytes uses this array whenever it is not null.
        this.bytes = (byte[]) ArrayDeepClone.deepClone(bytes);
    }

    /**
     * 构造syslog消息头部.
     * 
     * @return syslog消息头部.
     */
    private String buildHeaderString() {
        // A new formatter is made on each call, so no instance is shared, and it uses the JVM's
        // default time zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Example: host nms1 and type ALARM give the fixed prefix, the timestamp, a space, then
        // nms1 directly followed by the fixed tag, ALARM and "(l): ".
        return ("<189>" + format.format(new Date()) + " " + localHost + "%%01SEC/5/" + logType + "(l): ");
    }

    /**
     * 构造syslog消息.
     * 
     * @return syslog消息.
     */
    private String buildSyslogString() {
        String syslog = buildHeaderString();

        StringBuffer buf = new StringBuffer();
        buf.append(syslog);
        // A null content list yields the header alone; otherwise each item is followed by the
        // delimiter, so ["a", "b"] gives "a b " with a trailing space.
        if (logContent != null) {
            for (int i = 0; i < logContent.size(); i++) {
                buf.append(logContent.get(i) + delimiter);
            }
        }
        syslog = buf.toString();
        return syslog;
    }

    /**
     * 获取syslog消息(字节形式).
     * 
     * @return byte[] syslog消息(字节形式).
     */
    public byte[] getBytes() {
        try {
            // The stored array wins when set; otherwise the message is rebuilt, with a new
            // timestamp, on every call.
            return bytes == null ? (byte[]) ArrayDeepClone.deepClone(buildSyslogString().getBytes("UTF-8"))
                    : (byte[]) ArrayDeepClone.deepClone(bytes);
        } catch (UnsupportedEncodingException e) {
            LOG.error(e);
            return (byte[]) ArrayDeepClone.deepClone(bytes);
        }
    }
}
