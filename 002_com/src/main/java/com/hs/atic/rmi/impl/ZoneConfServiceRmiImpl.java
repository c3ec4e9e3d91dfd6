/*
 * Receives zone state changes from collectors over RMI and passes a derived state to the zone
 * policy service. Each change is checked first: state and collector IP must be non-null, device
 * and collector IPs valid IPv4, and the state code 1, 2 or 3. Any failed check is logged and the
 * change dropped. For a passing change, ZoneStateBuffer derives a total state from the change and
 * the collector IP, and updateZonePolicyApplyOfAbnormalState applies that value to the zone. The
 * list variant checks the collector IP and list size once, then sends each entry through the
 * single-change path.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.bis.service.ZoneStateBuffer;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZoneConfService;
import com.hs.atic.rmi.ZoneState;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyCustomService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class ZoneConfServiceRmiImpl extends UnicastRemoteObject implements ZoneConfService {

	private static final long serialVersionUID = -2866639626475369029L;

	/**
	 * Injected through the setter, or fetched lazily from the zone collector proxy service on the
	 * first change that passes validation.
	 */
	private transient IZonePolicyCustomService zonePolicyCustomService;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	public ZoneConfServiceRmiImpl() throws RemoteException {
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
	public ZoneConfServiceRmiImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
		super(port, csf, ssf);
	}

	public IZonePolicyCustomService getZonePolicyCustomService() {
		return zonePolicyCustomService;
	}

	public void setZonePolicyCustomService(IZonePolicyCustomService zonePolicyCustomService) {
		this.zonePolicyCustomService = zonePolicyCustomService;
	}

	@Override
	public void notifyZoneStateChanged(ZoneState state, String collectorIp) throws RemoteException {
		if (null == state || null == collectorIp) {
			logger.error("notifyZoneStateChanged state is null");
			return;
		}

		String deviceIp = state.getDeviceIp();
		int status = state.getState();
		if(!IPUtil.isIpv4(deviceIp)){
			logger.error("notifyZoneStateChanged deviceIp is error");
			return;
		}

		// The int is turned into text and matched against a whole-string pattern, so only exactly
		// 1, 2 or 3 pass, while 0, 4 or -1 are rejected.
		if(!String.valueOf(status).matches("^(1|2|3)$")){
			logger.error("notifyZoneStateChanged status is error");
			return;
		}

		if(!IPUtil.isIpv4(collectorIp)){
			logger.error("notifyZoneStateChanged collectorIp is error");
			return;
		}

		try {

			// The value sent to the policy service is whatever this shared singleton returns for
			// the state and collector IP, not the raw state code.
			int totalState = ZoneStateBuffer.getInstance().getZoneState(state, collectorIp);
			logger.info("change zone state: zoneId:" + state.getZoneId() + ";collectorIp:" + collectorIp
					+ ";changestate:" + totalState);

			if (null == zonePolicyCustomService) {
				IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil
						.getZoneCollectorRmiProxyService();
				zonePolicyCustomService = zoneCollectorRmiProxyService.getZonePolicyCustomService();
			}

			zonePolicyCustomService.updateZonePolicyApplyOfAbnormalState(state.getZoneId(), totalState);

		} catch (Exception e) {
			logger.error("notifyZoneStateChanged error ", e);
		}

	}

	@Override
	public void notifyZoneStateInList(List<ZoneState> list, String collectorIp) throws RemoteException {
		if (null == list || list.isEmpty()) {
			return;
		}
		// Checked once here as well as inside each single-change call; an invalid collector IP
		// rejects the whole list.
		if (!IPUtil.isIpv4(collectorIp)) {
			logger.error("notifyZoneStateChanged collectorIp is error");
			return;
		}
		// Lists of up to 10000 entries are processed; longer lists are rejected whole.
		if (list.size() > 10000) {
			logger.error("notifyZoneStateChanged list size too long");
			return;
		}
		// Entries are handled one at a time in list order. A null entry is logged and skipped by
		// the checks in the single-change method.
		for (ZoneState zoneState : list) {
			notifyZoneStateChanged(zoneState, collectorIp);
		}
	}

}
