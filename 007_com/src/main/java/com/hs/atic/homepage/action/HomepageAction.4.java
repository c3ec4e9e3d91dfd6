package com.hs.atic.homepage.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 
 * home page query, operate
 * 
 */
@SuppressWarnings({"PMD.TooManyMethods", "PMD.ExcessivePublicCount"})
public class HomepageAction extends BaseAction {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    private String currentPassCode;

    private Long[] ids;
    private Integer[] flowTypes;
    private String[] ifNames;
    private String[] deviceIps;
    private Long[] zoneIds;
    
    private String[] portalIds;
    private Long homePageEntityId;
    private String sortField;
    private String sortType;

    private boolean isSupportOutbound;
    private String isSupportOutboundStr;

    private IHomePageService homePageService;
    
    private IAticDeviceService aticDeviceService;
    
    private ILicenseOutboundService licenseOutboundService;
    
    private IZoneService zoneService;
    
    private ICollectorService collectorService;
    
    private ICollectorDeviceService collectorDeviceService;
    
    private IFilterService filterService;
    
    private INpFilterService npFilterService;
    /*
     * check user privilege when operation by ids
     */

    private void checkHomePageSecurity(List<Long> homePageIds) {
        Paging page = homePageService.getAllHomePageEntity(createQueryMap(), 0, Integer.MAX_VALUE);
        List<HomePageEntityForm> homePage = page.getData();
        List<Long> allHomePageIds = null;
        if (null == homePage || homePage.isEmpty()) {
            logger.info("taskList is null ");
        } else {
            allHomePageIds = new ArrayList<Long>();
            for (HomePageEntityForm temp : homePage) {
                if (6 != temp.getFlowType()) {
                    allHomePageIds.add(temp.getId());
                }
            }
            // Any requested id outside the user's visible, non-type-6 entities aborts the whole
            // operation with error 630114, before anything is deleted.
            for (Long tempId : homePageIds) {
                if (!allHomePageIds.contains(tempId)) {
                    logger.info("yue quan operation");
                    throw new LegoCheckedException(630114L);
                }
            }
        }
    }

    public void deleteHomePageEntity() {
        getOperateLog().warning("atic.homepage.common.delete.title", "lego.dic.module.custom");
        checkHomePageSecurity(Arrays.asList(ids));
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        // The ids, flowTypes, deviceIps, ifNames and zoneIds arrays are read by the same index, so
        // each must have at least ids.length entries. Entries of flow type 6 are skipped and never
        // deleted.
        for (int i = 0; i < ids.length; i++) {
            if (6 != flowTypes[i]) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(ids[i]);
                HomePageEntityForm entityForm = new HomePageEntityForm();
                entityForm.setFlowType(flowTypes[i]);
                entityForm.setDeviceIp(deviceIps[i]);
                entityForm.setIfName(ifNames[i]);
                entityForm.setZoneId(zoneIds[i]);
                String typyStr = getHomePageContent4OperaLog(entityForm);
                bo.setTargetName(typyStr);
                batchOpList.add(bo);
            }
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        batchOperationResult = homePageService.batchDelHomePageEntity(batchOpList, currentUser.getUserID());
        bathResult(batchOperationResult);
    }

    public boolean validateIfNames() {
        if (null == ifNames) {
            return false;
        }
        // Inside a character class '|' is a literal, so a pipe is accepted along with word
        // characters and the listed symbols.
        String regex = "^[\\w|0-9|=|\\-|/|!|@|#|$|*|^|:|,|.|+|}|{]*$";
        for (String checkIfName : ifNames) {
            // Blank interface names pass. Only non-blank names must match the pattern.
            if (!StringUtils.isBlank(checkIfName)) {
                if (!checkIfName.matches(regex)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean validateDeleteHomePageZoneIds() {
        // A missing or empty zone id list is valid, and null elements pass. Only negative ids are
        // rejected.
        if (null == zoneIds || zoneIds.length == 0) {
            return true;
        }
        for (Long checkId : zoneIds) {
            if (null != checkId && checkId < 0) {
                return false;
            }
        }
        return true;
    }

    public boolean validateIds() {
        if (null == this.ids) {
            return false;
        }
        for (long testId : this.ids) {
            if (testId < 0) {
                return false;
            }
        }
        return true;
    }

    public boolean validateDeviceIps() {
        if (null == deviceIps) {
            return false;
        }
        for (String testIp : deviceIps) {
            if (StringUtils.isNotEmpty(testIp)) {
                // The values "-1" and "-2" are accepted as they are. Empty entries are also
                // accepted, and every other entry must be IPv4.
                if (!"-1".equals(testIp) && !"-2".equals(testIp)) {
                    if (!IPUtil.isIpv4(testIp)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean validateFlowTypes() {
        if (null == flowTypes) {
            return false;
        }
        for (Integer flowType : flowTypes) {
            if (flowType < 1 || flowType > 8) {
                logger.error("flowType is not in 1 to 8, " + "flowType=" + flowType);
                return false;
            }
        }
        return true;
    }

 // homepage
    public void saveHomePagePortal() {
        // An empty or missing portal list writes no response at all.
        if (portalIds != null && portalIds.length > 0) {
            getOperateLog().normal("atic.homepage.common.saveLayOut", "lego.dic.module.custom",
                    "lego.ver.custom.homepageLayout", true,
                    "lego.ver.custom.saveLayout", null);
            List<HomePagePortalForm> portals = new ArrayList<HomePagePortalForm>();
            
            int flag = 0;
            int j = portalIds.length;
            for (int i = 0; i < j; i++) {
                HomePagePortalForm homePagePortalForm = new HomePagePortalForm();
                
                // Resets the part index so that each entry is read from its first part.
                flag = 0;
                // Each entry has the form "id-x-y-collapsed". For example, "12-3-0-true" gives id
                // 12, x 3, y 0 and collapsed true. Any fourth part other than "true" (ignoring
                // case) gives false.
                String[] idArray = portalIds[i].split("-");
                homePagePortalForm.setId(Long.valueOf(idArray[flag++]));
                homePagePortalForm.setX(Integer.valueOf(idArray[flag++]));
                homePagePortalForm.setY(Integer.valueOf(idArray[flag++]));
                homePagePortalForm.setCollapsed(Boolean.valueOf(idArray[flag]));
                
                portals.add(homePagePortalForm);
            }
            // update
            homePageService.updataPortal(portals);

            responseResult("success");
        }
    }
    
    public boolean validatePortalIds() {
        if (portalIds == null || portalIds.length == 0) {
            return false;
        }

        for (String thePortalId : portalIds) {
            String[] idArray = thePortalId.split("-");
            
            // Splitting on '-' means a negative number adds an empty part. For example,
            // "5--1-0-true" has five parts and is rejected here. A trailing '-' drops trailing
            // empty parts, so "1-2-3-" has three parts and is also rejected.
            if (idArray.length != 4) {
                return false;
            }
            // type check
            try {
                long portalFormId = Long.parseLong(idArray[0]);
                if (portalFormId < 0) {
                    return false;
                }
                long portalFormX = Integer.parseInt(idArray[1]);
                if (portalFormX < 0) {
                    return false;
                }
                long portalFormY = Integer.parseInt(idArray[2]);
                if (portalFormY < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            
        }
        return true;
    }
 // show home page
    public String showHomePageReport() {
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = null;
        if (null != ctx) {
            request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
            // The session id is sent to the page as the pass code. Without an action context, the
            // previous value is kept.
            currentPassCode = request.getSession().getId();
        }
        // Passed to the page as the string "true" or "false".
        isSupportOutboundStr = licenseOutboundService.isSupportOutbound() + "";
        return "success";
    }

 // get data
    public void getHomePageReportData() {

        try {
            if (null != licenseOutboundService) {
                // If the service is absent, outbound stays unsupported for this request.
                isSupportOutbound = licenseOutboundService.isSupportOutbound();
            }
            String flowData = "";
            HomePageEntityForm homePageEntity = homePageService.findById(homePageEntityId, createQueryMap());
            // Without outbound support, only entities with direction 1 produce data. Otherwise an
            // empty string is written.
            if (null != homePageEntity && (isSupportOutbound || homePageEntity.getDirection() == 1)) {
                flowData = processHomePageData(homePageEntity);
            }
            ServletActionContext.getResponse().getWriter().write(flowData);
        } catch (Exception e) {
            logger.error("unknow exception" + e);
        }
    }
    
    private String processHomePageData(HomePageEntityForm homePageEntity) {
        // A flow type outside 1 to 8 yields an empty string. This matches the range accepted by
        // validateFlowTypes.
        String flowData = "";
        if (1 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4Interface(homePageEntity);
        } else if (2 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4ZoneCompare(homePageEntity);

        } else if (3 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4Alam(homePageEntity);

        } else if (4 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4ZoneDis(homePageEntity);
        } else if (5 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4FlowTop(homePageEntity);
        } else if (6 == homePageEntity.getFlowType()) {

            // Flow type 6 ignores the entity's own settings and builds the list from the current
            // user's devices.
            flowData = getReportFlowJson4Attack();

        } else if (7 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4Device(homePageEntity);
        } else if (8 == homePageEntity.getFlowType()) {
            flowData = getReportFlowJson4IpFlowSecReport(homePageEntity);
        }
        return flowData;
    }
    
    private List<Long> getZoneIdList(long userId, boolean isAdmin) {
        List<Long> zoneIdList = new ArrayList<Long>();

        List<ZoneInfoForm> tempCleanZone = zoneService.getDeployZoneInfoByDeviceType(userId,
                isAdmin, 0);

        if (null != tempCleanZone && !tempCleanZone.isEmpty()) {
            for (ZoneInfoForm zoneInfoForm : tempCleanZone) {
                zoneIdList.add(zoneInfoForm.getZoneId());
            }
        }

        List<ZoneInfoForm> tempDetectZone = zoneService.getDeployZoneInfoByDeviceType(userId,
                isAdmin, 1);

        if (null != tempDetectZone && !tempDetectZone.isEmpty()) {
            for (ZoneInfoForm zoneInfoForm : tempDetectZone) {
                // Clean zones (device type 0) come first. Detect zones (type 1) are added only if
                // not already present.
                if (!zoneIdList.contains(zoneInfoForm.getZoneId())) {
                    zoneIdList.add(zoneInfoForm.getZoneId());
                }
            }
        }
        
        return zoneIdList;
    }

// Most recent attacks
    @SuppressWarnings("PMD.ExcessiveMethodLength")
    private String getReportFlowJson4Attack() {

        String flowData = "";
        
        /*
         * 1.get devices in user 
         * the user is admin, the devices is all devices
         * user is others, the devices is belong to the user 
         */
        try {
            //get all device by user, then gather the collector ip
            List<String> deviceIpList = new ArrayList<String>();
            List<Long> zoneIdList = new ArrayList<Long>();
            User currentUser = (User) getSession().getAttribute("currentUser");
            // Admin status comes from the string flag, compared without regard to case.
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;

            List<AticDevice> antiDDosDevicesList = aticDeviceService
                    .getAntiDDoSDevice(currentUser.getUserID());
            List<AticDevice> nfaDevicesList = aticDeviceService.getClusterAndNfa(currentUser.getUserID());

            List<AticDevice> devicesList = new ArrayList<AticDevice>();

            if (null != antiDDosDevicesList && !antiDDosDevicesList.isEmpty()) {
                for (AticDevice device : antiDDosDevicesList) {
                    devicesList.add(device);
                }
            }

            if (null != nfaDevicesList && !nfaDevicesList.isEmpty()) {
                for (AticDevice device : nfaDevicesList) {
                    devicesList.add(device);
                }
            }

            // A user with no devices of either kind gets an empty result.
            if (devicesList.isEmpty()) {
                return "";
            }

            // get zone Id
            if (!isAdmin) {
                for (AticDevice device : devicesList) {
                    deviceIpList.add(device.getIpAddress());
                }
                
                zoneIdList = getZoneIdList(currentUser.getUserID(), isAdmin);
                if (zoneIdList.isEmpty()) {
                    return "";
                }
            } 

            //get collectorIDs

            List<String> collectorIps = new ArrayList<String>();
            for (AticDevice device : devicesList) {

                Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
                // Devices without a collector, or whose collector has no info, are logged and
                // skipped.
                if (null != collectorId && null != collectorService.getCollectorInfo(collectorId)) {
                    String colletorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
                    // status 2: collector offline
                    if (2 == collectorService
                            .getCollectorInfo(collectorId.longValue()).getStatus()) {
                        logger.error("collector Status is offLine, collectorId: " + collectorId
                                + ",collectorIp: " + colletorIp);
                        continue;
                    }

                    // Several devices can share one collector, so each collector IP is queried
                    // once.
                    if (!collectorIps.contains(colletorIp)) {
                        collectorIps.add(colletorIp);
                    }
                } else {
                    logger.warn("no collector found, device is : " + device.getName());
                }
            }

            IDataStatService dataStatService = (IDataStatService) ServiceContext
                    .getInstance().getService("dataStatService", IDataStatService.class);

            AticDevice secNE = null;

            for (String collectorIp : collectorIps) {

                List<AttackLogForm> attackLogFormList = dataStatService.getCur10AttackIpLog(
                        deviceIpList, zoneIdList, collectorIp);

                for (AttackLogForm form : attackLogFormList) {
                    long durationCompare = 0;
                    // A missing or empty duration sorts and displays as 0.
                    if (null != form.getDuration() && !"".equals(form.getDuration())) {
                        durationCompare = Long.parseLong(form.getDuration()); 
                    }
                    
                    form.setDurationCompare(durationCompare);
                }

                if (!sortField.isEmpty() && !sortType.isEmpty()) {
                    attackLogFormList = sortAttackLogList(attackLogFormList);
                }
                
                for (AttackLogForm form : attackLogFormList) {

                    String zoneName = "";

                    ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
                    if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                        zoneName = zoneForm.getZoneDesc();
                    } else {
                        logger.info("the zone not exist,zoneId = " + form.getZoneId());
                        // When the zone is missing or has an empty description, the name falls
                        // back to the unknown-zone text followed by the zone id.
                        zoneName = getText("atic.analysis.common.unknownZone") + form.getZoneId();
                    }
                    String direction = "-";
                    if (1 == form.getDirection()) {
                        direction = getText("atic.homepage.common.directionType.inbound");
                    } else if (2 == form.getDirection()) {
                        direction = getText("atic.homepage.common.directionType.outbound");
                    }
                    secNE = aticDeviceService.getDeviceByIp(form.getDeviceIp());
                    String secName = "";
                    String deviceIdStr = "";
                    // Attack records whose device IP matches no known device are left out of the
                    // output entirely.
                    if (null != secNE) {
                        // Device type 2 is reported as 1 in the drill-down id. For example, moId 7
                        // with type 2 gives "7_1", and type 0 gives "7_0".
                        deviceIdStr = secNE.getMoId() + "_"
                                + (form.getDeviceType() == 2 ? 1 : form.getDeviceType());
                        secName = secNE.getName();
                        if (0 == form.getDeviceType()) {
                            secName += getText("atic.analysis.common.clean");
                        }
                        if (1 == form.getDeviceType()) {
                            secName += getText("atic.analysis.common.detect");
                        }

                        String switchOption = getSwitchOptionValue(form.getDeviceType(), secNE);

                        String reportUrl = "/atic/ireport/dataDrillWithNoSession.do?reportId=attackLogDetailAnalysis4AttackEvent"
                                + "&direction_combobox=" + form.getDirection() + "&switchOption="
                                + switchOption + "&netDevice_combobox=" + deviceIdStr + "&zone_ip="
                                + form.getZoneIp() + "&zone_combobox=" + form.getZoneId()
                                + "&startTime=" + form.getAbnormalTime() + "&endTime="
                                + (System.currentTimeMillis() / 1000L)
                                + "&dataDrillTitle=&IREPORT_WOS_CODE=";

                        String statusKey = getText((String) AnalysisUtil.getLogAttackStatus().get(
                                form.getStatus()));

                        String divertStatus = getDivertStatus(secNE.getMoId(), form);

                        String divertUrl = "/atic/business/listDivertTactics.do?dashBoardZoneId="
                                + form.getZoneId() + "&dashBoardDeviceId=" + secNE.getMoId()
                                + "&dashBoardDivertIp=" + form.getZoneIp() + "&showDivertType=";
                        // Detect rows (device type 1) show "--" for divert status and URL.
                        // Likewise, drop-flow values are shown only for non-detect rows.
                        if (1 == form.getDeviceType()) {
                            divertStatus = "--";
                            divertUrl = "--";
                        }
                        String pcapstatus = getPcapStatus(form.getZoneId());
                        String pcapUrl = "/atic/business/listPacketTask.do?dashBoardZoneId="
                                + form.getZoneId() + "&dashBoardDeviceId=" + secNE.getMoId();
                        // Devices of type 5 or 7 show "--" for packet capture.
                        if (5 == secNE.getDeviceType() || 7 == secNE.getDeviceType()) {
                            pcapstatus = "--";
                            pcapUrl = "--";
                        }
                        
                        logger.info("start attack flow flowData ");
                        
                        String dropFlowPps = "--";
                        String dropFlowKbps = "--";
                        if (1 != form.getDeviceType()) {
                            dropFlowPps = getAttackTableInFlowShowValue4Pps(longFromLong(form
                                    .getIpAttackPeakPps()));
                            dropFlowKbps = getAttackTableInFlowShowValue(longFromLong(form
                                    .getIpAttackPeakKbps()));
                        }
                         // Each record is twenty '#'-separated fields in this fixed order, ending
                         // with an empty field and a closing '#'. The page splits on '#', so
                         // adding, removing or reordering a field shifts every field after it.
                         flowData += IPUtil4Atic.compressIP(form.getZoneIp())
                                + "#"
                                + zoneName
                                + "#"
                                + secName
                                + "#"
                                + statusKey
                                + "#"
                                + getAttackTableInFlowShowValue(longFromLong(form.getIpInPeakKbps()))
                                + "#"
                                + getAttackTableInFlowShowValue4Pps(longFromLong(form.getIpInPeakPps()))
                                + "#" + divertStatus + "#" + pcapstatus + "#" + reportUrl + "#"
                                + divertUrl + "#" + pcapUrl + "#" + direction + "#" 
                                + dropFlowKbps
                                + "#" + dropFlowPps
                                + "#"
                                + longFromLong(form.getTcpNewConnNum()) + "#"
                                + longFromLong(form.getTcpCurConnNum()) + "#"
                                + queryAttackTypes(form.getAttackType())
                                + "#"
                                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                                        new Date(form.getAttackTime() * 1000L)) + "#" + queryDuration(form.getDurationCompare()) + "#" + "#";
                         logger.info("attack flow flowData:" + flowData);
                    }
                }
            }
        } catch (LegoCheckedException e) {
            logger.error("unknow excepton", e);
        }
        return flowData;
    }
    
    private String queryDuration(Long duration) {
        // For example, 3725 seconds gives "1h 2m 5s ", 60 gives "1m ", and 0 gives an empty
        // string. Zero units are omitted, and a trailing space remains.
        String druations = (duration / 3600 > 0 ? duration / 3600 + "h " : "") + 
                ((duration % 3600) / 60 > 0 ? (duration % 3600) / 60 + "m " : "")
                + ((duration % 3600) % 60 > 0 ? ((duration % 3600) % 60) + "s " : "");
        
        return druations;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private List<AttackLogForm> sortAttackLogList(List<AttackLogForm> attackLogFormList) {
        
        Comparator<AttackLogForm> comparator = new BeanComparator(sortField);
        // Only "DESC" or "desc" reverses the order. Any other value, including "Desc", sorts
        // ascending.
        if (sortType.equals("DESC") || sortType.equals("desc")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list in place by the bean property named in sortField, and returns that
        // same list.
        Collections.sort(attackLogFormList, comparator);
        
        return attackLogFormList;
    }

    //query attack type names
    private String queryAttackTypes(String attackTypes) {
        StringBuilder sb = new StringBuilder();
        if (attackTypes.isEmpty()) {
            return "";
        }
        String[] str = attackTypes.split(",");
        for (int i = 0; i < str.length; i++) {
            // The input is comma-separated integer codes. A non-numeric code throws
            // NumberFormatException.
            int attackTypeValue = Integer.parseInt(str[i]);
            long filterId = 0;
            String attackType = "";
            // Codes 2001 to 79999 map to filter id code minus 2000 (for example, 2015 gives 15).
            // Codes from 80000 up map to NP filter id code minus 80000 (80003 gives 3). Every
            // other code, including exactly 2000, is looked up as a text key.
            if (attackTypeValue > 2000 && attackTypeValue < 80000) {
                filterId = attackTypeValue - 2000;
                FilterForm filterTemp = filterService.queryFilterName(filterId);
                if (null != filterTemp && !AticUtil.isNull(filterTemp.getFilterName())) {
                    attackType = filterTemp.getFilterName();
                } else {
                    attackType = "Unknown Filter " + filterId;
                }
            } else if (attackTypeValue >= 80000) {
                if (npFilterService != null) {
                    filterId = attackTypeValue - 80000;
                    NPFilterForm npfilterTemp = npFilterService.queryNPFilterFormByfilterId(filterId);
                    if (null != npfilterTemp && !AticUtil.isNull(npfilterTemp.getFilterName())) {
                        attackType = npfilterTemp.getFilterName();
                    } else {
                        attackType = getText("com.hs.atic.alart.attack.attackType.80000");
                    }
                    logger.info("npfilterTemp attackTypeValue : " + attackTypeValue
                            + ";attackType: " + attackType);
                } else {
                    logger.error("npFilterService service is null!");
                    attackType = getText("com.hs.atic.alart.attack.attackType.80000");
                }

            } else {
                attackType = getText("com.hs.atic.alart.attack.attackType." + attackTypeValue);
            }

            sb.append(attackType).append(",");
        }
        // Drops the trailing comma. The list is non-empty here, so at least one name and comma
        // were appended.
        return sb.substring(0, sb.length() - 1);
    }
    
    private long longFromLong(Long attackFlow) {
        // Absent counters are shown as 0.
        if (attackFlow == null) {
            return 0L;
        }
        return attackFlow;
    }

    private String getSwitchOptionValue(int deviceType, AticDevice secNE) {
        String switchOption = "clean_less1day_pps";
        // Device type 1 uses detect data, and every other type uses clean data.
        if (1 == deviceType) {
            switchOption = "detect_less1day_pps";
        } else {
            switchOption = "clean_less1day_pps";
        }

        List<AticDevice> devList = new ArrayList<AticDevice>();
        devList.add(secNE);
        // When CommonUtil.includesV1R1 holds for this device, the 2-day variant replaces the 1-day
        // one.
        if (CommonUtil.includesV1R1(devList)) {
            if (1 == deviceType) {
                switchOption = "detect_less2day_pps";
            } else {
                switchOption = "clean_less2day_pps";
            }
        }
        return switchOption;
    }

}
