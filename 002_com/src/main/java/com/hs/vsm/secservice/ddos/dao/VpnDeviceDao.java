/*
 * Reads and deletes VpnDeviceInfo rows through HQL on the inherited Hibernate DAO. Each query
 * builds its HQL with positional ? markers and a matching parameter list or position-keyed map, so
 * the order of the markers and the order of the parameters must stay in step. queryByPage counts
 * the matching rows and then fetches one page, with optional filters and a checked sort. findVpn
 * looks up stored address ranges for a device, zone and VPN type and returns them ordered by mask,
 * most specific first.
 */
package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.model.VpnDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class VpnDeviceDao extends CommonDaoImpl{
    /**
     * Each id string is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException
     * before anything is deleted. A null array deletes nothing.
     */
    public void delete(String[] deleteIdList){
        if(deleteIdList == null) return;
        StringBuffer hql = new StringBuffer();
        List<Object> idList = new ArrayList<Object>();
        hql.append("delete from VpnDeviceInfo where id in ( ");
        for(int i = 0; i < deleteIdList.length; i++){
            idList.add(Long.valueOf(deleteIdList[i]));
            // The first marker has no leading comma, so for three ids the HQL ends as in ( ?,? ,?
            // ).
            if(0 == i){
                hql.append('?');
            } else {
                hql.append(",? ");
            }
        }
        hql.append(')');
        this.getHibernateTemplate().bulkUpdate(hql.toString(), idList.toArray());
    }
    
    public void deleteIncludeVpnByZoneId(Long zoneId){
        if(zoneId == null) return;
        // Removes only rows of VPN type 1 in the given zone, the same type that findIncludedVpn
        // asks for.
        String hql = "delete from VpnDeviceInfo where vpnType = 1 and zoneId = ?";
        this.getHibernateTemplate().bulkUpdate(hql, new Object[]{zoneId});
    }
    
    public Paging queryByPage(final Map<String,String> conditionMap,final int start,final int pageSize){
        Paging page = new Paging();
        // Holds parameter values keyed by position from 0. index grows with each filter added, so
        // the n-th ? appended gets key n.
        Map<Integer,String> queryMap = new HashMap<Integer,String>();
        String hql = "from VpnDeviceInfo where (1=1) ";
        String hql4Count = "select count(*) as rowCount ";
        int index = 0;
        String zoneId = conditionMap.get("zoneId");
        if(!AticUtil.isNull(zoneId)) {
            hql += " and zoneId = ? ";
            queryMap.put(index++, zoneId);
        }
        
        String vpnType = conditionMap.get("vpnType");
        if(!AticUtil.isNull(vpnType)) {
            hql += " and vpnType = ? ";
            queryMap.put(index++, vpnType);
        }
        
        String vpnName = conditionMap.get("vpnName");
        if(!AticUtil.isNull(vpnName)) {
            hql += " and lower(vpnName) like ? ";
            // The name is trimmed and lowercased to match lower(vpnName). No wildcards are added,
            // so a plain value matches only the whole name unless the caller includes % or _.
            queryMap.put(index++, vpnName.trim().toLowerCase(Locale.ENGLISH));
        }

        String vpnIp = conditionMap.get("vpnIp");
        if (!AticUtil.isNull(vpnIp)) {
        	// 查询IP落在起始IP和结束IP之间的记录
        	vpnIp = IPUtil4Atic.convert2CompleteIp(vpnIp);
        	hql += " and startIp <= ? ";
        	queryMap.put(index ++, vpnIp);
        	
        	hql += " and endIp >= ? ";
        	queryMap.put(index ++, vpnIp);
        }

        // The count query is the filter HQL prefixed with select count(*). It is built before any
        // order by clause is appended, so the total ignores sorting.
        hql4Count += hql;
        Long count = getTotalCount(hql4Count,queryMap);
        //排序
        String sortType = conditionMap.get("sortType");
        String sortName = conditionMap.get("sortName");
        if(!AticUtil.isNull(sortType) && !AticUtil.isNull(sortName)){
            // A sort is added only when the column name is made of letters, digits, | or _ and the
            // direction is asc or desc in any case; otherwise the page is unsorted. A sort on
            // destIp is redirected to fullFormatIp.
            String regular = "^[A-Za-z0-9|_]+$";
            if(Pattern.matches(regular, sortName)){
                if(sortType.trim().equalsIgnoreCase("desc") || sortType.trim().equalsIgnoreCase("asc")){
                    if(sortName.equalsIgnoreCase("destIp")){
                        sortName = "fullFormatIp";
                    }
                    hql += " order by "+sortName + " " + sortType;
                }
            }
        }
        List<?> result = findPage(hql, start, pageSize, queryMap);
        page.setCount(count.intValue());
        page.setData(result);
        return page;
    }
    
    public List<VpnDeviceInfo> findIncludedVpn(Long deviceId, Long zoneId, String startIp, String endIp){
    	return findVpn(deviceId, zoneId, startIp, endIp, 1);
    }
    
    public List<VpnDeviceInfo> findExcludedVpn(Long deviceId, Long zoneId, String startIp, String endIp){
    	return findVpn(deviceId, zoneId, startIp, endIp, 2);
    }
    
    /**
     * 查某个服务装置、区域下指定类型且包含起始IP到结束IP范围的VPN信息
     * @return 按掩码从大到小排序的结果；参数无效时返回null
     */
    public List<VpnDeviceInfo> findVpn(Long deviceId, Long zoneId, String startIp, String endIp, Integer vpnType){
    	String completeStartIp =IPUtil4Atic.convert2CompleteIp(startIp);
    	String completeEndIp = IPUtil4Atic.convert2CompleteIp(endIp);
    	
    	// A zero deviceId or zoneId, or a null address, returns null rather than an empty list.
    	if(deviceId == 0 || zoneId == 0 || startIp == null || endIp == null) return null;
    	
    	// A row matches when its startIp is at most the requested end and its endIp at least the
    	// requested start, so the two ranges overlap. Its startIp must also have the same length
    	// as the completed start address.
    	String hql = "from VpnDeviceInfo where deviceId=? and zoneId=? and vpnType=? and startIp<=? and endIp>=? and LENGTH(startIp)=?";
    	Map<Integer, String> param = new HashMap<Integer, String>();
    	param.put(0, deviceId.toString());
    	param.put(1, zoneId.toString());
    	param.put(2, vpnType.toString());
    	param.put(3, completeEndIp);
    	param.put(4, completeStartIp);
    	param.put(5, String.valueOf(completeStartIp.length()));
    	
    	List<VpnDeviceInfo> result = findByHql(hql, param);
    	
    	if(result == null) return new ArrayList<VpnDeviceInfo>();
    	
    	
    	/**
    	 * 把子网按照掩码从大到小排序，使范围小的子网排在前面
    	 */
    	VpnDeviceInfo infoTemp = null;
    	VpnDeviceInfo vpnDeviceStart = null;
    	VpnDeviceInfo vpnDeviceEnd = null;
    	
    	String ipMaskStart = "";
    	String ipMaskEnd = "";
    	int maskStart;
		int maskEnd;
    	// Exchange sort: each position i is compared with every later j, and the two are swapped
    	// when the later entry has the larger prefix, so position i ends up with the largest
    	// remaining mask. For /16, /24, /8 the first pass swaps to /24, /16, /8 and no later swap
    	// happens.
    	for(int i = 0; i <= result.size() - 2; i++){
    		for(int j = i + 1; j <= result.size() - 1; j++){
    			vpnDeviceStart = result.get(i);
    			vpnDeviceEnd = result.get(j);
    			
    			ipMaskStart = result.get(i).getIpMask();
    			ipMaskEnd = result.get(j).getIpMask();
    			maskStart = getMask(ipMaskStart);
    			maskEnd = getMask(ipMaskEnd);
    			//掩码小的往后交换
    			if(maskStart < maskEnd){
    				infoTemp = vpnDeviceEnd;
    				vpnDeviceEnd = vpnDeviceStart;
    				vpnDeviceStart = infoTemp;
    				result.set(i, vpnDeviceStart);
    				result.set(j, vpnDeviceEnd);
    			}
    		}
    	}
		return result;
    }
    
    /**
     * 查某个服务装置、区域下vpnType=1的VPN信息
     * @return 参数为null时返回null
     */
    public List<VpnDeviceInfo> findIncludedVpn(Long deviceId, Long zoneId){
    	// Unlike findVpn, null ids give null here, and no mask ordering is applied.
    	if(deviceId == null || zoneId == null) return null;
    	
    	String hql = "from VpnDeviceInfo where deviceId=? and zoneId=? and vpnType = 1";
    	Map<Integer, String> param = new HashMap<Integer, String>();
    	param.put(0, deviceId.toString());
    	param.put(1, zoneId.toString());
    	
    	List<?> result = findByHql(hql, param);
    	
    	if(result == null) return new ArrayList<VpnDeviceInfo>();
    	
		return (List<VpnDeviceInfo>)result;
    }
    
    private int getMask(String ipMask){
		int mask;
		mask = Integer.parseInt(ipMask.substring(ipMask.indexOf('/') + 1));
		return mask;
	}
}
