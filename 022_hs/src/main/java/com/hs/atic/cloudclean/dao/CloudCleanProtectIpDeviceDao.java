/*
 * Loads the links between protection IPs and devices, and attaches them to the protection IP
 * objects the caller passes in. It can also delete these links by device id or as a batch. Both
 * load methods change the given objects in place and return them.
 */
package com.hs.atic.cloudclean.dao;

import com.hs.atic.cloudclean.model.CloudCleanProtectIp;
import com.hs.atic.cloudclean.model.CloudCleanProtectIpDevice;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudCleanProtectIpDeviceDao extends CommonDaoImpl {

	private final Log logger = LogFactory
			.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

	public List<CloudCleanProtectIp> queryProtectIpList(
			List<CloudCleanProtectIp> protectIps) {
		if (null == protectIps || protectIps.isEmpty()) {
			return new ArrayList<>();
		}

		// The ids are joined with commas, and the trailing comma is cut off by substring. For
		// example, ids 3 and 7 give "3,7," and then "in ( 3,7)". The empty-list guard above keeps
		// substring from getting a negative end index.
		StringBuffer ipids = new StringBuffer();
		for (CloudCleanProtectIp ip : protectIps) {
			ipids.append(ip.getId()).append(',');
		}
		String hql = "from CloudCleanProtectIpDevice where protectIpId in ( "
				+ ipids.toString().substring(0, ipids.length() - 1) + ")";
		logger.info(hql);
		List<?> ipList = findByHql(hql);
		List<CloudCleanProtectIpDevice> ipdeviceList = (List<CloudCleanProtectIpDevice>) ipList;
		// Each device link is added to the first protection IP with an equal id, and the inner
		// loop then breaks. The list of devices on an IP is created lazily the first time
		// something is added.
		for (CloudCleanProtectIpDevice ipDevice : ipdeviceList) {
			for (CloudCleanProtectIp ip : protectIps) {
				// A link whose protectIpId is null throws NullPointerException here.
				if (ipDevice.getProtectIpId().equals(ip.getId())) {
					if (null == ip.getIpDevs()) {
						ip.setIpDevs(new ArrayList<>());
					}
					ip.getIpDevs().add(ipDevice);
					break;
				}
			}
		}

		return protectIps;
	}

	public CloudCleanProtectIp queryProtectIp(CloudCleanProtectIp protectIps) {
		if (null == protectIps) {
			return null;
		}
		String hql = "from CloudCleanProtectIpDevice where protectIpId = ?";

		Map<Integer, String> param = new HashMap<Integer, String>();
		// A null id becomes the string "null" here.
		param.put(0, String.valueOf(protectIps.getId()));

		List<?> ipList = findByHql(hql, param);

		List<CloudCleanProtectIpDevice> ipdeviceList = (List<CloudCleanProtectIpDevice>) ipList;
		if (null == protectIps.getIpDevs()) {
			protectIps.setIpDevs(new ArrayList<>());
		}
		// The query results are appended to any devices already on the object, so calling this
		// again on the same object adds the same links a second time.
		protectIps.getIpDevs().addAll(ipdeviceList);
		return protectIps;
	}

	/**
	 * 按设备ID删除防护IP与设备的对应关系
	 */
	public void deleteByDevId(Long devId) {
		String hql = "delete from CloudCleanProtectIpDevice where devId = ?";
		logger.info("deleteByDevId: " + devId);
		getHibernateTemplate().bulkUpdate(hql, devId);
	}

	/**
	 * 防护IP与设备对应关系 批量删除
	 * 
	 * @param ipDeviceList
	 */
	public void batchDeteleProtectIpDevice(
			List<CloudCleanProtectIpDevice> ipDeviceList) {
		// The links are deleted before the protectIpId,devId; log text is built.
		getHibernateTemplate().deleteAll(ipDeviceList);
		StringBuffer sb = new StringBuffer();
		for (CloudCleanProtectIpDevice ipDevice : ipDeviceList) {
			sb.append(ipDevice.getProtectIpId()).append(',')
					.append(ipDevice.getDevId()).append(';');
		}
		logger.info("batchDeteleProtectIpDevice success! The delete protectIpDevice is (protectIpId,protectIpDevice;):"
				+ sb.toString());
	}
}
