/*
 * Maps a location id reported by a device to a custom location id, using a static list of
 * LocationDev records fetched from the remote service "GetLocationDevService". getLocationCustomId
 * loads the list through getAllIpLocationDev when it is empty, and reloads it when
 * CollectorLocationDevImpl reports a change. The singleton caches the service reference, and the
 * list is shared by all callers and can be replaced through setAllIpLocationList.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.entity.LocationDev;
import com.hs.atic.rmi.GetLocationDevService;
import com.hs.atic.rmi.impl.CollectorLocationDevImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class IpLocationUitl {
	private static final String IP_LOCATION_SERVICE = "GetLocationDevService";
	private static final long USER_DEFIND_LOCAION_ID_START = 0x800L;
	private static final int UNKOWN_LOCATION_START = 1000000;
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	private static IpLocationUitl instance = new IpLocationUitl();
	private static List<LocationDev> allIpLocationList = new ArrayList<LocationDev>();

	private IpLocationUitl() {
	}
	public static IpLocationUitl getInstance(){
		return instance;
		
	}
	private GetLocationDevService getLocationDevService = null;

	/**
	 * Description: get location custom id, 0x800 as start id
	 */
	public long getLocationCustomId(long idFromDev, String devIp) {
		// Ids below 0x800 (2048) are returned unchanged, before any device IP check or list
		// lookup.
		if (idFromDev < USER_DEFIND_LOCAION_ID_START) {
			LOGGER.debug("getLocationCustomId  start, not need to change, the idFromDev=" + idFromDev);
			return idFromDev;
		}
		if (null == devIp || devIp.isEmpty()) {
			LOGGER.error("getLocationCustomId  start error, the devIp is empty");
			return idFromDev;
		}
		LOGGER.debug("getLocationCustomId  start, the idFromDev=" + idFromDev + ", devIp=" + devIp);
		
		// The list is loaded on first use and reloaded whenever the RMI side has flagged a change.
		// The flag is cleared only after a successful reload.
		if (null == allIpLocationList || allIpLocationList.isEmpty()) {
			this.getAllIpLocationDev();
		}
		if (CollectorLocationDevImpl.isChange()) {
			getAllIpLocationDev();
			if (null != getLocationDevService) {
				CollectorLocationDevImpl.setChange(false);
			}
		}
		long locationId = -1;

		// The loop does not break on a match, so when several entries share the same IP and device
		// id, the last one in the list decides the result.
		for (LocationDev location : allIpLocationList) {
			if (devIp.equals(location.getDeviceIp()) && idFromDev == location.getIdFromDev()) {
				LOGGER.debug("getLocationCustomId: id=" + location.getLocationId());
				locationId = location.getLocationId();
			}
		}
		// No match falls back to an offset id: for example, idFromDev 0x900 (2304) with no
		// matching entry gives 2304 + 1000000 = 1002304.
		if (-1 == locationId) {
			locationId = idFromDev + UNKOWN_LOCATION_START;
		}
		LOGGER.debug("getLocationCustomId  end, the locationId=" + locationId);
		return locationId;
	}

	/**
	 * Description: load all IP location devices from the RMI service
	 */
	private void getAllIpLocationDev() {
		try {
			if (null == this.getLocationDevService) {
				this.getLocationDevService = (GetLocationDevService) CommonUtil
						.retreiveAticRmiService(IP_LOCATION_SERVICE);
			}
			if (null != getLocationDevService) {
				setAllIpLocationList(this.getLocationDevService.getAllLocationDevs());
			}
		} catch (Exception e) {
			LOGGER.error("get getAllIpLocationDev  error", e);
			// Clearing the cached service on any failure makes the next load look the service up
			// again.
			getLocationDevService = null;
		}

	}
	
	public static List<LocationDev> getAllIpLocationList() {
		return allIpLocationList;
	}

	public static void setAllIpLocationList(List<LocationDev> allIpLocationList) {
		IpLocationUitl.allIpLocationList = allIpLocationList;
	}

}
