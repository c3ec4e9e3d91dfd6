/*
 * Assembles baseline lookups for a device's zone services, fetches the values over RMI from the
 * online collector attached to each device, and returns them as forms or as a key-to-value map
 * after CPU-count scaling and range filtering. For queryByPage, getQueryBeans reads the request
 * map, looks up the device's zone services and builds detection and clean query beans; the clean
 * path pairs each service with a matching one found through devices that share a defend group.
 * Each bean's real device IP picks its collector through getCollectorIp, and the results from all
 * collectors are merged before scaling. The same collector lookup drives modifyBaseLineTask, while
 * deployNfaBaslineTask sends enable or disable requests to NFA devices over REST and
 * getSuggestionValue blends a current value with a tolerance-adjusted baseline. The only shared
 * state is the set of setter-injected services, which must all be set before these methods run.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.baseline.BaseLineQueryBean;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.baseline.BaselineDetailQueryBean;
import com.hs.atic.collector.entity.baseline.BaselineMetaData;
import com.hs.atic.rmi.BaseLineDataRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.nfa.restful.model.NfaBaselineObject;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * Every collaborator is injected through a setter and is used without a null check, so each must
 * be set before any method that reaches it is called.
 */
public class BaselineDataRealServiceImpl implements IBaselineDataService{

	/**
	 * A device whose ddosType equals this value gets two beans per service in the detection paths:
	 * one with realDevType 1 and one with realDevType 0.
	 */
	public static final int DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT = 2;
	
	/**
	 * Maps a collector IP to its RMI baseline service. Callers skip the collector whenever this
	 * returns null.
	 */
	private ZoneCollectorRMIProxy collectorRMIProxy;
	
	private IAticDeviceService aticDeviceService;
	
	private ICollectorDeviceService collectorDeviceService;
	
	private ICollectorService collectorService;
	
	private IZonePolicyApplyService zonePolicyApplyService;
	
	private IDefendGroupService defendGroupService;
	
	private IZoneDeviceService zoneDeviceService;
	
	private IZoneServiceService zoneServiceService;
	
	/**
	 * Holds the readjust and minimum-threshold rules that getReadjustBaseLine and
	 * compareSuggestValueThreshold delegate to.
	 */
	private BaselineTolerance baselineTolerance;

	private IClusterService clusterService;
	 
	private IRestfulNfaService restfulNfaService;
	 
	private IAticDeviceNfaService aticDeviceNfaService;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	protected int getDeviceTypeByDevIp(String deviceIp)
	{
		// The IP must resolve to a device, because the result is dereferenced directly.
		AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
		return device.getDdosType();
	}
	
	/**
	 * Returns the zone's devices with a nonzero ddosType that share at least one defend group with
	 * the device at deviceIp, or that belong to no group when that device also belongs to none.
	 * The queried device is not excluded: if it is in the zone with a nonzero ddosType, it matches
	 * its own groups. A form is added once for each shared group, so with groupIds {3,7}, a device
	 * in {7,9} is added once and a device in {3,7} is added twice.
	 */
	protected List<ZoneDeviceForm> getOtherDeviceInTheSameDefendGroup(long zoneId,String deviceIp)
	{
		List<ZoneDeviceForm> result = new ArrayList<ZoneDeviceForm>();
		AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
		// An IP that resolves to no device gives an empty list, so callers build no peer-based
		// beans.
		if(null == device)
		{
			return result;
		}
		
		List<DefendGroupForm> groups = defendGroupService.getDefendGroupFormListByDevId(device.getMoId());
		List<Long> groupIds = new ArrayList<Long>();
		for (DefendGroupForm group : groups) 
		{
			groupIds.add(group.getId());
		}
		
		List<ZoneDeviceForm> zoneDevices = zoneDeviceService.getByZoneId(zoneId);
		for (ZoneDeviceForm form : zoneDevices) 
		{
			long deviceId  = form.getDeviceId();
			// The device variable is reused for each zone member. Members that do not resolve, or
			// that have ddosType 0, never count as peers.
			device = aticDeviceService.getDeviceByMoid(deviceId);
			if(null == device || device.getDdosType() ==0)
			{
				continue;
			}else
			{
				groups = defendGroupService.getDefendGroupFormListByDevId(deviceId);
				// Two devices with no defend group at all are treated as being in the same group.
				if(groupIds.isEmpty() && groups.isEmpty())
				{
					result.add(form);
				} 
				// There is no break after a match, which is why shared groups produce duplicate
				// entries.
				for (DefendGroupForm group : groups) 
				{
					if(groupIds.contains(group.getId()))
					{
						result.add(form);
					} 
				}
			}
		}
		return result;
	}
	
	@Override
	public Map<Long, Long> getBaselineMetaData(Map<String, String> queryMap) {
		Map<Long, Long> result = new HashMap<Long, Long>();
		String deviceIp = queryMap.get("deviceIp");
		if(null == deviceIp)
		{
			return result;
		}
		try {
			BaselineDetailQueryBean queryBean = new BaselineDetailQueryBean();
			String serviceType = queryMap.get("serviceType");
			AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
			// With no serviceType, the query covers the whole destination zone. Here version must
			// be present and numeric.
			if(AticUtil.isNull(serviceType))
			{
			//如果不存在协议编号查所有的集合
				queryBean.setDestinationZone(true);
				// Unlike the else branch, an empty version is not mapped to 0, so it throws, and
				// the catch returns an empty map.
				queryBean.setVersion(Integer.parseInt(queryMap.get("version")));
			}else
			{
				queryBean.setServiceType(serviceType);
				// An empty version becomes 0. A missing one (null) still fails in
				// Integer.parseInt.
				queryBean.setVersion(StringUtils.equals(queryMap.get("version"), "")?0:Integer.parseInt(queryMap.get("version")));
			}
			queryBean.setBiz(Long.parseLong(queryMap.get("realBizId")));
			queryBean.setDeviceIp(queryMap.get("realdevIp"));
			queryBean.setEndTime(queryMap.get("endTime"));
			queryBean.setFieldName(queryMap.get("fieldName"));
			queryBean.setStartTime(queryMap.get("startTime"));
			queryBean.setTableSuffix(queryMap.get("tableSuffix"));
			queryBean.setZoneId(Long.parseLong(queryMap.get("realZoneId")));
			queryBean.setDevType(Integer.parseInt(queryMap.get("realDevType")));
			queryBean.setStudyId(Long.parseLong(queryMap.get("studyId")));
			
			queryBean.setDirection(Integer.parseInt(queryMap.get("direction")));
			
			// The collector is chosen from realdevIp (stored as the bean's deviceIp), while the
			// CPU scaling below uses the device found from deviceIp.
			String collectorIp = getCollectorIp(queryBean.getDeviceIp());
			BaseLineDataRmiService service = collectorRMIProxy.getBaselineDataService(collectorIp);
			// If no online collector or RMI service is found, result stays empty and the scaling
			// loop does nothing.
			if(service != null)
			{
				logger.info("queryBaselineDetail queryBean is " + AticUtil.getcleanedMessage(queryBean.toString()));
				result = service.getBaselieDetail(queryBean);
			}
			
			//V100R001轮询架构，设备的基线值需要乘以相应的CPU数量。
			String devVersion = device.getVersion();
			Integer cleanCpuNumber = device.getCleanCpuNumber();
			Integer detectCpuNumber = device.getDetectCpuNumber();
			// Keys to drop are gathered here and removed only after the loop, because removing
			// from the map while iterating its entrySet would throw
			// ConcurrentModificationException.
			List<Long> errorList = new ArrayList<Long>();
			// Scaling applies only when the device version contains one of the two markers.
			// realDevType 0 multiplies by the clean CPU count and 1 by the detect CPU count; a
			// null or zero count leaves the value as it is. For example, a value of 1000 with
			// devType 0 and cleanCpuNumber 4 becomes 4000.
			for (Map.Entry<Long, Long> entry : result.entrySet())
			{
				Long value = entry.getValue();
				if(null != devVersion && (devVersion.contains("V100R001") || devVersion.contains("V500R001C00")))
				{
					//清检柜
					if(0 == queryBean.getDevType() && null != cleanCpuNumber && !cleanCpuNumber.equals(0))
					{
						//把基线值乘以清检CPU数
						value = value * cleanCpuNumber;
					}  
					//检测柜
					if(1 == queryBean.getDevType() && null != detectCpuNumber && !detectCpuNumber.equals(0))
					{
						//把基线值乘以检测CPU数
						value = value * detectCpuNumber;
					}
				}else
				{
					// Logged once per entry whenever the version is null or has neither marker.
					logger.error("device version is null, device ip="
							+ getcleanedMessage(device.getIpAddress()));
				}
				
				//如果基线值小于0或者大于int类型最大值，需要去除结果集。
				if (value < 0 || value >= Integer.MAX_VALUE) {
					// Negative values, and values at or above Integer.MAX_VALUE, are discarded,
					// while zero is kept. For example, 600,000,000 scaled by 4 gives
					// 2,400,000,000, which exceeds 2,147,483,647 and is removed.
					errorList.add(entry.getKey());
				} else {
					// The scaled value is written back through the entry, so result is updated in
					// place.
					entry.setValue(value);
				}
			}
			// The full map, including the entries about to be removed, is logged before removal.
			if (!errorList.isEmpty()) {
				logger.error(AticUtil.getcleanedMessage("getBaselineMetaData has value<0 to be remove, queryMap="
						+ queryMap.toString() + ". And all result=" + result.toString()));
				for (Long key : errorList) {
					result.remove(key);
				}
			}
		} catch (RemoteException e) {
			logger.error("getBaselieDetail error ", e);
			// A fresh map replaces any partial result, so a failure yields an empty map rather
			// than half-scaled data.
			result = new HashMap<Long, Long>();
		}catch (RuntimeException e) {
			logger.error("getBaselieDetail error ", e);
			// This catch includes NumberFormatException from the request fields, so malformed
			// input ends here with an empty map.
			result = new HashMap<Long, Long>();
		}
		return result;
	}
	
	
	
	/**
	 * Replaces CR and LF with underscores so a logged value stays on one log line; for example,
	 * "a\nb" becomes "a_b". Null gives "".
	 */
	private String getcleanedMessage(String message) {
		if(message==null){
			return "";
		}
		message=message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	public ICollectorDeviceService getCollectorDeviceService() {
		return collectorDeviceService;
	}
	
	/**
	 * Resolves device IP to device id to collector id to collector record. The collector's address
	 * is returned only when its status is 1; every other case returns null.
	 */
	private String getCollectorIp(String deviceIp)
	{
		Long deviceId = aticDeviceService.getMoidByIP(deviceIp);
		Long collectorId = collectorDeviceService
				.getCollectorIdByDevId(deviceId);
		if (collectorId != null) {
			CollectorInfo info = collectorService.getCollectorInfo(collectorId);
			if(info != null && info.getStatus() == 1)
			{
				return info.getIpAddress();
			}
		}
		return null;
	}
	
	public ZoneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}
	
	public ICollectorService getCollectorService() {
		return collectorService;
	}
	
	
	/**
	 * 查询设备在域下的服务
	 */
	protected List<ZoneServiceForm> queryZoneService(long zoneId,long devId,String serviceType,int direction,String serviceName)
	{
		// Builds the filter map for zoneServiceService. A null or empty serviceName adds no name
		// filter.
		Map<String, String> queryMap = new HashMap<String, String>();
		queryMap.put("zoneId", zoneId+"");
		queryMap.put("deviceId", devId+"");
		queryMap.put("protocol", serviceType);
		queryMap.put("direction", direction+"");
		if(null != serviceName && !"".equals(serviceName))
		{
			queryMap.put("serviceName", serviceName);
		}
		// Passes 0 and Integer.MAX_VALUE as the paging arguments, asking for every match in one
		// call.
		List<ZoneServiceForm> zoneServiceForms = zoneServiceService.queryByPage(queryMap, 0, Integer.MAX_VALUE).getData();
		return zoneServiceForms;
	}
	
	
	/**
	 * Used when the device has ddosType 0. It collects the zone services of each peer from
	 * getOtherDeviceInTheSameDefendGroup, pairs them with the device's own services in
	 * compareZoneService2GetQueryBean, and then stamps the request-wide fields on every bean.
	 */
	protected List<BaseLineQueryBean> getCleanBeans(Map<String, String> queryMap,List<ZoneServiceForm> queryZoneService)
	{
		//获取清检数据
		List<BaseLineQueryBean> queryBeans = null;
		String devIp = queryMap.get("deviceIp");
		String servceName = queryMap.get("serviceName");
		String serviceType = queryMap.get("serviceType");
		// Only an empty version maps to 0; a missing version throws NumberFormatException.
		int version = StringUtils.equals(queryMap.get("version"), "")?0:Integer.parseInt(queryMap.get("version"));
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		// A missing or empty studyId becomes 0 through getStudyId.
		long studyId = getStudyId(queryMap);
		int direction = Integer.parseInt(queryMap.get("direction"));
		List<ZoneDeviceForm> otherDevice = getOtherDeviceInTheSameDefendGroup(zoneId,devIp);
		List<ZoneServiceForm> otherZoneService = new ArrayList<ZoneServiceForm>();
		for (ZoneDeviceForm zoneDeviceForm : otherDevice) 
		{
			// Peer services are filtered by serviceType and direction but not by name.
			otherZoneService.addAll(queryZoneService(zoneId, zoneDeviceForm.getDeviceId(),serviceType,direction,""));
		}
		queryBeans = compareZoneService2GetQueryBean(queryZoneService,otherZoneService,devIp);
			
		// compareZoneService2GetQueryBean fills only the zone, biz, real-device and direction
		// fields. Here deviceIp is always the requesting device, even when a bean's realDevIp came
		// from a peer service.
		for (BaseLineQueryBean bean : queryBeans) 
		{
			bean.setDeviceIp(devIp);
			bean.setServiceName(servceName);
			bean.setServiceType(serviceType);
			bean.setVersion(version);
			bean.setStudyId(studyId);
		}
		return queryBeans;
	}
	
	/**
	 * For each own service, at most one detection bean (realDevType 1) is built from the first
	 * matching service in otherZoneService that sits on the device at devIp. One clean bean
	 * (realDevType 0) for the own service is always added. With two own services and only the
	 * first matched, three beans result.
	 */
	protected List<BaseLineQueryBean> compareZoneService2GetQueryBean(List<ZoneServiceForm> queryZoneService,List<ZoneServiceForm> otherZoneService,
			String devIp)
	{
		List<BaseLineQueryBean> baseLineQueryBeans = new ArrayList<BaseLineQueryBean>();
		for (ZoneServiceForm zoneServiceForm : queryZoneService) 
		{
			for (ZoneServiceForm otherServiceForm : otherZoneService) 
			{
				if(compareZoneServie(zoneServiceForm,otherServiceForm))
				{
					//判断同源策略中的设备是否为请求的设备
					AticDevice device = aticDeviceService.getDeviceByMoid(otherServiceForm.getDeviceId());
					// A matching service counts only if its device resolves and its IP equals
					// devIp; otherwise the search goes on to the next candidate.
					if(null == device || !device.getIpAddress().equals(devIp))
					{
						continue;
					}
					BaseLineQueryBean bean = new BaseLineQueryBean();
					bean.setBiz(zoneServiceForm.getPkid());
					bean.setZoneId(zoneServiceForm.getZoneId());
					bean.setRealBiz(otherServiceForm.getPkid());
					bean.setRealDevIp(device.getIpAddress());
					bean.setRealDevType(1);
					bean.setRealZoneId(otherServiceForm.getZoneId());
					bean.setDirection(zoneServiceForm.getDirection());
					baseLineQueryBeans.add(bean);
					// Only the first accepted match produces a detection bean for this own
					// service.
					break;
				} 
			}
			// Added whether or not a match was found. Its real fields all point back to the own
			// service and devIp.
			BaseLineQueryBean bean = new BaseLineQueryBean();
			bean.setBiz(zoneServiceForm.getPkid());
			bean.setZoneId(zoneServiceForm.getZoneId());
			bean.setRealBiz(zoneServiceForm.getPkid());
			bean.setRealDevIp(devIp);
			bean.setRealDevType(0);
			bean.setRealZoneId(zoneServiceForm.getZoneId());
			bean.setDirection(zoneServiceForm.getDirection());
			baseLineQueryBeans.add(bean);
		}
		return baseLineQueryBeans;
	}
	/**
	 * Two services match when their zone ids and protocols are equal, their directions and custom
	 * protocol numbers agree, and their IP and port lists hold the same items.
	 */
	protected boolean compareZoneServie(ZoneServiceForm src,ZoneServiceForm dst)
	{
		if(!src.getZoneId().equals(dst.getZoneId()))
		{
			return false;
		}
		if(!src.getProtocol().equals(dst.getProtocol()))
		{
			return false;
		}
		//方向相同
		if (src.getDirection() == null || dst.getDirection() == null) {

		} else if (src.getDirection().intValue() != dst.getDirection()
				.intValue()) {
			// Reached only when both directions are set and differ. If either is null, the empty
			// branch above lets the check pass.
			return false;
		}

		// 自定义协议号相同
		if (src.getProtocolNum() == null || dst.getProtocolNum() == null) {

		} else if (src.getProtocolNum().intValue() != dst
				.getProtocolNum().intValue()) {
			// Protocol numbers follow the same rule: a null on either side counts as a match.
			return false;
		}

		// Both lists are compared without regard to order through compareStrAay.
		return compareStrAay(src.getIpList(), dst.getIpList())
				&& compareStrAay(src.getPortList(), dst.getPortList());

	}
	
	
	/**
	 *  
	 * Description:
	 * @param first first 可能是null,next也可能是null
	 * @param next next 可能是null,first也可能是null
	 * @return first 与next相同则为true
	 * 
	 */
	private boolean compareStrAay(String first,String next)
	{
		if(first != null && next != null)
		{
			String[] s = first.split(";");
			String[] d = next.split(";");
			Arrays.sort(s);
			Arrays.sort(d);
			return Arrays.equals(s, d);
		}
		else if(first == null && next == null)
		{
			return true;
		}else 
		{
			return false;
		}
	}

	/**
	 * Builds one detection bean (realDevType 1) per service, plus a clean bean (realDevType 0)
	 * when type is 2. All real fields point at the requesting device, and zoneId comes from the
	 * request map rather than from the service.
	 */
	protected List<BaseLineQueryBean> getDetectQueryBeans(Map<String, String> queryMap,List<ZoneServiceForm> queryZoneService,int type)
	{
		//获取检测数据
		List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();
		String devIp = queryMap.get("deviceIp");
		String servceName = queryMap.get("serviceName");
		String serviceType = queryMap.get("serviceType");
		int version = StringUtils.equals(queryMap.get("version"), "")?0:Integer.parseInt(queryMap.get("version"));
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		long studyId = getStudyId(queryMap);
		for (ZoneServiceForm forms : queryZoneService) 
		{
			BaseLineQueryBean bean = new BaseLineQueryBean();
			bean.setBiz(forms.getPkid());
			bean.setDeviceIp(devIp);
			bean.setServiceName(servceName);
			bean.setServiceType(serviceType);
			bean.setVersion(version);
			bean.setZoneId(zoneId);
			bean.setStudyId(studyId);
			bean.setDirection(forms.getDirection());
			bean.setRealBiz(forms.getPkid());
			bean.setRealDevIp(devIp);
			bean.setRealDevType(1);
			bean.setRealZoneId(zoneId);
			queryBeans.add(bean);
			
			if (DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT == type) {
				bean = new BaseLineQueryBean();
				bean.setBiz(forms.getPkid());
				bean.setDeviceIp(devIp);
				bean.setServiceName(servceName);
				bean.setServiceType(serviceType);
				bean.setVersion(version);
				bean.setZoneId(zoneId);
				bean.setStudyId(studyId);
				bean.setDirection(forms.getDirection());
				bean.setRealBiz(forms.getPkid());
				bean.setRealDevIp(devIp);
				bean.setRealDevType(0);
				bean.setRealZoneId(zoneId);
				queryBeans.add(bean);
			}
		}
		
		return queryBeans;
	}
	/**
	 * Entry point for queryByPage. It returns an empty list unless deviceIp, zoneId, studyId and
	 * direction are all set. Devices with a nonzero ddosType take the detection path and ddosType
	 * 0 takes the clean path, so exactly one branch runs.
	 */
	protected List<BaseLineQueryBean> getQueryBeans(Map<String, String> queryMap)
	{
		logger.info("The queryMap=" + AticUtil.getcleanedMessage(queryMap.toString()));
		String devIp = queryMap.get("deviceIp");
		String zoneId = queryMap.get("zoneId");
		String serviceType = queryMap.get("serviceType");
		String studyId = queryMap.get("studyId");
		String direction = queryMap.get("direction");
		if(AticUtil.isNull(devIp) || AticUtil.isNull(zoneId) || AticUtil.isNull(studyId) || AticUtil.isNull(direction))
		{
			return new ArrayList<BaseLineQueryBean>();
		}
		// Validation covers the map keys only; the IP must still resolve to a device.
		AticDevice device = aticDeviceService.getDeviceByIp(devIp);
		int type = device.getDdosType();
		int deviceType = device.getDeviceType();
		// Writes deviceType into the caller's own map, so the change is visible after this method
		// returns.
		queryMap.put("deviceType", String.valueOf(deviceType));
		
		List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();
		
		// Direction must be numeric, or parseInt throws to the caller.
		List<ZoneServiceForm> queryZoneService = queryZoneService(Long.parseLong(zoneId), device.getMoId(),serviceType,Integer.parseInt(direction),queryMap.get("serviceName"));
		//检测时需要查询检测的基线值
		if(0 != type)
		{
			queryBeans.addAll(getDetectQueryBeans(queryMap,queryZoneService,type));
		}
		//是清检设备清检需要查询清检的基线值
		if(0 == type)
		{
			queryBeans.addAll(getCleanBeans(queryMap,queryZoneService));
		}
		return queryBeans;
	}
	
	
	/***
	 * 获取研究ID
	 * @param queryMap
	 * @return 
	 */
	private long getStudyId(Map<String, String> queryMap) {
		// A missing or empty value gives 0; a non-numeric value throws NumberFormatException.
		String studyIdStr = queryMap.get("studyId");
		long studyId = 0;
		if(studyIdStr != null && !studyIdStr.isEmpty())
		{
			studyId = Long.parseLong(studyIdStr);
		}
		return studyId;
	}

	/**
	 * The destination-zone variant of the clean path sets biz and realBiz to 0 and flags each bean
	 * as a destination zone. It builds one detection bean per resolvable peer, with realDevIp set
	 * to the peer's IP, so duplicate peers give duplicate beans.
	 */
	protected List<BaseLineQueryBean> getCleanBeans4DestinationZone(Map<String, String> queryMap) {
		//获取清检数据
		List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();
		String devIp = queryMap.get("deviceIp");
		String servceName = queryMap.get("serviceName");
		String serviceType = queryMap.get("serviceType");
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		long studyId = getStudyId(queryMap);
		List<ZoneDeviceForm> otherDevice = getOtherDeviceInTheSameDefendGroup(zoneId,devIp);
		for (ZoneDeviceForm deviceForm : otherDevice)
		{
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
			if(device != null)
			{
				BaseLineQueryBean bean = new BaseLineQueryBean();
				bean.setBiz(0L);
				bean.setDeviceIp(devIp);
				bean.setServiceName(servceName);
				bean.setServiceType(serviceType);
				bean.setZoneId(zoneId);
				bean.setStudyId(studyId);
				bean.setIsDestinationZone(true);

				bean.setRealBiz(0L);
				bean.setRealDevIp(device.getIpAddress());
				bean.setRealDevType(1);
				bean.setRealZoneId(zoneId);
				queryBeans.add(bean);
			}
		}
		// With no resolvable peer, the query falls back to a single clean bean on the requesting
		// device.
		if (queryBeans.isEmpty()) {
			BaseLineQueryBean bean = new BaseLineQueryBean();
			bean.setBiz(0L);
			bean.setDeviceIp(devIp);
			bean.setServiceName(servceName);
			bean.setServiceType(serviceType);
			bean.setZoneId(zoneId);
			bean.setStudyId(studyId);
			bean.setIsDestinationZone(true);

			bean.setRealBiz(0L);
			bean.setRealDevIp(devIp);
			bean.setRealDevType(0);
			bean.setRealZoneId(zoneId);
			queryBeans.add(bean);
		}
		return queryBeans;
	}

	/**
	 * The destination-zone counterpart of getDetectQueryBeans. It builds a single detection bean,
	 * plus a clean bean when type is 2, each with biz 0.
	 */
	protected List<BaseLineQueryBean> getDetectQueryBeans4DestinationZone(Map<String, String> queryMap,int type) {
		//获取检测数据
		List<BaseLineQueryBean> queryBeans = new ArrayList<BaseLineQueryBean>();
		String devIp = queryMap.get("deviceIp");
		String servceName = queryMap.get("serviceName");
		String serviceType = queryMap.get("serviceType");
		long zoneId = Long.parseLong(queryMap.get("zoneId"));
		long studyId = getStudyId(queryMap);
		BaseLineQueryBean beanOne = new BaseLineQueryBean();
		beanOne.setBiz(0L);
		beanOne.setDeviceIp(devIp);
		beanOne.setServiceName(servceName);
		beanOne.setServiceType(serviceType);
		beanOne.setZoneId(zoneId);
		beanOne.setStudyId(studyId);
		beanOne.setIsDestinationZone(true);

		beanOne.setRealBiz(0L);
		beanOne.setRealDevIp(devIp);
		beanOne.setRealDevType(1);
		beanOne.setRealZoneId(zoneId);
		queryBeans.add(beanOne);

		if (DEVICE_SERVICE_TYPE_CLEAN_ADD_DETECT == type) {
			BaseLineQueryBean beanTwo = new BaseLineQueryBean();
			beanTwo.setBiz(0L);
			beanTwo.setDeviceIp(devIp);
			beanTwo.setServiceName(servceName);
			beanTwo.setServiceType(serviceType);
			beanTwo.setZoneId(zoneId);
			beanTwo.setStudyId(studyId);
			beanTwo.setIsDestinationZone(true);

			beanTwo.setRealBiz(0L);
			beanTwo.setRealDevIp(devIp);
			beanTwo.setRealDevType(0);
			beanTwo.setRealZoneId(zoneId);
			queryBeans.add(beanTwo);
		}
		return queryBeans;
	}


	/**
	 * Merges entries that BaselineMetaData.equals treats as equal by calling dataCopy on the first
	 * one kept. The kept objects are the input instances, so those input elements are changed.
	 * Each contains and indexOf scans result, so the work grows quadratically with list size.
	 */
	protected List<BaselineMetaData> sumBaselineMetaData( List<BaselineMetaData> list){
		
		List<BaselineMetaData> result = new ArrayList<BaselineMetaData>();
		if(list.isEmpty()){
			return result;
		}
		
		for (BaselineMetaData data : list) {
			if(result.contains(data)){
				result.get(result.indexOf(data)).dataCopy(data);
			}else{
				result.add(data);
			}
		}
		return result;
	}
	
	@Override
	public List<BaselineMetaDataForm> queryByPage(Map<String, String> queryMap) {
		
		// Any request that fails the checks in getQueryBeans returns an empty list before any
		// device or collector lookup here.
		List<BaseLineQueryBean> queryBeans = getQueryBeans(queryMap);
		List<BaselineMetaDataForm> forms = new ArrayList<BaselineMetaDataForm>();
		if(queryBeans.isEmpty())
		{
			return forms;
		}
		// The same device that getQueryBeans resolved. Its version and CPU counts drive the
		// scaling of every merged entry.
		AticDevice device = aticDeviceService.getDeviceByIp(queryMap.get("deviceIp"));
		// 查询多个设备，多个设备的数据在这里汇总
		List<BaselineMetaData> allResults = new ArrayList<BaselineMetaData>();
		for (BaseLineQueryBean bean : queryBeans)
		{
			try {
				// The collector is resolved per bean from realDevIp, so peer-device beans are
				// answered by the peer's collector.
				String collectorIp = getCollectorIp(bean.getRealDevIp());
				BaseLineDataRmiService baselineService = collectorRMIProxy.getBaselineDataService(collectorIp);
				if (baselineService != null)
				{
					logger.info("query collector data,params is " + bean.toString());
				    // The catch below wraps each bean on its own, so a failing collector drops
				    // only that bean's data and the loop continues.
				    allResults.addAll(baselineService.getBaselieMataData(bean));
				}
			} catch (Exception e) {
				//collector服务不正常，应该继续查询其他的设备
				logger.error("getBaselineMetaData error",e);
			}
		}
		// Entries from different collectors are merged before scaling, so each merged entry is
		// scaled once.
		List<BaselineMetaData> sumResults = sumBaselineMetaData(allResults);

		// V100R001轮询架构，设备的基线值需要乘以相应的CPU数量。
		String devVersion = device.getVersion();
		Integer cleanCpuNumber = device.getCleanCpuNumber();
		Integer detectCpuNumber = device.getDetectCpuNumber();
		// 结果汇总
		for (BaselineMetaData each : sumResults) {
			BaselineMetaDataForm form = new BaselineMetaDataForm();
			AticUtil.copyProperties(each, form);
			// Scaling is chosen by each entry's own realDevType rather than by the device type,
			// using the same version and CPU-count rules as getBaselineMetaData.
			long newValue = form.getValue();
			if (null != devVersion && (devVersion.contains("V100R001") || devVersion.contains("V500R001C00"))) {
				// 清检柜
				if (0 == each.getRealDevType() && null != cleanCpuNumber && cleanCpuNumber != 0) {
					// 把基线值乘以清检CPU数
					newValue = newValue * cleanCpuNumber;
				}
				// 检测柜
				if (1 == each.getRealDevType() && null != detectCpuNumber && detectCpuNumber != 0) {
					// 把基线值乘以检测CPU数
					newValue = newValue * detectCpuNumber;
				}
			} else {
				// Logged at info level, once per entry, when the version is null or has neither
				// marker.
				logger.info("device version is null, device ip=" +
						getcleanedMessage(device.getIpAddress()) + "deviceType is " + device.getDdosType());
			}
			// 如果基线值小于等于0或者大于int类型最大值，需要去除结果集。
			if(newValue > 0 && newValue < Integer.MAX_VALUE){
				// Unlike getBaselineMetaData, zero is dropped here too. For example, a value of
				// 500 with realDevType 1 and detectCpuNumber 8 becomes 4000 and is kept, while 0
				// is discarded.
				form.setValue(newValue);
				forms.add(form);
			}else {
				logger.error("the BaselineMetaData value < 0 or newValue < Integer.MAX_VALUE,devIP:" + form.getDeviceIp() + ",zoneId:" + form.getZoneId() + ",direction:" + form.getDirection() );
			}
		}

		return forms;
	}



	@Override
	public boolean modifyBaseLineTask(Long zoneId,boolean isStart,String startTime,Integer cyc,Long strudyId)
	{
		
		boolean result=false;
		if (!isStart) {
			result=true;
		}
		ZonePolicyApplyForm  zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneId);
		List<ZoneDeviceForm> deviceIdList = null;
		if(zonePolicyApplyForm!=null){
			//通过域关联查找到清洗设备和检测设备
			deviceIdList = zonePolicyApplyForm.getZoneDeviceForms();
		}
        //开关基线进行双调；
        if(null != deviceIdList)
        {
        	for (ZoneDeviceForm device : deviceIdList) {
        		
        		// Devices with no collector, an offline collector or no RMI service are skipped
        		// silently and do not change result.
        		Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getDeviceId());
        		if (collectorId == null) {
					continue;
				}
				//查找该域某个存在的collector信息,获取在线的collector ip
				String collectorIp = null;
				CollectorInfo info = collectorService.getCollectorInfo(collectorId);
				if(info != null && info.getStatus() == 1){
					collectorIp = info.getIpAddress();
				}
				if(null == collectorIp)
				{
					continue;
				}
				BaseLineDataRmiService baselineService = collectorRMIProxy.getBaselineDataService(collectorIp);
				if(null == baselineService)
				{
					continue;
				}
				try {
					BaseLineTask baseLineTask =new BaseLineTask();
					baseLineTask.setZoneId(zoneId);
					baseLineTask.setStartup(isStart);
					baseLineTask.setStart(startTime);
					baseLineTask.setCyc(cyc);
					baseLineTask.setPkid(strudyId);
					// The first collector that returns false or throws ends the loop with false.
					// Collectors already updated keep the new state.
					result = baselineService.modifyBaseLineTask(baseLineTask);
					logger.info("Atic Management Center call collector baseline_task result :" + result);
					if (!result) {
						logger.error("modifyBaseLineTask to collecotor error, zoneId=" + zoneId + ", device="
								+ device.getDeviceIp() + ", collectorIp=" + collectorIp);
						return false;
					}
				} catch (Exception e) {
					logger.error("modifyBaseLineTask to collecotor error, zoneId=" + zoneId + ", device="
							+ device.getDeviceIp() + ", collectorIp=" + collectorIp, e);
					return false;
				}
            }
		}   
		return result;
	}


	
	
	/**
	 *  对策略项的基线值进行二次修正
	 *  @param policyItem
	 *  @param baseline
	 */
	@Override
	public long getReadjustBaseLine(String policyItem,long baseline)
	{
		// Pure delegation. The correction rules live in BaselineTolerance.calculateBaseLine.
		return baselineTolerance.calculateBaseLine(policyItem, baseline);
	}



	public void setCollectorDeviceService(
			ICollectorDeviceService collectorDeviceService) {
		this.collectorDeviceService = collectorDeviceService;
	}
	public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}
	
	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	
	
	public IZonePolicyApplyService getZonePolicyApplyService() {
		return zonePolicyApplyService;
	}

	public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
		this.zonePolicyApplyService = zonePolicyApplyService;
	}

	public IDefendGroupService getDefendGroupService() {
		return defendGroupService;
	}




	public void setDefendGroupService(IDefendGroupService defendGroupService) {
		this.defendGroupService = defendGroupService;
	}




	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}




	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}




	public IZoneServiceService getZoneServiceService() {
		return zoneServiceService;
	}




	public void setZoneServiceService(IZoneServiceService zoneServiceService) {
		this.zoneServiceService = zoneServiceService;
	}




	public BaselineTolerance getBaselineTolerance() {
		return baselineTolerance;
	}




	public void setBaselineTolerance(BaselineTolerance baselineTolerance) {
		this.baselineTolerance = baselineTolerance;
	}




	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}




	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}


	/**
	 * Sends the same enable flag (1 for start, 0 for stop) for the zone to each NFA device and
	 * returns true only if every response passes checkJson. An empty list returns true. Device
	 * type 7 is expanded into its cluster members through clusterService, type 5 is sent directly,
	 * and all other types are skipped. With three devices and one failure, the result is false,
	 * but the other two have already been applied.
	 */
	public boolean deployNfaBaslineTask(List<ZoneDeviceForm> aticDeviceList,Long zoneId,boolean isStart){
		Boolean result = true;
		if(aticDeviceList.isEmpty()){
			return result;
		}
		List<Result> errResultList=new ArrayList<Result>();
		List<Result> successResultList=new ArrayList<Result>();
		Result resp = null;
		// A single request object is shared by every device call in this loop.
		NfaBaselineObject baselineObject=new NfaBaselineObject();
		baselineObject.setZoneId(zoneId);
		int enable = isStart? 1 : 0;
		baselineObject.setEnable(enable);
		for (ZoneDeviceForm zoneForm : aticDeviceList) {
			Long deviceId = zoneForm.getDeviceId();
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
			if(null == aticDevice){
				continue;
			}
			//集群设备下发的是虚拟id
			if(aticDevice.getDeviceType() == 7){
				List<AticDevice> devList = clusterService.getDeviceListByVirtualId(deviceId);
				if(null != devList && !devList.isEmpty()) {
					for (AticDevice device : devList) {
						//@Step: 给NFA下发基线检测任务
						resp = deployNfaBaselineByOnce(baselineObject, device);
						if(!checkJson(resp)){
							errResultList.add(resp);
						}else{
							successResultList.add(resp);
						}
					}
				}
			}else if(aticDevice.getDeviceType() == 5){
				//@Step: 给NFA下发基线检测任务
				resp = deployNfaBaselineByOnce(baselineObject, aticDevice);
				if(!checkJson(resp)){
					errResultList.add(resp);
				}else{
					successResultList.add(resp);
				}
			}
    }

        // Failures are logged first, then successes, after all requests have been sent.
        for (Result rst : errResultList) {
            logger.error("Deploy baseline to nfa error:"+rst.toString());
        }
        for (Result rst : successResultList) {
            logger.info("Deploy baseline to nfa success:"+rst.toString());
        }
        // Devices skipped for their type or for a missing record add nothing to either list, so
        // they leave the result true.
        if(errResultList.isEmpty()){
            result=true;
        }else{
            result = false;
        }
        return result;
	}

	private boolean checkJson(Result result) {
		// A response succeeds only with HTTP status 200 and an errDesc of "ok" in any letter case.
		// A non-200 status returns false without parsing the body.
		int statusCode = result.getStatusCode();
		if(200 == statusCode){
			JSONObject json = JSONObject.fromObject(result.getJson());
			String str = (String) json.get("errDesc");
			//NFA操作成功时errDesc为ok
			if("ok".equalsIgnoreCase(str)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 向单台NFA设备下发基线任务
	 */
	private Result deployNfaBaselineByOnce(NfaBaselineObject baselineObject,AticDevice aticDevice){
		//@Step: 获取NFA设备IP地址,端口信息和apikey
		AticDeviceNfa aticDeviceNfa = aticDeviceNfaService.findByMoid(aticDevice.getMoId());
		// The NFA record found by moid must exist, because it supplies the API key and REST port.
		// The IP comes from the device record.
		NfaInfoForm nfaInfoForm = new NfaInfoForm();
		nfaInfoForm.setDeviceId(aticDevice.getMoId());
		nfaInfoForm.setIpAdress(aticDevice.getIpAddress());
		nfaInfoForm.setApiKey(aticDeviceNfa.getApiKey());
		nfaInfoForm.setPort(aticDeviceNfa.getRestfulPort());
		return restfulNfaService.restNfaModifyBaseline(baselineObject, nfaInfoForm);
	}

	public IClusterService getClusterService() {
		return clusterService;
	}




	public void setClusterService(IClusterService clusterService) {
		this.clusterService = clusterService;
	}




	public IRestfulNfaService getRestfulNfaService() {
		return restfulNfaService;
	}




	public void setRestfulNfaService(IRestfulNfaService restfulNfaService) {
		this.restfulNfaService = restfulNfaService;
	}




	public IAticDeviceNfaService getAticDeviceNfaService() {
		return aticDeviceNfaService;
	}




	public void setAticDeviceNfaService(IAticDeviceNfaService aticDeviceNfaService) {
		this.aticDeviceNfaService = aticDeviceNfaService;
	}


	@Override
	public long getSuggestionValue(BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean){
		//基线值:已根据动态基线生成的value
		long baselineValue = baseLineGetSuggestionValueQueryBean.getBaselineValue();
		int currentValue = baseLineGetSuggestionValueQueryBean.getCurrentValue();
		int currentValueWeight = baseLineGetSuggestionValueQueryBean.getCurrentValueWeight();
		//策略项
		String policyItem = baseLineGetSuggestionValueQueryBean.getPolicyItem();
		AticDevice device = baseLineGetSuggestionValueQueryBean.getDevice();
		String serviceType = baseLineGetSuggestionValueQueryBean.getServiceType();
		// Items without a mapping pass through unchanged.
		String keyItem = Constant.getPolicyItemMap().get(policyItem);
		if(null != keyItem){
			policyItem = keyItem;
		}

		//第一步,二次修正
		 baselineValue = getReadjustBaseLine(policyItem,baselineValue);

        //初始建议值:用于存储多个数值汇总后的结果
        long suggestionValue = 0;
        //第二步,数值之间的综合运算
        if( currentValue > 0){
        //放在策略上次下发预留有值的情况下
			Double weightPercent = (double) currentValueWeight/100;
			// The weight is a percentage, cast to double before dividing so that 30 gives 0.3
			// rather than integer 0. Each part is truncated by the long cast. For example,
			// currentValue 1001, weight 50 and readjusted baseline 2000 give 500 + 1000 = 1500.
			long value1 = (long) (currentValue * weightPercent);
			long value2 = (long) (baselineValue * (1.0-weightPercent));
			// Only a positive currentValue triggers blending; zero or a negative value uses the
			// readjusted baseline alone.
			suggestionValue = value1 + value2;
		} else{
        //放在策略没有历史下发值的情况下
			suggestionValue = baselineValue;
		}
		//第三步,避免跌入最低阈值的保护
		suggestionValue = compareSuggestValueThreshold(policyItem,suggestionValue,device,serviceType);
        // In both branches, the returned value has already passed through
        // compareSuggestValueThreshold with the mapped policy item.
        return suggestionValue;
	}

	@Override
	public long compareSuggestValueThreshold(String policyItem,long suggestionValue,AticDevice aticDevice,String serviceType){
		return baselineTolerance.compareSuggestValueThreshold(policyItem, suggestionValue, aticDevice, serviceType);
	}




}
