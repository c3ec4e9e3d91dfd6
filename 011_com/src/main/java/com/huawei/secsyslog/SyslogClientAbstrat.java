/*
 * Base thread for syslog senders. Producers call addSysLogList to queue SysLog entries, and a
 * subclass's run loop calls fetchSysLogList to move them into dataList, sends them, then clears
 * the list. The volatile flag keeps that loop running until a stop clears it, and ssf supplies the
 * socket factory. Both buffers have a limit near 100000 entries. Entries over the limit are
 * dropped with an error log instead of blocking the caller.
 */
package com.huawei.secsyslog;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocketFactory;

import org.apache.log4j.Logger;

/**
 * 日志客户端
 * <p>
 * 说明 Syslog客户端抽象类
 * </p>
 * 
 */
public abstract class SyslogClientAbstrat extends Thread {

    /** 日志对象 */
    protected static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    /** 内存中允许缓存的最大日志条数 */
    private static final int MAX_SYSLOG_NUM_IN_MEMORY = 100000;

    /**
     * Unbounded queue shared between producer threads and the sender thread; the limit is enforced
     * by hand in addSysLogList.
     */
    private BlockingQueue<SysLog> sysLogList = new LinkedBlockingQueue<SysLog>();

    /**
     * A plain, unsynchronized list that the sender fills from the queue and clears after each
     * batch.
     */
    private List<SysLog> dataList = new ArrayList<SysLog>();

    private String serverIp;

    private int serverPort;

    private SyslogServerEntity syslogServerEntity;

    /**
     * Volatile, so a stop requested from another thread is seen by the running loop.
     */
    private volatile boolean flag = true;

    private SSLSocketFactory ssf = null;

    public SyslogClientAbstrat(String ip, int port) {
        setServerIp(ip);
        setServerPort(port);
        setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    }

    /**
     * 添加日志到队列中，队列已满时丢弃
     */
    public void addSysLogList(List<SysLog> data) {
        // The limit is checked once per batch, not per entry. A queue of 99999 accepts a 500-entry
        // batch and grows to 100499, while a queue of 100000 drops the whole batch.
        if (sysLogList.size() >= MAX_SYSLOG_NUM_IN_MEMORY) {
            LOGGER.error("SysLogClientThread-addSysLogList not add syslog for too many syslog in memory: sysLogList.size()=" + sysLogList.size()
                    + ", and drop data.size=" + data.size());
            return;
        }

        for (SysLog bs : data) {
            try {
                // put does not block on this unbounded queue. An interrupt only logs and skips
                // that entry, and the loop continues.
                sysLogList.put(bs);
            } catch (InterruptedException e) {
                LOGGER.error("SysLogClientThread-addSysLogList", e);
            }
        }
    }

    /**
     * 获得所有的消息
     */
    public void fetchSysLogList() {
        // drainTo moves every queued entry. While dataList is over the limit, entries stay in the
        // queue instead of being moved.
        if (dataList.size() <= MAX_SYSLOG_NUM_IN_MEMORY) {
            sysLogList.drainTo(dataList);
        } else {
            LOGGER.error("fetchSysLogList not add syslog for too many syslog in memory: dataList.size()=" + dataList.size());
        }
    }

    /**
     * 清空未发送的消息队列
     */
    public void clearSyslogList() {
        sysLogList.clear();
    }

    /**
     * 清空消息列表
     */
    public void clearDataList() {
        dataList.clear();
    }

    /**
     * Any interrupt or other exception just ends the wait early and is logged.
     */
    public void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (Exception e) {
            LOGGER.error("sleep time=" + time + " error.", e);
        }
    }

    /**
     * Implementations end the run loop and release the connection.
     */
    public abstract void stopClient();

    /**
     * @return serverIp
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * 设置 serverIp
     */
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * @return serverPort
     */
    public int getServerPort() {
        return serverPort;
    }

    /**
     * 设置 serverPort
     */
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * @return syslogServerEntity
     */
    public SyslogServerEntity getSyslogServerEntity() {
        return syslogServerEntity;
    }

    /**
     * 设置 syslogServerEntity
     */
    public void setSyslogServerEntity(SyslogServerEntity syslogServerEntity) {
        this.syslogServerEntity = syslogServerEntity;
    }

    /**
     * @return flag
     */
    public boolean isFlag() {
        return flag;
    }

    /**
     * 设置 flag
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * @return dataList
     */
    public List<SysLog> getDataList() {
        // Returns the live list, not a copy, so callers iterate and clear it in place.
        return dataList;
    }

    /**
     * @return ssf
     */
    public SSLSocketFactory getSsf() {
        return ssf;
    }

    /**
     * @param ssf
     *            要设置的 ssf
     */
    public void setSsf(SSLSocketFactory ssf) {
        this.ssf = ssf;
    }

}
