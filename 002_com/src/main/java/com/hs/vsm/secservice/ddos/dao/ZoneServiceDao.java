/*
 * Builds HQL queries over ZoneServiceInfo rows, plus one AticDevice lookup and six fingerprint
 * count queries, and runs them through the inherited CommonDaoImpl helpers or the Hibernate
 * template. Most methods append "?" placeholders and put each bound value, as a String, into a map
 * keyed by position 0, 1, 2 and so on, so the order of appends and puts must match. List methods
 * that use findByHql swap a null result for an empty ArrayList, while the ones calling
 * getHibernateTemplate().find return its result as is. Deletes and the device move go through
 * bulkUpdate with parameter arrays in placeholder order.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZoneServiceDao extends CommonDaoImpl{
	
	/**
	 * Builds one filtered query from whichever keys conditionMap holds and runs it twice, once
	 * paged and once as a count. The "where 1=1" start lets every optional clause begin with "
	 * and". Example: {zoneId:"5", protocol:"TCP"} gives "... and policy.zoneId = ? and
	 * policy.protocol = ?" bound as {0:"5", 1:"TCP"}.
	 */
	public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
		StringBuffer hql = new StringBuffer();
		hql.append(" from ZoneServiceInfo policy where 1=1");
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		int index = 0;
		
		if (conditionMap.containsKey("zoneId")) {
			hql.append(" and policy.zoneId = ?");
			queryMap.put(index++, conditionMap.get("zoneId"));
		}
		// direction 3 means both directions, so no filter is applied
		boolean flag = conditionMap.containsKey("direction") && 3 != Integer.parseInt(conditionMap.get("direction"));
		// Integer.parseInt throws NumberFormatException when the direction value is not numeric,
		// before any query runs.
		if (flag) {
			hql.append(" and policy.direction = ?");
			queryMap.put(index++, conditionMap.get("direction"));
		}
		if(conditionMap.containsKey("protocol")){
			hql.append(" and  policy.protocol = ?");
			queryMap.put(index++, conditionMap.get("protocol"));
		}
		if(conditionMap.containsKey("portType")){
			// portType "3" becomes an "is null" test with nothing bound, so index is not advanced
			// and later placeholders keep their positions.
			if(!"3".equals(conditionMap.get("portType"))){
				hql.append(" and  policy.portType = ?");
				queryMap.put(index++, conditionMap.get("portType"));
			}else{
				hql.append(" and  policy.portType is null");
				
			}
			
		}
		
		if (conditionMap.containsKey("serviceName")) {
			// Case-insensitive substring match: the input is trimmed, lower-cased with the English
			// locale and wrapped in %, so " Web " is bound as "%web%".
			hql.append(" and lower(policy.serviceName) like ? ");
			queryMap.put(index++, "%" + conditionMap.get("serviceName").trim().toLowerCase(Locale.ENGLISH)
					+ "%");
		}
		
		
		  if (conditionMap.containsKey("deviceId")) {
        hql.append(" and  policy.deviceId = ?");
        queryMap.put(index++, conditionMap.get("deviceId"));
      }

      // Restricts to devices whose ddosType is 2 or the requested value. When no device matches,
      // moIds is empty and no row is returned.
      if (conditionMap.containsKey("ddosType")) {
        // The comma-joined moIds are written into the query text instead of being bound, so
        // queryMap and index stay as they were.
        String moIds = getMoIdByDevType(conditionMap);
        if (!moIds.equals("")) {
          hql.append(" and  policy.deviceId in (").append(moIds).append(')');
        } else {
          hql.append(" and 1=0");
        }
      }
      // The paged query and the count share the same where clause and the same queryMap, so the
      // total reflects the filter and not the page size.
      List<?> result = this.findPage(hql.toString(), start, pageSize, queryMap);
      String hql4Count = "select count(*) as rowCount ";
      hql4Count += hql.toString();
      Long count = this.getTotalCount(hql4Count, queryMap);
      Paging page = new Paging();
      // The count is narrowed from Long to int for Paging.
      page.setCount(count.intValue());
      page.setData(result);
      return page;
	}
	
	/**
	 * Returns the pkid of the first row for this zone and device whose protocol is 'DEFAULT', or 0
	 * when there is none.
	 */
	public long getDefServiceId(long zoneId , long devId){
		StringBuffer hql = new StringBuffer();
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		int index = 0;
		hql.append(" from ZoneServiceInfo policy where policy.zoneId = ?" + " "
				+ " and  policy.protocol = 'DEFAULT'"+" " +" and  policy.deviceId = ?");
		queryMap.put(index++, String.valueOf(zoneId));
		queryMap.put(index, String.valueOf(devId));
		List<?> result = this.findByHql(hql.toString(), queryMap);
		if (result != null && !result.isEmpty()) {
			return ((ZoneServiceInfo) result.get(0)).getPkid();
		}
	
		return 0;
	}
	
	/**
	 * Joins the moIds of all AticDevice rows whose ddosType is 2 or the requested value into a
	 * comma list; devices with moIds 7 and 9 give "7,9". Entries that are not AticDevice are
	 * skipped, and a null or empty result gives "".
	 */
	private String getMoIdByDevType(Map<String, String> conditionMap){
	  String hql = "from AticDevice where (ddosType = 2 or ddosType = ?) ";
	  Map<Integer, String> queryMap = new HashMap<Integer, String>();
	  queryMap.put(0, conditionMap.get("ddosType"));
	  List<?> deviceList = this.findByHql(hql,queryMap);
	  StringBuffer ids = new StringBuffer();
	  if (deviceList != null){
	    for (Object device : deviceList){
	      if (device instanceof AticDevice){
	        // The first id goes in without a leading comma; each later one is prefixed with ','.
	        if ("".equals(ids.toString())){
	          ids.append(((AticDevice)device).getMoId());
	        }else {
	          ids.append(',').append(((AticDevice)device).getMoId());
	        }
	      }
	    }
	  }
	 
	  return ids.toString();
	}
	
	/**
	 * Removes every ZoneServiceInfo row for the device in one bulk statement; nothing happens when
	 * no row matches.
	 */
	public void deleteByDeviceId(Long deviceId)
	{
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ZoneServiceInfo where deviceId = ?");
		getHibernateTemplate().bulkUpdate(hql.toString(),deviceId);
	}

	
	/**
	 * Bulk delete by primary key, so at most the row with this pkid goes.
	 */
	public void delete(Long pkid)
	{
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ZoneServiceInfo where pkid = ?");
		getHibernateTemplate().bulkUpdate(hql.toString(),pkid);
	}
	
	/**
	 * Narrower than deleteByDeviceId: only this device's rows inside the given zone.
	 */
	public void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId)
	{
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ZoneServiceInfo where deviceId = ? and zoneId = ?");
		getHibernateTemplate().bulkUpdate(hql.toString(), new Object[]{deviceId, zoneId});
	}
	
	/**
	 * All rows of a zone; the zone id is bound as its decimal string.
	 */
	public List<ZoneServiceInfo> getZoneServiceInfoListByZoneId(long zoneId)
	{
		StringBuffer hql = new StringBuffer();
		hql.append(" from ZoneServiceInfo where zoneId = ?");
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(0, String.valueOf(zoneId));
		List<?> result = this.findByHql(hql.toString(), queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	
	public List<ZoneServiceInfo> getZoneServiceInfoListByZoneIdAndDeviceId(long zoneId, long deviceId)
	{
		StringBuffer hqlBuffer = new StringBuffer();
		hqlBuffer.append(" from ZoneServiceInfo where zoneId = ? and deviceId = ?");
		Object[] idArray =  new Object[]{zoneId, deviceId};
		// Parameters go as a typed array to the template's find; the returned list is passed back
		// without the null-to-empty swap used elsewhere.
		List<ZoneServiceInfo> zoneServiceInfoReturnList = (List) getHibernateTemplate().find(hqlBuffer.toString(),idArray);
		return zoneServiceInfoReturnList;
	}
	
	public List<ZoneServiceInfo> getZoneServiceByServiceName(String serviceName, long zoneId)
	{
		// A null name becomes "", so the pattern is "%%" and matches every non-null serviceName in
		// the zone. Lower-casing here uses the default locale, unlike queryByPage.
		serviceName = serviceName == null ? "" : serviceName;
		StringBuffer hql = new StringBuffer(" from ZoneServiceInfo where lower(serviceName) like ? and zoneId = ?");
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(0, "%" + serviceName.trim().toLowerCase(Locale.getDefault()) + "%");
		queryMap.put(1, String.valueOf(zoneId));
		List<?> result = this.findByHql(hql.toString(), queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	
	
	/**
	 * Moves the zone's rows from lastTimeDeviceId to deviceId. The array order follows the
	 * placeholders: new device first, then zone, then old device.
	 */
	public void updateDeviceIdByZoneId(final Long zoneId, final Long lastTimeDeviceId, final Long deviceId)
	{
		String hql = "update ZoneServiceInfo set deviceId = ? where zoneId = ? and deviceId = ?";
		Object[] objArr = new Object[]{deviceId, zoneId, lastTimeDeviceId};
		this.getHibernateTemplate().bulkUpdate(hql, objArr);
	}
	
	/**
	 * Rows for the zone and device whose serviceType equals 0.
	 */
	public List<ZoneServiceInfo> getZoneAndDeviceDefaultService(Long zoneId, Long deviceId)
	{
		String hql = " from ZoneServiceInfo info where info.zoneId = ? and info.deviceId = ? and info.serviceType = ? ";
		Object[] objArr = new Object[]{zoneId, deviceId, 0};
		return (List) getHibernateTemplate().find(hql, objArr);
	}
	
    /**
     * Counts rows with match_type 2 for this device in six per-protocol fingerprint tables,
     * leaving out the given zone, and sums them. One queryMap serves all six statements because
     * each binds dev_id at position 0 and zone_id at position 1.
     */
    public int queryDynFingerNum(Long zoneId, Long deviceId) {
        String tcpSql = "SELECT COUNT(1) FROM t_vsm_zone_tcp_fngrprnt  WHERE dev_id=? AND zone_id<>? AND match_type=2";
        String udpSql = "SELECT COUNT(1) FROM t_vsm_zone_udp_user_finger WHERE dev_id=? AND zone_id<>? AND match_type=2";
        String icmpSql = "SELECT COUNT(1) FROM t_vsm_zone_icmp_user_finger WHERE dev_id=? AND zone_id<>? AND match_type=2";
        String dnsSql = "SELECT COUNT(1) FROM t_vsm_zone_dns_user_finger  WHERE dev_id=? AND zone_id<>? AND match_type=2";
        String httpSql = "SELECT COUNT(1) FROM t_vsm_zone_http_fngrprnt  WHERE dev_id=? AND zone_id<>? AND match_type=2";
        String ipSql = "SELECT COUNT(1) FROM t_vsm_zone_ip_fngrprnt  WHERE dev_id=? AND zone_id<>? AND match_type=2";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(deviceId));
        queryMap.put(1, String.valueOf(zoneId));
        Long tcpNum = getTotalCount(tcpSql,queryMap);
        Long udpNum = getTotalCount(udpSql,queryMap);
        Long icmpNum = getTotalCount(icmpSql,queryMap);
        Long dnsNum = getTotalCount(dnsSql,queryMap);
        Long httpNum = getTotalCount(httpSql,queryMap);
        Long ipNum = getTotalCount(ipSql,queryMap);
        // Each Long count is narrowed to int before adding, so the sum is an int.
        int totalDynNum = tcpNum.intValue() + udpNum.intValue() +icmpNum.intValue() + dnsNum.intValue() + httpNum.intValue() + ipNum.intValue();
        return totalDynNum;
    }

	/**
	 * Returns the first row whose id matches, or null when none does. A null id throws
	 * NullPointerException at toString.
	 */
	public ZoneServiceInfo get(Long id)
	{
		String hql = "from ZoneServiceInfo where id = ? ";
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(0, id.toString());
		List<?> result = this.findByHql(hql, queryMap);
		if (result == null || result.isEmpty()) {
			return null;
		}
		return (ZoneServiceInfo) result.get(0);
	}
	
	/**
	 * Every ZoneServiceInfo row, unfiltered.
	 */
	public List<ZoneServiceInfo> getAll()
	{
		String hql = "from ZoneServiceInfo ";
		List<?> result = this.findByHql(hql);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	/**
	 * Rows in the form's zone, optionally for the same device, leaving out the row with the form's
	 * own pkid. Direction is filtered only when it is 1 or 2; any other value, such as 3, adds no
	 * clause.
	 */
	public List<ZoneServiceInfo> getByMultiId(ZoneServiceForm form)
	{
		StringBuffer hql = new StringBuffer("from ZoneServiceInfo info where info.zoneId = ?");
		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(index++, String.valueOf(form.getZoneId()));
		
		if (form.getDeviceId() != null) {
			hql.append(" and info.deviceId = ?");
			queryMap.put(index++, String.valueOf(form.getDeviceId()));
		}
		
		if (form.getPkid() !=null) {
			hql.append(" and info.pkid <> ?");
			queryMap.put(index++, String.valueOf(form.getPkid()));
		}
		
		if(form.getDirection() == 1 || form.getDirection() == 2)
		{
			hql.append(" and info.direction = ?");
			queryMap.put(index++, String.valueOf(form.getDirection()));
		}
		
		List<?> result = this.findByHql(hql.toString(), queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	
	/**
	 * Same filter shape as getByMultiId, but leaves out rows whose serviceName equals the form's
	 * name, compared exactly and case-sensitively.
	 */
	public List<ZoneServiceInfo> getByMultiServiceName(ZoneServiceForm form)
	{
		StringBuffer hql = new StringBuffer("from ZoneServiceInfo info where info.zoneId = ?");
		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(index++, String.valueOf(form.getZoneId()));
		
		if (form.getDeviceId() != null) {
			hql.append(" and info.deviceId = ?");
			queryMap.put(index++, String.valueOf(form.getDeviceId()));
		}
		
		if (form.getServiceName() != null) {
			hql.append(" and info.serviceName <> ?");
			queryMap.put(index++, String.valueOf(form.getServiceName()));
		}
		
		if(form.getDirection() == 1 || form.getDirection() == 2)
		{
			hql.append(" and info.direction = ?");
			queryMap.put(index++, String.valueOf(form.getDirection()));
		}
		
		List<?> result = this.findByHql(hql.toString(), queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;		
	}
	
	/**
	 * Exact, case-insensitive name match, since both sides are lower-cased, inside the form's
	 * zone, leaving out the form's own pkid. getServiceName() must be non-null or toLowerCase
	 * throws.
	 */
	public List<ZoneServiceInfo> getByMultiIdAndServiceName(ZoneServiceForm form)
	{
		StringBuffer hql = new StringBuffer(" from ZoneServiceInfo info" + " " +"where Lower(info.serviceName)" + " " +"= ? and info.zoneId = ?");
		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(index++, form.getServiceName().toLowerCase(Locale.ENGLISH));
		queryMap.put(index++, String.valueOf(form.getZoneId()));
		
		if (form.getDeviceId() != null) {
			hql.append(" and info.deviceId = ?");
			queryMap.put(index++, String.valueOf(form.getDeviceId()));
		}
		
		if (form.getPkid() !=null) {
			hql.append(" and info.pkid <> ?");
			queryMap.put(index++, String.valueOf(form.getPkid()));
		}
		
		if(form.getDirection() == 1 || form.getDirection() == 2)
		{
			hql.append(" and info.direction = ?");
			queryMap.put(index++, String.valueOf(form.getDirection()));
		}
		
		List<?> result = this.findByHql(hql.toString(), queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	
	/**
	 * Ids arrive as strings and are bound unchanged.
	 */
	public List<ZoneServiceInfo> getByZoneIdAndDeviceId(String zoneId, String deviceId)
	{
		String hql = " from ZoneServiceInfo info where info.zoneId = ? and deviceId = ?";
		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(index++, zoneId);
		queryMap.put(index, deviceId);
		List<?> result = this.findByHql(hql, queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	
	/**
	 * The int direction is bound as its decimal string via direction + "".
	 */
	public List<ZoneServiceInfo> getByZoneIdAndDeviceIdAndDirection(String zoneId, String deviceId, int direction)
    {
        String hql = " from ZoneServiceInfo info where info.zoneId = ? and deviceId = ? and direction = ?";
        int index = 0;
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(index++, zoneId);
        queryMap.put(index++, deviceId);
        queryMap.put(index, direction + "");
        List<?> result = this.findByHql(hql, queryMap);
        if (result == null) {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }
	
	public List<ZoneServiceInfo> getByDeviceId(Long deviceId)
	{
		String hql = " from ZoneServiceInfo info where deviceId = ?";
		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(index, String.valueOf(deviceId));
		List<?> result = this.findByHql(hql, queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	

	/**
	 * Only rows whose protocol is TCP, HTTP or HTTPS; the list is fixed in the query text.
	 */
	public List<ZoneServiceInfo> getByIdsAndprotocol(Long deviceId, Long zoneID)
	{
		String hql = "from ZoneServiceInfo info where info.deviceId = ? and info.zoneId = ? and info.protocol in ('TCP','HTTP','HTTPS')";
		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(index++, String.valueOf(deviceId));
		queryMap.put(index, String.valueOf(zoneID));
		List<?> result = this.findByHql(hql, queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}

	/**
	 * The serviceType argument is compared with the protocol column, and direction is fixed at 1
	 * in the text.
	 */
	public List<ZoneServiceInfo> getByIdsAndType(Long zoneId, Long deviceId, String serviceType)
	{
		String hql = " from ZoneServiceInfo info where info.zoneId = ? and info.deviceId = ? and info.protocol = ? and info.direction = 1";
		int index = 0;
		Map<Integer, String> queryMap = new HashMap<Integer, String>();
		queryMap.put(index++, String.valueOf(zoneId));
		queryMap.put(index++, String.valueOf(deviceId));
		queryMap.put(index++, serviceType);
		List<?> result = this.findByHql(hql, queryMap);
		if (result == null) {
			return new ArrayList<ZoneServiceInfo>();
		}
		return (List<ZoneServiceInfo>) result;
	}
	
	/**
	 * A named protocol is matched against the protocol column; any other value is treated as a
	 * protocol number on rows whose protocol is 'Other'. Example: "TCP" gives protocol = 'TCP',
	 * while "47" gives protocol = 'Other' and protocolNum = '47'.
	 */
	public List<ZoneServiceInfo> getByIdsAndProtocol(Long deviceId, Long zoneID, String protocol)
    {
        String hql = "from ZoneServiceInfo ";
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        int index = 0;
        if (protocolFlag(protocol))
        {
            hql += " where protocol =? and zoneId = ? and deviceId = ?";
            queryMap.put(index++, protocol);
            queryMap.put(index++, String.valueOf(zoneID));
            queryMap.put(index++, String.valueOf(deviceId));
        }
        else
        {
            // The placeholder order differs from the branch above: zone, device, then the number.
            hql += " where protocol ='Other' and zoneId = ? and deviceId = ?  and protocolNum = ?";
            queryMap.put(index++, String.valueOf(zoneID));
            queryMap.put(index++, String.valueOf(deviceId));
            queryMap.put(index++, protocol);
        }
        List<?> result = this.findByHql(hql, queryMap);
        if (result == null)
        {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }
	
	
	/**
	 * True only for the seven exact, case-sensitive names checked below; null and anything else
	 * give false.
	 */
	private boolean protocolFlag( String protocol)
    {
        if ("UDP".equals(protocol))
        {
            return true;
        }
        else if ("TCP".equals(protocol))
        {
            return true;
        }
        else if ("HTTP".equals(protocol))
        {
            return true;
        }
        else if ("HTTPS".equals(protocol))
        {
            return true;
        }
        else if ("TCP_DNS".equals(protocol))
        {
            return true;
        }
        else if ("UDP_DNS".equals(protocol))
        {
            return true;
        }
        else if ("SIP".equals(protocol))
        {
            return true;
        }
        return false;
    }
	
    /**
     * Rows of a zone, optionally limited to a device list expanded to one placeholder per id.
     * Positions start at 1 because 0 holds zoneId. Example: [9, 4] is sorted to [4, 9], giving "in
     * (?,?)" with {1:"4", 2:"9"}. A null or empty list applies only the zone filter.
     */
    public List<ZoneServiceInfo> getByZoneId(Long zoneId, List<Long> deviceIds)
    {
        StringBuffer hql = new StringBuffer("from ZoneServiceInfo info where info.zoneId = ? ");
        Map<Integer, String> queryMap = new HashMap<Integer, String>();
        queryMap.put(0, String.valueOf(zoneId));
        if (null != deviceIds && !deviceIds.isEmpty())
        {
            // Sorting changes the caller's list in place; an unmodifiable list throws, and null
            // elements throw when compared.
            Collections.sort(deviceIds);
            hql.append("and info.deviceId in (");
            for (int i = 0; i < deviceIds.size(); i++)
            {
                queryMap.put(i + 1, String.valueOf(deviceIds.get(i)));
                if (0 == i)
                {
                    hql.append("?");
                }
                else
                {
                    hql.append(",?");
                }
            }
            hql.append(")");
        }
        List<?> result = this.findByHql(hql.toString(), queryMap);
        if (result == null)
        {
            return new ArrayList<ZoneServiceInfo>();
        }
        return (List<ZoneServiceInfo>) result;
    }
}
