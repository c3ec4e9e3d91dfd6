/*
 * Runs one background thread that batches syslog records per destination key and hands them to a
 * SysLogClient about once a second. Producers stage records with addSyslog under lockSysLog and
 * servers with setLogServers under lockLogServer. Each round, the loop merges staged records into
 * syslogList and takes the staged server list. When both hold entries and a client is set, it
 * passes each key's records as byte arrays to the client and drops that key. getInstance starts
 * the thread on first use, and setSysLogClient supplies the client.
 */
package com.hs.lego.core.notify.send;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.huawei.secsyslog.SysLogClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

/**
 * Syslog发送线程控制类
 */
public final class SyslogSendThread extends Thread
{
    public static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    /**
     * Created when the class loads but not started; getInstance starts it.
     */
    private static SyslogSendThread instance = new SyslogSendThread();

    /**
     * lockSysLog guards syslogListTmp, and lockLogServer guards logServerListTmp, so producers and
     * the loop never touch a staging structure at the same time.
     */
    private final Object lockSysLog = new Object();
    private final Object lockLogServer = new Object();
    private List<SyslogServer> logServerList = new ArrayList<SyslogServer>();
    private List<SyslogServer> logServerListTmp = new ArrayList<SyslogServer>();
    private SysLogClient sysLogClient = null;
    /**
     * Keyed by the keyIpPort string given to addSyslog; each list keeps records in arrival order
     * and is read only by the loop.
     */
    private ConcurrentMap<String, List<SyslogBean>> syslogList = new ConcurrentHashMap<String, List<SyslogBean>>();
    private ConcurrentMap<String, List<SyslogBean>> syslogListTmp = new ConcurrentHashMap<String, List<SyslogBean>>();


    private SyslogSendThread()
    {
        this.setName("SyslogThread");
    }

    public static synchronized SyslogSendThread getInstance()
    {
       // The crash handler is set before start so an exception escaping run is logged with the
       // thread name.
       if (!instance.isAlive())
       {
           instance.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
           instance.start();
       }
       return instance;
    }
    
    public void run()
    {
    	// The loop has no exit condition; it runs for the life of the thread.
    	while(true)
    	{
	    	try
	        {
	    		synchronized(lockSysLog) 
	    		{
	    			// Producers fill syslogListTmp under the same lock. This merges the whole
	    			// batch into syslogList, keeping entries not yet sent, and gives producers a
	    			// fresh map, so later additions wait for the next round.
	    			if (!syslogListTmp.isEmpty())
	                {
	                    for (Map.Entry<String, List<SyslogBean>> entry : syslogListTmp.entrySet())
	                    {
	                        List<SyslogBean> pending = syslogList.get(entry.getKey());
	                        if (null == pending)
	                        {
	                            syslogList.put(entry.getKey(), entry.getValue());
	                        }
	                        else
	                        {
	                            pending.addAll(entry.getValue());
	                        }
	                    }
	                    syslogListTmp = new ConcurrentHashMap<String, List<SyslogBean>>();
	                }
				}		
	    		
	    		// Records are not sent until at least one server has been staged through
	    		// setLogServers.
	    		synchronized(lockLogServer)
	            {
	    			logServerList = logServerListTmp;
	            }
	            // If either is empty, records stay in syslogList and are merged with newer ones
	            // for the same key on the next round.
	            if (!logServerList.isEmpty() && !syslogList.isEmpty())
	            {
	            	LOG.info("syslogList.size():" + syslogList.size());
	            	// Removing the current key inside this loop is allowed because
	            	// ConcurrentHashMap iterators are weakly consistent and do not throw
	            	// ConcurrentModificationException.
	            	for(Map.Entry<String, List<SyslogBean>> serverMap : syslogList.entrySet())
	            	{
		            	List<byte[]> dataList = new ArrayList<byte[]>();
		                String ipPort = serverMap.getKey();
		            	for(SyslogBean sysLog : serverMap.getValue())
		            	{
		            		dataList.add(sysLog.getBytes());			            		
		            	}	            	
		            	// Without a client the key is kept, so its records build up until
		            	// setSysLogClient is called.
		            	if(null != sysLogClient)
		            	{
		            		sysLogClient.addSysLogList(ipPort, dataList);
		            		// A key is dropped only after its records are handed over; for
		            		// example, three records under one key become one list of three byte
		            		// arrays, and the key is then removed.
		            		syslogList.remove(ipPort);
		            	}
	                }
	            }
	            // 休眠1秒
	            TimeUnit.MILLISECONDS.sleep(1000);
	        }
	        catch (InterruptedException e)
	        {
	            // An interrupt only cuts the current sleep short; it is logged and the loop
	            // carries on.
	            LOG.error("syslogsend catch Exception: ", e);
	        }
    	}
    }

    /**
     * 设置syslog的日志服务器
     * @param syslogServerList - syslog的日志服务器列表
     */
    public void setLogServers(List<SyslogServer> syslogServerList)
    {
    	// A null list is ignored and the previous servers stay; an empty list clears them.
    	if(syslogServerList != null)
    	{
            synchronized (lockLogServer)
            {
            	logServerListTmp.clear();
            	logServerListTmp.addAll(syslogServerList);
            }
    	}
    }

    /**
     * 将日志添加进列表
     * @param logBean - syslog日志
     */
    public void addSyslog(String keyIpPort, SyslogBean logBean)
    {
    	if (null != logBean)
        {
            synchronized (lockSysLog)
            {
            	// The first record for a key creates its list, and later ones are appended; a null
            	// logBean never reaches here and is dropped.
            	if(null == syslogListTmp.get(keyIpPort))
            	{
            		List<SyslogBean> lst = new ArrayList<SyslogBean>();
                    lst.add(logBean);
                    syslogListTmp.put(keyIpPort, lst);
            	}
            	else
            	{
            		syslogListTmp.get(keyIpPort).add(logBean);
            	}
            }
        }
    }

	public SysLogClient getSysLogClient()
	{
		return sysLogClient;
	}

	public void setSysLogClient(SysLogClient sysLogClient)
	{
		// This setter takes no lock; the loop picks up the new client when it reaches the null
		// check on a later round.
		this.sysLogClient = sysLogClient;
	}
    
    
}
