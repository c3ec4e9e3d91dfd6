/*
 * Web action that manages the global filters bound to one device. Two listing methods build
 * filterFormList and page it in memory with start, pageSize and total from the base action.
 * showFilterList shows the filters related to the device together with their deploy state.
 * viewAllFilterForDevice shows candidates: global templates plus user-defined filters deployed on
 * the device, minus those already applied globally, optionally narrowed by name. saveRelateFilter
 * and deleteRelateFilter check user security on the device, change the relations, refresh the
 * device's deploy state, and answer with a plain result string.
 */
package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 全局过滤器配置Action
 */
public class GloFilterConfigAction extends BaseAction{
	
	/** filterService */
	private IFilterService filterService;
	
	/** filterForm List */
	private List<FilterForm> filterFormList = new ArrayList<FilterForm>();
	
	/** zoneDeviceService */
	private IZoneDeviceService zoneDeviceService;

	/** aticDeviceService */
	private IAticDeviceService aticDeviceService;
	
	/** filterDeviceZoneInfoService */
	private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;
	
	/**
	 * Optional name fragment; when non-blank, viewAllFilterForDevice keeps only filters the filter
	 * service matches by this name.
	 */
	private String filterName;
	
	private String filterId;
	
	private Long zoneId;
	
	private Long deviceId;
	
	/**
	 * Comma-separated filter ids; read from the request by saveRelateFilter and also overwritten
	 * by viewAllFilterForDevice with the ids already applied.
	 */
	private String filterIds;
	
	/**
	 * Comma-separated preferences parallel to filterIds: the i-th preference belongs to the i-th
	 * filter id.
	 */
	private String preferences;
	
	private int direction=1;
	
	/** pkids */
	private Long[] pkids;
	
	/**
	 * Fetches the device's filter relations, loads those filters by id, and copies each relation's
	 * deploy state onto the matching filter. Filters are appended to the existing filterFormList,
	 * so it must start empty for each request.
	 */
	public String showFilterList(){

		List<FilterDeviceZoneInfo> filterDeviceZoneInfos = filterDeviceZoneInfoService.queryRelationByDeviceId(deviceId);
		String fiIds = getFilterIds(filterDeviceZoneInfos);
		List<FilterForm> filterFormListTmp =  filterService.queryByFilterIds(fiIds);
		// If either the relations or the filters are null or empty, nothing is added and total
		// becomes the current list size.
		if(null != filterFormListTmp && !filterFormListTmp.isEmpty()
				&& null != filterDeviceZoneInfos && !filterDeviceZoneInfos.isEmpty()){
			for(FilterForm filterForm : filterFormListTmp){
				for(FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos){
					if(filterDeviceZoneInfo.getFilterId().equals(filterForm.getPkid())){
						filterForm.setDeployState(filterDeviceZoneInfo.getDeployState());
					}
				}
				filterFormList.add(filterForm);
			}
		}
		total = filterFormList.size();
		// End of the page is min(size, start + pageSize); with 25 filters, start 20 and pageSize
		// 10 this gives subList(20, 25).
		int last = filterFormList.size() > start + pageSize ? start + pageSize : filterFormList.size();
		// Clamping start to last yields an empty page instead of an exception when start is past
		// the end, e.g. start 30 with 25 items gives subList(25, 25).
		filterFormList = filterFormList.subList(Math.min(start, last), last);
		return "success";
	}
	
	/**
	 * Joins the filter ids with commas and no trailing comma, e.g. ids 3 and 7 give "3,7"; a null
	 * or empty list gives an empty string.
	 */
	private String getFilterIds(List<FilterDeviceZoneInfo> filterDeviceZoneInfos){
		StringBuffer stringBuffer = new StringBuffer();
		if(null != filterDeviceZoneInfos && !filterDeviceZoneInfos.isEmpty()){
			int size = filterDeviceZoneInfos.size();
			for (int i=0;i<size;i++) {
				  if(i==size-1)
				    stringBuffer.append(filterDeviceZoneInfos.get(i).getFilterId());
				  else
				    stringBuffer.append(filterDeviceZoneInfos.get(i).getFilterId()+",");
				}
		}
		return stringBuffer.toString();
	}
	
	/**
	 * The result starts from a fresh list, unlike showFilterList, so repeated calls do not
	 * accumulate entries.
	 */
	public String viewAllFilterForDevice(){
		filterFormList = new ArrayList<FilterForm>();
		Paging page = new Paging();
		List<FilterForm> gloFilterTemplate = filterService.queryGloFilterTemplate();
		List<FilterForm> gloDeployeFilter = queryDeploydDefineFilter(deviceId);
		// Adds each deployed user-defined filter whose pkid is not already among the templates, so
		// every filter appears once in the candidate list.
		if(null != gloDeployeFilter && !gloDeployeFilter.isEmpty()){
			for(FilterForm filterForm : gloDeployeFilter){
				boolean isContains = false;
				for(FilterForm filterTemplate : gloFilterTemplate){
					if(filterTemplate.getPkid().equals(filterForm.getPkid())){
						isContains = true;
						break;
					}
				}
				if(!isContains){
					gloFilterTemplate.add(filterForm);
				}
			}
		}
		if(null != gloFilterTemplate && !gloFilterTemplate.isEmpty()){
			page.setData(gloFilterTemplate);
			page.setCount(gloFilterTemplate.size());
		}
		
		// Same zone 0 and flag 1 that saveRelateFilter writes, so these are the filters already
		// applied globally on this device.
		List<FilterDeviceZoneInfo> filterDeviceZoneForms = filterDeviceZoneInfoService.querydeployFilter(0L, deviceId, 1);
		if(null != filterDeviceZoneForms && !filterDeviceZoneForms.isEmpty()){
			// When the query returns nothing, filterIds keeps whatever value it already had.
			filterIds = getFilterIds(filterDeviceZoneForms);
		}
		if(null != filterIds && !filterIds.isEmpty()){
			String[] filIds = filterIds.split(",");
			for(int i=0;i<gloFilterTemplate.size();i++){
				boolean isExist = false;
				for(int j=0;j<filIds.length;j++){
					// Compares the pkid as text with each split id, without trimming, so "3, 7"
					// would not match pkid 7.
					if(String.valueOf(gloFilterTemplate.get(i).getPkid()).equals(filIds[j])){
						isExist=true;
					}
				}
				if(!isExist){
					filterFormList.add(gloFilterTemplate.get(i));
				}
			}
		}else{
			// With no applied ids, every candidate is shown; this assigns the same list object
			// rather than a copy.
			filterFormList = gloFilterTemplate;
		}
		//对过滤器名称进行过滤
		Map<String,String> map = new HashMap<String,String>();
		if(null!=filterName && !filterName.isEmpty()){
			map.put("filterName", filterName.trim());
			// Fetches every filter matching the name in one unbounded page, then keeps only
			// candidates whose pkid appears there, in candidate order.
			page = filterService.queryByPage(map, 0, Integer.MAX_VALUE);
			List<FilterForm> namedFilters = new ArrayList<FilterForm>();
			for(FilterForm filterForm : filterFormList){
				for(FilterForm namedFilter : (List<FilterForm>) page.getData()){
					if(namedFilter.getPkid().equals(filterForm.getPkid())){
						namedFilters.add(filterForm);
					}
				}
			}
			filterFormList = namedFilters;
		}
		total = filterFormList.size();
		int last = filterFormList.size() > start + pageSize ? start + pageSize : filterFormList.size();
		filterFormList = filterFormList.subList(Math.min(start, last), last);
		return "success";
	}
	
	/**
	 * Collects the filter ids of user-defined filters deployed on the device, e.g. "3,7," with a
	 * trailing comma, and loads them in one query; with no deployments it returns an empty list
	 * without querying.
	 */
	private List<FilterForm> queryDeploydDefineFilter(Long deviceId){
		List<FilterDeviceZoneForm> filterDeviceZoneForms = filterDeviceZoneInfoService.queryDeploydDefineFilter(deviceId);
		List<FilterForm> gloDeployeFilter = new ArrayList<FilterForm>();
		StringBuffer filters = new StringBuffer();
		if(null != filterDeviceZoneForms && !filterDeviceZoneForms.isEmpty()){
			for(FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms){
				filters.append(filterDeviceZoneForm.getFilterId()).append(",");
			}
			gloDeployeFilter = filterService.queryByFilterIds(filters.toString());
		}
		return gloDeployeFilter;
	}
	
	//保存配置的过滤器
	public void saveRelateFilter(){
		List<Long> deviceList = new ArrayList<Long>();
		deviceList.add(deviceId);
		// Checks the current user's rights on the device before any parsing or saving.
		BisUtil.checkUserSecurity(deviceList);
		List<Long> filterIdList = new ArrayList<Long>();
		List<Long> filterPreferenceList = new ArrayList<Long>();
		// Both strings must be non-empty; otherwise empty id and preference lists are passed to
		// the save.
		if(null != filterIds && null != preferences && !filterIds.isEmpty() && !preferences.isEmpty()){
			String[] fiIds = filterIds.split(",");
			String[] pres = preferences.split(",");
			// Pairs entries by index: filterIds "5, 9" and preferences "1,2" give filter 5 with
			// preference 1 and filter 9 with preference 2. Every entry must parse as a long after
			// trimming, and preferences needs at least as many entries as filterIds.
			for(int i=0;i<fiIds.length;i++){
				filterIdList.add(Long.valueOf(fiIds[i].trim()));
				filterPreferenceList.add(Long.valueOf(pres[i].trim()));
			}
		}
		
		FilterDeviceZoneForm filterDeviceZoneForm = new FilterDeviceZoneForm();
		filterDeviceZoneForm.setDeviceId(deviceId);
		// Zone 0, direction 1 and the global-apply flag are fixed here, whatever the direction
		// field holds.
		filterDeviceZoneForm.setZoneId(0L);
		filterDeviceZoneForm.setDirection(1);
		filterDeviceZoneForm.setFilterIdList(filterIdList);
		filterDeviceZoneForm.setFilterPreferenceList(filterPreferenceList);
		filterDeviceZoneForm.setGloApplyFlag(1);
		filterDeviceZoneInfoService.saveFilterRelationByDeviceId(filterDeviceZoneForm);
		
		// Refreshes the device's deploy state after the relations change, before the success
		// response.
		UpdateDeployState.setDeployFilterState(String.valueOf(deviceId));
		this.responseResult("success");
		
	}
	
/************************************卸载逻辑**********************************************/
	
    public void deleteRelateFilter(){
		//外层校验是否有权限操作数据
	    List<Long> deviceList = new ArrayList<Long>();
	    deviceList.add(deviceId);
	    BisUtil.checkUserSecurity(deviceList);
        // The operation log entry is written before the delete is attempted, so it is recorded
        // even when the delete fails.
        getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.filterlist","lego.dic.module.neGlobalApp");
        try{
            filterDeviceZoneInfoService.delteFilterList(pkids, deviceId);
        }catch (Exception e){
            // Any delete failure answers "failure" and returns early, leaving the deploy state
            // untouched.
            this.responseResult("failure");
            return;
        }
        UpdateDeployState.setDeployFilterState(String.valueOf(deviceId));
        this.responseResult("success");
	}
	
	public IFilterService getFilterService() {
		return filterService;
	}

	public void setFilterService(IFilterService filterService) {
		this.filterService = filterService;
	}

	public List<FilterForm> getFilterFormList() {
		return filterFormList;
	}

	public void setFilterFormList(List<FilterForm> filterFormList) {
		this.filterFormList = filterFormList;
	}

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
		return filterDeviceZoneInfoService;
	}

	public void setFilterDeviceZoneInfoService(
			IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
		this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
	}

	/**
	 * @return the filterName
	 */
	public String getFilterName() {
		return filterName;
	}

	/**
	 * @param filterName the filterName to set
	 */
	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public String getFilterId() {
		return filterId;
	}

	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the filterIds
	 */
	public String getFilterIds() {
		return filterIds;
	}

	/**
	 * @param filterIds the filterIds to set
	 */
	public void setFilterIds(String filterIds) {
		this.filterIds = filterIds;
	}

	/**
	 * @return the preferences
	 */
	public String getPreferences() {
		return preferences;
	}

	/**
	 * @param preferences the preferences to set
	 */
	public void setPreferences(String preferences) {
		this.preferences = preferences;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

    /**
     * @return the pkids
     */
    public Long[] getPkids(){
        // Never returns null: a missing array gives an empty one, and otherwise a copy is returned
        // so callers cannot change the stored ids.
        if(null == pkids)
            return new Long[0];
        return pkids.clone();
    }

    /**
     * @param pkids the pkids to set
     */
    public void setPkids(Long[] pkids){
        if(null == pkids)
            this.pkids = null;
        else
            this.pkids = pkids.clone();
    }
}
