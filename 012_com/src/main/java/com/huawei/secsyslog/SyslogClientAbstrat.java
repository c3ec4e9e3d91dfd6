package com.huawei.secsyslog;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocketFactory;

/**
 * Base for syslog sender threads. Producers call addSysLogList from any thread; the sender thread
 * moves entries into dataList with fetchSysLogList, sends them and clears the list. The send loop
 * in subclasses runs while flag is true.
 */
public abstract class SyslogClientAbstrat extends Thread {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * 发送SysLog List.
     */
    private BlockingQueue<byte[]> sysLogList = new LinkedBlockingQueue<>();

    /**
     * 发送SysLog List.
     */
    private List<byte[]> dataList = new ArrayList<byte[]>();

    /**
     * syslog服务器ip.
     */
    private String serverIp;

    /**
     * 连接服务器端口.
     */
    private int serverPort;

    /**
     * syslog配置信息.
     */
    private SyslogServerEntity syslogServerEntity;

    /**
     * 循环标志.
     */
    private volatile boolean flag = true;

    /**
     * SSL socket.
     */
    private SSLSocketFactory ssf = null;


    /**
     * 构造方法.
     * 
     * @param ip
     *            input
     * @param port
     *            input
     */
    public SyslogClientAbstrat(String ip, int port) {
        setServerIp(ip);
        setServerPort(port);
    }
    
    /**
     * 加入到发送队列.
     * @param data
     * input
     */
    public void addSysLogList(List<byte[]> data){
        // The queue is unbounded, so put does not wait for space. An interrupt drops only the
        // current entry; the remaining entries are still queued.
        for(byte[] bs: data){
            try {
                sysLogList.put(bs);
            } catch (InterruptedException e) {
                LOGGER.error("TCPSysLogClientThread-addSysLogList",e);
            }
        }
    }
    
    /**
     * 从发送队列中取出数据.
     */
    public void fetchSysLogList(){
        // Does not wait: with nothing queued, dataList is left as it is. Drained entries are
        // appended after any already in dataList, so callers clear it once a batch is done.
        sysLogList.drainTo(dataList);
    }
    
    /**
     * 清除日志缓存.
     */
    public void clearSyslogList(){
        // Drops entries still waiting in the queue; entries already drained into dataList are
        // kept.
        sysLogList.clear();
    }
    

    /**
     * 休眠.
     * 
     * @param time
     *            休眠时间
     */
    public void sleep(int time) {
        // An interrupt only ends the wait early and is logged; it does not stop a caller's loop,
        // which ends only through flag.
        try {
            Thread.sleep(time);
        } catch (Exception e) {
            LOGGER.error("sleep time=" + time + " error.", e);
        }
    }

    /**
     * 抽象方法：终止线程.
     */
    public abstract void stopClient();

    /**
     * @return the serverIp
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * @param serverIp
     *            the serverIp to set
     */
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * @return the serverPort
     */
    public int getServerPort() {
        return serverPort;
    }

    /**
     * @param serverPort
     *            the serverPort to set
     */
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * @return the syslogServerEntity
     */
    public SyslogServerEntity getSyslogServerEntity() {
        return syslogServerEntity;
    }

    /**
     * @param syslogServerEntity
     *            the syslogServerEntity to set
     */
    public void setSyslogServerEntity(SyslogServerEntity syslogServerEntity) {
        this.syslogServerEntity = syslogServerEntity;
    }

    /**
     * @return the flag
     */
    public boolean isFlag() {
        return flag;
    }

    /**
     * @param flag
     *            the flag to set
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * @return the dataList
     */
    public List<byte[]> getDataList() {
        return dataList;
    }

    /**
     * @return the ssf
     */
    public SSLSocketFactory getSsf() {
        return ssf;
    }
    
    /**
     * @param ssf
     *            the ssf to set
     */
    public void setSsf(SSLSocketFactory ssf) {
        this.ssf = ssf;
    }


}
