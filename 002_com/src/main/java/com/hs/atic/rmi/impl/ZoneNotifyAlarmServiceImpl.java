/*
 * Receives several kinds of zone alarm batches from collectors over RMI and appends each to a
 * shared ZoneAlarmEntityBuffer, which the public constructor gets from the zone collector proxy
 * service. Each notify method ignores a null or empty list, logs the batch size, and hands the
 * list to the matching add method on the buffer. Any exception is logged and swallowed, so the
 * remote caller gets a normal return. IP alerts, dynamic blacklist entries and DNS defence alarms
 * are capped at 10000 entries per call. Blackhole and divert alarms have no cap, but each of their
 * entries is logged.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZoneNotifyAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class ZoneNotifyAlarmServiceImpl extends UnicastRemoteObject implements ZoneNotifyAlarmService {

	private static final long serialVersionUID = 7311956924104990848L;

	/**
	 * Package-private and transient. It is set by the public constructor or the setter; the
	 * protected no-argument constructor leaves it null.
	 */
	transient ZoneAlarmEntityBuffer buffer;

	private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	protected ZoneNotifyAlarmServiceImpl() throws RemoteException {
		super();

	}

	/**
	 * 
	 * @param port
	 *            port
	 * @param csf
	 *            csf
	 * @param ssf
	 *            ssf
	 * @throws RemoteException
	 *             RemoteException
	 */
	public ZoneNotifyAlarmServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
			throws RemoteException {
		super(port, csf, ssf);

		IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil.getZoneCollectorRmiProxyService();

		buffer = zoneCollectorRmiProxyService.getAlarmEntityBuffer();

	}

	public ZoneAlarmEntityBuffer getBuffer() {
		return buffer;
	}

	/**
	 * 
	 * @param buffer
	 *            buffer
	 */
	public void setBuffer(ZoneAlarmEntityBuffer buffer) {

		this.buffer = buffer;
	}

	@Override
	public void notifyAlert(List<IpAlarmEntity> alertList) throws RemoteException {

		if (null == alertList || alertList.isEmpty()) {
			logger.info("notifyAlert alertList is null");
			return;
		}

		logger.info("notifyAlert data size : " + alertList.size());

		// A batch of 10001 or more alerts is dropped whole rather than trimmed to 10000.
		if (alertList.size() > 10000) {
			logger.info("notifyAlert data size to long");
			return;
		}
		try {
			buffer.addZoneAlarmList(alertList);
		} catch (Exception e) {
			logger.error("notifyAlert error", e);
		}

	}

	@Override
	public void notifyBlackholeAlert(List<IpAlarmEntity> alarmList) throws RemoteException {

		if (null == alarmList || alarmList.isEmpty()) {
			logger.info("notifyBlackholeAlert alertList is null");
			return;
		}

		logger.info("notifyBlackholeAlert data size : " + alarmList.size());
		// Each alarm is written to the info log before buffering, so these lists can be traced
		// entry by entry.
		for (IpAlarmEntity alarm : alarmList) {
			logger.info("notify blackhole alert:"+ alarm.toString());
		}

		try {
			// Blackhole alarms go to their own add method on the buffer, separate from the alerts
			// of notifyAlert, even though both carry IpAlarmEntity.
			buffer.addZoneBlackholeAlarmList(alarmList);
		} catch (Exception e) {
			logger.error("notifyBlackholeAlert error", e);
		}
	}

	@Override
	public void notifyDivertAlert(List<IpAlarmEntity> alarmList) throws RemoteException {
		if (null == alarmList || alarmList.isEmpty()) {
			logger.info("notifyDivertAlert alertList is null");
			return;
		}

		logger.info("notifyDivertAlert data size : " + alarmList.size());
		for (IpAlarmEntity alarm : alarmList) {
			logger.info("notify divert alert:"+ alarm.toString());
		}
		
		try {
			// Divert alarms likewise use a buffer method of their own rather than the one used by
			// notifyAlert.
			buffer.addZoneDivertAlarmList(alarmList);
		} catch (Exception e) {
			logger.error("notifyDivertAlert error", e);
		}

	}

	@Override
	public void notifyBlacklist(List<DynBlistAlarmEntity> dynAlarm) throws RemoteException {

		if (null == dynAlarm || dynAlarm.isEmpty()) {
			logger.info("notifyBlacklist dynAlarm is null");
			return;
		}

		logger.info("notifyBlacklist data size : " + dynAlarm.size());

		// The same 10000-entry cap as notifyAlert; a longer list is dropped without buffering any
		// of it.
		if (dynAlarm.size() > 10000) {
			logger.info("notifyBlacklist data size to long");
			return;
		}
		try {
			buffer.addDynBlackList(dynAlarm);
		} catch (Exception e) {
			logger.error("notifyManuleBlist", e);
		}

	}

	@Override
	public void notifyDnsDefendAlert(List<DnsDefendAlarmEntity> dnsDefendAlarmList) throws RemoteException {

		if (null == dnsDefendAlarmList || dnsDefendAlarmList.isEmpty()) {
			logger.info("notifyDnsDefendAlert dnsDefendAlarmList is null");
			return;
		}

		logger.info("notifyDnsDefendAlert data size : " + dnsDefendAlarmList.size());

		// Capped like the alert and blacklist lists; a list of more than 10000 entries is dropped
		// whole.
		if (dnsDefendAlarmList.size() > 10000) {
			logger.info("notifyDnsDefendAlert data size to long");
			return;
		}

		try {
			buffer.addDnsDefendAlarmList(dnsDefendAlarmList);
		} catch (Exception e) {
			logger.error("notifyDnsDefendAlert error ", e);
		}

	}
}
