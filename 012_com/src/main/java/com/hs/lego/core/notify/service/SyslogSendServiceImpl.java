/*
 * Implements the syslog send service. sendSyslog forwards records to SyslogSendThread, and the set
 * and remove methods maintain a map of server entities keyed by ip and port. setSyslogServer
 * rebuilds both the send thread's server list and a new SysLogClient from that map, stopping the
 * previous client first. Map changes therefore take effect only after setSyslogServer is called.
 */
package com.hs.lego.core.notify.service;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.notify.send.SyslogSendThread;
import com.hs.lego.core.notify.send.SyslogServer;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.huawei.secsyslog.ServerInfoObj;
import com.huawei.secsyslog.SysLogClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>SysLog发送服务实现类</p>
 */
public class SyslogSendServiceImpl implements ISyslogSendService
{

	/**
	 * Uses the same keys as sendSyslog; the single-entry mutators lock on this map object.
	 */
	private Map<String, SyslogServerEntity> syslogServerMap = new HashMap<String, SyslogServerEntity>();
	
	/**
     * <p>syslog日志发送入口方法</p>
     * @param logBean:需要记入syslog的日志对象
     */
    public void sendSyslog(String keyIpPort, SyslogBean logBean)
    {
        // Going through getInstance also starts the send thread the first time a record is sent.
        SyslogSendThread.getInstance().addSyslog(keyIpPort, logBean);
    }

	@Override
	public void setSyslogServer()
	{
		List<SyslogServer> syslogServerList = new ArrayList<SyslogServer>();
        List<ServerInfoObj> serverInfoList = new ArrayList<ServerInfoObj>();
 
        // Each entry yields two matching records with the same ip and port: one for the client and
        // one for the send thread's server list.
        synchronized(syslogServerMap)
        {
        for(Map.Entry<String, SyslogServerEntity> serverMap : syslogServerMap.entrySet()) 
        {
        	SyslogServerEntity server = serverMap.getValue();
        	ServerInfoObj info = new ServerInfoObj();
        	info.setIp(server.getServerIp());
        	info.setPort(server.getServerPort());
        	serverInfoList.add(info);
        	
        	SyslogServer syslog = new SyslogServer(server.getServerIp(), server.getServerPort());
        	syslogServerList.add(syslog);
        }
        }
        
        SyslogSendThread syslogSendThread = SyslogSendThread.getInstance();
        
        // The running client is stopped so only the new one serves the rebuilt server list.
        SysLogClient sysLogClientOld = syslogSendThread.getSysLogClient();
        if(null != sysLogClientOld)
        {
        	sysLogClientOld.stopClient();
        }
        
        syslogSendThread.setLogServers(syslogServerList);
        
        // The new client runs as its own thread with crash logging and is handed to the send
        // thread once started.
        SysLogClient sysLogClient = new SysLogClient(null, serverInfoList, null, null);   
        sysLogClient.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        sysLogClient.start();
        syslogSendThread.setSysLogClient(sysLogClient);
	}

	@Override
	public Map<String, SyslogServerEntity> getSyslogServerMap()
	{
		// Returns the live map rather than a copy, so changes made through it skip the map lock.
		return syslogServerMap;
	}

	@Override
	public void setSyslogServerMap(Map<String, SyslogServerEntity> syslogServerMap)
	{
		synchronized(syslogServerMap)
		{
			this.syslogServerMap = syslogServerMap;
		}
	}

	@Override
	public SyslogServerEntity getSyslogServerMap(String keyIpPort)
	{
		return syslogServerMap.get(keyIpPort);
	}

	@Override
	public void setSyslogServerMap(String keyIpPort,
			SyslogServerEntity syslogServer)
	{
		synchronized(syslogServerMap)
		{
			syslogServerMap.put(keyIpPort, syslogServer);
		}
		
	}

	@Override
	public void removeSyslogServerMap(String keyIpPort)
	{
		synchronized(syslogServerMap)
		{
			syslogServerMap.remove(keyIpPort);
		}
		
	}

}
