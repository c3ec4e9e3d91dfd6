/*
 * Turns stream-monitoring alarm reports received over RMI into AticAlarmObject entries and hands
 * them to the platform alarm service's queue. For each report it looks up the zone through the
 * zone service, builds a parameter array, and picks the alarm ID by alarm type. The array holds
 * the defended IP, zone name, device IP, rule name and one measure per condition result. Both
 * services are looked up by name from ServiceContext at call time rather than injected. Reports
 * without an alarm type are skipped, and a failure to queue one alarm is logged without stopping
 * the rest of the batch.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ConditionEvaluationResult;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.StreamMonitorAlarmHandlerService;
import com.hs.atic.rmi.StreamMonitorAlarmInfo;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * 处理流量监控告警
 */
public class StreamMonitorAlarmHandlerServiceImpl extends UnicastRemoteObject
		implements StreamMonitorAlarmHandlerService {

	private static final long serialVersionUID = 3566870553198627944L;
	/**
	 * Compared with equals against each report's alarm type. A match selects the first alarm ID
	 * below, and any other non-null type selects the second.
	 */
	private static final Integer MISSING_ALARM =0;
	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_STREAM_MONITOR);
	
	/**
	 * 告警服务类
	 */
	private transient IAlarmService alarmService = null;
	
	/**
	 * 域服务类
	 */
	private transient IZoneService zoneService = null;
	
	protected StreamMonitorAlarmHandlerServiceImpl() throws RemoteException {

		super();

	}

	public StreamMonitorAlarmHandlerServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
			throws RemoteException {

		super(port, csf, ssf);
	}

	@Override
	public void streamMonitorAlarm(List<StreamMonitorAlarmInfo> streamMonitorAlarmInfos) throws RemoteException {
		if(null!=streamMonitorAlarmInfos){
			// Fetched once per batch. If it is null, every report in the batch is logged and
			// skipped.
			zoneService = ServiceContext.getInstance().getService("zoneService", IZoneService.class);
			for (StreamMonitorAlarmInfo streamMonitorAlarmInfo : streamMonitorAlarmInfos) {
				logger.info("streamMonitorAlarmInfo:"+streamMonitorAlarmInfo.toString());
				if(null==streamMonitorAlarmInfo.getAlarmType()){
					logger.warn("stream monitor alarm type is null");
					continue;
				}
				if(null==zoneService){
					logger.warn("zoneService is null");
					continue;
				}
				ZoneInfoForm zoneinfo = zoneService.getZoneNOIpById(streamMonitorAlarmInfo.getZoneId());
				AticAlarmObject alarmObject = new AticAlarmObject();
				List<ConditionEvaluationResult> results = streamMonitorAlarmInfo.getConEvaluationResult();
				// Four fixed slots plus one per condition result. With three results the array has
				// 7 entries and the measures fill indexes 4 to 6; with no result list it has only
				// the 4 fixed entries.
				String[] alarmParam = new String[4+(null != results ? results.size() : 0)];
				alarmParam[0] = streamMonitorAlarmInfo.getDefendIp();
				alarmParam[1] = zoneinfo.getZoneName();
				alarmParam[2] = streamMonitorAlarmInfo.getDeviceIp();
				alarmParam[3] = streamMonitorAlarmInfo.getRuleName();
				
				if (null != results) {
					for (int i = 0; i < results.size(); i++) {
						ConditionEvaluationResult result = results.get(i);
						// A null or empty measure is shown as "--", so each slot after the fixed
						// four holds some text.
						alarmParam[4+i] = null == result.getMeasure() || result.getMeasure().isEmpty() ? "--"
								: result.getMeasure();
					}
				}
				if(MISSING_ALARM.equals(streamMonitorAlarmInfo.getAlarmType())){//数据丢失告警
					alarmObject.setAlarmId("0x0000000803240840");
				}else{//标准规则告警
					alarmObject.setAlarmId("0x0000000803240839");
				}
				alarmObject.setIsAlarm(true);
				alarmObject.setMoId(streamMonitorAlarmInfo.getZoneId());
				alarmObject.setMoName(zoneinfo.getZoneName());
				alarmObject.setMoIp(streamMonitorAlarmInfo.getDefendIp());
				// The alert time is taken when the alarm object is built here, not from the
				// incoming report.
				alarmObject.setAlertTime(System.currentTimeMillis());
				alarmObject.setAlarmParam(alarmParam);
				try{
					// Looked up again for every report inside the try, so a failed lookup or a
					// failed queue call is logged with the rule name and alarm type, and the loop
					// goes on to the next report.
					alarmService = ServiceContext.getInstance().getService("alarmService", IAlarmService.class);
					alarmService.callAlarmQueue(alarmObject);
				}catch(Exception e){
					logger.error("stream monitor alarm error, ruleName=" + streamMonitorAlarmInfo.getRuleName()+" , alarm type = "+streamMonitorAlarmInfo.getAlarmType(), e);
				}
			}
		}else{
			logger.warn("stream monitor alarm is null");
		}
	}
	
	

}
