/*
 * Serves the full list of location devices over RMI by reading LocationDevEntity records through a
 * DAO and copying each one into a LocationDev transfer object. The DAO can be injected with the
 * setter. If it has not been, the first call fetches it from the zone collector proxy service and
 * keeps it in the field for later calls.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.LocationDev;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.GetLocationDevService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class GetLocationDevServiceImpl extends UnicastRemoteObject implements GetLocationDevService {

	private static final long serialVersionUID = 7406541789415240085L;

	/**
	 * Null until it is injected through the setter or until the first getAllLocationDevs call
	 * resolves it from the proxy service.
	 */
	private LocationDevEntityDao locationDevEntityDao;

	protected GetLocationDevServiceImpl() throws RemoteException {
		super();

	}

	public GetLocationDevServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
		super(port, csf, ssf);
	}

	public LocationDevEntityDao getLocationDevEntityDao() {
		return locationDevEntityDao;
	}

	public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao) {
		this.locationDevEntityDao = locationDevEntityDao;
	}

	@Override
	public List<LocationDev> getAllLocationDevs() throws RemoteException {

		if (null == locationDevEntityDao) {
			IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil
					.getZoneCollectorRmiProxyService();
			locationDevEntityDao = zoneCollectorRmiProxyService.getLocationDevEntityDao();
		}

		// The loop below iterates this list directly, so the DAO is expected to return a list,
		// possibly empty, rather than null.
		List<LocationDevEntity> locationDevEntityList = locationDevEntityDao.getAllLocationDevEntitys();

		List<LocationDev> locationDevList = new ArrayList<>();
		for (LocationDevEntity locationDevEntity : locationDevEntityList) {

			// AticUtil.copyProperties fills the fresh LocationDev from the entity and returns it.
			// The result keeps the DAO's order, with one entry per entity.
			LocationDev locationDev = AticUtil.copyProperties(locationDevEntity, new LocationDev());
			locationDevList.add(locationDev);
		}
		return locationDevList;
	}

}
