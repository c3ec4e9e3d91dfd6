/*
 * Serves the pages and requests for captured packet files. It lists files per device and
 * collector, analyses a file into per-protocol statistics, shows attack sources, parsed packets
 * and attack logs, adds zone fingerprints and blacklist entries built from a capture, and deletes
 * or downloads files. Each operation first checks, through PacketBisUtil.checkUserSecurity, that
 * the current user may reach the zone, device or collector ids involved. The listings store the
 * names of the files they show in the session under one key, and checkSelectFileSecurity rejects
 * any non-admin operation on a name not in that list, so a listing must run in the same session
 * before a file can be opened, deleted or downloaded. Paging values also travel through session
 * attributes, and the validate methods check raw request input.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.DnsPacketInfo;
import com.hs.atic.bis.model.HttpPacketInfo;
import com.hs.atic.bis.model.IpPacketInfo;
import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.bis.model.TcpPacketInfo;
import com.hs.atic.bis.model.UdpPacketInfo;
import com.hs.atic.homepage.constant.BisConstants;
import com.hs.atic.bis.util.PacketAnalysisUtil;
import com.hs.atic.bis.util.PacketAticUtil;
import com.hs.atic.bis.util.PacketBisUtil;
import com.hs.atic.sdk.bis.form.AttackLogDetailForm;
import com.hs.atic.sdk.bis.form.AttackerCountForm;
import com.hs.atic.sdk.bis.form.PacketAnalysisForm;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.bis.form.PacketFingerPrintInfoForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.form.ProtocolItemForm;
import com.hs.atic.sdk.bis.service.IPacketFileService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Holds request input and page output in instance fields reached through getters and setters.
 * Methods that return a String end with a result name such as "list" or "success"; the void ones
 * write their answer straight to the response through responseResult or bathResult.
 */
public class PacketFileAction extends BaseAction
{
    /**
     * Orders devices by name ignoring case; lower-casing with Locale.ENGLISH keeps the order the
     * same whatever the server's default locale is. Every device handed to it must have a non-null
     * name, since getName() is dereferenced directly.
     */
    static Comparator<AticDevice> comparator = new Comparator<AticDevice>()
        {
            @Override
            public int compare(AticDevice fw1, AticDevice fw2)
            {
                return fw1.getName().toLowerCase(Locale.ENGLISH)
                    .compareTo(fw2.getName().toLowerCase(Locale.ENGLISH));
            }
        };
    
    private static final long serialVersionUID = -8061111208361944642L;
    
    /**
     * Session attribute key under which the list of file names from the latest listing is kept;
     * processPacketFileForm replaces it, addListedFileNames extends it and checkSelectFileSecurity
     * reads it.
     */
    private static final String QUERY_PACKETFILE_IDS = "queryPacketFileName";
    
    private static Log logger =
        LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);
    
    private String attackerNumber;
    
    /**
     * The service fields are transient, so they are not serialized with the action; every action
     * method reassigns the one it needs from PacketBisUtil just before use, so these fields only
     * hold the last service fetched.
     */
    private transient IPacketFileService packetFileService;
    
    private transient IPacketTaskService packetTaskService;
    
    private transient ICollectorService collectorService;
    
    private transient IAticDeviceService firewallService;
    
    private PacketFileForm packetFileForm;
    
    private List<PacketFileForm> packetFileFormList;
    
    private List<AttackerCountForm> attackerCountFormList;
    
    private ProtocolItemForm protocolItemForm;
    
    private List<ProtocolItemForm> pcapResolutionDataList;
    
    private String sortType;
    
    private String sortField;
    
    private PacketQueryBean packetQueryBean;
    
    private List<LangPair> strListDeviceSearchComb;
    
    private String zoneId;
    
    private String zoneIp4Report;
    
    private String[] zonePacketIds;
    
    private String[] zonePacketFileNames;
    
    private String[] collectorIps;
    
    /**
     * Record number passed unchanged to findPcapResolutionData by packetPcapResolutionData.
     */
    private int num;
    
    private List<AttackLogDetailForm> attackLogDetailFormList;
    
    private PcapLogQueryBean pcapQueryBean;
    
    private PacketAnalysisForm packetAnalysisForm;
    
    private PacketFingerPrintInfoForm attackFingerInfoForm;
    
    private List<PacketFingerPrintInfoForm> attackFingerInfoList;
    
    private PacketFingerPrintInfoForm normalFingerInfoForm;
    
    private List<PacketFingerPrintInfoForm> normalFingerInfoList;
    
    private String pcapName;
    
    /**
     * Page size for getAllpcapFiles; a value of zero or less makes that method fall back to
     * getFingerPageSize, and the chosen value is mirrored into the session.
     */
    private int fingerPageSize;
    
    private int fingerStart;
    
    private List<PacketFileForm> zonePacketInfos;
    
    private String combPcapType;
    
    private String combFileState;
    
    private Long startTime;
    
    private Long endTime;
    
    private Long deviceId;
    
    private Long attackType;
    
    private Long deviceType;
    
    private String collectorIp;
    
    private String deviceIp;
    
    private Integer protocolValue;
    
    private Integer portValue;
    
    private Long zoneIdOfBlack;
    
    private String[] ipsOfBlack;
    
    private String[] protocolsOfBlack;
    
    private Integer[] portsOfBlack;
    
    private String allQueryDisplay;
    
    private List<LangPair> pcapTypeData;
    
    private List<LangPair> fileStatusData;
    
    private String[] contents;
    
    private String[] offsets;
    
    private String[] fingerPercent;
    
    private String protocol;
    
    private int attackerPageSize;
    
    private int logPageSize;
    
    private String taskIds;
    
    private String fileName;
    
    private String collectorAddress;
    
    private String collectorStatus;
    
    private String deviceDisplay;
    
    private String deviceVersion;
    
    private String fingerName;
    
    private String content;
    
    private String offset;
    
    private PacketAnalysis packetAnalysis;
    
    /**
     * The analysis result lists start empty, so the page gets empty lists rather than null when
     * packetAnalysis finds no data for a protocol; packetAnalysis only appends to them, except for
     * the DNS and HTTP source lists, which it replaces.
     */
    private List<IpPacketInfo> ipPacketInfoList = new ArrayList<IpPacketInfo>();
    
    private List<IpPacketInfo> ipPacketLengthList = new ArrayList<IpPacketInfo>();
    
    private List<UdpPacketInfo> udpPacketInfoList =
        new ArrayList<UdpPacketInfo>();
    
    private List<UdpPacketInfo> udpFingerInfoList =
        new ArrayList<UdpPacketInfo>();
    
    private List<TcpPacketInfo> tcpPacketInfoList =
        new ArrayList<TcpPacketInfo>();
    
    private List<TcpPacketInfo> tcpPacketFlagList =
        new ArrayList<TcpPacketInfo>();
    
    private List<DnsPacketInfo> dnsPacketInfoList =
        new ArrayList<DnsPacketInfo>();
    
    private List<DnsPacketInfo> dnsPacketFirstInfoList =
        new ArrayList<DnsPacketInfo>();
    
    private List<DnsPacketInfo> dnsPacketSecondInfoList =
        new ArrayList<DnsPacketInfo>();
    
    private List<DnsPacketInfo> dnsPacketThirdInfoList =
        new ArrayList<DnsPacketInfo>();
    
    private List<DnsPacketInfo> dnsPacketForthInfoList =
        new ArrayList<DnsPacketInfo>();
    
    private List<HttpPacketInfo> httpPacketInfoList =
        new ArrayList<HttpPacketInfo>();
    
    private List<HttpPacketInfo> httpRequestInfoList =
        new ArrayList<HttpPacketInfo>();
    
    private List<HttpPacketInfo> httpUriList = new ArrayList<HttpPacketInfo>();
    
    private List<HttpPacketInfo> httpHostList = new ArrayList<HttpPacketInfo>();
    
    private List<HttpPacketInfo> httpUserAgentList =
        new ArrayList<HttpPacketInfo>();
    
    private List<HttpPacketInfo> httpCookieList =
        new ArrayList<HttpPacketInfo>();
    
    private List<HttpPacketInfo> httpRefferList =
        new ArrayList<HttpPacketInfo>();
    
    /**
     * A flag stays true unless packetAnalysis finds a non-zero total in the first entry of that
     * protocol's list, or finds fingerprint or request entries for UDP or HTTP; when all five stay
     * true, hasData turns false.
     */
    private boolean ipLimitDisplay = true;
    
    private boolean udpLimitDisplay = true;
    
    private boolean tcpLimitDisplay = true;
    
    private boolean dnsLimitDisplay = true;
    
    private boolean httpLimitDisplay = true;
    
    /**
     * Each ForNum list receives only the first entry of the matching protocol list, the same entry
     * whose total decides the protocol's flag.
     */
    private List<IpPacketInfo> ipPacketInfoForNum =
        new ArrayList<IpPacketInfo>();
    
    private List<UdpPacketInfo> udpPacketInfoForNum =
        new ArrayList<UdpPacketInfo>();
    
    private List<TcpPacketInfo> tcpPacketInfoForNum =
        new ArrayList<TcpPacketInfo>();
    
    private List<DnsPacketInfo> dnsPacketInfoForNum =
        new ArrayList<DnsPacketInfo>();
    
    private List<HttpPacketInfo> httpPacketInfoForNum =
        new ArrayList<HttpPacketInfo>();
    
    /**
     * Set to false only by packetAnalysis, and only when every protocol flag is still true.
     */
    private boolean hasData = true;
    
    /**
     * Fills the device search combo with the anti-DDoS devices of the session user that have a
     * deployed packet task, sorted by name, and picks the device shown as selected. It needs a
     * user in the session and a non-null packetQueryBean, both of which listPacketFile provides
     * before calling it.
     */
    public void loadSearchComb()
    {
        User currentUser = (User)getSession().getAttribute("currentUser");
        IAticDeviceService service = PacketBisUtil.getIFirewallService();
        List<AticDevice> firewalls =
            service.getAntiDDoSDevice(currentUser.getUserID());
        // A null device list becomes an empty one, which leaves the combo empty and the query
        // device IP untouched.
        if (null == firewalls)
        {
            firewalls = new ArrayList<AticDevice>();
        }
        else
        {
            packetTaskService = PacketBisUtil.getPacketTaskService();
            List<Long> devIds = packetTaskService.getAllDeployDevice();
            // When no device has a deployed task, or the task service returns null, every device
            // is dropped rather than kept.
            if (null != devIds && !devIds.isEmpty())
            {
                // keep only devices that have a deployed packet task
                for (int i = firewalls.size() - 1; i >= 0; i--)
                {
                    boolean hasDev = false;
                    AticDevice device = firewalls.get(i);
                    for (Long devId : devIds)
                    {
                        // The Long from devIds is unboxed against the primitive, so ids compare by
                        // value rather than by object identity.
                        if (device.getMoId().longValue() == devId)
                        {
                            hasDev = true;
                            break;
                        }
                    }
                    if (!hasDev)
                    {
                        firewalls.remove(i);
                    }
                }
            }
            else
            {
                firewalls = new ArrayList<AticDevice>();
            }
        }
        // Sorting happens before the combo is built, so both the combo order and the default
        // device below follow the comparator.
        Collections.sort(firewalls, comparator);
        this.strListDeviceSearchComb = new ArrayList<LangPair>();
        if (!firewalls.isEmpty())
        {
            for (int i = 0; i < firewalls.size(); i++)
            {
                AticDevice firewall = firewalls.get(i);
                if (null != firewall)
                {
                    LangPair lds =
                        new LangPair(firewall.getIpAddress(), firewall.getName());
                    this.strListDeviceSearchComb.add(lds);
                }
            }
            // With a device IP already in the query, only the display name is looked up and the
            // method returns at the first match; if no listed device has that IP, deviceDisplay
            // stays unset and the query keeps its IP.
            if (packetQueryBean.getQueryDeviceIp() != null)
            {
                for (AticDevice firewall : firewalls)
                {
                    if (firewall.getIpAddress()
                        .equals(packetQueryBean.getQueryDeviceIp()))
                    {
                        deviceDisplay = firewall.getName();
                        return;
                    }
                }
            }
            else
            {
                // With no device IP queried, the first device in name order becomes the default,
                // and its IP is written into the query so the listing is filtered to it; for
                // devices named "beta" and "Alpha", "Alpha" is chosen.
                deviceDisplay = firewalls.get(0).getName();
                packetQueryBean.setQueryDeviceIp(
                    firewalls.get(0).getIpAddress());
            }
        }
    }
    
    /**
     * Lists the capture files of the selected device that are stored on its collector, provided
     * the collector is visible to the user and online. It also sets collectorStatus to say why
     * nothing could be listed, and it always fills the combo data in the finally block.
     */
    public String listPacketFile()
    {
        try
        {
            logger.info("Begin PacketFileAction listPacketFile()");
            allQueryDisplay = getText("atic.public.query.all");
            int start = getStart();
            int pageSize = getPageSize();
            // Paging is written to the session because getPageSize reads it back from there on
            // later requests that carry a pageSize parameter or a query bean.
            getSession().setAttribute("pageSize", pageSize);
            getSession().setAttribute("start", start);
            this.firewallService = PacketBisUtil.getIFirewallService();
            User currentUser = (User)getSession().getAttribute("currentUser");
            this.collectorService = PacketBisUtil.getCollectorService();
            if (null == packetQueryBean)
            {
                packetQueryBean = new PacketQueryBean();
            }
            if (currentUser != null)
            {
                packetQueryBean.setCurrentUseId(currentUser.getUserID());
                packetQueryBean.setIsAdmin(
                    Boolean.valueOf(currentUser.getIsAdmin()));
            }
            PacketFileSort<PacketFileForm> sort = getPacketFileSort();
            // Has to run after packetQueryBean is ensured non-null and before the device id
            // lookup, because it may set the query device IP that the lookup below uses.
            this.loadSearchComb();
            Long devId =
                this.firewallService.getMoidByIP(packetQueryBean.getQueryDeviceIp());
            List<Long> moIDList = new ArrayList<Long>();
            // A null or zero id means no device matched; the access check then gets an empty id
            // list, and the collector lookup gets the null or zero id unchanged.
            if (null != devId && 0 != devId)
            {
                moIDList.add(devId);
            }
            PacketBisUtil.checkUserSecurity(moIDList);
            Long collectorId =
                PacketBisUtil.getICollectorDeviceService()
                    .getCollectorIdByDevId(devId);
            List<String> collectorIpList = new ArrayList<String>();
            // The collector list is limited to what the session user is allowed to see by passing
            // the user id and admin flag.
            Map<String, String> queryMap = new HashMap<String, String>();
            String currentUserId = null;
            String isAdmin = null;
            if (null != currentUser)
            {
                currentUserId = currentUser.getUserID() + "";
                isAdmin = currentUser.getIsAdmin();
                queryMap.put("currentUserId", currentUserId);
                queryMap.put("currentUserIsAdmin", isAdmin);
            }
            List<CollectorInfo> collectorList =
                collectorService.listCollector(queryMap);
            boolean isExist = false;
            // isExist records that the device's collector is among the user's visible collectors;
            // its IP is only queried when its status is 1, so an unseen or non-status-1 collector
            // leaves collectorIpList empty.
            if (null != collectorId && null != collectorList)
            {
                for (CollectorInfo collector : collectorList)
                {
                    if (collector.getId().longValue() == collectorId)
                    {
                        isExist = true;
                        if (collector.getStatus() == 1)
                        {
                            collectorIpList.add(collector.getIpAddress());
                        }
                    }
                }
            }
            this.packetFileFormList = new ArrayList<PacketFileForm>();
            this.packetFileService = PacketBisUtil.getPacketFileService();
            Paging page =
                this.packetFileService.listPacketFile(collectorIpList,
                    packetQueryBean,
                    start,
                    pageSize,
                    sort);
            List<PacketFileForm> tmpFormList = page.getData();
            // Only a non-empty page replaces the session list of listed names; an empty page
            // leaves the names from the previous listing in place.
            if (!tmpFormList.isEmpty())
            {
                processPacketFileForm(tmpFormList);
            }
            this.setTotal(page.getCount());
            // Status outcomes: device and collector known with a collector list, an empty IP list
            // and the collector seen gives "collectorOffLine", and with the collector not seen
            // gives "noCollectorAuthority"; a null collector list gives "offLine"; a device
            // without a collector gives "noAssociateCollector"; with no device the status stays
            // unset.
            if (null != devId && null != collectorId)
            {
                if (collectorList != null)
                {
                    if (collectorIpList.isEmpty() && isExist)
                    {
                        this.setCollectorStatus("collectorOffLine");
                        logger.info("Collector is offline!");
                    }
                    else if (collectorIpList.isEmpty() && !isExist)
                    {
                        this.setCollectorStatus("noCollectorAuthority");
                        logger.info(
                            "The user has no authority to check the collector! CurrentUserId:"
                                + currentUserId);
                    }
                }
                else
                {
                    this.setCollectorStatus("offLine");
                    logger.info(
                        "The user has no authority to check the collector! CurrentUserId:"
                            + currentUserId);
                }
            }
            else if (null != devId && null == collectorId)
            {
                this.setCollectorStatus("noAssociateCollector");
                logger.info("The device don't associate any collector!");
            }
        }
        catch (RuntimeException e)
        {
            logger.error("listPacketFile exception !", e);
            return "list";
        }
        finally
        {
            // The pcap type and file status combos and their selected labels are filled on every
            // exit, so the search form renders even after an error.
            this.pcapTypeData = PacketBisUtil.getPcapTypeCombData(true);
            this.fileStatusData =
                PacketBisUtil.getPacketFileStatusCombData();
            this.initAdvanceCombox();
        }
        return "list";
    }
    
    /**
     * The default order of newest start time first applies only when both sortField and sortType
     * are blank; if only one is given, both are passed through as received, blank one included.
     */
    private PacketFileSort<PacketFileForm> getPacketFileSort()
    {
        PacketFileSort<PacketFileForm> sort =
            new PacketFileSort<PacketFileForm>();
        if (AticUtil.isNull(sortField) && AticUtil.isNull(sortType))
        {
            sort.setSortField("startTime");
            sort.setSortType("desc");
        }
        else
        {
            sort.setSortField(sortField);
            sort.setSortType(sortType);
        }
        return sort;
    }
    
    /**
     * Adds display names to each form, appends the forms to packetFileFormList, which the caller
     * must already have created, and stores their file names as the session list of listed files.
     */
    public void processPacketFileForm(List<PacketFileForm> tmpFormList)
    {
        if (null == tmpFormList)
        {
            return;
        }
        List<String> queryPacketFileNameList = new ArrayList<String>();
        for (PacketFileForm form : tmpFormList)
        {
            // Attack types of 10 and above get their display name from PacketAnalysisUtil. Below
            // 10, && binds tighter than ||, so a form counts as custom if it has a non-null,
            // non-zero zone or any non-zero attack type, protocol or port. For example, attack
            // type 0 with zone 5 gets the custom name, while attack type 0 with no zone, protocol
            // 0 and port 0 shows "--".
            if (form.getAttackType() >= 10)
            {
                form.setAttackTypeName(PacketAnalysisUtil.getDisplayAttackType(
                    String.valueOf(form.getAttackType())));
            }
            else if (null != form.getZoneId() && 0 != form.getZoneId() ||
                0 != form.getAttackType() || 0 != form.getProtocol() ||
                0 != form.getPort())
            {
                form.setAttackTypeName(getCustomAttackTypeName());
            }
            else
            {
                form.setAttackTypeName("--");
            }
            form.setPcapTypeStr(
                PacketBisUtil.getPcapTypeString(form.getPcapType()));
            this.packetFileFormList.add(form);
            queryPacketFileNameList.add(form.getFileName());
        }
        logger.info("queryPacketFileNameList:" + queryPacketFileNameList);
        // remembered for the later access check on selected files
        getSession().setAttribute(QUERY_PACKETFILE_IDS,
            queryPacketFileNameList);
    }
    
    /**
     * Localized label shared by all attack types below 10.
     */
    private String getCustomAttackTypeName()
    {
        return getText("atic.attack.type.0");
    }
    
    /**
     * Lists capture files matching a report's zone, device, collector, time range, attack type,
     * protocol and port. zoneId must parse as a long, otherwise parseLong throws before any query
     * runs.
     */
    public String listPcapFileFromReport()
    {
        logger.info("Begin PacketFileAction listPcapFileFromReport()");
        int start = getStart();
        int pageSize = getPageSize();
        // setPageSize writes the session attribute, not the field, so later getPageSize calls read
        // this value back.
        this.setPageSize(pageSize);
        List<Long> moIdList = new ArrayList<Long>();
        Long moId = PacketBisUtil.getMoidByZoneid(Long.parseLong(zoneId));
        moIdList.add(moId);
        moIdList.add(deviceId);
        CollectorInfo collectorInfo =
            PacketBisUtil.getCollectorService().getCollectorInfo(collectorIp);
        if (null != collectorInfo)
        {
            moIdList.add(collectorInfo.getId());
        }
        // The access check covers the zone's managed object, the device id and, when the collector
        // IP is known, the collector id.
        PacketBisUtil.checkUserSecurity(moIdList);
        ReportQueryBean bean = new ReportQueryBean();
        bean.setAttackType(attackType);
        bean.setCollectorIp(collectorIp);
        bean.setDeviceId(deviceId);
        bean.setDeviceType(deviceType);
        bean.setEndTime(endTime);
        bean.setStartTime(startTime);
        bean.setZoneId(zoneId);
        bean.setZoneIp(zoneIp4Report);
        bean.setProtocol(protocolValue);
        bean.setPort(portValue);
        AticDevice ne =
            PacketBisUtil.getIFirewallService().getDeviceByMoid(deviceId);
        if (ne != null)
        {
            bean.setDeviceIp(ne.getIpAddress());
        }
        this.packetFileFormList = new ArrayList<PacketFileForm>();
        // The collector is looked up among those visible to the user; only a found collector whose
        // status is not 1 blocks the query, while an IP that matches no visible collector still
        // lets the query run.
        CollectorInfo collector = getCollectorByIp(collectorIp);
        if (collector != null && collector.getStatus() != 1)
        {
            setCollectorStatus("offLine");
        }
        else
        {
            packetFileService = PacketBisUtil.getPacketFileService();
            Paging page =
                packetFileService.listPcapFileFromReport(bean, start, pageSize);
            List<PacketFileForm> tmpFormList = page.getData();
            if (!tmpFormList.isEmpty())
            {
                for (PacketFileForm form : tmpFormList)
                {
                    PacketTaskForm packetTaskForm =
                        PacketBisUtil.getPacketTaskService()
                            .findById(form.getPcapId());
                    if (null != packetTaskForm)
                    {
                        form.setPcapName(packetTaskForm.getPcapTaskName());
                    }
                    // Unlike processPacketFileForm, any attack type below 10 gets the custom name
                    // here and "--" is never used.
                    if (form.getAttackType() >= 10)
                    {
                        form.setAttackTypeName(
                            PacketAnalysisUtil.getDisplayAttackType(
                                String.valueOf(form.getAttackType())));
                    }
                    else
                    {
                        form.setAttackTypeName(getCustomAttackTypeName());
                    }
                    form.setPcapTypeStr(
                        PacketBisUtil.getPcapTypeString(form.getPcapType()));
                    this.packetFileFormList.add(form);
                }
                // Merges rather than replaces the session list, so files shown from the report can
                // pass the later file name check alongside earlier listings.
                addListedFileNames(tmpFormList);
            }
            this.setTotal(page.getCount());
            // Runs last, so it can see whether the report produced any file forms.
            this.queryPcapTaskWithoutFile();
        }
        return "list";
    }
    
    /**
     * Builds a new list from the stored names plus each new name not already present and stores it
     * back. With stored names f1 and f2 and forms for f2 and f3, the session ends up holding f1,
     * f2, f3.
     */
    private void addListedFileNames(List<PacketFileForm> forms)
    {
        @SuppressWarnings("unchecked")
        List<String> listed =
            (List<String>)getSession().getAttribute(QUERY_PACKETFILE_IDS);
        List<String> names = (null == listed) ? new ArrayList<String>()
            : new ArrayList<String>(listed);
        for (PacketFileForm form : forms)
        {
            if (!names.contains(form.getFileName()))
            {
                names.add(form.getFileName());
            }
        }
        getSession().setAttribute(QUERY_PACKETFILE_IDS, names);
    }
    
    private void queryPcapTaskWithoutFile()
    {
        // Task ids are collected only when the listing found no files; a null form list is skipped
        // as well.
        if (null != this.packetFileFormList &&
            this.packetFileFormList.isEmpty())
        {
            // createQueryMap performs the access check, so this call can throw before any task is
            // read; the page covers every matching task from offset 0 up to Integer.MAX_VALUE.
            Paging taskPage =
                PacketBisUtil.getPacketTaskService()
                    .queryByPage(this.createQueryMap(),
                        0,
                        Integer.MAX_VALUE);
            List<PacketTaskForm> packetTaskList = taskPage.getData();
            StringBuffer taskBuffer = new StringBuffer();
            if (packetTaskList != null)
            {
                PacketTaskForm form = null;
                for (int i = 0; i < packetTaskList.size(); i++)
                {
                    form = packetTaskList.get(i);
                    // Ids are joined with commas and no trailing comma; tasks 3, 7 and 9 give
                    // "3,7,9", and no tasks give an empty string.
                    if (i != 0)
                    {
                        taskBuffer.append(',');
                    }
                    taskBuffer.append(form.getId());
                }
            }
            this.taskIds = taskBuffer.toString();
        }
    }
    
    /**
     * Builds the task query filter from deviceId and zoneId and checks the user's access to them
     * before returning it. A device id of 0 still goes into the filter as "0" but not into the
     * access list, and a blank zone id likewise goes into the filter without a lookup.
     */
    private Map<String, String> createQueryMap()
    {
        List<Long> moIDList = new ArrayList<Long>();
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != deviceId)
        {
            if (0 != deviceId)
            {
                moIDList.add(deviceId);
            }
            queryMap.put("pcapDeviceId", String.valueOf(deviceId));
        }
        if (null != zoneId)
        {
            if (StringUtils.isNotBlank(zoneId))
            {
                moIDList.add(
                    PacketBisUtil.getMoidByZoneid(Long.valueOf(zoneId)));
            }
            queryMap.put("zoneId", String.valueOf(zoneId));
        }
        PacketBisUtil.checkUserSecurity(moIDList);
        return queryMap;
    }
    
    /**
     * Turns the selected pcap type and file state codes into localized labels through the
     * BisConstants maps; a non-numeric code or any other failure is logged and leaves the label
     * unset.
     */
    private void initAdvanceCombox()
    {
        if (this.packetQueryBean != null)
        {
            try
            {
                String pcapTaskId = this.packetQueryBean.getPcapType();
                String fileStat = this.packetQueryBean.getFileState();
                if (pcapTaskId != null && !"".equals(pcapTaskId))
                {
                    this.combPcapType =
                        getText(BisConstants.getMapPacketTaskType().get(
                            Integer.parseInt(pcapTaskId)));
                }
                if (fileStat != null && !"".equals(fileStat))
                {
                    this.combFileState =
                        getText(BisConstants.getMapPacketFileStatus().get(
                            Integer.parseInt(fileStat)));
                }
            }
            catch (Exception e)
            {
                logger.error("init advance comb error", e);
            }
        }
    }
    
    /**
     * Checks two things in order: the file name must be among the listed files (skipped for
     * admins), then the user must have access to the collector at the given IP. If that IP matches
     * no collector, the second check runs with an empty id list.
     */
    private void checkOpeSecurity(String fileNameSelcet, String collectorIpAddress)
    {
        List<String> fileNameList = new ArrayList<String>();
        fileNameList.add(fileNameSelcet);
        checkSelectFileSecurity(fileNameList);
        List<Long> moIdList = new ArrayList<Long>();
        CollectorInfo collectorInfo =
            PacketBisUtil.getCollectorService()
                .getCollectorInfo(collectorIpAddress);
        if (null != collectorInfo)
        {
            moIdList.add(collectorInfo.getId());
        }
        PacketBisUtil.checkUserSecurity(moIdList);
    }
    
    /**
     * Shows the attack sources found in one capture file, with their total count, for the file
     * name and collector taken from packetFileForm.
     */
    public String findPacketAttackSource()
    {
        logger.info("Begin PacketFileAction findPacketAttackSource()");
        // Reserved characters are percent-encoded before decoding so they survive it. For example
        // "a+b" becomes "a%2Bb" and decodes back to "a+b" instead of "a b". If decoding fails, the
        // encoded name is used.
        String fileNameStr = urlFileNameTransferred(packetFileForm.getFileName());
        try
        {
            fileNameStr = URLDecoder.decode(fileNameStr, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error(
                "URLDecoder.decode failed in findPacketAttackSource, fileName:" +
                    getcleanedMessage(fileNameStr) + "  Exception:" + e);
        }
        String collectorIP = packetFileForm.getFtpAddress();
        Integer attackTypeInt = packetFileForm.getAttackType();
        // The access check runs before the service call, so an unlisted file or a collector the
        // user may not reach stops the request here.
        checkOpeSecurity(fileNameStr, collectorIP);
        logger.info("FindPacketAttackSource, fileName: " +
            getcleanedMessage(fileNameStr) + ", collectorIp: " + collectorIP);
        this.packetFileService = PacketBisUtil.getPacketFileService();
        Paging page =
            this.packetFileService.findAttackSource(collectorIP,
                fileNameStr,
                attackTypeInt,
                getStart(),
                getPageSize());
        this.attackerCountFormList = page.getData();
        this.setTotal(page.getCount());
        this.attackerNumber = String.valueOf(page.getCount());
        // Here combPcapType gets the raw numeric pcap type as text, not the localized label that
        // initAdvanceCombox would produce.
        this.combPcapType = String.valueOf(packetFileForm.getPcapType());
        return "list";
    }
    
    /**
     * Enforces that a non-admin user acts only on files named in the session list of listed files;
     * any single unknown name throws, so a batch passes or fails as a whole. It needs a user in
     * the session whose admin flag is non-null.
     */
    private void checkSelectFileSecurity(List<String> fileNameList)
    {
        User currentUser = (User)getSession().getAttribute("currentUser");
        Boolean isAdmin =
            Boolean.valueOf(currentUser.getIsAdmin().equalsIgnoreCase("true"));
        if (isAdmin)
        {
            return;
        }
        @SuppressWarnings("unchecked")
        List<String> queryFaultIds =
            (List<String>)getSession().getAttribute(QUERY_PACKETFILE_IDS);
        // With no listing in this session, every non-admin operation is rejected.
        if (null == queryFaultIds || queryFaultIds.isEmpty())
        {
            log.info("yue quan operation, no listed files");
            throw new LegoCheckedException(630114L);
        }
        // a non-admin may only operate on files from the last listed page
        for (String fileNameTemp : fileNameList)
        {
            String decodedFileName = fileNameTemp;
            // Names for which FilterUtil.isChineseChar is true are compared as given; all others
            // are URL-decoded once first, so "a%2Bb" is compared as "a+b", and a failed decode
            // falls back to the raw name.
            if (!FilterUtil.isChineseChar(fileNameTemp))
            {
                try
                {
                    decodedFileName = URLDecoder.decode(fileNameTemp, "UTF-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    logger.error(
                        "URLDecoder.decode failed in checkSelectFileSecurity, fileName:" +
                            getcleanedMessage(fileNameTemp) + "  Exception:" + e);
                }
            }
            if (!queryFaultIds.contains(decodedFileName))
            {
                log.info("yue quan operation,ids:" + getcleanedMessage(
                    decodedFileName));
                throw new LegoCheckedException(630114L);
            }
        }
    }
    
    /**
     * Encodes only the characters ! # + ; = @ [ ]; '%' is left alone, so percent sequences already
     * in the name still decode. Null or empty input is returned unchanged.
     */
    public String urlFileNameTransferred(String packetFileName)
    {
        if (StringUtils.isEmpty(packetFileName))
        {
            return packetFileName;
        }
        // percent-encode reserved characters so that decoding keeps them
        String name = packetFileName.replaceAll("\\!", "%21")
                 .replaceAll("\\#", "%23")
                 .replaceAll("\\+", "%2B")
                 .replaceAll("\\;", "%3B")
                 .replaceAll("\\=", "%3D")
                 .replaceAll("\\@", "%40")
                 .replaceAll("\\[", "%5B")
                 .replaceAll("\\]", "%5D");
        return name;
    }
    
    /**
     * Shows the parsed packets of one capture file. Paging goes to the session first, and
     * deviceVersion is set for a later analyzeSelFinger call on the same action.
     */
    public String packetPcapResolution()
    {
        logger.info("Begin PacketFileAction packetPcapResolution()");
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        String fileNameStr = urlFileNameTransferred(packetFileForm.getFileName());
        try
        {
            fileNameStr = URLDecoder.decode(fileNameStr, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error(
                "URLDecoder.decode failed in packetPcapResolution, fileName:" +
                    getcleanedMessage(fileNameStr) + "  Exception:" + e);
        }
        String collectorIP = packetFileForm.getFtpAddress();
        // Without a collector IP the method only logs and still returns "list", leaving the result
        // list and total unset.
        if (AticUtil.isNull(collectorIP))
        {
            logger.info("CollectorIp is null in packetPcapResolution() function!");
        }
        else
        {
            checkOpeSecurity(fileNameStr, collectorIP);
            logger.info("PcapResolution, fileName: " + getcleanedMessage(
                fileNameStr) + ", collectorIp: " + collectorIP);
            IAticDeviceService aitcDeviceService =
                PacketBisUtil.getIFirewallService();
            AticDevice aticDeviceIp =
                aitcDeviceService.getDeviceByIp(packetFileForm.getDeviceIp());
            // The device that captured the file must be known by its IP, otherwise the request
            // ends with a LegoCheckedException.
            if (null == aticDeviceIp)
            {
                throw new LegoCheckedException(201L);
            }
            this.deviceVersion =
                aitcDeviceService.getDeviceByIp(packetFileForm.getDeviceIp())
                    .getVersion();
            this.packetFileService = PacketBisUtil.getPacketFileService();
            Paging page =
                this.packetFileService.findPcapResolution(fileNameStr,
                    collectorIP,
                    getStart(),
                    getPageSize());
            this.pcapResolutionDataList = page.getData();
            this.setTotal(page.getCount());
        }
        return "list";
    }
    
    
    /**
     * Writes one parsed packet's data, chosen by num, straight to the response.
     */
    public void packetPcapResolutionData()
    {
        logger.info("Begin PacketFileAction packetPcapResolutionData()");
        String result = null;
        this.packetFileService = PacketBisUtil.getPacketFileService();
        result = this.packetFileService.findPcapResolutionData(num);
        responseResult(result);
    }
    
    /**
     * Lists the attack log entries tied to a capture. Without a query bean an empty one is created
     * and the access check is skipped; with one, the zone, the device found by IP and the
     * collector found by address are checked first.
     */
    public String pcap2AttackLogDetail()
    {
        logger.info("Begin PacketFileAction pcap2AttackLogDetail()");
        this.packetFileService = PacketBisUtil.getPacketFileService();
        if (null == this.pcapQueryBean)
        {
            this.pcapQueryBean = new PcapLogQueryBean();
        }
        else
        {
            List<Long> moIdList = new ArrayList<Long>();
            Long moId =
                PacketBisUtil.getMoidByZoneid(this.pcapQueryBean.getZoneId());
            moIdList.add(moId);
            AticDevice aticDevice =
                PacketBisUtil.getIFirewallService()
                    .getDeviceByIp(pcapQueryBean.getDeviceIp());
            if (null != aticDevice)
            {
                moIdList.add(aticDevice.getMoId());
            }
            CollectorInfo collectorInfo =
                PacketBisUtil.getCollectorService()
                    .getCollectorInfo(pcapQueryBean.getFtpAddress());
            if (null != collectorInfo)
            {
                moIdList.add(collectorInfo.getId());
            }
            PacketBisUtil.checkUserSecurity(moIdList);
        }
        Paging page =
            packetFileService.pcap2AttackLogDetail(pcapQueryBean,
                getStart(),
                getPageSize());
        attackLogDetailFormList = page.getData();
        if (!attackLogDetailFormList.isEmpty())
        {
            for (AttackLogDetailForm form : attackLogDetailFormList)
            {
                // Same attack type naming as the report listing: from 10 upward the display name,
                // below 10 the custom name; the attack status also gets its display text.
                if (form.getAttackTypeValue() >= 10)
                {
                    form.setAttackTypes(PacketAnalysisUtil.getDisplayAttackType(
                        String.valueOf(form.getAttackTypeValue())));
                }
                else
                {
                    form.setAttackTypes(getCustomAttackTypeName());
                }
                form.setAttackStatusStr(
                    PacketBisUtil.getDsipalyAttackStatus(form.getAttackStatus()));
            }
        }
        setTotal(page.getCount());
        return "list";
    }
    
    /**
     * Chooses the protocol label for a capture. Attack types below 10 take it from the protocol
     * value: 1 gives TCP, 2 UDP, 3 HTTP, anything else IP. From 10 upward the attack type is
     * looked up in the table below, and a missing code such as 28 or 74 gives "IP". For example,
     * (5, 2) gives "UDP" and (56, any) gives "DNS(No Such Name)".
     */
    public String getProtocolType(int attackTypeInt, int protocolStr)
    {
        String protocolType = "IP";
        Map<Integer, String> customServiceMap = new HashMap<Integer, String>();
        customServiceMap.put(1, "TCP");
        customServiceMap.put(2, "UDP");
        customServiceMap.put(3, "HTTP");
        Map<Integer, String> elseProtocolMap = new HashMap<Integer, String>();
        elseProtocolMap.put(10, "TCP");
        elseProtocolMap.put(11, "TCP");
        elseProtocolMap.put(12, "TCP");
        elseProtocolMap.put(13, "TCP");
        elseProtocolMap.put(14, "TCP");
        elseProtocolMap.put(15, "TCP");
        elseProtocolMap.put(16, "TCP");
        elseProtocolMap.put(17, "TCP");
        elseProtocolMap.put(18, "TCP");
        elseProtocolMap.put(19, "UDP");
        elseProtocolMap.put(20, "UDP");
        elseProtocolMap.put(21, "UDP");
        elseProtocolMap.put(22, "UDP");
        elseProtocolMap.put(23, "ICMP");
        elseProtocolMap.put(24, "IP");
        elseProtocolMap.put(25, "IP");
        elseProtocolMap.put(26, "TCP");
        elseProtocolMap.put(27, "HTTP");
        elseProtocolMap.put(29, "DNS");
        elseProtocolMap.put(30, "DNS");
        elseProtocolMap.put(31, "UDP");
        elseProtocolMap.put(32, "TCP");
        elseProtocolMap.put(33, "HTTP");
        elseProtocolMap.put(34, "TCP");
        elseProtocolMap.put(35, "TCP");
        elseProtocolMap.put(36, "UDP");
        elseProtocolMap.put(37, "UDP");
        elseProtocolMap.put(38, "ICMP");
        elseProtocolMap.put(39, "IP");
        elseProtocolMap.put(40, "TCP");
        elseProtocolMap.put(41, "HTTP");
        elseProtocolMap.put(42, "DNS");
        elseProtocolMap.put(43, "DNS");
        elseProtocolMap.put(44, "DNS");
        elseProtocolMap.put(45, "DNS");
        elseProtocolMap.put(46, "DNS");
        elseProtocolMap.put(47, "DNS");
        elseProtocolMap.put(48, "DNS");
        elseProtocolMap.put(49, "DNS");
        elseProtocolMap.put(50, "DNS");
        elseProtocolMap.put(51, "DNS");
        elseProtocolMap.put(52, "IP");
        elseProtocolMap.put(53, "TCP");
        elseProtocolMap.put(54, "TCP");
        elseProtocolMap.put(55, "UDP");
        elseProtocolMap.put(56, "DNS(No Such Name)");
        elseProtocolMap.put(57, "IP");
        elseProtocolMap.put(58, "IP");
        elseProtocolMap.put(59, "HTTP");
        elseProtocolMap.put(60, "IP");
        elseProtocolMap.put(61, "IP");
        elseProtocolMap.put(62, "HTTP");
        elseProtocolMap.put(63, "IP");
        elseProtocolMap.put(64, "UDP");
        elseProtocolMap.put(65, "IP");
        elseProtocolMap.put(66, "IP");
        elseProtocolMap.put(67, "IP");
        elseProtocolMap.put(68, "IP");
        elseProtocolMap.put(69, "TCP");
        elseProtocolMap.put(70, "UDP");
        elseProtocolMap.put(71, "ICMP");
        elseProtocolMap.put(72, "IP");
        elseProtocolMap.put(73, "IP");
        try
        {
            // custom attack types take the protocol from the protocol value
            if (attackTypeInt < 10)
            {
                // Scanning the entries has the same result as a map lookup, since each key appears
                // once; the int argument is compared against each unboxed key.
                for (Map.Entry<Integer, String> cmt : customServiceMap.entrySet())
                {
                    if (protocolStr == cmt.getKey())
                    {
                        protocolType = cmt.getValue();
                    }
                }
            }
            else
            {
                for (Map.Entry<Integer, String> et : elseProtocolMap.entrySet())
                {
                    if (attackTypeInt == et.getKey())
                    {
                        protocolType = et.getValue();
                    }
                }
            }
        }
        catch (Exception e)
        {
            logger.error("getProtocolType error !", e);
        }
        return protocolType;
    }
    
    /**
     * Analyses one capture file into per-protocol statistics and splits each result list into the
     * lists the page draws. It sets a display flag per protocol and the hasData flag, and also
     * publishes them as request attributes. With no form it returns "success" at once, without
     * setting any request attributes.
     */
    public String packetAnalysis()
    {
        logger.info("Begin PacketFileAction openFingerPrint()");
        if (null == packetAnalysisForm){
            return "success";
        }
        // Both values must be numeric strings, otherwise parseInt throws NumberFormatException;
        // the form's protocol is then replaced by the label, and transformProtocol maps it again
        // for the service.
        int attackTypeInt = Integer.parseInt(this.packetAnalysisForm.getAttackType());
        int protocolInt = Integer.parseInt(this.packetAnalysisForm.getProtocol());
        String protocolStr = getProtocolType(attackTypeInt, protocolInt);
        this.packetAnalysisForm.setProtocol(protocolStr);
        logger.info("Begin PacketFileAction getFingerPrint()");
        String fileNameStr = urlFileNameTransferred(packetAnalysisForm.getFileName());
        try
        {
            fileNameStr = URLDecoder.decode(fileNameStr, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error(
                "URLDecoder.decode failed in packetPcapResolution, fileName:" +
                    getcleanedMessage(fileNameStr) + "  Exception:" + e);
        }
        String collectorIP = packetAnalysisForm.getCollectorIp();
        checkOpeSecurity(fileNameStr, collectorIP);
        this.packetFileService = PacketBisUtil.getPacketFileService();
        this.packetAnalysis =
            this.packetFileService.getPacketAnalysisResult(fileNameStr,
                transformProtocol(protocolStr),
                collectorIP);
        if (null != this.packetAnalysis)
        {
            List<IpPacketInfo> ipPacketInfoListTemp =
                packetAnalysis.getIpPacketInfoList();
            List<UdpPacketInfo> udpPacketInfoListTemp =
                packetAnalysis.getUdpPacketInfoList();
            List<UdpPacketInfo> udpFingerInfoListTemp =
                packetAnalysis.getUdpFingerInfoList();
            List<TcpPacketInfo> tcpPacketInfoListTemp =
                packetAnalysis.getTcpPacketInfoList();
            // The DNS and HTTP lists are taken as returned and replace the initial empty lists, so
            // they become null if the result holds null lists.
            dnsPacketInfoList = packetAnalysis.getDnsPacketInfoList();
            httpPacketInfoList = packetAnalysis.getHttpPacketInfoList();
            List<HttpPacketInfo> httpRequestInfoListTemp =
                packetAnalysis.getHttpRequestInfoList();
            if (null != ipPacketInfoListTemp && !ipPacketInfoListTemp.isEmpty())
            {
                // A flag becomes true when the first entry's total is 0 and false otherwise; that
                // first entry is also kept separately for the count display.
                this.ipLimitDisplay =
                    ipPacketInfoListTemp.get(0).getIpNum() == 0 ? true : false;
                ipPacketInfoForNum.add(ipPacketInfoListTemp.get(0));
                // One entry can go into both lists: into the source list when its source IP count
                // is positive, and into the length list when its length count is positive.
                for (int i = 0; i < ipPacketInfoListTemp.size(); i++)
                {
                    IpPacketInfo info = ipPacketInfoListTemp.get(i);
                    if (0 < info.getSrcIpNum())
                    {
                        ipPacketInfoList.add(info);
                    }
                    if (0 < info.getIpLengthNum())
                    {
                        ipPacketLengthList.add(info);
                    }
                }
            }
            if (null != udpPacketInfoListTemp &&
                !udpPacketInfoListTemp.isEmpty())
            {
                udpLimitDisplay =
                    udpPacketInfoListTemp.get(0).getUdpNum() == 0 ? true
                        : false;
                udpPacketInfoForNum.add(udpPacketInfoListTemp.get(0));
                for (int i = 0; i < udpPacketInfoListTemp.size(); i++)
                {
                    UdpPacketInfo info = udpPacketInfoListTemp.get(i);
                    if (0 < info.getUdpPortNum())
                    {
                        udpPacketInfoList.add(info);
                    }
                }
            }
            if (null != udpFingerInfoListTemp &&
                !udpFingerInfoListTemp.isEmpty())
            {
                for (int i = 0; i < udpFingerInfoListTemp.size(); i++)
                {
                    UdpPacketInfo info = udpFingerInfoListTemp.get(i);
                    if (0 < info.getFingerNum())
                    {
                        udpFingerInfoList.add(info);
                    }
                }
            }
            // UDP fingerprint entries clear the UDP flag even when the UDP total was 0, so the UDP
            // part is still treated as having data.
            if (udpLimitDisplay && null != udpFingerInfoList &&
                !udpFingerInfoList.isEmpty())
            {
                udpLimitDisplay = false;
            }
            if (null != tcpPacketInfoListTemp &&
                !tcpPacketInfoListTemp.isEmpty())
            {
                tcpLimitDisplay =
                    tcpPacketInfoListTemp.get(0).getTcpNum() == 0 ? true
                        : false;
                tcpPacketInfoForNum.add(tcpPacketInfoListTemp.get(0));
                for (int i = 0; i < tcpPacketInfoListTemp.size(); i++)
                {
                    TcpPacketInfo info = tcpPacketInfoListTemp.get(i);
                    if (0 < info.getTcpPortNum())
                    {
                        tcpPacketInfoList.add(info);
                    }
                    if (0 < info.getTcpFlagNum())
                    {
                        tcpPacketFlagList.add(info);
                    }
                }
            }
            if (null != dnsPacketInfoList && !dnsPacketInfoList.isEmpty())
            {
                dnsLimitDisplay =
                    dnsPacketInfoList.get(0).getDnsNum() == 0 ? true : false;
                dnsPacketInfoForNum.add(dnsPacketInfoList.get(0));
                // The DNS list is read as four blocks of five: entries 0–4 are first-level names,
                // 5–9 second-level, 10–14 third-level and 15–19 fourth-level. subList throws
                // IndexOutOfBoundsException if the service returns fewer than 20 entries.
                List<DnsPacketInfo> dnsPacketFirstInfoListTemp =
                    dnsPacketInfoList.subList(0, 5);
                for (int i = 0; i < dnsPacketFirstInfoListTemp.size(); i++)
                {
                    DnsPacketInfo info = dnsPacketFirstInfoListTemp.get(i);
                    if (0 < info.getFirstLevelDomainNameNum())
                    {
                        dnsPacketFirstInfoList.add(info);
                    }
                }
                List<DnsPacketInfo> dnsPacketSecondInfoListTemp =
                    dnsPacketInfoList.subList(5, 10);
                for (int i = 0; i < dnsPacketSecondInfoListTemp.size(); i++)
                {
                    DnsPacketInfo info = dnsPacketSecondInfoListTemp.get(i);
                    if (0 < info.getSecondLevelDomainNameNum())
                    {
                        dnsPacketSecondInfoList.add(info);
                    }
                }
                List<DnsPacketInfo> dnsPacketThirdInfoListTemp =
                    dnsPacketInfoList.subList(10, 15);
                for (int i = 0; i < dnsPacketThirdInfoListTemp.size(); i++)
                {
                    DnsPacketInfo info = dnsPacketThirdInfoListTemp.get(i);
                    if (0 < info.getThreeLevelDomainNameNum())
                    {
                        dnsPacketThirdInfoList.add(info);
                    }
                }
                List<DnsPacketInfo> dnsPacketForthInfoListTemp =
                    dnsPacketInfoList.subList(15, 20);
                for (int i = 0; i < dnsPacketForthInfoListTemp.size(); i++)
                {
                    DnsPacketInfo info = dnsPacketForthInfoListTemp.get(i);
                    if (0 < info.getFourLevelDomainNameNum())
                    {
                        dnsPacketForthInfoList.add(info);
                    }
                }
            }
            if (null != httpPacketInfoList && !httpPacketInfoList.isEmpty())
            {
                httpLimitDisplay =
                    httpPacketInfoList.get(0).getHttpNum() == 0 ? true : false;
                httpPacketInfoForNum.add(httpPacketInfoList.get(0));
                // The HTTP list is read as fixed blocks: 25 URIs at 0–24, then five each of hosts
                // (25–29), user agents (30–34), cookies (35–39) and referrers (40–44), so it must
                // hold at least 45 entries.
                List<HttpPacketInfo> httpUriListTemp =
                    httpPacketInfoList.subList(0, 25);
                for (int i = 0; i < httpUriListTemp.size(); i++)
                {
                    HttpPacketInfo info = httpUriListTemp.get(i);
                    if (0 < info.getUriNum())
                    {
                        httpUriList.add(info);
                    }
                }
                List<HttpPacketInfo> httpHostListTemp =
                    httpPacketInfoList.subList(25, 30);
                for (int i = 0; i < httpHostListTemp.size(); i++)
                {
                    HttpPacketInfo info = httpHostListTemp.get(i);
                    if (0 < info.getHostNum())
                    {
                        httpHostList.add(info);
                    }
                }
                List<HttpPacketInfo> httpUserAgentListTemp =
                    httpPacketInfoList.subList(30, 35);
                for (int i = 0; i < httpUserAgentListTemp.size(); i++)
                {
                    HttpPacketInfo info = httpUserAgentListTemp.get(i);
                    if (0 < info.getUserAgentNum())
                    {
                        httpUserAgentList.add(info);
                    }
                }
                List<HttpPacketInfo> httpCookieListTemp =
                    httpPacketInfoList.subList(35, 40);
                for (int i = 0; i < httpCookieListTemp.size(); i++)
                {
                    HttpPacketInfo info = httpCookieListTemp.get(i);
                    if (0 < info.getCookieNum())
                    {
                        httpCookieList.add(info);
                    }
                }
                List<HttpPacketInfo> httpRefferListTemp =
                    httpPacketInfoList.subList(40, 45);
                for (int i = 0; i < httpRefferListTemp.size(); i++)
                {
                    HttpPacketInfo info = httpRefferListTemp.get(i);
                    if (0 < info.getReferNum())
                    {
                        httpRefferList.add(info);
                    }
                }
            }
            if (null != httpRequestInfoListTemp &&
                !httpRequestInfoListTemp.isEmpty())
            {
                for (int i = 0; i < httpRequestInfoListTemp.size(); i++)
                {
                    HttpPacketInfo info = httpRequestInfoListTemp.get(i);
                    if (0 < info.getHttpRequestNum())
                    {
                        httpRequestInfoList.add(info);
                    }
                }
            }
            // Like UDP, HTTP request entries clear the HTTP flag even when the HTTP total was 0.
            if (httpLimitDisplay && null != httpRequestInfoList &&
                !httpRequestInfoList.isEmpty())
            {
                httpLimitDisplay = false;
            }
        }
        // The flags go to the request as the strings "true" or "false", in addition to being
        // readable through their getters.
        this.fetchRequest()
            .setAttribute("ipLimitDisplay",
                String.valueOf(this.ipLimitDisplay));
        this.fetchRequest()
            .setAttribute("udpLimitDisplay",
                String.valueOf(this.udpLimitDisplay));
        this.fetchRequest()
            .setAttribute("tcpLimitDisplay",
                String.valueOf(this.tcpLimitDisplay));
        this.fetchRequest()
            .setAttribute("dnsLimitDisplay",
                String.valueOf(this.dnsLimitDisplay));
        this.fetchRequest()
            .setAttribute("httpLimitDisplay",
                String.valueOf(this.httpLimitDisplay));
        // Data is reported as absent only when all five protocol flags are still true.
        if (this.ipLimitDisplay && this.udpLimitDisplay &&
            this.tcpLimitDisplay && this.dnsLimitDisplay &&
            this.httpLimitDisplay)
        {
            this.hasData = false;
        }
        this.fetchRequest()
            .setAttribute("hasData", String.valueOf(this.hasData));
        return SUCCESS;
    }

    /**
     * Converts the display label "DNS(No Such Name)", in any case, to the service code "DNS_N";
     * every other label, null included, is passed on unchanged.
     */
    private String transformProtocol(String protocolStr)
    {
        String protocolType = null;
        if ("DNS(No Such Name)".equalsIgnoreCase(protocolStr))
        {
            protocolType = "DNS_N";
        }
        else
        {
            protocolType = protocolStr;
        }
        return protocolType;
    }

    /**
     * Deploys the fingerprints built from the request's contents, offsets and protocol, using the
     * regular operation log key.
     */
    public void deployZoneFinger()
    {
        this.addZoneFinger(false);
    }
    
    /**
     * Prepares a manual fingerprint for the page without deploying it. The name is
     * "ManualFingerprint" followed by the current time to the millisecond. content, offset and
     * deviceVersion must all be non-null.
     */
    public String analyzeSelFinger()
    {
        this.fingerName = "ManualFingerprint" + this.getCurrentTimeString();
        this.content = this.content.trim();
        this.offset = this.offset.trim();
        // Devices whose version starts with "V100R001" and does not contain "SPC900" keep at most
        // 16 content characters; all others keep at most 64. For example, 70 characters on any
        // other version are cut to 64, and 20 characters on such a V100R001 device to 16.
        if (this.deviceVersion.startsWith("V100R001") &&
            this.content.length() > 16 && !this.deviceVersion.contains("SPC900"))
        {
            this.content = this.content.substring(0, 16);
        }
        else if (this.content.length() > 64)
        {
            this.content = this.content.substring(0, 64);
        }
        checkFingerprint(this.content, this.offset);
        return "success";
    }
    
    private String getCurrentTimeString()
    {
        SimpleDateFormat sdf =
            new SimpleDateFormat("yyyyMMddhhmmssSSS");
        return sdf.format(new Date());
    }
    
    /**
     * Adds a fingerprint entered by hand. The name is trimmed and checked by PolicyUtil, the
     * content and offset are validated, and a name already held by an existing filter ends with
     * "FingerNameExist" and a failure log entry.
     */
    public void addManualFinger()
    {
        this.fingerName = this.fingerName.trim();
        PolicyUtil.checkFilterBeforeAdd(this.fingerName);
        this.content = this.content.trim();
        this.offset = this.offset.trim();
        this.checkFingerprint(this.content, this.offset);
        IFilterService filterService = PacketBisUtil.getFilterService();
        FilterForm filterForm = filterService.queryByName(this.fingerName);
        if (null != filterForm)
        {
            responseResult("FingerNameExist");
            getOperateLog().normal("atic.bis.pcap.finger.deployFinger",
                "lego.dic.module.AticBis",
                null,
                false,
                "atic.bis.packetFile.addFingerSummary.failed2",
                null);
            return;
        }
        // A manual fingerprint is a single content/offset pair with protocol "IP", so
        // addZoneFinger accepts it only on devices whose DDoS version is "4".
        this.contents = new String[] {this.content};
        this.offsets = new String[] {this.offset};
        this.protocol = "IP";
        this.addZoneFinger(true);
    }
    
    /**
     * Checks the offset and content in the form "<offset> \xHH\xHH...". For offset "0" and content
     * "0a1b" the text checked is "0 \x0a\x1b" followed by eight spaces. The content must have an
     * even number of characters, or substring runs past its end.
     */
    private void checkFingerprint(String filterContent, String filterOffset)
    {
        // builds "<offset> \xHH\xHH..." from the hex content
        StringBuffer fingerPrint = new StringBuffer(filterOffset.trim() + " ");
        for (int i = 0; i < filterContent.trim()
            .length(); i += 2)
        {
            fingerPrint.append(
                "\\x" + filterContent.trim()
                    .substring(i, i + 2));
        }
        fingerPrint.append("        ");
        FilterUtil.checkFingerprint(fingerPrint.toString());
    }
    
    /**
     * Deploys the request's fingerprint items to a zone on one device. Each failing check writes a
     * result string and a failure log entry, then returns: zone not found, device not found, or a
     * protocol the device's DDoS version does not support. The summary log entry is written as
     * soon as the zone is found, before the device checks.
     */
    public void addZoneFinger(boolean isManualFinger)
    {
        logger.info("Begin PacketFileAction deployZoneFinger()");
        String userName = "";
        ZoneInfoForm zone = null;
        // A null or blank zone id leaves the zone null and leads to "UserNotExist".
        if (null != zoneId && !"".equals(zoneId))
        {
            zone =
                PacketBisUtil.getZoneService()
                    .getById(Long.parseLong(zoneId));
        }
        String operation = "atic.bis.pcap.finger.deployFinger";
        if (null != zone)
        {
            userName = zone.getZoneDesc();
            if (isManualFinger)
            {
                operation = "atic.bis.pcap.manualadd.finger.deployFinger";
            }
            getOperateLog().normal(operation,
                "lego.dic.module.AticBis",
                userName,
                false,
                "atic.bis.packetFile.addFingerSummary",
                new String[] {userName});
        }
        else
        {
            logger.error(
                "The zone (zoneId = " + zoneId + ") dosen't exist !");
            responseResult("UserNotExist");
            getOperateLog().normal("atic.bis.pcap.finger.deployFinger",
                "lego.dic.module.AticBis",
                userName,
                false,
                "atic.bis.packetFile.addFingerSummary.failed2",
                new String[] {userName});
            return;
        }
        this.firewallService = PacketBisUtil.getIFirewallService();
        AticDevice firewall = this.firewallService.getDeviceByIp(this.deviceIp);
        if (null == firewall)
        {
            logger.error("device not exist! device ip is " + this.deviceIp);
            responseResult("DeviceNotExist");
            getOperateLog().normal(operation,
                "lego.dic.module.AticBis",
                userName,
                false,
                "atic.bis.packetFile.addFingerSummary.failed1",
                new String[] {userName});
            return;
        }
        // zoneId is known to be numeric here, because the zone lookup above succeeded with it; the
        // access check then covers the zone's object and the device.
        Long moId = PacketBisUtil.getMoidByZoneid(Long.valueOf(this.zoneId));
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        moIdList.add(firewall.getMoId());
        PacketBisUtil.checkUserSecurity(moIdList);
        // The IP is converted to its long form and back to a string inside getDeviceVersion before
        // the version service is asked.
        String ddosVersion =
            this.getDeviceVersion(AticUtil.convertIpFromStr2Long(
                this.deviceIp));
        // Version rules, with protocol required non-null: "IP" needs version "4", "DNS(No Such
        // Name)" needs "4" or "2", and "ICMP" is refused on version "1".
        if (!"4".equalsIgnoreCase(ddosVersion) &&
            "IP".equalsIgnoreCase(this.protocol.trim()))
        {
            logger.error(
                "protocol is " + getcleanedMessage(this.protocol.trim()) +
                    ", device don't support");
            responseResult("DeviceNotSupport");
            getOperateLog().normal(operation,
                "lego.dic.module.AticBis",
                userName,
                false,
                "atic.bis.packetFile.addFingerSummary.failed1",
                new String[] {userName});
            return;
        }
        if ("DNS(No Such Name)".equalsIgnoreCase(this.protocol.trim()))
        {
            if (!"4".equalsIgnoreCase(ddosVersion) &&
                !"2".equalsIgnoreCase(ddosVersion))
            {
                logger.error("devType:" + firewall.getDeviceModel() +
                    ", device don't support dns request domain !");
                responseResult("DeviceNotSupportDomain");
                getOperateLog().normal(operation,
                    "lego.dic.module.AticBis",
                    userName,
                    false,
                    "atic.bis.packetFile.addFingerSummary.failed1",
                    new String[] {userName});
                return;
            }
        }
        if ("1".equalsIgnoreCase(ddosVersion) &&
            "ICMP".equalsIgnoreCase(this.protocol.trim()))
        {
            logger.error("devType:" + firewall.getDeviceModel() +
                ", protocol:" + this.protocol.trim() + "; device don't support");
            responseResult("DeviceNotSupport");
            getOperateLog().normal(operation,
                "lego.dic.module.AticBis",
                userName,
                false,
                "atic.bis.packetFile.addFingerSummary.failed1",
                new String[] {userName});
            return;
        }
        if (null != this.contents)
        {
            // Only the first content decides: if it contains "0x", every content has all "0x" and
            // spaces removed, so "0x0a 0x1b" becomes "0a1b".
            if (this.contents[0].contains("0x"))
            {
                for (int i = 0; i < this.contents.length; i++)
                {
                    String contentTemp = this.contents[i];
                    contentTemp = contentTemp.replace("0x", "").replace(" ", "");
                    this.contents[i] = contentTemp;
                }
            }
        }
        this.addZoneFingerItems(Long.valueOf(this.zoneId),
            userName,
            firewall);
    }
    
    /**
     * Sends one add call per content/offset pair, so offsets must be at least as long as contents.
     * Each call runs even after earlier ones fail, and nothing is undone.
     */
    private void addZoneFingerItems(Long zoneID, String userNameStr,
        AticDevice firewall)
    {
        IZoneMgrNorthSerice service = PacketBisUtil.getZoneMgrNorthSerice();
        int fail = 0;
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        String detailName =
            getText("atic.bis.pcap.file.add.finger");
        for (int i = 0; i < this.contents.length; i++)
        {
            BatchOperation bo = new BatchOperation();
            bo.setTargetName(this.contents[i] + "/" + this.offsets[i]);
            bo.setDetailParam(new String[] {detailName, userNameStr});
            ZoneFingerPrintForm zoneFingerForm = new ZoneFingerPrintForm();
            zoneFingerForm.setContent(this.contents[i]);
            // A blank or null protocol is sent as null; otherwise it is trimmed.
            if (null != this.protocol && !"".equals(this.protocol.trim()))
            {
                zoneFingerForm.setProtocol(this.protocol.trim());
            }
            else
            {
                zoneFingerForm.setProtocol(null);
            }
            zoneFingerForm.setOffset(this.offsets[i]);
            zoneFingerForm.setZoneId(zoneID);
            zoneFingerForm.setDevId(firewall.getMoId());
            zoneFingerForm.setMatchType(1);
            zoneFingerForm.setContentType(2);
            Integer errcode =
                service.addZoneFingerItem(zoneID,
                    firewall.getMoId(),
                    zoneFingerForm,
                    this.fingerName);
            // A non-zero code marks that item as failed. When all succeed only "addFingerSuccess"
            // is written; otherwise a batch result is sent with counts, so 3 items with 1 failure
            // give total 3, failed 1, succeeded 2.
            if (0 != errcode.intValue())
            {
                bo.setErrorCode(errcode.intValue());
                fail++;
            }
            batchOpList.add(bo);
        }
        if (fail == 0)
        {
            responseResult("addFingerSuccess");
            return;
        }
        batchOperationResult = new BatchOperationResult();
        batchOperationResult.setResult(batchOpList);
        batchOperationResult.setFailCount(fail);
        batchOperationResult.setTotalCount(this.contents.length);
        batchOperationResult.setSucceedCount(this.contents.length - fail);
        bathResult(batchOperationResult);
    }
    
    /**
     * Turns the long IP back into its text form and asks the common service for the DDoS version
     * string.
     */
    private String getDeviceVersion(Long deviceIP)
    {
        ICommonUtilService commonUtilService =
            PacketBisUtil.getICommonUtilService();
        return commonUtilService.getDDoSVersion(AticUtil.convertIpFromLong2Str(
            deviceIP));
    }
    
    /**
     * Lists the capture files stored on the collector of packetAnalysisForm, which must be
     * non-null, with protocol labels filled in. The file names are added to the session list so
     * these files pass the later file name check.
     */
    public String getAllpcapFiles()
    {
        logger.info("Begin PacketFileAction getAllpcapFiles()");
        this.fingerStart = getFingerStart();
        // A page size of zero or less falls back to getFingerPageSize, which needs a session value
        // whenever the request has a fingerPageSize parameter or a query bean.
        if (this.fingerPageSize <= 0)
        {
            this.fingerPageSize = getFingerPageSize();
        }
        getSession().setAttribute("fingerPageSize", this.fingerPageSize);
        getSession().setAttribute("fingerStart", this.fingerStart);
        String collectorIP =
            this.packetAnalysisForm.getCollectorIp();
        List<Long> moIdList = new ArrayList<Long>();
        CollectorInfo collectorInfo =
            PacketBisUtil.getCollectorService()
                .getCollectorInfo(collectorIP);
        if (null != collectorInfo)
        {
            moIdList.add(collectorInfo.getId());
        }
        PacketBisUtil.checkUserSecurity(moIdList);
        this.packetFileService = PacketBisUtil.getPacketFileService();
        if (null == packetQueryBean)
        {
            packetQueryBean = new PacketQueryBean();
        }
        User currentUser = (User)getSession().getAttribute("currentUser");
        if (currentUser != null)
        {
            // The admin flag is true only when getIsAdmin() equals "true" ignoring case; a null
            // flag would throw here.
            Boolean isAdmin = Boolean.valueOf(currentUser.getIsAdmin().equalsIgnoreCase("true"));
            packetQueryBean.setCurrentUseId(currentUser.getUserID());
            packetQueryBean.setIsAdmin(isAdmin);
        }
        Paging page =
            this.packetFileService.getPcapFilesByCollector(collectorIP,
                this.fingerStart,
                this.fingerPageSize,
                this.packetQueryBean);
        this.zonePacketInfos = page.getData();
        if (null != this.zonePacketInfos)
        {
            for (PacketFileForm form : zonePacketInfos)
            {
                // Each file's protocol label comes from getProtocolType, using its attack type and
                // protocol value.
                form.setProtocolType(getProtocolType(form.getAttackType(), form.getProtocol()));
            }
            addListedFileNames(this.zonePacketInfos);
        }
        this.setTotal(page.getCount());
        return "success";
    }
    
    /**
     * Replaces carriage returns and line feeds with '_' so a logged value stays on one line;
     * "a\nb" is logged as "a_b", and null becomes an empty string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Adds blacklist entries to a zone, one per IP, with the protocol and port taken from the
     * arrays at the same index. ipsOfBlack must be non-empty, because the comma join drops its
     * last character with substring(0, length - 1); protocolsOfBlack and portsOfBlack must be at
     * least as long.
     */
    public void addBlacklist()
    {
        logger.info("Begin PacketFileAction addBlacklist()");
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < this.ipsOfBlack.length; i++)
        {
            buf.append(this.ipsOfBlack[i])
                .append(',');
        }
        String ipList = buf.toString();
        ipList = ipList.substring(0, ipList.length() - 1);
        String userName = "";
        ZoneInfoForm zone = null;
        if (null != this.zoneIdOfBlack && !"".equals(String.valueOf(this.zoneIdOfBlack)))
        {
            zone =
                PacketBisUtil.getZoneService()
                    .getById(this.zoneIdOfBlack);
        }
        // When the zone is not found, the method only writes "UserNotExist" and makes no access
        // check or service call.
        if (null != zone)
        {
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(PacketBisUtil.getMoidByZoneid(this.zoneIdOfBlack));
            PacketBisUtil.checkUserSecurity(moIdList);
            userName = zone.getZoneDesc();
            getOperateLog().normal("atic.bis.packet.file.add.blacklist",
                "lego.dic.module.AticBis",
                userName,
                false,
                "atic.bis.packetFile.addBlackSummary",
                new String[] {userName, ipList});
            if (null != this.zoneIdOfBlack && !"".equals(String.valueOf(this.zoneIdOfBlack)))
            {
                IZoneMgrNorthSerice service =
                    PacketBisUtil.getZoneMgrNorthSerice();
                List<ZoneBlacklistForm> blacklistForms =
                    new ArrayList<ZoneBlacklistForm>();
                for (int i = 0; i < this.ipsOfBlack.length; i++)
                {
                    ZoneBlacklistForm blackList = new ZoneBlacklistForm();
                    blackList.setZoneId(this.zoneIdOfBlack);
                    String ip = this.ipsOfBlack[i];
                    logger.info("black ip is: " + ip);
                    // single-host mask
                    if (IPUtil.isIpv6(ip))
                    {
                        blackList.setIpAndMask(ip + "/" + 128);
                    }
                    else
                    {
                        blackList.setIpAndMask(ip + "/" + 32);
                    }
                    logger.info(
                        "blist is: " + getcleanedMessage(blackList.toString()));
                    // "OTHER" in any case is sent as protocol "ALL"; other values pass unchanged.
                    if ("OTHER".equalsIgnoreCase(this.protocolsOfBlack[i]))
                    {
                        blackList.setProtocol("ALL");
                    }
                    else
                    {
                        blackList.setProtocol(this.protocolsOfBlack[i]);
                    }
                    // A port of 0 or -1 leaves the entry without a port; validatePortsOfBlack
                    // accepts both.
                    if (this.portsOfBlack[i] > 0)
                    {
                        blackList.setPort(this.portsOfBlack[i]);
                    }
                    blacklistForms.add(blackList);
                }
                // All entries go to the service in one call, and "success" is written without
                // checking any result.
                service.addBlackListItems(blacklistForms);
                responseResult("success");
            }
            else
            {
                logger.error(
                    "zoneId is null in addBlacklist() function!");
                throw new LegoCheckedException(570609L);
            }
        }
        else
        {
            responseResult("UserNotExist");
        }
    }
    
    /**
     * Deletes the named capture files from the given collectors after checking the names against
     * the listed files and the user's access to each collector. collectorIps must be non-null
     * whenever names are given.
     */
    public void delPacketFiles()
    {
        logger.info("Begin PacketFileAction delPacketFiles()");
        String result = "success";
        String fileNames = "";
        StringBuffer buf = new StringBuffer();
        if (null != zonePacketFileNames)
        {
            List<String> fileNameList = new ArrayList<String>();
            for (int i = 0; i < zonePacketFileNames.length; i++)
            {
                buf.append(zonePacketFileNames[i])
                    .append(',');
                fileNameList.add(zonePacketFileNames[i]);
            }
            checkSelectFileSecurity(fileNameList);
            List<Long> moIdList = new ArrayList<Long>();
            this.collectorService = PacketBisUtil.getCollectorService();
            for (int i = 0; i < collectorIps.length; i++)
            {
                CollectorInfo collectorInfo =
                    this.collectorService.getCollectorInfo(collectorIps[i]);
                if (null != collectorInfo)
                {
                    moIdList.add(collectorInfo.getId());
                }
            }
            PacketBisUtil.checkUserSecurity(moIdList);
            fileNames = buf.toString();
            // Drops the trailing comma; the joined text is used only for the log entries.
            fileNames = fileNames.substring(0, fileNames.length() - 1);
        }
        // Square brackets become spaces in the logged text only; the names sent to the service
        // keep them.
        if (fileNames.indexOf('[') > -1 || fileNames.indexOf(']') > -1)
        {
            fileNames = fileNames.replace("[", " ");
            fileNames = fileNames.replace("]", " ");
        }
        // The deletion is logged before the null check, so a request without names logs this entry
        // and then a failure entry before throwing.
        getOperateLog().warning("atic.bis.packet.file.del",
            "lego.dic.module.AticBis",
            fileNames,
            false,
            "atic.bis.packetFile.delSummary",
            new String[] {fileNames});
        if (null == this.zonePacketFileNames)
        {
            logger.error(
                "zonePacketFileNames is null in delPacketFiles() function!");
            getOperateLog().warning("atic.bis.packet.file.del",
                "lego.dic.module.AticBis",
                fileNames,
                false,
                "atic.bis.packetFile.delSummary.failed",
                null);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        this.packetFileService = PacketBisUtil.getPacketFileService();
        result =
            this.packetFileService.delPacketFiles(this.zonePacketFileNames,
                this.collectorIps);
        responseResult(result);
    }
    
    /**
     * Validates packet ids; with no ids it passes. A non-numeric id makes parseLong throw, since
     * the exception is not caught here, and a negative id fails.
     */
    public boolean idValidation()
    {
        String[] ids = getZonePacketIds();
        for (int i = 0; i < ids.length; i++)
        {
            long id = Long.parseLong(ids[i]);
            if (id < 0)
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Passes only when every collector IP is IPv4 or IPv6; no IPs at all also passes.
     */
    public boolean ipValidation()
    {
        String[] ips = getCollectorIps();
        for (int i = 0; i < ips.length; i++)
        {
            String ip = ips[i];
            if (!ipValidation(ip))
            {
                return false;
            }
        }
        return true;
    }
    
    public boolean validationName()
    {
        String[] names = getZonePacketFileNames();
        for (int i = 0; i < names.length; i++)
        {
            String name = names[i];
            // Inside a character class '|' is literal, so the allowed set is word characters, the
            // CJK range, '|', space, '%' and the listed punctuation; the '*' quantifier lets an
            // empty name pass.
            String regex =
                "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
            if (!name.matches(regex))
            {
                return false;
            }
        }
        return true;
    }
    
    public boolean ipValidation(String ip)
    {
        if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip))
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * Exposes the last service fetched; a service set from outside is replaced whenever an action
     * method reassigns the field from PacketBisUtil.
     */
    public IPacketFileService getPacketFileService()
    {
        return packetFileService;
    }
    
    public void setPacketFileService(IPacketFileService packetFileService)
    {
        this.packetFileService = packetFileService;
    }
    
    public List<PacketFileForm> getPacketFileFormList()
    {
        return packetFileFormList;
    }
    
    public void setPacketFileFormList(List<PacketFileForm> packetFileFormList)
    {
        this.packetFileFormList = packetFileFormList;
    }
    
    public String getSortType()
    {
        return sortType;
    }
    
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }
    
    public PacketQueryBean getPacketQueryBean()
    {
        return packetQueryBean;
    }
    
    public void setPacketQueryBean(PacketQueryBean packetQueryBean)
    {
        this.packetQueryBean = packetQueryBean;
    }
    
    public List<AttackerCountForm> getAttackerCountFormList()
    {
        return attackerCountFormList;
    }
    
    public void setAttackerCountFormList(List<AttackerCountForm> attackerCountFormList)
    {
        this.attackerCountFormList = attackerCountFormList;
    }
    
    public ICollectorService getCollectorService()
    {
        return collectorService;
    }
    
    public void setCollectorService(ICollectorService collectorService)
    {
        this.collectorService = collectorService;
    }
    
    public PacketFileForm getPacketFileForm()
    {
        return packetFileForm;
    }
    
    public void setPacketFileForm(PacketFileForm packetFileForm)
    {
        this.packetFileForm = packetFileForm;
    }
    
    public String getAttackerNumber()
    {
        return attackerNumber;
    }
    
    public void setAttackerNumber(String attackerNumber)
    {
        this.attackerNumber = attackerNumber;
    }
    
    public String getZoneId()
    {
        return zoneId;
    }
    
    public void setZoneId(String zoneId)
    {
        this.zoneId = zoneId;
    }
    
    /**
     * Array accessors work on copies: the getter returns a clone, or an empty array when nothing
     * is set, and the setter stores a clone, so later changes to the caller's array do not reach
     * the stored one. The other array fields follow the same pattern.
     */
    public String[] getZonePacketIds()
    {
        if (null != zonePacketIds)
        {
            return zonePacketIds.clone();
        }
        return new String[0];
    }
    
    public void setZonePacketIds(String[] zonePacketIds)
    {
        if (null != zonePacketIds)
        {
            this.zonePacketIds = zonePacketIds.clone();
        }
        else
        {
            this.zonePacketIds = null;
        }
    }
    
    public String[] getZonePacketFileNames()
    {
        if (null != zonePacketFileNames)
        {
            return zonePacketFileNames.clone();
        }
        return new String[0];
    }
    
    public void setZonePacketFileNames(String[] zonePacketFileNames)
    {
        if (null != zonePacketFileNames)
        {
            this.zonePacketFileNames = zonePacketFileNames.clone();
        }
        else
        {
            this.zonePacketFileNames = null;
        }
    }
    
    public String[] getCollectorIps()
    {
        if (null != collectorIps)
        {
            return collectorIps.clone();
        }
        return new String[0];
    }
    
    public void setCollectorIps(String[] collectorIps)
    {
        if (null != collectorIps)
        {
            this.collectorIps = collectorIps.clone();
        }
        else
        {
            this.collectorIps = null;
        }
    }
    
    public List<ProtocolItemForm> getPcapResolutionDataList()
    {
        return pcapResolutionDataList;
    }
    
    public void setPcapResolutionDataList(List<ProtocolItemForm> pcapResolutionDataList)
    {
        this.pcapResolutionDataList = pcapResolutionDataList;
    }
    
    public ProtocolItemForm getProtocolItemForm()
    {
        return protocolItemForm;
    }
    
    public void setProtocolItemForm(ProtocolItemForm protocolItemForm)
    {
        this.protocolItemForm = protocolItemForm;
    }
    
    public int getNum()
    {
        return num;
    }
    
    public void setNum(int num)
    {
        this.num = num;
    }
    
    public List<AttackLogDetailForm> getAttackLogDetailFormList()
    {
        return attackLogDetailFormList;
    }
    
    public void setAttackLogDetailFormList(List<AttackLogDetailForm> attackLogDetailFormList)
    {
        this.attackLogDetailFormList = attackLogDetailFormList;
    }
    
    public PcapLogQueryBean getPcapQueryBean()
    {
        return pcapQueryBean;
    }
    
    public void setPcapQueryBean(PcapLogQueryBean pcapQueryBean)
    {
        this.pcapQueryBean = pcapQueryBean;
    }
    
    public PacketFingerPrintInfoForm getAttackFingerInfoForm()
    {
        return attackFingerInfoForm;
    }
    
    public void setAttackFingerInfoForm(PacketFingerPrintInfoForm attackFingerInfoForm)
    {
        this.attackFingerInfoForm = attackFingerInfoForm;
    }
    
    public List<PacketFingerPrintInfoForm> getAttackFingerInfoList()
    {
        return attackFingerInfoList;
    }
    
    public void setAttackFingerInfoList(List<PacketFingerPrintInfoForm> attackFingerInfoList)
    {
        this.attackFingerInfoList = attackFingerInfoList;
    }
    
    public PacketFingerPrintInfoForm getNormalFingerInfoForm()
    {
        return normalFingerInfoForm;
    }
    
    public void setNormalFingerInfoForm(PacketFingerPrintInfoForm normalFingerInfoForm)
    {
        this.normalFingerInfoForm = normalFingerInfoForm;
    }
    
    public List<PacketFingerPrintInfoForm> getNormalFingerInfoList()
    {
        return normalFingerInfoList;
    }
    
    public void setNormalFingerInfoList(List<PacketFingerPrintInfoForm> normalFingerInfoList)
    {
        this.normalFingerInfoList = normalFingerInfoList;
    }
    
    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }
    
    public String getPcapName()
    {
        return pcapName;
    }
    
    public void setPcapName(String pcapName)
    {
        this.pcapName = pcapName;
    }
    
    public List<PacketFileForm> getZonePacketInfos()
    {
        return zonePacketInfos;
    }
    
    public void setZonePacketInfos(List<PacketFileForm> zonePacketInfos)
    {
        this.zonePacketInfos = zonePacketInfos;
    }
    
    /**
     * Returns the field inherited from the base class only when the request has no fingerPageSize
     * parameter and there is no query bean; otherwise it unboxes the session value, which throws
     * if that attribute was never set.
     */
    public int getFingerPageSize()
    {
        if (null == fetchRequest().getParameter("fingerPageSize") &&
            null == this.packetQueryBean)
        {
            return this.pageSize;
        }
        else
        {
            return (Integer)getSession().getAttribute("fingerPageSize");
        }
    }
    
    public void setFingerPageSize(int fingerPageSize)
    {
        this.fingerPageSize = fingerPageSize;
    }
    
    public int getFingerStart()
    {
        return fingerStart;
    }
    
    public void setFingerStart(int fingerStart)
    {
        this.fingerStart = fingerStart;
    }
    
    /**
     * Labels are trimmed on read; null stays null.
     */
    public String getCombPcapType()
    {
        if (null == combPcapType)
        {
            return null;
        }
        return combPcapType.trim();
    }
    
    public void setCombPcapType(String combPcapType)
    {
        this.combPcapType = combPcapType;
    }
    
    public String getCombFileState()
    {
        if (null == combFileState)
        {
            return null;
        }
        return combFileState.trim();
    }
    
    public void setCombFileState(String combFileState)
    {
        this.combFileState = combFileState;
    }
    
    public Long getStartTime()
    {
        return startTime;
    }
    
    public void setStartTime(Long startTime)
    {
        this.startTime = startTime;
    }
    
    public Long getEndTime()
    {
        return endTime;
    }
    
    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }
    
    public Long getDeviceId()
    {
        return deviceId;
    }
    
    public void setDeviceId(Long deviceId)
    {
        this.deviceId = deviceId;
    }
    
    public Long getAttackType()
    {
        return attackType;
    }
    
    public void setAttackType(Long attackType)
    {
        this.attackType = attackType;
    }
    
    public Long getDeviceType()
    {
        return deviceType;
    }
    
    public void setDeviceType(Long deviceType)
    {
        this.deviceType = deviceType;
    }
    
    public String getCollectorIp()
    {
        return collectorIp;
    }
    
    public void setCollectorIp(String collectorIp)
    {
        this.collectorIp = collectorIp;
    }
    
    public String getDeviceIp()
    {
        return deviceIp;
    }
    
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }
    
    public Long getZoneIdOfBlack()
    {
        return zoneIdOfBlack;
    }
    
    public void setZoneIdOfBlack(Long zoneIdOfBlack)
    {
        this.zoneIdOfBlack = zoneIdOfBlack;
    }
    
    public String[] getIpsOfBlack()
    {
        if (null != ipsOfBlack)
        {
            return ipsOfBlack.clone();
        }
        return new String[0];
    }
    
    public void setIpsOfBlack(String[] ipsOfBlack)
    {
        if (null != ipsOfBlack)
        {
            this.ipsOfBlack = ipsOfBlack.clone();
        }
        else
        {
            this.ipsOfBlack = null;
        }
    }
    
    public String[] getProtocolsOfBlack()
    {
        if (null != protocolsOfBlack)
        {
            return protocolsOfBlack.clone();
        }
        return new String[0];
    }
    
    public void setProtocolsOfBlack(String[] protocolsOfBlack)
    {
        if (null != protocolsOfBlack)
        {
            this.protocolsOfBlack = protocolsOfBlack.clone();
        }
        else
        {
            this.protocolsOfBlack = null;
        }
    }
    
    public Integer[] getPortsOfBlack()
    {
        if (null != portsOfBlack)
        {
            return this.portsOfBlack.clone();
        }
        return new Integer[0];
    }
    
    public void setPortsOfBlack(Integer[] portsOfBlack)
    {
        if (null != portsOfBlack)
        {
            this.portsOfBlack = portsOfBlack.clone();
        }
        else
        {
            this.portsOfBlack = null;
        }
    }
    
    public String getAllQueryDisplay()
    {
        if (null == allQueryDisplay)
        {
            return null;
        }
        return allQueryDisplay.trim();
    }
    
    public void setAllQueryDisplay(String allQueryDisplay)
    {
        this.allQueryDisplay = allQueryDisplay;
    }
    
    public List<LangPair> getPcapTypeData()
    {
        return pcapTypeData;
    }
    
    public List<LangPair> getFileStatusData()
    {
        return fileStatusData;
    }
    
    public String[] getContents()
    {
        if (null != contents)
        {
            return contents.clone();
        }
        return new String[0];
    }
    
    public void setContents(String[] contents)
    {
        if (null != contents)
        {
            this.contents = contents.clone();
        }
        else
        {
            this.contents = null;
        }
    }
    
    public String[] getOffsets()
    {
        if (null != offsets)
        {
            return offsets.clone();
        }
        return new String[0];
    }
    
    public void setOffsets(String[] offsets)
    {
        if (null != offsets)
        {
            this.offsets = offsets.clone();
        }
        else
        {
            this.offsets = null;
            
        }
    }
    
    public String[] getFingerPercent()
    {
        if (null != fingerPercent)
        {
            return fingerPercent.clone();
        }
        return new String[0];
    }
    
    public void setFingerPercent(String[] fingerPercent)
    {
        if (null != fingerPercent)
        {
            this.fingerPercent = fingerPercent.clone();
        }
        else
        {
            this.fingerPercent = null;
        }
    }
    
    public String getProtocol()
    {
        return protocol;
    }
    
    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }
    
    public String getSortField()
    {
        return sortField;
    }
    
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }
    
    public int getAttackerPageSize()
    {
        return attackerPageSize;
    }
    
    public void setAttackerPageSize(int attackerPageSize)
    {
        this.attackerPageSize = attackerPageSize;
    }
    
    public int getLogPageSize()
    {
        return logPageSize;
    }
    
    public void setLogPageSize(int logPageSize)
    {
        this.logPageSize = logPageSize;
    }

    public String getTaskIds()
    {
        return taskIds;
    }

    public void setTaskIds(String taskIds)
    {
        this.taskIds = taskIds;
    }
    
    /**
     * Uses the inherited field only without a pageSize parameter and without a query bean; in
     * every other case the session value is used, and it must exist or unboxing throws.
     * setPageSize writes to that same session attribute.
     */
    public int getPageSize()
    {
        if (null == fetchRequest().getParameter("pageSize") &&
            null == this.packetQueryBean)
        {
            return this.pageSize;
        }
        else
        {
            return (Integer)getSession().getAttribute("pageSize");
        }
    }
    
    public List<LangPair> getStrListDeviceSearchComb()
    {
        return strListDeviceSearchComb;
    }

    public void setStrListDeviceSearchComb(
        List<LangPair> strListDeviceSearchComb)
    {
        this.strListDeviceSearchComb = strListDeviceSearchComb;
    }


    /**
     * Stores the size in the session rather than the field, which is where getPageSize reads it
     * back.
     */
    public void setPageSize(int pageSize)
    {
        getSession().setAttribute("pageSize", pageSize);
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getCollectorAddress()
    {
        return collectorAddress;
    }

    public void setCollectorAddress(String collectorAddress)
    {
        this.collectorAddress = collectorAddress;
    }

    public String getCollectorStatus()
    {
        return collectorStatus;
    }

    public void setCollectorStatus(String collectorStatus)
    {
        this.collectorStatus = collectorStatus;
    }

    public Integer getProtocolValue()
    {
        return protocolValue;
    }
    
    public void setProtocolValue(Integer protocolValue)
    {
        this.protocolValue = protocolValue;
    }
    
    public Integer getPortValue()
    {
        return portValue;
    }
    
    public void setPortValue(Integer portValue)
    {
        this.portValue = portValue;
    }

    /**
     * Answers "exist", "noexist" or "offLine" for a file on a collector. The collector must be
     * visible to the user and have status 1, and the access check runs before the lookup. A null
     * answer from the service counts as "noexist".
     */
    public void queryPcapFileExist()
    {
        CollectorInfo collector = getCollectorByIp(collectorAddress);
        if (collector != null && collector.getStatus() == 1)
        {
            checkOpeSecurity(fileName, collectorAddress);
            String pcapFileName = getPcapFileName(fileName);
            this.packetFileService = PacketBisUtil.getPacketFileService();
            Boolean existBool =
                this.packetFileService.findPcapFileByName(collectorAddress,
                    pcapFileName);
            if (existBool != null && existBool.booleanValue() == true)
            {
                responseResult("exist");
            }
            else
            {
                responseResult("noexist");
            }
        }
        else
        {
            responseResult("offLine");
        }
    }

    /**
     * Scans the collectors visible to the session user and returns the first whose IP equals the
     * given one exactly; no match, a null IP or a null list gives null.
     */
    private CollectorInfo getCollectorByIp(String collectorIP)
    {
        User currentUser = (User)getSession().getAttribute("currentUser");
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != currentUser)
        {
            queryMap.put("currentUserId",
                String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        collectorService = PacketBisUtil.getCollectorService();
        List<CollectorInfo> collectorList =
            collectorService.listCollector(queryMap);
        if (collectorList != null)
        {
            for (CollectorInfo collector : collectorList)
            {
                if (collector.getIpAddress().equals(collectorIP))
                {
                    return collector;
                }
            }
        }
        return null;
    }

    /**
     * Appends the ".pcap" suffix, so "cap1" becomes "cap1.pcap"; a null base gives an empty
     * string, not ".pcap".
     */
    private String getPcapFileName(String baseName)
    {
        StringBuffer tempFileName = new StringBuffer();
        if (baseName != null)
        {
            tempFileName.append(baseName);
            tempFileName.append(".pcap");
        }
        return tempFileName.toString();
    }
    
    /**
     * Streams a capture file from its collector as a download and logs the outcome. fileName must
     * be non-null. A name that fails PacketAticUtil.checkPacpFileName invalidates the whole
     * session and returns without a response body.
     */
    public void pcapFileDownload()
    {
        // '+' and '#' are encoded before decoding so that they stay literal in the decoded name.
        this.fileName = this.fileName.replaceAll("\\+", "%2B")
                 .replaceAll("\\#", "%23");
        String pcapFileName = getPcapFileName(fileName);
        if (!PacketAticUtil.checkPacpFileName(pcapFileName, "pcap"))
        {
            this.fetchRequest()
                .getSession()
                .invalidate();
            return;
        }
        checkOpeSecurity(fileName, collectorAddress);
        String attachFileName = null;
        String logFileName = null;
        try
        {
            // The decoded name is used to fetch the file, and the decoded base name for the log;
            // if decoding fails, the fetch uses the undecoded name and the log name stays null.
            pcapFileName = URLDecoder.decode(pcapFileName, "UTF-8");
            logFileName = URLDecoder.decode(fileName, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("URLDecoder.decode failed in pcapFileDownload, fileName:" +
                getcleanedMessage(fileName) + "  Exception:" + e);
        }
        // Spaces become underscores, and the same changed name is used both for the header and for
        // fetching the file from the collector.
        attachFileName = pcapFileName.replace(' ', '_');
        this.getResponse()
            .setContentType("application/x-download");
        this.getResponse()
            .setCharacterEncoding("windows-1251");
        String isoFileName = parse2ISOEncoding(attachFileName);
        this.getResponse()
            .addHeader("Content-Disposition",
                "attachment;filename=" + isoFileName);
        BufferedOutputStream bos = null;
        try
        {
            this.packetFileService = PacketBisUtil.getPacketFileService();
            byte[] b =
                this.packetFileService.downloadPcapFile(collectorAddress,
                    attachFileName);
            bos = new BufferedOutputStream(this.getResponse()
                .getOutputStream());
            bos.write(b);
        }
        catch (Exception e)
        {
            getOperateLog().normal("atic.bis.pcap.file.download",
                "lego.dic.module.AticBis",
                logFileName,
                false,
                "atic.bis.pcap.file.download.failed",
                new String[] {logFileName});
            logger.error(getcleanedMessage(attachFileName) +
                " pcapFileDownload error.",
                e);
            return;
        }
        finally
        {
            try
            {
                if (bos != null)
                {
                    bos.close();
                }
            }
            catch (IOException e)
            {
                logger.error("IOException", e);
            }
        }
        getOperateLog().normal("atic.bis.pcap.file.download",
            "lego.dic.module.AticBis",
            logFileName,
            false,
            "atic.bis.pcap.file.download.success",
            new String[] {logFileName});
    }
    
    /**
     * Re-reads the UTF-8 bytes as ISO-8859-1, so each UTF-8 byte becomes one header character;
     * "é", two bytes in UTF-8, becomes two characters. Null or empty input is returned unchanged,
     * and an encoding error returns the input.
     */
    private String parse2ISOEncoding(String sourceString)
    {
        if (sourceString == null || sourceString.equals(""))
        {
            return sourceString;
        }
        try
        {
            return new String(sourceString.getBytes("UTF-8"), "ISO-8859-1");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("packet download unsupported encoding ", e);
            return sourceString;
        }
    }

    public String getZoneIp4Report()
    {
        return zoneIp4Report;
    }
    
    public void setZoneIp4Report(String zoneIp4Report)
    {
        this.zoneIp4Report = zoneIp4Report;
    }
    
    /**
     * Validates the named request parameter as IPv4 or IPv6 after trimming; the parameter must be
     * present, since trim runs on it directly.
     */
    public boolean validateIp(String parameterName)
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String ip = request.getParameter(parameterName);
        return IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim());
    }
    
    /**
     * Checks the end time against the pattern yyyy-MM-dd HH:mm:ss; pcapQueryBean must be non-null.
     */
    public boolean validateEndTimeNotNull()
    {
        String date = this.pcapQueryBean.getEndTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    public boolean validateStartTimeNotNull()
    {
        String date = this.pcapQueryBean.getStartTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }
    
    /**
     * Same check for the analysis form's start time; packetAnalysisForm must be non-null.
     */
    public boolean validateStartTimeNotNull2()
    {
        String date = this.packetAnalysisForm.getStartTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }
    
    /**
     * A missing query bean or an empty begin time passes; otherwise the time must match yyyy-MM-dd
     * HH:mm:ss.
     */
    public boolean validateBeginTime()
    {
        if (null == this.packetQueryBean)
        {
            return true;
        }
        
        String date = this.packetQueryBean.getBeginTime();
        if ("".equals(date) || null == date)
        {
            return true;
        }
        else
        {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
        }
    }
    
    public boolean validateEndTime()
    {
        if (null == this.packetQueryBean)
        {
            return true;
        }
        
        String date = this.packetQueryBean.getEndTime();
        if ("".equals(date) || null == date)
        {
            return true;
        }
        else
        {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
        }
    }
    
    /**
     * A missing, empty or "0" id passes directly; anything else must satisfy validateId, which
     * reads the parameter again.
     */
    public boolean validateAnalysisId(String parameterName)
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String id = request.getParameter(parameterName);
        if(null == id || "".equals(id) || "0".equals(id)){
            return true;
        }
        else{
            return validateId(parameterName);
        }
    }

    /**
     * Passes only for a whole number of zero or more; a null or non-numeric value makes parseLong
     * throw NumberFormatException, which gives false.
     */
    public boolean validateId(String parameterName)
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String id = request.getParameter(parameterName);
        long idTemp = 0;
        try
        {
            idTemp = Long.parseLong(id);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        if (idTemp < 0)
        {
            return false;
        }
        return true;
    }
    
    public boolean validatePcapNum()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        String numberTemp = request.getParameter("packetAnalysisForm.pcapNum");
        long numTemp = 0;
        try
        {
            numTemp = Long.parseLong(numberTemp);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        // The packet count must lie between 1 and 100000 inclusive, so "0" fails and "100000"
        // passes.
        if (numTemp < 1 || numTemp > 100000)
        {
            return false;
        }
        return true;
    }
    
    /**
     * File name search text may be empty; otherwise it may be at most 64 characters, and must not
     * be "null" in any case once trimmed. It may hold only CJK characters, ASCII letters, digits
     * and the listed punctuation, with no spaces. The explicit trim check also rejects " null ",
     * which the lookahead alone would let through.
     */
    public boolean validateFileName()
    {
        if (null == this.packetQueryBean)
        {
            return true;
        }
        
        HttpServletRequest request = ServletActionContext.getRequest();
        String name = request.getParameter("packetQueryBean.fileName");
        if ("".equals(name) || null == name)
        {
            return true;
        }
        
        if (name.length() > 64)
        {
            return false;
        }
        else
        {
            if(name.trim().equalsIgnoreCase("null")){
                return false;
            }
            String regex = "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9|\\!|\\@|\\#|\\$|\\*|\\^|\\+|\\-|\\_|\\=|\\|\\}|\\{|\\]|\\[|\\;|\\?|\\/|\\.]*$";
            return name.matches(regex);
        }
    }
    
    /**
     * contents must be non-null, and an empty array fails; each entry may hold word characters,
     * CJK, '|', space and the listed punctuation. Space is the only difference from
     * validateOffsets.
     */
    public boolean validateContents()
    {
        if (this.contents.length == 0)
        {
            return false;
        }
        String regex =
            "^[\\w|\u4e00-\u9fa5|\\=|\\-|\\!|\\@|\\%|\\#|\\$|\\*|\\^|\\:|\\,|\\;|\\.|\\+|\\}|\\{ ]*$";
        for (int i = 0; i < this.contents.length; i++)
        {
            if (!this.contents[i].matches(regex))
            {
                return false;
            }
        }
        return true;
    }
    
    public boolean validateOffsets()
    {
        if (this.offsets.length == 0)
        {
            return false;
        }
        String regex =
            "^[\\w|\u4e00-\u9fa5|\\=|\\-|\\!|\\@|\\%|\\#|\\$|\\*|\\^|\\:|\\,|\\;|\\.|\\+|\\}|\\{]*$";
        for (int i = 0; i < this.offsets.length; i++)
        {
            if (!this.offsets[i].matches(regex))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Each percentage must parse as a float from 1 to 100 inclusive. "0.5" fails and "100" passes;
     * "NaN" parses but fails because both range tests are false for it.
     */
    public boolean validatePercents()
    {
        if (this.fingerPercent.length == 0)
        {
            return false;
        }
        float temp = 0.0f;
        for (int i = 0; i < this.fingerPercent.length; i++)
        {
            try
            {
                temp = Float.parseFloat(this.fingerPercent[i]);
            }
            catch (NumberFormatException e)
            {
                return false;
            }
            if (!(temp >= 1.0f) || !(temp <= 100.0f))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Blank input, as judged by AticUtil.isNull, passes; otherwise it uses the same character set
     * as validationName.
     */
    public boolean validateString(String name)
    {
        if (!AticUtil.isNull(name))
        {
            String regex =
                "^[\\w|\u4e00-\u9fa5|\\!|\\@|\\#|\\$|\\^|\\+|\\-|\\_|\\=|\\}|\\{|\\]|\\[|\\;|\\.|\\*|\\:|\\,|\\/| |%]*$";
            return name.matches(regex);
        }
        return true;
    }
    
    /**
     * Rejects any name containing \ / : ? * | " < or >, so "a/b" fails; blank names pass.
     */
    public boolean validateFileName(String name)
    {
        if (!AticUtil.isNull(name))
        {
            String pcapFileNameRegex = "^.*(\\\\|/|:|\\?|\\*|\\||\"|<|>).*$";
            if (name.matches(pcapFileNameRegex))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Each IP is trimmed before the IPv4 or IPv6 test; ipsOfBlack must be non-null.
     */
    public boolean validateIpsOfBlack()
    {
        for (int i = 0; i < this.ipsOfBlack.length; i++)
        {
            boolean bool =
                IPUtil.isIpv4(this.ipsOfBlack[i].trim()) ||
                    IPUtil.isIpv6(this.ipsOfBlack[i].trim());
            if (!bool)
            {
                return false;
            }
        }
        return true;
    }
    
    public boolean validateProtocolsOfBlack()
    {
        // These characters sit inside a character class, so $, ^, *, . and + match literally
        // without escapes.
        String regex =
            "^[\\w|\u4e00-\u9fa5|=|\\-|!|@|#|$|*|^|:|,|.|+|%|}|{]*$";
        for (int i = 0; i < this.protocolsOfBlack.length; i++)
        {
            if (!this.protocolsOfBlack[i].matches(regex))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * A given pcap type must be an integer from 0 to 3; a non-numeric value makes parseInt throw
     * here instead of returning false.
     */
    public boolean validatePcapType()
    {
        if (null != this.packetQueryBean)
        {
            if (null != this.packetQueryBean.getPcapType() &&
                !"".equals(this.packetQueryBean.getPcapType()))
            {
                if (Integer.parseInt(this.packetQueryBean.getPcapType()) < 0 ||
                    Integer.parseInt(this.packetQueryBean.getPcapType()) > 3)
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * A given file state must be 0 or 1; non-numeric input throws like the pcap type check.
     */
    public boolean validateFileState()
    {
        if (null != this.packetQueryBean)
        {
            if (null != this.packetQueryBean.getFileState() &&
                !"".equals(this.packetQueryBean.getFileState()))
            {
                if ((
                    Integer.parseInt(this.packetQueryBean.getFileState()) < 0 ||
                        Integer.parseInt(this.packetQueryBean.getFileState()) > 1))
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * A device IP that AticUtil.isNullForVpn treats as empty passes; any other value must be IPv4
     * or IPv6.
     */
    public boolean validateQueryDeviceIp()
    {
        if (this.packetQueryBean == null)
        {
            return true;
        }
        if (!AticUtil.isNullForVpn(this.packetQueryBean.getQueryDeviceIp()) &&
            !IPUtil.isIpv4(this.packetQueryBean.getQueryDeviceIp()) &&
            !IPUtil.isIpv6(this.packetQueryBean.getQueryDeviceIp()))
        {
            return false;
        }
        return true;
    }
    
    public boolean validateQueryPacketIp()
    {
        if (this.packetQueryBean == null)
        {
            return true;
        }
        if (null != this.packetQueryBean.getQueryPacketIp() &&
            !"".equals(this.packetQueryBean.getQueryPacketIp()))
        {
            if (!IPUtil.isIpv4(this.packetQueryBean.getQueryPacketIp()) &&
                !IPUtil.isIpv6(this.packetQueryBean.getQueryPacketIp()))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Same rules as the file name search, applied to the task name parameter.
     */
    public boolean validateTaskName()
    {
        if (null == this.packetQueryBean)
        {
            return true;
        }
        
        HttpServletRequest request = ServletActionContext.getRequest();
        String name = request.getParameter("packetQueryBean.taskName");
        if ("".equals(name) || null == name)
        {
            return true;
        }
        
        if (name.length() > 64)
        {
            return false;
        }
        else
        {
            if(name.trim().equalsIgnoreCase("null")){
                return false;
            }
            String regex = "^(?!null$)[\u4e00-\u9fa5|a-zA-Z0-9|\\!|\\@|\\#|\\$|\\*|\\^|\\+|\\-|\\_|\\=|\\|\\}|\\{|\\]|\\[|\\;|\\?|\\/|\\.]*$";
            return name.matches(regex);
        }
    }
    
    /**
     * The name must be 1 to 63 characters, each a word character or '*', and must not be "null" in
     * any case. Generated manual names, "ManualFingerprint" plus a 17-digit time, fit within this.
     */
    public boolean validateFingerName()
    {
        if (AticUtil.isNull(this.fingerName))
        {
            return false;
        }
        String locationNameRegex = "^(?!\\s*(?i)null$)[\\w*]{1,63}$";
        if (this.fingerName.length() > 63 ||
            !this.fingerName.matches(locationNameRegex))
        {
            return false;
        }
        return true;
    }

    /**
     * Fails on a null array; every port must be -1 or more, and addBlacklist treats 0 and -1 alike
     * as no port.
     */
    public boolean validatePortsOfBlack()
    {
        if(null == this.portsOfBlack){
            return false;
        }
        for (Integer portTemp : this.portsOfBlack)
        {
            if (portTemp < -1)
            {
                return false;
            }
        }
        return true;
    }

    public String getDeviceDisplay()
    {
        return deviceDisplay;
    }

    public void setDeviceDisplay(String deviceDisplay)
    {
        this.deviceDisplay = deviceDisplay;
    }

    /**
     * Set by packetPcapResolution or by the request, and read by analyzeSelFinger to choose the
     * content length limit.
     */
    public String getDeviceVersion()
    {
        return deviceVersion;
    }

    public String getFingerName()
    {
        return fingerName;
    }

    public void setFingerName(String fingerName)
    {
        this.fingerName = fingerName;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getOffset()
    {
        return offset;
    }

    public void setOffset(String offset)
    {
        this.offset = offset;
    }

    public void setDeviceVersion(String deviceVersion)
    {
        this.deviceVersion = deviceVersion;
    }

    /**
     * The packet info getters return the lists packetAnalysis filled for the analysis page.
     */
    public List<IpPacketInfo> getIpPacketInfoList()
    {
        return ipPacketInfoList;
    }

    public void setIpPacketInfoList(List<IpPacketInfo> ipPacketInfoList)
    {
        this.ipPacketInfoList = ipPacketInfoList;
    }

    public PacketAnalysisForm getPacketAnalysisForm()
    {
        return packetAnalysisForm;
    }

    public void setPacketAnalysisForm(PacketAnalysisForm packetAnalysisForm)
    {
        this.packetAnalysisForm = packetAnalysisForm;
    }

    public List<UdpPacketInfo> getUdpPacketInfoList()
    {
        return udpPacketInfoList;
    }

    public void setUdpPacketInfoList(List<UdpPacketInfo> udpPacketInfoList)
    {
        this.udpPacketInfoList = udpPacketInfoList;
    }

    public List<TcpPacketInfo> getTcpPacketInfoList()
    {
        return tcpPacketInfoList;
    }

    public void setTcpPacketInfoList(List<TcpPacketInfo> tcpPacketInfoList)
    {
        this.tcpPacketInfoList = tcpPacketInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketInfoList()
    {
        return dnsPacketInfoList;
    }

    public void setDnsPacketInfoList(List<DnsPacketInfo> dnsPacketInfoList)
    {
        this.dnsPacketInfoList = dnsPacketInfoList;
    }

    public List<HttpPacketInfo> getHttpPacketInfoList()
    {
        return httpPacketInfoList;
    }

    public void setHttpPacketInfoList(List<HttpPacketInfo> httpPacketInfoList)
    {
        this.httpPacketInfoList = httpPacketInfoList;
    }

    /**
     * True means the protocol's first entry reported a zero total and no fingerprint or request
     * entries cleared the flag.
     */
    public boolean isIpLimitDisplay()
    {
        return ipLimitDisplay;
    }

    public void setIpLimitDisplay(boolean ipLimitDisplay)
    {
        this.ipLimitDisplay = ipLimitDisplay;
    }

    public boolean isUdpLimitDisplay()
    {
        return udpLimitDisplay;
    }

    public void setUdpLimitDisplay(boolean udpLimitDisplay)
    {
        this.udpLimitDisplay = udpLimitDisplay;
    }

    public boolean isTcpLimitDisplay()
    {
        return tcpLimitDisplay;
    }

    public void setTcpLimitDisplay(boolean tcpLimitDisplay)
    {
        this.tcpLimitDisplay = tcpLimitDisplay;
    }

    public boolean isDnsLimitDisplay()
    {
        return dnsLimitDisplay;
    }

    public void setDnsLimitDisplay(boolean dnsLimitDisplay)
    {
        this.dnsLimitDisplay = dnsLimitDisplay;
    }

    public boolean isHttpLimitDisplay()
    {
        return httpLimitDisplay;
    }

    public void setHttpLimitDisplay(boolean httpLimitDisplay)
    {
        this.httpLimitDisplay = httpLimitDisplay;
    }

    /**
     * Holds at most the first IP entry, the one whose total set ipLimitDisplay.
     */
    public List<IpPacketInfo> getIpPacketInfoForNum()
    {
        return ipPacketInfoForNum;
    }

    public void setIpPacketInfoForNum(List<IpPacketInfo> ipPacketInfoForNum)
    {
        this.ipPacketInfoForNum = ipPacketInfoForNum;
    }

    public List<UdpPacketInfo> getUdpPacketInfoForNum()
    {
        return udpPacketInfoForNum;
    }

    public void setUdpPacketInfoForNum(List<UdpPacketInfo> udpPacketInfoForNum)
    {
        this.udpPacketInfoForNum = udpPacketInfoForNum;
    }

    public List<TcpPacketInfo> getTcpPacketInfoForNum()
    {
        return tcpPacketInfoForNum;
    }

    public void setTcpPacketInfoForNum(List<TcpPacketInfo> tcpPacketInfoForNum)
    {
        this.tcpPacketInfoForNum = tcpPacketInfoForNum;
    }

    public List<DnsPacketInfo> getDnsPacketInfoForNum()
    {
        return dnsPacketInfoForNum;
    }

    public void setDnsPacketInfoForNum(List<DnsPacketInfo> dnsPacketInfoForNum)
    {
        this.dnsPacketInfoForNum = dnsPacketInfoForNum;
    }

    public List<HttpPacketInfo> getHttpPacketInfoForNum()
    {
        return httpPacketInfoForNum;
    }

    public void setHttpPacketInfoForNum(List<HttpPacketInfo> httpPacketInfoForNum)
    {
        this.httpPacketInfoForNum = httpPacketInfoForNum;
    }

    /**
     * False only after packetAnalysis found all five protocol flags true.
     */
    public boolean isHasData()
    {
        return hasData;
    }

    public void setHasData(boolean hasData)
    {
        this.hasData = hasData;
    }

    /**
     * UDP entries with a positive fingerprint count; a non-empty list clears udpLimitDisplay.
     */
    public List<UdpPacketInfo> getUdpFingerInfoList()
    {
        return udpFingerInfoList;
    }

    public void setUdpFingerInfoList(List<UdpPacketInfo> udpFingerInfoList)
    {
        this.udpFingerInfoList = udpFingerInfoList;
    }

    /**
     * HTTP entries with a positive request count; a non-empty list clears httpLimitDisplay.
     */
    public List<HttpPacketInfo> getHttpRequestInfoList()
    {
        return httpRequestInfoList;
    }

    public void setHttpRequestInfoList(List<HttpPacketInfo> httpRequestInfoList)
    {
        this.httpRequestInfoList = httpRequestInfoList;
    }

    /**
     * URI entries from the first 25 positions of the HTTP list whose URI count is positive.
     */
    public List<HttpPacketInfo> getHttpUriList()
    {
        return httpUriList;
    }

    public void setHttpUriList(List<HttpPacketInfo> httpUriList)
    {
        this.httpUriList = httpUriList;
    }

    public List<HttpPacketInfo> getHttpHostList()
    {
        return httpHostList;
    }

    public void setHttpHostList(List<HttpPacketInfo> httpHostList)
    {
        this.httpHostList = httpHostList;
    }

    public List<HttpPacketInfo> getHttpUserAgentList()
    {
        return httpUserAgentList;
    }

    public void setHttpUserAgentList(List<HttpPacketInfo> httpUserAgentList)
    {
        this.httpUserAgentList = httpUserAgentList;
    }

    public List<HttpPacketInfo> getHttpCookieList()
    {
        return httpCookieList;
    }

    public void setHttpCookieList(List<HttpPacketInfo> httpCookieList)
    {
        this.httpCookieList = httpCookieList;
    }

    public List<HttpPacketInfo> getHttpRefferList()
    {
        return httpRefferList;
    }

    public void setHttpRefferList(List<HttpPacketInfo> httpRefferList)
    {
        this.httpRefferList = httpRefferList;
    }

    /**
     * First-level domain entries from positions 0 to 4 of the DNS list with a positive count.
     */
    public List<DnsPacketInfo> getDnsPacketFirstInfoList()
    {
        return dnsPacketFirstInfoList;
    }

    public void setDnsPacketFirstInfoList(List<DnsPacketInfo> dnsPacketFirstInfoList)
    {
        this.dnsPacketFirstInfoList = dnsPacketFirstInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketSecondInfoList()
    {
        return dnsPacketSecondInfoList;
    }

    public void setDnsPacketSecondInfoList(List<DnsPacketInfo> dnsPacketSecondInfoList)
    {
        this.dnsPacketSecondInfoList = dnsPacketSecondInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketThirdInfoList()
    {
        return dnsPacketThirdInfoList;
    }

    public void setDnsPacketThirdInfoList(List<DnsPacketInfo> dnsPacketThirdInfoList)
    {
        this.dnsPacketThirdInfoList = dnsPacketThirdInfoList;
    }

    public List<DnsPacketInfo> getDnsPacketForthInfoList()
    {
        return dnsPacketForthInfoList;
    }

    public void setDnsPacketForthInfoList(List<DnsPacketInfo> dnsPacketForthInfoList)
    {
        this.dnsPacketForthInfoList = dnsPacketForthInfoList;
    }

    /**
     * IP entries whose length count is positive; an entry can appear here and in the source IP
     * list.
     */
    public List<IpPacketInfo> getIpPacketLengthList()
    {
        return ipPacketLengthList;
    }

    public void setIpPacketLengthList(List<IpPacketInfo> ipPacketLengthList)
    {
        this.ipPacketLengthList = ipPacketLengthList;
    }

    /**
     * TCP entries whose flag count is positive, kept apart from the port list.
     */
    public List<TcpPacketInfo> getTcpPacketFlagList()
    {
        return tcpPacketFlagList;
    }

    public void setTcpPacketFlagList(List<TcpPacketInfo> tcpPacketFlagList)
    {
        this.tcpPacketFlagList = tcpPacketFlagList;
    }
}
