/*
 * Carries the parameters of one collection request: the time window, target address, device and
 * zone, inner-area map, user and session context, locale, web path, progress bar ID and server
 * URL. Most fields are plain get/set pairs. The two Date fields are copied on the way in and out,
 * so a caller cannot change the stored window through a Date object it still holds. The same dates
 * are also offered as epoch seconds and as formatted text, which fall back to 0 and an empty
 * string when unset. The simple-date strings are stored separately and are never derived from the
 * Date fields.
 */
package com.hs.atic.collect.service.attack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * CollectParam.
 */
public class CollectParam {
    /**
     * Starts at 1 rather than the int default of 0, so a request that never calls setInbound still
     * reports 1.
     */
    private int inbound = 1;

    /**
     * 攻击发生开始时间
     */
    private Date startTime;

    /**
     * 攻击发生结束时间
     */
    private Date endTime;

    /**
     * 攻击发生开始时间，简单日期格式
     */
    private String startTimeSimpleDate;

    /**
     * 攻击发生结束时间，简单日期格式
     */
    private String endTimeSimpleDate;

    /**
     * 攻击地址
     */
    private String ipAddr = "";

    private long deviceId;

    private String deviceName;

    private long zoneId;

    private String zoneName;

    /**
     * 内网区域数据.
     */
    private Map<String, String> innerMap;

    /**
     * 登录sessionId
     */
    private long sessionId;

    private String cfNameHF;

    /**
     * http的sessionId.
     */
    private String httpSessionId;

    private Locale locale;

    /**
     * 操作用户id
     */
    private long curUserId;

    /**
     * 操作用户名称.
     */
    private String curUserName;

    /**
     * webpath
     */
    private String webPath;

    /**
     * 进度条ID
     */
    private long progressId;

    /**
     * serverUrl.
     */
    private String schemeServer;

    public String getSchemeServer() {
        return schemeServer;
    }

    public void setSchemeServer(String schemeServer) {
        this.schemeServer = schemeServer;
    }

    public long getProgressId() {
        return progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }

    public long getCurUserId() {
        return curUserId;
    }

    public void setCurUserId(long curUserId) {
        this.curUserId = curUserId;
    }

    public String getCurUserName() {
        return curUserName;
    }

    public void setCurUserName(String curUserName) {
        this.curUserName = curUserName;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getHttpSessionId() {
        return httpSessionId;
    }

    public void setHttpSessionId(String httpSessionId) {
        this.httpSessionId = httpSessionId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getCfNameHF() {
        return cfNameHF;
    }

    public void setCfNameHF(String cfNameHF) {
        this.cfNameHF = cfNameHF;
    }

    public int getInbound() {
        return inbound;
    }

    public void setInbound(int inbound) {
        this.inbound = inbound;
    }

    public Date getStartTime() {
        // Returns a copy, so changing the returned Date leaves the stored start time as it was.
        if (null == startTime) {
            return null;
        }
        return (Date) startTime.clone();
    }

    public void setStartTime(Date startTime) {
        // A null argument clears the field instead of calling clone on null.
        if (null == startTime) {
            this.startTime = null;
            return;
        }
        this.startTime = (Date) startTime.clone();
    }

    public Date getEndTime() {
        if (null == endTime) {
            return null;
        }
        return (Date) endTime.clone();
    }

    public void setEndTime(Date endTime) {
        if (null == endTime) {
            this.endTime = null;
            return;
        }
        this.endTime = (Date) endTime.clone();
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Unlike the dates, the map is handed out as the same reference that is stored, so changes
     * made by a caller are seen here.
     */
    public Map<String, String> getInnerMap() {
        return innerMap;
    }

    /**
     * Stores the caller's map reference as it is, without copying its entries.
     */
    public void setInnerMap(Map<String, String> innerMap) {
        this.innerMap = innerMap;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Divides the millisecond value by 1000 with integer division, so this returns whole seconds
     * and drops the remainder: 90500 ms gives 90. An unset start time gives 0.
     */
    public long getStartTimeMil() {
        if (null == startTime) {
            return 0;
        }
        return ((Date) startTime.clone()).getTime() / 1000;
    }

    public String getStartTimeStr() {
        if (null == startTime) {
            return "";
        }
        // Builds a new formatter on each call, so no formatter state is shared between threads. HH
        // is the 24-hour clock, and the text uses the JVM default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) startTime.clone());
    }

    /**
     * Uses the same seconds arithmetic as getStartTimeMil, applied to endTime, with 0 when unset.
     */
    public long getEndTimeMil() {
        if (null == endTime) {
            return 0;
        }
        return ((Date) endTime.clone()).getTime() / 1000;
    }

    public String getEndTimeStr() {
        if (null == endTime) {
            return "";
        }
        // Same pattern and time zone as getStartTimeStr, so the start and end strings can be
        // compared as text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) endTime.clone());
    }

    public String getStartTimeSimpleDate() {
        return startTimeSimpleDate;
    }

    /**
     * Nothing checks this string against startTime; the two can disagree if they are set
     * separately.
     */
    public void setStartTimeSimpleDate(String startTimeSimpleDate) {
        this.startTimeSimpleDate = startTimeSimpleDate;
    }

    public String getEndTimeSimpleDate() {
        return endTimeSimpleDate;
    }

    public void setEndTimeSimpleDate(String endTimeSimpleDate) {
        this.endTimeSimpleDate = endTimeSimpleDate;
    }
}
