/*
 * Receives lists of HCC attack records over RMI and appends them to a shared HccAttackBuffer,
 * which the public constructor gets from the zone collector proxy service. Each call first checks
 * for an empty batch, then has HccUtil set up the HCC configuration on that buffer. The batch is
 * then dropped if the buffer or its config map is null, if the "hccEnable" entry is "false", or if
 * the batch holds more than 10000 records.
 */
package com.hs.atic.rmi.hcc.impl;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.hcc.HccAttackDataEntity;
import com.hs.atic.rmi.hcc.HccAttackDataService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.hcc.model.HccAttackBuffer;
import com.hs.vsm.secservice.hcc.util.HccUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class HccAttackDataServiceImpl extends UnicastRemoteObject implements HccAttackDataService {

	private static final long serialVersionUID = 5951655169968578486L;

	private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * Set by the public constructor from the proxy service and replaceable through setBuffer; the
	 * protected no-argument constructor leaves it null. It is transient, so it is not part of the
	 * serialized form.
	 */
	private transient HccAttackBuffer buffer;

	protected HccAttackDataServiceImpl() throws RemoteException {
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
	public HccAttackDataServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf)
			throws RemoteException {
		super(port, csf, ssf);

		IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil.getZoneCollectorRmiProxyService();
		buffer = zoneCollectorRmiProxyService.getHccAttackBuffer();

	}

	@Override
	public void notifyAttackDatas(List<HccAttackDataEntity> attackDatas) throws RemoteException {
		if (null == attackDatas || attackDatas.isEmpty()) {
			logger.info("HccAttackDatas attackList is null");
			return;
		}

		// Called before the enable check below, which reads the config map of this same buffer.
		HccUtil.initHccConfig(buffer, logger);

		if (null == buffer || null == buffer.getConfigMap()
				|| buffer.getConfigMap().get("hccEnable").equals("false")) {
			logger.info("HccAttackDatas CloudUnionBuffer is null or CloudUnionBuffer.isOpen() is false.");
			return;
		}

		logger.info("HccAttackDatas attackList size : " + attackDatas.size());
		logger.info("HccAttackDatas attackList is : " + attackDatas);
		// A batch of exactly 10000 records is accepted; 10001 or more are dropped whole rather
		// than trimmed.
		if (attackDatas.size() > 10000) {
			logger.info("HccAttackDatas attackList size too long");
			return;
		}
		// Exceptions from the buffer are logged and not rethrown, so the remote caller gets a
		// normal return either way.
		try {
			buffer.addCleanLogList(attackDatas);
		} catch (Exception e) {
			logger.error("HccAttackDatas error", e);
		}
	}

	public HccAttackBuffer getBuffer() {
		return buffer;
	}

	public void setBuffer(HccAttackBuffer buffer) {
		this.buffer = buffer;
	}

}
