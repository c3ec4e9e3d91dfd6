/*
 * Backs the filter-template pages for DDoS policy: it lists the devices a filter template is
 * applied to, the devices that can still be associated with it, and the zones linked to it
 * together with a per-device deploy flag. Request parameters come in through the setters, each
 * public action method fills output fields such as deviceList or zonePolicyFormList, and results
 * go out through the getters and session attributes. The zone view keeps its full, unpaged list in
 * the HTTP session under a per-session key. A call with isClearSession "true" rebuilds that list
 * from the services, and other calls edit the cached list with the cacheZonePolicyForms and
 * delCacheZoneIds parameters.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

@SuppressWarnings("CPD-START")
public class FilterTemplateAction extends BaseAction {
    /**
     * 日志
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Prefix for the session attribute that holds the cached zone list; the session id is appended
     * to it, giving "zoneIps" followed by the id.
     */
    private static final String SESSION_ZONE_IP = "zoneIps";

    /**
     * Comma-separated moIds of devices already associated, parsed by dealRelNe so those devices
     * are left out of the candidate lists.
     */
    private String deviceIdList;

    /**
     * Optional name-or-IP search text; getConditions trims it into the "nameOrIp" query key.
     */
    private String neName;

    /**
     * Output list; every device action replaces it with a new list before filling it.
     */
    private List<AticDevice> deviceList;

    /**
     * Device service set through its setter; it is used for lookup by moId, paged queries, status
     * lookup and the per-user device list.
     */
    private IAticDeviceService aticDeviceService;

    private List<ZoneInfoForm> zoneInfoList;

    private String zoneName;

    private String zoneId;

    /**
     * Output of relationZoneDeploy; once that method finishes it holds only the requested page.
     */
    private List<ZonePolicyApplyForm> zonePolicyFormList;

    /**
     * Candidate filter for addDevice: "All", "NFA" (types 5 and 7) or "AntiDDoS" (type 1); null or
     * any other value leaves deviceList empty.
     */
    private String deviceType;

    /**
     * Filter template id; it is written into query maps with String.valueOf, so an unset id is
     * sent as the text "null".
     */
    private Long filterId;

    /**
     * Each element holds comma-separated entries of the form "zoneId;zoneDesc;device;device...",
     * which addSessionZondId merges into the cached zone list.
     */
    private String[] cacheZonePolicyForms;

    /**
     * Comma-separated zone ids that deleteSessionZondId removes from the cached zone list.
     */
    private String delCacheZoneIds;

    /**
     * Only the exact value "true" rebuilds the zone list from the services; null or any other
     * value works on the cached list.
     */
    private String isClearSession;

    /**
     * Built by getZoneIdAndUnDeployNumber during relationZoneDeploy and stored in the session; it
     * ends with a trailing comma.
     */
    private String filterZoneIds;

    /**
     * Count of "N" device tokens over every zone seen in relationZoneDeploy, stored in the session
     * after the call.
     */
    private int unDeployNumber;

    /**
     * Lists the devices linked to filterId that the current user may see, one entry per moId,
     * keeping only rows whose gloApplyFlag is 1. Each kept device takes the row's deploy state, or
     * "UNDEPLOY" when that state is null. A currentUser must be in the session.
     */
    public String relationDeviceDeploy() {
        deviceList = new ArrayList<AticDevice>();
        Map<String, String> queryMap = new HashMap<String, String>();
        User user = (User) getSession().getAttribute("currentUser");
        queryMap.put("userId", String.valueOf(user.getUserID()));
        queryMap.put("isAdmin", user.getIsAdmin());
        queryMap.put("filterId", String.valueOf(filterId));

        IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        List<FilterDeviceZoneForm> filterDeviceZoneFormList = filterDeviceZoneInfoService.getByFilterIdAuthority(queryMap);

        if (null != filterDeviceZoneFormList) {
            for (FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneFormList) {
                // The query returns rows that carry a zone id, so one device can come back in
                // several rows; this scan keeps deviceList free of duplicates.
                boolean isExist = false;
                for (AticDevice aticDevice : deviceList) {
                    if (aticDevice.getMoId() == filterDeviceZoneForm.getDeviceId()) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    // A row is only checked against deviceList after it passes this test. If a
                    // device row is skipped because its lookup is null or its flag is not 1, a
                    // later row for the same device with flag 1 can still add it.
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(filterDeviceZoneForm.getDeviceId());
                    if (null != aticDevice && filterDeviceZoneForm.getGloApplyFlag() == 1) {
                        aticDevice.setDeployState(null == filterDeviceZoneForm.getDeployState() ? "UNDEPLOY" : filterDeviceZoneForm.getDeployState());
                        deviceList.add(aticDevice);
                    }
                }
            }
        }
        return "success";
    }

    /**
     * 查询可关联的设备，按设备类型过滤
     *
     * @return String
     */
    public String addDevice() {
        // Candidates are every DDoS device the user may see that matches neName. The list leaves
        // out cluster members, devices already in deviceIdList, and types 3 and 6, and is then
        // narrowed by deviceType.
        deviceList = new ArrayList<AticDevice>();

        Map<String, String> queryMap = getConditions();

        Set<Long> deviceSet = new HashSet<Long>();
        IClusterService clusterService = ZoneReferUtil.getClusterService();
        // Fills deviceSet with the already-associated moIds from deviceIdList.
        dealRelNe(deviceSet);

        // Asks for the whole result as a single page, from offset 0 up to Integer.MAX_VALUE rows.
        Paging page = aticDeviceService.getDeviceByPage(queryMap, 0, Integer.MAX_VALUE);

        // A null page gives an empty deviceList instead of an error.
        if (page == null) {
            return SUCCESS;
        }
        List<AticDevice> zoneDevices = page.getData();

        if (null != zoneDevices && !zoneDevices.isEmpty()) {
            for (AticDevice aticDevice : zoneDevices) {
                // The cluster check and the set check come first, so skipped devices never cost a
                // status lookup.
                long deviceId01 = aticDevice.getMoId();
                //过滤掉已经在cluster里面的设备
                Boolean clusterDevice = clusterService.isBelongCluster(deviceId01);
                //filter 已经关联的过滤掉
                if (clusterDevice || deviceSet.contains(deviceId01)) {
                    continue;
                }
                //过滤off_line扫描设备类型
                if (aticDevice.getDeviceType() == 3) {
                    continue;
                }
                //hotel device
                if (aticDevice.getDeviceType() == 6) {
                    continue;
                }
                // One status call is made per device that passed the filters, and the numeric
                // state is turned into display text.
                aticDevice.setDeviceStateVal(getDeviceStateVal(aticDeviceService.getStatusByMoid(aticDevice.getMoId())));
                // For example, with deviceType "NFA" a type-1 device is left out and a type-7
                // device is kept; with "All" every device that reached this point is kept.
                if (null != deviceType && "All".equals(deviceType)) {
                    deviceList.add(aticDevice);
                } else if (null != deviceType && "NFA".equals(deviceType)) {
                    if (aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7) {
                        deviceList.add(aticDevice);
                    }
                } else if (null != deviceType && "AntiDDoS".equals(deviceType)) {
                    if (aticDevice.getDeviceType() == 1) {
                        deviceList.add(aticDevice);
                    }
                }
            }
        }
        return SUCCESS;
    }

    /**
     * 查询所有为全网下发的设备
     * @return string
     */
    public String addDeviceForGlo() {
        // Same candidate query as addDevice, but with no cluster check and no deviceType
        // parameter. Types 3, 5, 6 and 7 are always left out, so no NFA-typed device is offered
        // for the global view.
        deviceList = new ArrayList<AticDevice>();

        Map<String, String> queryMap = getConditions();
        Set<Long> deviceSet = new HashSet<Long>();
        dealRelNe(deviceSet);
        Paging page = aticDeviceService.getDeviceByPage(queryMap, 0, Integer.MAX_VALUE);
        if (page == null) {
            return SUCCESS;
        }
        List<AticDevice> zoneDevices = page.getData();
        if (null != zoneDevices && !zoneDevices.isEmpty()) {
            for (AticDevice aticDevice : zoneDevices) {
                long deviceId03 = aticDevice.getMoId();
                if (deviceSet.contains(deviceId03)) {
                    continue;
                }
                //过滤off_line扫描设备类型
                if (aticDevice.getDeviceType() == 3) {
                    continue;
                }
                //hotel device
                if (aticDevice.getDeviceType() == 6) {
                    continue;
                }
                // Types 5 and 7 are the ones addDevice treats as "NFA".
                if (aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7) {
                    continue;
                }
                aticDevice.setDeviceStateVal(getDeviceStateVal(aticDeviceService.getStatusByMoid(aticDevice.getMoId())));
                deviceList.add(aticDevice);
            }
        }
        return SUCCESS;
    }

    /**
     * Builds the shared device query: "isDdosType" is always "true", and the user id and admin
     * flag come from the session's currentUser, which must be present. "nameOrIp" is added only
     * when neName is non-empty; whitespace-only text passes that check and is trimmed to "".
     */
    private Map<String, String> getConditions() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty(neName)) {
            queryMap.put("nameOrIp", neName.trim());
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        queryMap.put("isDdosType", "true");
        queryMap.put("userId", String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());
        return queryMap;
    }

    /**
     * Adds each parseable moId from deviceIdList to the caller's set, after the user-security
     * check from BisUtil.
     */
    private void dealRelNe(Set<Long> deviceSet) {
        //用于对象权限检测的moid集合
        List<Long> moIdList = new ArrayList<Long>(deviceSet);
        BisUtil.checkUserSecurity(moIdList);
        //已经关联的设备moid
        if (!StringUtils.isEmpty(deviceIdList)) {

            String[] deviceArray = deviceIdList.split(",");
            for (String deviceId01 : deviceArray) {
                if (!StringUtils.isEmpty(deviceId01)) {
                    try {
                        deviceSet.add(Long.parseLong(deviceId01));
                    } catch (Exception e) {
                        LOGGER.error("deviceId is not in deviceSet");
                    }
                }
            }
        }
    }

    /**
     * getDeviceStateVal
     *
     * @param deviceState
     *            int
     * @return String
     */
    private String getDeviceStateVal(int deviceState) {
        // Maps the numeric device status to localized text: 0 and 1 both show as online, -1 as
        // offline, -2 as unsupported, and any other value as unknown.
        if (deviceState == 0) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        }
        if (deviceState == -1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
        }
        if (deviceState == 1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        }
        if (deviceState == -2) {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
        }
        return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
    }

    /**
     * 查询过滤模板关联的zone及其设备下发状态
     *
     * @return String
     */
    public String relationZoneDeploy() {
        // The accumulators are reset so that filterZoneIds and unDeployNumber count only the zones
        // handled in this call.
        filterZoneIds = "";
        unDeployNumber = 0;
        zonePolicyFormList = new ArrayList<ZonePolicyApplyForm>();
        // Rebuild mode: the cached list is cleared, and one ZonePolicyApplyForm per distinct zone
        // linked to filterId is loaded with its device deploy tokens. No zoneName filter is
        // applied in this branch.
        if (null != isClearSession && "true".equals(isClearSession)) {
            setSessionZoneIp(null);
            IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
            User user = (User) getSession().getAttribute("currentUser");
            Map<String, String> queryMap = new HashMap<String, String>();
            queryMap.put("userId", String.valueOf(user.getUserID()));
            queryMap.put("isAdmin", user.getIsAdmin());
            queryMap.put("filterId", String.valueOf(filterId));
            List<FilterDeviceZoneForm> filterDeviceZoneForms = filterDeviceZoneInfoService.getByFilterIdAuthority(queryMap);
            IZoneMgrNorthSerice zoneMgrNorthSerice = ZoneReferUtil.getZoneMgrNorthSerice();
            // Status rows for the whole filter are fetched once and passed to queryDeviceNames,
            // which uses them for devices that are not type 7.
            List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList = zoneMgrNorthSerice.getByFilterId(filterId);
            for (FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneForms) {
                // Several rows can share a zone id; the first one loads the zone and later ones
                // are skipped.
                boolean isExist = false;
                for (ZonePolicyApplyForm zonePolicyApplyForm : zonePolicyFormList) {
                    if (zonePolicyApplyForm.getZoneId().equals(filterDeviceZoneForm.getZoneId())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    // When no policy form is found for the zone, that zone is dropped from the
                    // list and from the counters.
                    ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(filterDeviceZoneForm.getZoneId());
                    if (null != zonePolicyApplyForm) {
                        String deviceNames = queryDeviceNames(filterDeviceZoneStatusFormList, zonePolicyApplyForm);
                        zonePolicyApplyForm.setDeviceNames(deviceNames);
                        zonePolicyFormList.add(zonePolicyApplyForm);
                        // This runs after setDeviceNames because it splits the device name string
                        // to count "N" tokens.
                        getZoneIdAndUnDeployNumber(zonePolicyApplyForm);
                    }
                }
            }
            // The full, unfiltered and unpaged list is cached, so later calls can page through it
            // and edit it without querying again.
            setSessionZoneIp(zonePolicyFormList);
        } else {
            // Cached mode: the session list is loaded, or an empty one is used if none is stored
            // yet.
            List<ZonePolicyApplyForm> sessionList = getSessionZoneIp();
            if (sessionList == null) {
                sessionList = new ArrayList<ZonePolicyApplyForm>();
            }
            //拼接cacheZonePolicyForms
            addSessionZondId(sessionList);
            //移除delCacheZoneIds
            deleteSessionZondId(sessionList);

            // The counters run over every cached zone, including zones that the zoneName filter
            // then drops from the displayed list.
            for (ZonePolicyApplyForm zonePolicyApplyForm : sessionList) {
                getZoneIdAndUnDeployNumber(zonePolicyApplyForm);
                // Matching is a case-insensitive substring test on the zone description; for
                // example, zoneName "web" matches "MyWebZone".
                if (null != zoneName && !AticUtil.isNull(zoneName)) {
                    if (zonePolicyApplyForm.getZoneDesc().toLowerCase(java.util.Locale.US).contains(zoneName.toLowerCase(java.util.Locale.US))) {
                        zonePolicyFormList.add(zonePolicyApplyForm);
                    }
                } else {
                    zonePolicyFormList.add(zonePolicyApplyForm);
                }
            }
        }
        // The total is taken before paging so the page can show the full count.
        setTotal(zonePolicyFormList.size());
        // Narrows the list to one page using getStart and getPageSize.
        zonePolicyFormList = getAttackTypePageData(zonePolicyFormList, getStart(), getPageSize());
        // Paging state, the name filter and the two counters are kept in the session next to the
        // cached list.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        getSession().setAttribute("zoneName", zoneName);
        getSession().setAttribute("filterZoneIds", filterZoneIds);
        getSession().setAttribute("unDeployNumber", unDeployNumber);
        return SUCCESS;
    }

    /**
     * Appends "zoneId," to filterZoneIds, leaving a trailing comma, e.g. "3,7,". It then counts
     * every ";"-separated device token ending in "N" into unDeployNumber.
     */
    private void getZoneIdAndUnDeployNumber(ZonePolicyApplyForm zonePolicyApplyForm) {
        filterZoneIds += zonePolicyApplyForm.getZoneId() + ",";
        // getDeviceNames must not be null. A zone with no devices gives "", which splits to one
        // empty token and counts 0; "fw1Y;nfa2N" counts 1. Java's split drops trailing empty
        // strings, so a trailing ";" adds nothing.
        String[] deviceName = zonePolicyApplyForm.getDeviceNames().split(";");
        for (int i = 0; i < deviceName.length; i++) {
            if (deviceName[i].endsWith("N")) {
                unDeployNumber++;
            }
        }
    }

    /**
     * 移除delCacheZoneIds
     * @param sessionList 执行拼接的新的Session里的zoneIp
     */
    private void deleteSessionZondId(List<ZonePolicyApplyForm> sessionList) {
        // Removes every cached entry whose zone id equals one of the listed ids; "3,,7" removes
        // zones 3 and 7. A non-numeric id makes Long.parseLong throw out of this method.
        if (null != delCacheZoneIds && !delCacheZoneIds.isEmpty()) {
            String[] delCacheZoneIdStr = delCacheZoneIds.split(",");
            for (int i = 0; i < delCacheZoneIdStr.length; i++) {
                if (null != delCacheZoneIdStr[i] && !delCacheZoneIdStr[i].isEmpty()) {
                    Long deleteZondId = Long.parseLong(delCacheZoneIdStr[i]);
                    Iterator<ZonePolicyApplyForm> it = sessionList.iterator();
                    while (it.hasNext()) {
                        Long tmp = it.next().getZoneId();
                        // Ids are compared with equals, so two Long objects with the same value
                        // match.
                        if (tmp.equals(deleteZondId)) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 进行拼接上次页面移除的内容到session
     * @param sessionList 需要拼接的List
     */
    private void addSessionZondId(List<ZonePolicyApplyForm> sessionList) {
        // Merges client-held zones into the list. For example, "12;Zone A;fw1Y;nfa2N" adds zone 12
        // with description "Zone A" and device names "fw1Y;nfa2N;". An entry must have at least an
        // id and a description, or the index lookup fails.
        if (null != cacheZonePolicyForms) {
            for (int i = 0; i < cacheZonePolicyForms.length; i++) {
                if (null != cacheZonePolicyForms[i] && !cacheZonePolicyForms[i].isEmpty()) {
                    String[] cacheZonePolicyFormList = cacheZonePolicyForms[i].split(",");
                    for (int j = 0; j < cacheZonePolicyFormList.length; j++) {
                        String[] cacheZonePolicyForm = cacheZonePolicyFormList[j].split(";");
                        long cacheZoneId = Long.parseLong(cacheZonePolicyForm[0]);
                        boolean isExit = false;
                        for (ZonePolicyApplyForm from : sessionList) {
                            // getZoneId is unboxed against the primitive, so values are compared
                            // and not references.
                            if (from.getZoneId() == cacheZoneId) {
                                isExit = true;
                                break;
                            }
                        }
                        // Only zones not already present are added, so the first entry for a zone
                        // id wins.
                        if (!isExit) {
                            ZonePolicyApplyForm form = new ZonePolicyApplyForm();
                            form.setZoneId(cacheZoneId);
                            form.setZoneDesc(cacheZonePolicyForm[1]);
                            StringBuilder deviceNames = new StringBuilder();
                            for (int k = 2; k < cacheZonePolicyForm.length; k++) {
                                deviceNames.append(cacheZonePolicyForm[k]).append(";");
                            }
                            form.setDeviceNames(deviceNames.toString());
                            sessionList.add(form);
                        }
                    }
                }
            }
            // The merged list is saved only when cacheZonePolicyForms was given.
            setSessionZoneIp(sessionList);
        }
    }

    /**
     * 返回指定的一页数据
     * @param allData 需分页的数据
     * @param start  开始条数
     * @param pageSize 每页显示的数据数
     * @return  新的组内的数据
     */
    private List<ZonePolicyApplyForm> getAttackTypePageData(List<ZonePolicyApplyForm> allData, int start, int pageSize) {
        // Start 0 with page size 0 returns the whole list. Otherwise, with 10 items, start 8 and
        // page size 5 give the end 13, clamped to 10, so items 8 and 9 are returned. Start 12 is
        // clamped to 10, which gives an empty page.
        if (start == 0 && pageSize == 0) {
            return allData;
        } else {
            List<ZonePolicyApplyForm> list = new ArrayList<ZonePolicyApplyForm>();
            int startIndex = start;
            if (startIndex < 0 || startIndex >= allData.size()) {
                startIndex = allData.size();
            }
            int endIndex = start + pageSize;
            if (endIndex < 0 || endIndex >= allData.size()) {
                endIndex = allData.size();
            }
            if (!allData.isEmpty()) {
                list.addAll(allData.subList(startIndex, endIndex));
                return list;
            }
            return list;
        }
    }

    /**
     * get Zone Ip List from Session
     *
     * @return List<ZonePolicyApplyForm>
     */
    private List<ZonePolicyApplyForm> getSessionZoneIp() {
        // The key combines the fixed prefix with the session id, so the list read back is only the
        // one this session stored.
        String sessionId = getSession().getId();
        return (List<ZonePolicyApplyForm>) getSession().getAttribute(SESSION_ZONE_IP + sessionId);
    }

    /**
     * set Zone Ip List to Session
     *
     * @param list
     *            List<ZonePolicyApplyForm>
     */
    private void setSessionZoneIp(List<ZonePolicyApplyForm> list) {
        String sessionId = getSession().getId();
        getSession().setAttribute(SESSION_ZONE_IP + sessionId, list);
    }

    /**
     * Builds one "nameFlag" token per zone device the current user can see, joined by ";" with the
     * trailing separator removed, e.g. "fw1Y;nfa2N;old3X". Y means deployed, N means not deployed,
     * X means the device is neither DDoS version "4" nor type 5 or 7, so no deploy state is
     * reported. Devices not found or outside the user's device list add no token. N tokens are
     * counted into unDeployNumber by getZoneIdAndUnDeployNumber.
     */
    private String queryDeviceNames(List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusFormList, ZonePolicyApplyForm zonePolicyForm) {
        Long zoneID = zonePolicyForm.getZoneId();
        List<ZoneDeviceForm> zoneDevices = zonePolicyForm.getZoneDeviceForms();
        StringBuffer deviceNameBuffer = new StringBuffer();
        ICommonUtilService commonUtilService = ZoneReferUtil.getCommonUtilService();

        IClusterService clusterService = ZoneReferUtil.getClusterService();
        IFilterDeviceZoneStatusService filterDeviceZoneStatusService = ZoneReferUtil.getFilterDeviceZoneStatusService();

        for (ZoneDeviceForm zoneDeviceForm : zoneDevices) {
            AticDevice securityNE = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
            // The current user and that user's full device list are fetched again for every zone
            // device, and belongs checks membership against that list.
            User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
            List<AticDevice> securityNEList = aticDeviceService.getAllDevice(currentUser.getUserID(), "true".equalsIgnoreCase(currentUser.getIsAdmin()));
            if (securityNE != null && belongs(securityNE, securityNEList)) {
                // The DDoS version is looked up by the device's IP address through the common util
                // service.
                if ("4".equals(commonUtilService.getDDoSVersion(securityNE.getIpAddress())) || securityNE.getDeviceType() == 5 || securityNE.getDeviceType() == 7) {
                    //NFA类型需要多个设备判断是否都下发进cluster
                    boolean isDeploy = false;
                    // A type-7 device counts as deployed only if every bound cluster device has at
                    // least one status row for this filter and zone, and every such row is
                    // deployed. If no devices are bound, the loop never runs and the result is Y.
                    if (securityNE.getDeviceType() == 7) {
                        List<AticDeviceNfaCluster> aticDeviceNfaClusters = clusterService.getBindNfaDevice(securityNE.getMoId());
                        boolean isAllDeploy = true;
                        for (AticDeviceNfaCluster aticDeviceNfaCluster : aticDeviceNfaClusters) {
                            List<FilterDeviceZoneStatusForm> filterDeviceZoneStatusForms = filterDeviceZoneStatusService
                                    .getInfosByFilterIdAndDeviceIdAndZoneId(filterId, aticDeviceNfaCluster.getDeviceId(), zoneID);
                            if (filterDeviceZoneStatusForms.isEmpty()) {
                                isAllDeploy = false;
                                break;
                            } else {
                                for (FilterDeviceZoneStatusForm filterDeviceZoneStatusForm : filterDeviceZoneStatusForms) {
                                    if (!filterDeviceZoneStatusForm.getDeployState()) {
                                        isAllDeploy = false;
                                        break;
                                    }
                                }
                            }
                            if (!isAllDeploy) {
                                break;
                            }
                        }
                        if (isAllDeploy) {
                            isDeploy = true;
                        }
                    } else {
                        // Other devices are deployed when any prefetched row that matches
                        // filterId, zone id and device id has deployState true.
                        for (FilterDeviceZoneStatusForm filterDeviceZoneStatusForm : filterDeviceZoneStatusFormList) {
                            if (filterId.equals(filterDeviceZoneStatusForm.getFilterId()) && zoneDeviceForm.getZoneId().equals(filterDeviceZoneStatusForm.getZoneId())
                                    && zoneDeviceForm.getDeviceId().equals(filterDeviceZoneStatusForm.getDeviceId())) {
                                if (filterDeviceZoneStatusForm.getDeployState()) {
                                    isDeploy = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (isDeploy) {
                        String deviceName = securityNE.getName();
                        deviceNameBuffer.append(deviceName + "Y" + ";");
                    } else {
                        String deviceName = securityNE.getName();
                        deviceNameBuffer.append(deviceName + "N" + ";");
                    }
                } else {
                    String deviceName = securityNE.getName();
                    deviceNameBuffer.append(deviceName + "X" + ";");
                }
            }
        }

        // Removes the last separator; a zone with no visible devices returns "".
        if (deviceNameBuffer.toString().endsWith(";")) {
            deviceNameBuffer.deleteCharAt(deviceNameBuffer.lastIndexOf(";"));
        }
        return deviceNameBuffer.toString();
    }

    /**
     * judge if the deviceId is in deviceList
     *
     * @param securityNE
     *            AticDevice
     * @param securityNEList
     *            List
     * @return boolean
     */
    private boolean belongs(AticDevice securityNE, List<AticDevice> securityNEList) {
        // Linear scan that compares moIds; it returns true on the first match.
        boolean result = false;
        for (AticDevice item : securityNEList) {
            if (securityNE.getMoId() == item.getMoId()) {
                result = true;
                break;
            }
        }
        return result;
    }

    public String getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public List<AticDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<AticDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public List<ZoneInfoForm> getZoneInfoList() {
        return zoneInfoList;
    }

    public void setZoneInfoList(List<ZoneInfoForm> zoneInfoList) {
        this.zoneInfoList = zoneInfoList;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public List<ZonePolicyApplyForm> getZonePolicyFormList() {
        return zonePolicyFormList;
    }

    public void setZonePolicyFormList(List<ZonePolicyApplyForm> zonePolicyFormList) {
        this.zonePolicyFormList = zonePolicyFormList;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    /**
     * Returns a copy so callers cannot change the stored array, and an empty array in place of
     * null.
     */
    public String[] getCacheZonePolicyForms() {
        if (null != cacheZonePolicyForms) {
            return cacheZonePolicyForms.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * Stores a copy of the array; null stays null, so addSessionZondId skips its merge and its
     * session write.
     */
    public void setCacheZonePolicyForms(String[] cacheZonePolicyForms) {
        if (null != cacheZonePolicyForms) {
            this.cacheZonePolicyForms = cacheZonePolicyForms.clone();
        } else {
            this.cacheZonePolicyForms = null;
        }
    }

    public String getDelCacheZoneIds() {
        return delCacheZoneIds;
    }

    public void setDelCacheZoneIds(String delCacheZoneIds) {
        this.delCacheZoneIds = delCacheZoneIds;
    }

    public String getIsClearSession() {
        return isClearSession;
    }

    public void setIsClearSession(String isClearSession) {
        this.isClearSession = isClearSession;
    }

    public String getFilterZoneIds() {
        return filterZoneIds;
    }

    public void setFilterZoneIds(String filterZoneIds) {
        this.filterZoneIds = filterZoneIds;
    }

    public int getUnDeployNumber() {
        return unDeployNumber;
    }

    public void setUnDeployNumber(int unDeployNumber) {
        this.unDeployNumber = unDeployNumber;
    }

}
