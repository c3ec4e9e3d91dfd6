/*
 * Struts action that lists DDoS filter templates, narrows them to what a zone's bound devices
 * support, and deletes filters in batch. The list actions read request-bound fields (filterName,
 * filterId, zoneId and the inherited start and pageSize), query filterService, and leave one page
 * in filterFormList and the full count in total for the view. The zone views load every matching
 * filter, keep those whose device type fits the zone's devices, drop ids listed in filterId, then
 * page in memory. Deletion first undeploys the filters through zoneMgrNorthSerice, then deletes
 * them in batch. The validate methods check the format of the same request values.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

public class ViewAllFilterAction extends BaseAction {

    private static final long serialVersionUID = 9053433705664301713L;
    /**
     * Package-private and set through its setter; in this class only deleteFilter uses it, to
     * undeploy filters before they are deleted.
     */
    IZoneMgrNorthSerice zoneMgrNorthSerice;
    private IFilterService filterService;
    private IZoneDeviceService zoneDeviceService;
    private IAticDeviceService aticDeviceService;

    /**
     * Replaced by each list action and holds only the current page, not the full result.
     */
    private List<FilterForm> filterFormList;

    /**
     * Comma-separated ids, matched by position with the names in deleteFilterNames.
     */
    private String deleteFilterIds;// 待删除的filter ID

    private String deleteFilterNames;// 待删除的filter Name

    /**
     * Comma-separated ids of filters that the zone views leave out of their results.
     */
    private String filterId;

    private String filterName;// 该属性可用于检索要显示的filter

    private Long zoneId;

    /**
     * Pages on the service side using start and pageSize, and returns null instead of "success"
     * when filterName fails the name pattern.
     */
    public String viewAllFilterTemplate() {
        if (!isValidFilerName(filterName)) {
            return null;
        }

        filterFormList = new ArrayList<FilterForm>();
        Map<String, String> map = new HashMap<String, String>();

        if (null != filterName && !filterName.isEmpty()) {
            map.put("filterName", filterName.trim());

        }
        // The count from the service becomes total, so the view can work out the number of pages
        // while filterFormList holds one page.
        Paging page = filterService.queryByPage(map, start, pageSize);
        filterFormList = (List<FilterForm>) page.getData();
        total = page.getCount();

        return "success";

    }

    /**
     * Null or empty means no name filter and passes; otherwise the name must be 1 to 63 letters,
     * digits or underscores, so "web_01" passes and "web-01" or "web*" fails.
     */
    private boolean isValidFilerName(final String filterName) {

        if (null != filterName && !filterName.isEmpty()) {
            String pattern = "^[a-zA-Z0-9_]{1,63}$";

            return filterName.matches(pattern);
        }

        return true;
    }

    /**
     * Loads every matching filter at once (offset 0, size Integer.MAX_VALUE), because device-type
     * filtering and id exclusion happen here and paging can only follow them.
     */
    public String viewAllFilterForZone() {
        filterFormList = new ArrayList<FilterForm>();
        Map<String, String> map = new HashMap<String, String>();

        if (null != filterName && !filterName.isEmpty()) {
            map.put("filterName", filterName.trim());

        }
        Paging page = filterService.queryByPage(map, 0, Integer.MAX_VALUE);
        List<FilterForm> tempFitlerFormList = (List<FilterForm>) page.getData();
        // 根据设备类型筛选规则
        tempFitlerFormList = getFilterListByDeviceType(tempFitlerFormList);

        if (null != filterId && !filterId.isEmpty()) {
            // 排除filterId中已列出的filter
            String[] filterIds = filterId.split(",");
            // Each pkid is turned into a string and compared exactly with each token, so filterId
            // "3,7" over filters 3, 5 and 7 leaves only 5, while a token such as " 7" with a space
            // matches nothing.
            for (int i = 0; tempFitlerFormList.size() > i; i++) {
                boolean isExist = false;
                for (int j = 0; filterIds.length > j; j++) {
                    if (String.valueOf(tempFitlerFormList.get(i).getPkid()).equals(filterIds[j])) {
                        isExist = true;
                    }

                }
                if (!isExist) {
                    filterFormList.add(tempFitlerFormList.get(i));
                }

            }

        } else {
            filterFormList = tempFitlerFormList;
        }

        // Counted before the page is cut, so total covers every filter that survived filtering.
        total = filterFormList.size();
        // last is the smaller of the list size and start + pageSize; taking min(start, last) as
        // the start keeps fromIndex within range, so size 25 with start 20 and pageSize 10 gives
        // items 20 to 24, and start 30 gives an empty page.
        final int last = filterFormList.size() > this.start + this.pageSize ? this.start + this.pageSize : filterFormList
                .size();
        filterFormList = filterFormList.subList(Math.min(start, last), last);
        return "success";

    }

    /** 查询出站filter */
    public String viewAllOutboundFilterForZone() {
        filterFormList = new ArrayList<FilterForm>();
        Map<String, String> map = new HashMap<String, String>();

        if (null != filterName && !filterName.isEmpty()) {
            map.put("filterName", filterName.trim());
        }
        Paging page = filterService.queryByPage(map, 0, Integer.MAX_VALUE);
        List<FilterForm> tempFitlerFormList = (List<FilterForm>) page.getData();
        // 根据设备类型筛选规则
        tempFitlerFormList = getFilterListByDeviceType(tempFitlerFormList);

        if (null != filterId && !filterId.isEmpty()) {
            // 排除filterId中已列出的filter
            String[] filterIds = filterId.split(",");
            for (int i = 0; tempFitlerFormList.size() > i; i++) {
                boolean isExist = false;
                for (int j = 0; filterIds.length > j; j++) {
                    if (String.valueOf(tempFitlerFormList.get(i).getPkid()).equals(filterIds[j])) {
                        isExist = true;
                    }

                }
                if (!isExist) {
                    filterFormList.add(tempFitlerFormList.get(i));
                }

            }

        } else {
            filterFormList = tempFitlerFormList;
        }

        total = filterFormList.size();
        final int last = filterFormList.size() > this.start + this.pageSize ? this.start + this.pageSize : filterFormList
                .size();
        filterFormList = filterFormList.subList(Math.min(start, last), last);
        return "success";

    }

    /** 根据设备类型筛选规则 **/
    private List<FilterForm> getFilterListByDeviceType(List<FilterForm> filterList) {
        List<FilterForm> fList = new ArrayList<FilterForm>();
        // 查询当前区域下是否有设备 ，当前区域没有设备的不显示DDoS-nFA 规则
        List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
        boolean ddos = false;
        boolean nfa = false;
        for (Long deviceId : deviceIdList) {
            // A device the lookup does not find falls into the else branch and so counts toward
            // ddos.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
            // 设备类型5和7为NFA设备
            if (null != aticDevice && (aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7)) {
                nfa = true;
            } else {
                ddos = true;
            }
        }
        for (FilterForm filterForm : filterList) {
            // The type strings are compared case-sensitively.
            if (filterForm.getDeviceType().equals("All") && (ddos || nfa)) {
                fList.add(filterForm);
            } else if (filterForm.getDeviceType().equals("AntiDDoS") && (ddos || !nfa)) {
                fList.add(filterForm);
            } else if (filterForm.getDeviceType().equals("NFA") && (nfa || !ddos)) {
                fList.add(filterForm);
            }
        }
        return fList;
    }

    /**
     * 查询当前区域对应设备
     */
    public void isBindDevice() {
        if (null == zoneId || null == zoneDeviceService) {
            responseResult("failure");
            return;
        }
        List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
        if (null != deviceIdList && !deviceIdList.isEmpty()) {
            responseResult("success");
        } else {
            responseResult("failure");
        }
    }

    // 与删除策略操作有关
    public void deleteFilter() {
        List<BatchOperation> batchOperation = new ArrayList<BatchOperation>();
        String[] deleteFilterIdList = deleteFilterIds.split(",");
        String[] deleteFilterNameList = deleteFilterNames.split(",");
        // The operation log entry is written before any parsing or undeploying happens.
        getOperateLog().warning("com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter",
                "lego.dic.module.ddosApp");
        List<Long> deleteFilterIdsList = new ArrayList<Long>();
        for (String filterID : deleteFilterIdList) {
            // A token that is not a number throws NumberFormatException here;
            // validateDeleteFilterIds checks this format.
            deleteFilterIdsList.add(Long.valueOf(filterID));
        }

        FilterForm filterForm;
        // The session must hold the logged-in user, whose id is passed along with the undeploy
        // request.
        User currentUser = (User) getSession().getAttribute("currentUser");
        Long adminId = currentUser.getUserID();
        
        zoneMgrNorthSerice.doUnDeployWithFilter(deleteFilterIdsList, null, null,adminId);

        for (int i = 0; deleteFilterIdList.length > i; i++) {
            // The detail parameter takes the name stored for the filter, while the target name
            // comes from the names sent in the request.
            filterForm = filterService.query(Long.valueOf(deleteFilterIdList[i]));
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(Long.parseLong(deleteFilterIdList[i]));
            bo.setTargetName(deleteFilterNameList[i]);
            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.name.delete.filter.success");
            bo.setDetailParam(new String[] { filterForm.getFilterName() });
            batchOperation.add(bo);
        }
        // batchOperationResult is inherited, and bathResult reports it back for the batch.
        batchOperationResult = filterService.deleteInBatch(batchOperation);
        bathResult(batchOperationResult);
    }

    public List<FilterForm> getFilterFormList() {
        return filterFormList;
    }

    public void setFilterFormList(List<FilterForm> filterFormList) {
        this.filterFormList = filterFormList;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getDeleteFilterIds() {
        return deleteFilterIds;
    }

    public void setDeleteFilterIds(String deleteFilterIds) {
        this.deleteFilterIds = deleteFilterIds;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getDeleteFilterNames() {
        return deleteFilterNames;
    }

    public void setDeleteFilterNames(String deleteFilterNames) {
        this.deleteFilterNames = deleteFilterNames;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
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



    public IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        return zoneMgrNorthSerice;
    }

    public void setZoneMgrNorthSerice(IZoneMgrNorthSerice zoneMgrNorthSerice) {
        this.zoneMgrNorthSerice = zoneMgrNorthSerice;
    }

    /**
     * Null or empty passes. Otherwise every token must parse as a long of at least 1, so "3,0" and
     * "3,a" fail. String.split drops trailing empty tokens, so "3," passes while ",3" fails on its
     * empty first token.
     */
    public boolean validateFilterId() {
        if ("".equals(filterId) || null == filterId) {
            return true;
        }
        String ids = filterId;
        long id;
        String[] arrayIds = ids.split(",");
        for (int i = 0; i < arrayIds.length; i++) {
            id = 0;
            try {
                id = Long.parseLong(arrayIds[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }
        }

        return true;

    }

    /**
     * Reads the raw request parameter rather than the bound field; a missing parameter passes,
     * otherwise only 10, 20, 30, 50 or 100 is accepted, so "25" fails.
     */
    public boolean validatePageSize() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String pageSize = request.getParameter("pageSize");
        if (null == pageSize) {
            return true;
        }
        String regex = "^(10|20|30|50|100)$";
        return pageSize.matches(regex);

    }

    /**
     * Rejects "null" in any case, even with spaces around it; otherwise allows 1 to 63 word
     * characters or '*', so "web*" passes here though isValidFilerName rejects it.
     */
    public boolean validateFilterName() {
        if (null == filterName || "".equals(filterName)) {
            return true;
        }
        if (filterName.trim().equalsIgnoreCase("null")) {
            return false;
        }
        String regex = "^(?!\\s*null$)[\\w*]{1,63}$";
        return filterName.matches(regex);
    }

    /**
     * Unlike validateFilterId, an empty string fails here while null still passes; each token must
     * be a long of at least 1.
     */
    public boolean validateDeleteFilterIds() {
        if (null != deleteFilterIds && 0 == deleteFilterIds.length()) {
            return false;
        }
        if (null == deleteFilterIds) {
            return true;
        }
        String ids = deleteFilterIds;
        long id;
        String[] arrayIds = ids.split(",");
        for (int i = 0; i < arrayIds.length; i++) {
            id = 0;
            try {
                id = Long.parseLong(arrayIds[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Null passes and an empty string fails; every comma-separated name must be non-empty, not
     * "null", and made of 1 to 63 word characters or '*', so "a,,b" fails on its middle token.
     */
    public boolean validateDeleteFilterNames() {

        if (null != deleteFilterNames && 0 == deleteFilterNames.length()) {
            return false;
        }
        if (null == deleteFilterNames) {
            return true;
        }
        String[] filterNames = deleteFilterNames.split(",");
        for (int i = 0; i < filterNames.length; i++) {
            if (null == filterNames[i] || "".equals(filterNames[i])) {
                return false;
            }
            if (filterNames[i].trim().equalsIgnoreCase("null")) {
                return false;
            }
            String regex = "^(?!\\s*null$)[\\w*]{1,63}$";
            if (!filterNames[i].matches(regex)) {
                return false;
            }
        }
        return true;
    }

}
