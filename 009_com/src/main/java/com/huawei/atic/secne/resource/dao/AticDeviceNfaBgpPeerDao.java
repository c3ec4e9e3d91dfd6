/*
 * Hibernate data access for BGP peer records: bulk delete by id, paged listing by device, and
 * lookups by id or by peer address within a device. Queries pass their parameters as strings keyed
 * by position through the inherited findByHql.
 */
package com.huawei.atic.secne.resource.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.huawei.atic.device.model.BgpPeer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * bgp peer 详细信息
 */
public class AticDeviceNfaBgpPeerDao extends CommonDaoImpl {
	public void deleteById(long id) {
		String hql = "delete from BgpPeer where id = ? ";
		super.updateByHql(hql, new Object[] { id });
	}

	/**
	 * The query runs twice: once to load every matching row just to count them, then once more
	 * through findPage for the requested slice. When there are no rows, the returned Paging has
	 * neither data nor count set.
	 */
	public Paging findById(long moId, int pageSize, int startIndex) {
		Paging page = new Paging();
		String hql = "from BgpPeer where moId = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(moId));
		List<?> aticDeviceNfaBgpPeerList = this.findByHql(hql, param);

		if (null != aticDeviceNfaBgpPeerList && !aticDeviceNfaBgpPeerList.isEmpty()) {
			int countTotal = aticDeviceNfaBgpPeerList.size();
			List<?> tempList = findPage(hql, startIndex, pageSize, param);

			page.setData(tempList);
			page.setCount(countTotal);
		}
		return page;
	}

	/**
	 * Returns a new empty list instead of null when nothing matches, so callers can iterate
	 * without a null check.
	 */
	public List<BgpPeer> findByPeerId(long id) {
		String hql = "from BgpPeer where id = ? ";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(id));
		List<?> aticDeviceNfaBgpPeerList = this.findByHql(hql, param);

		if (null != aticDeviceNfaBgpPeerList && !aticDeviceNfaBgpPeerList.isEmpty()) {
			return (List<BgpPeer>) aticDeviceNfaBgpPeerList;
		} else {
			return new ArrayList<BgpPeer>();
		}
	}

	/**
	 * Both the address and the device id must match. String.valueOf turns a null ip into the text
	 * "null" rather than passing null.
	 */
	public List<BgpPeer> findByPeerIp(String ip,long moId) {
		String hql = "from BgpPeer where peerIp = ? and moId = ?";
		Map<Integer, String> param = new HashMap<Integer, String>();
		param.put(0, String.valueOf(ip));
		param.put(1, String.valueOf(moId));
		List<?> aticDeviceNfaBgpPeerList =  this.findByHql(hql, param);

		if (null != aticDeviceNfaBgpPeerList && !aticDeviceNfaBgpPeerList.isEmpty()) {
			return (List<BgpPeer>) aticDeviceNfaBgpPeerList;
		} else {
			return new ArrayList<BgpPeer>();
		}
	}
	
	
}
