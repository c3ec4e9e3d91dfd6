/*
 * Manages user-defined locations by converting between stored entities and forms, keeping each
 * location's IP rows and deploy-status rows in step with it. Saving either updates an existing
 * record, clearing its old IPs and deploy-status rows first, or inserts a new one, then writes the
 * IP list under the location id and rolls the location back if any IP save fails. Batch deletion
 * checks each target, refuses deployed ones, drops it from the IP-location cache, sends undo
 * commands to anti-DDoS devices when needed, then removes the record, its IPs and its
 * deploy-status rows. Device-based lookups resolve location ids through the device-entity DAO and
 * convert them with findById.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.bis.dao.LocationCustomDao;
import com.hs.atic.bis.dao.LocationDevEntityDao;
import com.hs.atic.bis.dao.LocationIpDao;
import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.bis.model.LocationDevEntity;
import com.hs.atic.bis.model.LocationIp;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.IpLocationUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationCustomServiceImpl implements ILocationCustomService {
	
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * Every DAO and the device service are injected through the setters below and stay null until
	 * set, so each method needs its dependencies wired first.
	 */
	private LocationCustomDao locationCustomDao;
    private LocationIpDao locationIpDao;
    private GlobeDeployStatusDao globeDeployStatusDao;
    private IAticDeviceService aticDeviceService;
	private LocationDevEntityDao locationDevEntityDao;
    
	/**
	 * Keeps the DAO's paging metadata but swaps its data for forms in the same order; the page
	 * data must be a list of LocationCustom.
	 */
	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
		Paging page = locationCustomDao.queryByPage(queryMap, start, pageSize);
		List<LocationCustom> locationCustoms = (List<LocationCustom>) page.getData();
		List<LocationCustomForm> locCustomForms = new ArrayList<>();
		for(LocationCustom locCustom:locationCustoms){
			LocationCustomForm locCustomForm = new LocationCustomForm();
			AticUtil.copyProperties(locCustom, locCustomForm);
			locCustomForms.add(locCustomForm);
		}
		page.setData(locCustomForms);
		logger.info("locCustomForms size: "+locCustomForms.size());
		return page;
	}
	
	@Override
	public List<LocationCustom> queryByDeployStatus(String deployStatus){
		return locationCustomDao.queryByDeployStatus(deployStatus);
	}
	
	/**
	 * A positive pkId selects the update path and a null or non-positive one selects insert;
	 * returns the location id, or -1 when an IP could not be saved.
	 */
	@Override
	public Long saveLocationCustom(LocationCustomForm locationCustomForm) {
		long locationId = 0l;
		if ((null != locationCustomForm.getPkId()) && (locationCustomForm.getPkId() > 0)) {
			locationId = locationCustomForm.getPkId();
			// An update for an id with no stored record fails with the not-exist error before
			// anything is written.
			LocationCustom temp = this.locationCustomDao.get(locationId);
			if (null == temp) {
				throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOCCUSTOM_NOT_EXIST);
			}
			LocationCustom locationCustom = AticUtil.copyProperties(locationCustomForm, temp);
			this.locationCustomDao.updateLocationCustom(locationCustom);
			// Old IPs and deploy-status rows are cleared first, so the submitted IP list replaces
			// the previous one instead of adding to it.
			this.locationIpDao.deleteLocationIpByLocId(locationCustom.getPkId());
			this.globeDeployStatusDao.deleteLibFileByType(locationId,"Location_Custom");
		} else {
			LocationCustom locationCustom = new LocationCustom();
			
			locationCustom = AticUtil.copyProperties(locationCustomForm, locationCustom);
			// The new id is read only after saveOrUpdate, which is where the entity receives its
			// pkId.
			locationCustomDao.saveOrUpdate(locationCustom);
			locationId = locationCustom.getPkId();
		}
		logger.info("saveLocationCustom, name is : " +locationCustomForm.getLocationName());
		List<LocationIpForm> ipList = locationCustomForm.getLocationIpList();
		boolean checkSaveIpSucess = true;
        if ((null != ipList) && (!ipList.isEmpty())) {
        	for (LocationIpForm locationIpItem : ipList) {
        		// Each IP row is bound to the location id resolved above, which covers both the
        		// update and insert paths.
        		locationIpItem.setLocationId(locationId);
        		LocationIp locationIp = AticUtil.copyProperties(locationIpItem, new LocationIp());
        		locationIpDao.saveOrUpdate(locationIp);
        		Long locationIpId = locationIp.getPkId();
				// A negative id after saving counts as a failed IP save, and the loop stops at the
				// first one.
				if (locationIpId < 0) {
                    checkSaveIpSucess = false;
					break;
				}
            }
        }
        // Rollback deletes the location and all its IPs, even on the update path; for example,
        // updating id 7 with three IPs where the second gets -1 removes location 7 entirely and
        // returns -1.
        if (!checkSaveIpSucess) {
        	delById(locationId);
        	this.locationIpDao.deleteLocationIpByLocId(locationId);
        	return -1l;
        }
        return locationId;
	}
	
	@Override
	public boolean isExists(String locationName) {
		return locationCustomDao.isExists(locationName);
	}
	
	/**
	 * Counts by loading every row and taking the list size.
	 */
	@Override
	public int getLocCustomCount() {
		int all = this.locationCustomDao.getAll().size();
		logger.info("getLocCustomCount all counts : "+all);
		return all;
	}
	
	/**
	 * A null list returns an empty result with no counts set. Otherwise each operation gets either
	 * an error code or a success detail, and a failure moves on to the next target; for example,
	 * five targets with one missing and one deployed give fail 2, succeed 3, total 5.
	 */
	@Override
	public BatchOperationResult batchDelLocationCustom(List<BatchOperation> boList) {
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		if(null == boList){
			return result;
		}
		if (!boList.isEmpty()) {
			for (BatchOperation bo : boList) {
				try {
					LocationCustomForm ipLoc = findById(bo.getTargetId());
					if(null == ipLoc){
						logger.error("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) +" failed, not exists");
                		fail++;
						bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_LOCCUSTOM_NOT_EXIST);
						continue;
					}
					// Targets in the success, part_suc or deploying states are refused with error
					// code 571906 and are left untouched.
					if (ipLoc.getDeployStatus().equals("success")
							|| ipLoc.getDeployStatus().equals("part_suc")
							|| ipLoc.getDeployStatus().equals("deploying"))
                    {
						logger.error("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) +" failed, deployStatus is success");
                		fail++;
						bo.setErrorCode(571906L);
						continue;
                    }
					// Only ids at or above the self-defined start id are removed from the
					// IP-location cache.
					if((null != ipLoc.getPkId())&&(AticConstants.ATIC_SELF_DEFINED_LOCATION_STRAT_ID.intValue() <=  ipLoc.getPkId())){
						IpLocationUtil.getIpLocationMap().remove(ipLoc.getPkId());//remove from cache
					}
                    // Any state other than undeployed gets undo commands sent before the rows are
                    // deleted; this must run before delById because it reads the name from the
                    // stored record.
                    if(!ipLoc.getDeployStatus().equals("undeployed"))
                    {
                        doExecUnDeployLocCusCmd(bo.getTargetId());
                    }
                    delById(bo.getTargetId());
                    this.locationIpDao.deleteLocationIpByLocId(bo.getTargetId());	
                    this.globeDeployStatusDao.deleteLibFileByType(bo.getTargetId(),"Location_Custom");
					bo.setOptDetail("atic.bis.locationCustom.delete.sucessSumary");
					bo.setDetailParam(new String[] {bo.getTargetName()});
					logger.info("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) +"successfully.");
				} catch (Exception e) {
					fail++;
					bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
					logger.error("delete locationCustom : " + getcleanedMessage(bo.getTargetName()) +" failed", e);
				}
			}
		}
		result.setResult(boList);
		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		result.setSucceedCount(boList.size() - fail);
		logger.info("batch delete libFile result : total = " + result.getTotalCount() + ", success = "
				+ result.getSucceedCount() + ", fail = " + result.getFailCount());
		return result;
	}

	/**
	 * Replaces CR and LF with underscores so a user-supplied name cannot split a log line; for
	 * example, "a\nb" is logged as "a_b", and null becomes "".
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		} else {
			message = message.replace('\n', '_').replace('\r', '_');
		}
		return message;	
	}
	
	/**
	 * Looks up the stored name and does nothing if it is empty or missing. It then sends
	 * system-view, location and "undo geo-location user-defined <name>" to each anti-DDoS device.
	 * A success or a failure that returns output moves on to the next device. An empty non-success
	 * result ends the loop, so later devices receive no commands, and an exception is logged
	 * before continuing.
	 */
	private void doExecUnDeployLocCusCmd(Long locCustomId) {
		String locCusName = "";
		StringBuffer buf = new StringBuffer();
		LocationCustom locationCustom = this.locationCustomDao.get(locCustomId);
		if(null != locationCustom)
		{
			locCusName = locationCustom.getLocationName();
		}
		if(AticUtil.isNull(locCusName))
		{
			logger.error("locCusName is null: " + getcleanedMessage(locCusName));
			return;
		}
		List<AticDevice> allDdosFirewall = this.aticDeviceService.getAntiDDoSDevice();
		if(null == allDdosFirewall){
			return;
		}
		List<String> cmds = new ArrayList<String>();
		cmds.add("system-view");
		cmds.add("location");
		String locationName = "geo-location user-defined " + locCusName;
		cmds.add("undo "+locationName);
		logger.warn("cmds:"+cmds);
		for (AticDevice firewall : allDdosFirewall) {
			try {
				List<String> results = null;
				results = this.aticDeviceService.execCmd(cmds, firewall.getMoId());
                if(AticUtil.isCmdSucess(results)){
					continue;
                }
				if(!results.isEmpty()){
					String cmdReusultStr = "";
					// The buffer is shared across devices, so it is reset before each failure
					// message is built.
					buf.setLength(0);
					for (String result : results) {
						buf.append(result + ";");
					}
					cmdReusultStr = buf.toString();
					logger.error("doExecUnDeployLocCusCmd failure: " + getcleanedMessage(cmdReusultStr));
					continue;
				}
				return;
			} catch (Exception e) {
				logger.error("doExecUnDeployLocCusCmd unkonw error:" + e);
			}
		}
		return;
	}
	
	/**
	 * Device-entity rows give the location ids for this IP, and each id is converted through
	 * findById in the same order.
	 */
	@Override
	public List<LocationCustomForm> findByDeviceIp(String deviceIp) {
		List<Long> locationCustomIds = this.locationDevEntityDao.getLocationDevEntityBydevIp(deviceIp);
		List<LocationCustomForm> list = new ArrayList<>();
		if(!locationCustomIds.isEmpty()){
			for (Long id : locationCustomIds) {
				list.add(findById(id));
			}
		}
		return list;
	}
	
	/**
	 * Maps a device-side id to a location id and returns null when no mapping exists.
	 */
	@Override
	public LocationCustomForm findByIdFromDev(Long id) {
		Long locationCustomId = this.locationDevEntityDao.getLocationDevEntityByIdFormDev(id);
		if(null != locationCustomId){
			return findById(locationCustomId);
		}
		return null;
	}
	
	/**
	 * Both the id and the device IP must match a stored device entity; otherwise the result is
	 * null.
	 */
	@Override
	public Long findIdByIdFromDev(Long id,String deviceIp) {
		LocationDevEntity entity = this.locationDevEntityDao.getLocationDevEntityByDeviceIpAndId(id,deviceIp);
		if(null != entity){
			Long locationCustomId = entity.getLocationId();
			return locationCustomId;
		}
		return null;
	}

	@Override
	public LocationCustomForm findById(Long locationCustomId) {
		LocationCustom locationCustom = locationCustomDao.get(locationCustomId);
		logger.info("find LocationCustom by id : " +locationCustomId);
		return AticUtil.copyProperties(locationCustom, new LocationCustomForm());
	}

	/**
	 * A null or empty DAO result yields an empty list, never null.
	 */
	@Override
	public List<LocationCustomForm> findAll() {
		List<LocationCustom> cusList = locationCustomDao.findAll();
		List<LocationCustomForm> cusformList = new ArrayList<LocationCustomForm>();
		
		if(null!=cusList && !cusList.isEmpty()){
			for(LocationCustom cus:cusList){
				LocationCustomForm cusForm = new LocationCustomForm();
				AticUtil.copyProperties(cus, cusForm);
				
				cusformList.add(cusForm);
			}
		}
		return cusformList;
	}

	/**
	 * When no name matches, this returns an empty form rather than null, so callers must check its
	 * fields.
	 */
	@Override
	public LocationCustomForm findByName(String locationName) {
		LocationCustom cus = locationCustomDao.findByName(locationName);
		LocationCustomForm cusForm = new LocationCustomForm();
		if(null!=cus){
			AticUtil.copyProperties(cus, cusForm);
		}
		
		return cusForm;
	}
	
	/**
	 * A null or empty id array returns null, not an empty list.
	 */
	@Override
	public List<LocationCustomForm> getListByPkIds(Long[] objectIds){
		if(null == objectIds || objectIds.length==0){
			return null;
		}
		
		List<LocationCustom> locationCustoms = locationCustomDao.getListByPkIds(objectIds);
		List<LocationCustomForm> locationCustomForms = new ArrayList<LocationCustomForm>();
		for(LocationCustom loc:locationCustoms){
			locationCustomForms.add(AticUtil.copyProperties(loc, new LocationCustomForm()));
		}
		logger.info("getListByPkIds  : " +locationCustoms.size());
		return locationCustomForms;
		
	}
	
	/**
	 * A null or empty id list returns null without calling the DAO.
	 */
	@Override
	public List<String> checkIsZoneOccupy(List<String> locationIds){
		if(null == locationIds || locationIds.size()==0){
			return null;
		}
		
		return locationCustomDao.checkIsZoneOccupy(locationIds);
	}
	
	/**
	 * Removes only the location row; callers delete its IPs and deploy-status rows separately.
	 */
	@Override
	public void delById(Long id) {
		locationCustomDao.remove(id);
	}

	public LocationCustomDao getLocationCustomDao() {
		return locationCustomDao;
	}

	public void setLocationCustomDao(LocationCustomDao locationCustomDao) {
		this.locationCustomDao = locationCustomDao;
	}

	public LocationIpDao getLocationIpDao() {
		return locationIpDao;
	}

	public void setLocationIpDao(LocationIpDao locationIpDao) {
		this.locationIpDao = locationIpDao;
	}

	public GlobeDeployStatusDao getGlobeDeployStatusDao() {
		return globeDeployStatusDao;
	}

	public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
		this.globeDeployStatusDao = globeDeployStatusDao;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public LocationDevEntityDao getLocationDevEntityDao() {
		return locationDevEntityDao;
	}

	public void setLocationDevEntityDao(LocationDevEntityDao locationDevEntityDao) {
		this.locationDevEntityDao = locationDevEntityDao;
	}
	
	/**
	 * libId must parse as a Long, otherwise Long.valueOf throws NumberFormatException; the name is
	 * null when findById returns null.
	 */
	public String findNameById(String libId) {
		String ipLocationName = null;
		LocationCustomForm findById = findById(Long.valueOf(libId));
		if (null != findById)
		{
		      ipLocationName = findById.getLocationName();
		}
	    return ipLocationName;
	}
	
}
