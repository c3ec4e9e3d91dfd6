/*
 * Web action behind the DDoS filter create and edit pages and their dialogs. editFilter and
 * createFilter load or start a FilterForm, seed a per-session list of key/content entries from it
 * and fill the drop-down lists the pages show. saveFilterKey, pagingfilterKey, deleteFilterKey and
 * cleanFilterKeyList then work on that session list, stored under SESSION_FILTER_KEY plus the
 * session id; compareBeforeAdd checks one entry's content on its own and returns a boolean.
 * getFilterKeyList writes which keys apply to a device type and filter type. checkAllZoneIds
 * records zone ids in the session, and queryAllZone reads them back to leave those zones out of a
 * paged zone list that it filters by device type and labels with device names.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.resource.dao.AticDeviceNfaClusterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.struts2.ServletActionContext;

/**
 * The unchecked suppression covers casts such as the session attribute read in
 * getSessionFilterKey, which is cast straight to List<HttpFilterForm>.
 */
@SuppressWarnings({"unchecked", "rawtypes" })
public class EditFilterAction extends BaseAction {

    private static final long   serialVersionUID               = -5043089756001988639L;
                                
    // Session attribute prefix; getSessionFilterKey and setSessionFilterKey append the session id
    // to it, so each session has its own key list.
    private static final String SESSION_FILTER_KEY             = "filterKeyList";

    // Used by editFilter to load the filter by id and by createFilter to get the next filter id.
    private IFilterService      filterService;
    
    // Used by editFilter to find deployed define status for devices that are not type 7.
    private IFilterDeviceZoneStatusService filterDeviceZoneStatusService;

    // Primary key of the filter to edit; editFilter passes it as the filterId query value and to
    // filterService.query.
    private Long                id;

    /**
     * http动作列表集合
     * */
    private List<RadioGroupVO>  httpFilterActionList;

    // Include and equal match options, built by initFilterRadioList.
    private List<RadioGroupVO>  filterRadioList;

    // Include-only match option, built by initFilterRadioListOnlyInclude.
    private List<RadioGroupVO>  filterRadioListOnlyInclude;

    /**
     * http动作:丢弃，穿过 ,白名单。
     * */
    private Integer             httpFilterAction;

    /** 过滤设备类型列表集合 */
    private List<LangPair>      filterDeviceTypeList;

    /** 设备类型值 */
    private String              filterDeviceTypeValue;

    /** 设备类型值显示值 */
    private String              filterDeviceTypeLabel;

    // Request input read by getFilterKeyList and getZonePolicyByDeviceType, expected as AntiDDoS,
    // NFA or All; it is separate from filterDeviceTypeValue, which is what the form shows.
    private String              deviceType;

    /** 过滤类型列表集合 */
    private List<LangPair>      filterTypeList;

    /** 过滤类型值 */
    private String              filterTypeValue;

    /** 过滤类型值关键字 */
    private String              filterTypeLabel;

    // Request input for getFilterKeyList, one of the seven filter type names in
    // initFilterTypeList.
    private String              filterType;

    /** 过滤关键字动作值 */
    private String              filterKeyValue;

    /** 过滤动作列表 */
    private List<LangPair>      filterActionList;

    /** 过滤动作 */
    private String              filterActionValue;

    /** 过滤动作 */
    private String              filterActionLabel;

    /** 过滤ID */
    private Integer             filterIdValue;

    /** 过滤攻击类型 */
    private String              filterAttackTypeValue;

    /** 过滤攻击类型 */
    private String              filterAttackTypeLabel;

    /** 过滤关键字动作list */
    private List<LangPair>      filterKeyActionList;

    /**过滤分片类型 */
    private List<LangPair>      filterFragmentTypeList;
    private String              filterFragmentTypeValue;
    private String              filterFragmentTypeLabel;

    /** 过滤Http码list*/
    private List<LangPair>      filterHttpOpcodeList;
    private String              filterHttpOpcodeValue;
    private String              filterHttpOpcodeLabel;

    /**过滤DNS码list */
    private List<LangPair>      filterDnsOpcodeList;
    private String              filterDnsOpcodeValue;
    private String              filterDnsOpcodeLabel;

    // Loaded by editFilter or created by createFilter; the init methods read its device type,
    // filter type, action and key entries for the edit defaults.
    private FilterForm          filterForm;

    // Carried only through its getter and setter in this class.
    private List<HttpFilterForm> httpFilterFormList;

    /** 安全域列表.*/
    private List<ZoneInfoForm>   zoneInfoList;

    /** 过滤策略应用列表.*/
    private List<ZonePolicyApplyForm> zonePolicyFormList;

    /** 安全域名称.*/
    private String              zoneName;

    /** 安全域ID格式串: 顺序以","号分隔.*/
    private String              zoneId;

    // Exposed only through getFilterId and setFilterId; editFilter looks the filter up by id
    // instead.
    private int                 filterId;

    //过滤条件    
    private String              filterKeyVlue;

    //过滤条件值
    private String              filterContent;

    private HttpFilterForm      filterListkeyForm              = new HttpFilterForm();

    //列表中选中的行
    private String[]            filterKeyList;

    // The page of session key entries set by pagingfilterKey; it is a subList view of the session
    // list, not a copy.
    private List<HttpFilterForm> filterListKeyFormList;
    
    private String              whichPage                      = "";

    // Built by editFilter with one entry per distinct device, each marked with
    // setFilterDefineState.
    private List<AticDevice> deviceList;
    
    // Device lookups for editFilter, getZonePolicyByDeviceType and dealZonePolicyNe; supplied
    // through its setter.
    private IAticDeviceService aticDeviceService;


    /**
     *<功能简述> 载入编辑Filter数据
     *<功能详细描述>查询出数据库中现有数据
     *@return "success"
     */
    @SuppressWarnings("deprecation")
    public String editFilter() {
          IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
        User user = (User)this.getSession().getAttribute("currentUser");
        // The query map carries the current user's id and isAdmin value together with the filter
        // id, all as strings, for getByFilterIdAuthority.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("userId", String.valueOf(user.getUserID()));
        queryMap.put("isAdmin", user.getIsAdmin());
        queryMap.put("filterId", String.valueOf(id));
        List<FilterDeviceZoneForm> filterDeviceZoneFormList = filterDeviceZoneInfoService.getByFilterIdAuthority(queryMap);
        // deviceList is rebuilt on each call and gets at most one entry per device id found in the
        // returned zone records.
        deviceList = new ArrayList<AticDevice>();
        if(null != filterDeviceZoneFormList){
            for(FilterDeviceZoneForm filterDeviceZoneForm : filterDeviceZoneFormList){
                // Several zone records can name the same device; isExist skips a device already
                // added.
                boolean isExist = false;
                for(AticDevice aticDevice : deviceList){
                    if(aticDevice.getMoId() == filterDeviceZoneForm.getDeviceId()){
                        isExist = true;
                        continue;
                    }
                }
                if(!isExist){
                    // A device id the service cannot resolve is skipped and does not appear in
                    // deviceList.
                    AticDevice aticDevice = aticDeviceService.getDeviceByMoid(filterDeviceZoneForm.getDeviceId());
                    if(null != aticDevice){
                        boolean filterDefineState = false;
                        // A type 7 device is judged through its related cluster members from
                        // aticDeviceNfaClusterDao, not through the zone status services used for
                        // other devices.
                        if(aticDevice.getDeviceType() == 7){
                            AticDeviceNfaClusterDao nfaClusterDao = ServiceContext.getInstance().getService("aticDeviceNfaClusterDao", AticDeviceNfaClusterDao.class);
                            List<AticDeviceNfaCluster> findRelNfaDevice = nfaClusterDao.findRelNfaDevice(aticDevice.getMoId());
                            // A null or empty member list leaves filterDefineState false.
                            if(null != findRelNfaDevice){
                                // 集群中所有设备均已定义该过滤器时才置为true
                                for(AticDeviceNfaCluster aticDeviceNfaCluster : findRelNfaDevice){
                                    FilterDeviceDao filterDeviceDao = ServiceContext.getInstance().getService("filterDeviceDao", FilterDeviceDao.class);
                                    List<FilterDeviceInfo> byFilterIdAndDeviceId = filterDeviceDao.getByFilterIdAndDeviceId(filterDeviceZoneForm.getFilterId(), aticDeviceNfaCluster.getDeviceId());
                                    if(null != byFilterIdAndDeviceId && !byFilterIdAndDeviceId.isEmpty()){
                                        filterDefineState = true;
                                    }else{
                                        filterDefineState = false;
                                        // The first member without a FilterDeviceInfo row for this
                                        // filter ends the scan with false.
                                        break;
                                    }
                                }
                            }
                        }else{
                            // Other device types count as defined when a deployed define status
                            // exists for this filter and device, or, failing that, a deployed
                            // global define record from the zone info service.
                            Long filterId = filterDeviceZoneForm.getFilterId();
                            Long deviceId = aticDevice.getMoId();
                            List<FilterDeviceZoneStatusInfo> statusInfos = this.filterDeviceZoneStatusService.getFilterDefineDeployedByFilterIdAndDeviceId(filterId, deviceId);
                            if(null != statusInfos && !statusInfos.isEmpty()){
                                filterDefineState = true;
                            }else{
                                List<FilterDeviceZoneInfo> infos = filterDeviceZoneInfoService.getDeployedDefineForGloByFilterIdAndDeviceId(filterId, deviceId);
                                if(null != infos && !infos.isEmpty()){
                                    filterDefineState = true;
                                }
                            }
                        }
                        // The computed state travels on the device object so the edit page can
                        // show it per device.
                        aticDevice.setFilterDefineState(filterDefineState);
                        deviceList.add(aticDevice);
                    }
                    
                }
            }
        }
        // The filter itself is loaded only after the device list, so the list is built even for an
        // id that does not exist.
        filterForm = filterService.query(id);
        // A result with no pkid means no such filter; the checked exception carries the not-exist
        // error code.
        if (null == filterForm.getPkid()) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_FILTER_NOT_EXIST);
        }

        // Must follow the query: it copies the loaded filter's key entries into the session list,
        // turning literal \x20 into spaces for some keys.
        initSessionFilterKey();

        // false means edit mode, so the device type, filter type and action selections come from
        // the loaded filterForm.
        initDeviceTypeList(false);

        initFilterTypeList(false);

        initFilterActionList(false);

        return SUCCESS;
    }

    /**
     * 初始化创建过滤器
     * @return
     */
    public String createFilter() {
        // Unless the request supplied filterForm, it is still null here, so the session key list
        // is cleared and a new filter starts with no entries.
        initSessionFilterKey();

        // true means create mode, so the defaults are AntiDDoS, IP and action code 3.
        initDeviceTypeList(true);
        initFilterTypeList(true);

        initFilterActionList(true);
        // The new filter id comes from the service and is both shown through filterIdValue and
        // stored on a fresh form.
        filterIdValue = filterService.calculationFilterId();
        filterForm = new FilterForm();
        filterForm.setFilterId(filterIdValue);
        return SUCCESS;
    }

    /**
     * 添加过滤关键字
     * @return 过滤关键字添加页面
     */
    public String addFilterKey() {
        // Only fills the option lists for the key dialog; no session or form state is read.
        initFilterFragmentTypeList();

        initFilterHttpOpcodeList();

        initFilterRadioList();

        initFilterRadioListOnlyInclude();

        initFilterDnsOpcodeList();

        initFilterKeyActionList();
        return SUCCESS;
    }

    public void saveFilterKey() {
        // Content is decoded before any parsing, so the checks and the stored entry see raw text;
        // "include    a&amp;b" becomes "include    a&b".
        filterContent = htmlDecode(filterContent);
        String ipAddress = "";
        if (filterKeyVlue.equals("source-ip") || filterKeyVlue.equals("destination-ip")) {
            String[] content = filterContent.split("/");
            ipAddress = content[0];
        }
        // Both bounds stay 0 for keys outside the numeric list below, and also when the content
        // splits into more than two parts.
        int startRange = 0;
        int endRange = 0;
        List<String> filterKeyVlueList = new ArrayList<String>();
        filterKeyVlueList.add("source-port");
        filterKeyVlueList.add("destination-port");
        filterKeyVlueList.add("packet-length");
        filterKeyVlueList.add("flow-packet-count");
        filterKeyVlueList.add("flow-packet-bytes");
        filterKeyVlueList.add("flow-bytes");

        if (filterKeyVlueList.contains(filterKeyVlue)) {
            String[] currContent = filterContent.split("~");
            // A single number is a one-point range: "80" gives 80 to 80, while "80~100" gives 80
            // to 100. parseInt throws NumberFormatException on non-numeric text.
            if (currContent.length == 1) {
                startRange = Integer.parseInt(currContent[0]);
                endRange = startRange;
            } else if (currContent.length == 2) {
                startRange = Integer.parseInt(currContent[0]);
                endRange = Integer.parseInt(currContent[1]);
            }
        }
        HttpFilterForm form = new HttpFilterForm();
        form.setFilterKey(filterKeyVlue);
        form.setFilterContent(filterContent);
        List<HttpFilterForm> sessionList = null;
        // A missing session list is replaced by a new one, which reaches the session only through
        // setSessionFilterKey at the add step.
        sessionList = getSessionFilterKey();
        if (sessionList == null) {
            sessionList = new ArrayList<HttpFilterForm>();
        }
        // Checks run in this order and the first failure decides the reply: IP overlap, port
        // overlap, packet-length, flow-packet-count, flow-packet-bytes and flow-bytes overlap,
        // identical entry, then the per-key count limit. Each failure writes a localized message
        // through responseResult; only a passing entry is appended and answered with "success".
        if (!(filterKeyVlue.equals("source-ip") || filterKeyVlue.equals("destination-ip")) || !isIpRangeExist(sessionList, ipAddress)){
            // Example: with "source-port 80~100" listed, new content "90" gives 90 to 90, which
            // overlaps, so the lego.err.670721 text is returned and nothing is added.
            if (!(filterKeyVlue.equals("source-port") || filterKeyVlue.equals("destination-port"))
                    || !isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
                // Range overlap is tested only against listed entries with the same key, so a
                // packet-length range never clashes with a port range.
                if (filterKeyVlue.equals("packet-length")
                        && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
                    responseResult(getText("lego.err.670722"));
                } else {
                    if (filterKeyVlue.equals("flow-packet-count")
                            && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)) {
                        responseResult(getText("lego.err.670739"));
                    } else {
                        if(filterKeyVlue.equals("flow-packet-bytes") && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)){
                            responseResult(getText("lego.err.670740"));
                        }else if(filterKeyVlue.equals("flow-bytes") && isRangeExist(form.getFilterKey(), sessionList, startRange, endRange)){
                            responseResult(getText("lego.err.670741"));
                        }else if (isFormExist(sessionList, form)) {
                            responseResult(getText("com.hs.vsm.secservice.ddos.filter.contant.same"));
                        } else if (isTooMuch(sessionList, filterKeyVlue)) {
                            responseResult(MessageFormat.format(
                                    getText("com.hs.vsm.secservice.ddos.filter.number.limit"),
                                    FilterUtil.getNumber(filterKeyVlue)
                                    ));
                        } else {
                            // The same list object is stored again, which also puts a newly
                            // created list into the session.
                            sessionList.add(form);
                            setSessionFilterKey(sessionList);
                            responseResult("success");
                        }
                    }
                }
            } else {
                responseResult(getText("lego.err.670721"));
            }
        }else{
            responseResult(getText("lego.err.570648"));
        }
    }

    /**
     * 还原HTML转义字符
     * @param content
     * @return
     */
    private String htmlDecode(String content) {
        // "&amp;" is decoded last, so "&amp;lt;" ends as "&lt;". In the replacement strings, "\\("
        // and "\\)" yield a literal "(" and ")".
        content = content.replaceAll("&lt;", "<");
        content = content.replaceAll("&gt;", ">");
        content = content.replaceAll("&quot;", "\"");
        content = content.replaceAll("&#39;", "'");
        content = content.replaceAll("&#40;", "\\(");
        content = content.replaceAll("&#41;", "\\)");
        content = content.replaceAll("&amp;", "&");

        return content;
    }

    /**
     * 函数名称 : checkAllZoneIds +
     * 功能描述 : 在session记录安全域Id. +
     * 参数说明 : 无 +
     */
    public void checkAllZoneIds() {
        this.getSession().setAttribute("filterZoneIds", zoneId);
    }

    /**
     * 添加关键字之前需要验证
     * @return
     */
    public boolean compareBeforeAdd() {
        // Content is decoded as in saveFilterKey, and the decoded text stays in filterContent. Any
        // failed check returns false at once; keys without a check below fall through to true.
        filterContent = htmlDecode(filterContent);
       // Fingerprint content is passed to FilterUtil.checkFingerprint; no branch in this method
       // depends on that call.
       if(filterKeyVlue.equals("fingerprint")){
           FilterUtil.checkFingerprint(filterContent);            
        }
        String ip = null;
        String mask = "";
        if (filterKeyVlue.equals("source-ip") || filterKeyVlue.equals("destination-ip")) {
            String[] currContent = filterContent.split("/");
            if (currContent.length != 2) {
                return false;
            }
            ip = currContent[0];
            mask = currContent[1];
            // An IPv4 address needs a valid IPv4 mask and an IPv6 address a valid IPv6 mask; an
            // address of neither family is rejected.
            if (FilterUtil.isIpv4(ip) && mask != null) {
                if (!FilterUtil.isIpv4Mask(mask)) {
                    return false;
                }
            }
            if (FilterUtil.isIpv6(ip)) {
                if (mask != null) {
                    if (!FilterUtil.isIpv6Mask(mask)) {
                        return false;
                    }
                }
            } else if (!FilterUtil.isIpv4(ip) && !FilterUtil.isIpv6(ip)) {
                return false;
            }
        }
        if ("source-port".equals(filterKeyVlue) || "destination-port".equals(filterKeyVlue)) {
            String[] portLength = filterContent.split("~");
            // A lone port must pass isPortRange; a range needs both ends valid and the start not
            // above the end, so "100~80" returns false.
            if (portLength.length == 1) {
                filterContent = portLength[0];
                if (!FilterUtil.isPortRange(portLength[0])) {
                    return false;
                }
            } else if (portLength.length == 2) {
                if (!FilterUtil.isPortRange(portLength[0]) || !FilterUtil.isPortRange(portLength[1])) {
                    return false;
                } else if (Integer.parseInt(portLength[0]) > Integer.parseInt(portLength[1])) {
                    return false;
                }
            }
        }
        if ("packet-length".equals(filterKeyVlue)) {
            String[] packetLength = filterContent.split("~");
            // packet-length accepts only a two-part range such as "64~1500"; unlike ports, a
            // single value is rejected.
            if (packetLength.length == 1) {
                return false;
            } else if (packetLength.length == 2) {
                if (!FilterUtil.isPacketLengthRange(packetLength[0]) || !FilterUtil.isPacketLengthRange(packetLength[1])) {
                    return false;
                } else {
                    if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                        return false;
                    }
                }
            }

        }
        
        // flow-packet-count and flow-bytes follow the same two-part rule, with bounds checked by
        // isFlowPacketLengthRange.
        if ("flow-packet-count".equals(filterKeyVlue) || "flow-bytes".equals(filterKeyVlue)) {

            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
                return false;
            } else if (packetLength.length == 2) {
                if (!FilterUtil.isFlowPacketLengthRange(packetLength[0]) || !FilterUtil.isFlowPacketLengthRange(packetLength[1])) {
                    return false;
                } else {
                    if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                        return false;
                    }
                }
            }
        }

        // ttl, then dscp, protocol and type, then tcp-flag are each checked on the whole content
        // by a different FilterUtil data check.
        if ("ttl".equals(filterKeyVlue)) {
            boolean isContentRange1 = FilterUtil.isCheckData1(filterContent);
            if (!isContentRange1) {
                return false;
            }
        }

        if ("dscp".equals(filterKeyVlue) || "protocol".equals(filterKeyVlue) || "type".equals(filterKeyVlue)) {
            boolean isContentRange2 = FilterUtil.isCheckData2(filterContent);
            if (!isContentRange2) {
                return false;
            }
        }

        if ("tcp-flag".equals(filterKeyVlue)) {
            boolean isContentRange = FilterUtil.isCheckData3(filterContent);
            if (!isContentRange) {
                return false;
            }
        }

        if ("cookie".equals(filterKeyVlue) || "host".equals(filterKeyVlue) || "referer".equals(filterKeyVlue) || "uri".equals(filterKeyVlue) || "user-agent".equals(filterKeyVlue)) {
            // HTTP text keys hold "<match>    <text>" with four spaces between; the limit of 2
            // keeps any further four-space runs inside the text. Only "include" is accepted, and
            // the text must pass isAnyCharacter.
            String[] httpContent = filterContent.split("    ", 2);
            if (!"include".equals(httpContent[0]) || !FilterUtil.isAnyCharacter(httpContent[1])) {
                return false;
            }
        }

        if ("caller".equals(filterKeyVlue) || "callee".equals(filterKeyVlue) || "domain".equals(filterKeyVlue)) {
            String[] httpContent = filterContent.split("    ", 2);
            // For caller, callee and domain, "include" passes with any text, "equal" needs text
            // passing isAnyCharacter, and any other match word returns false.
            if ("include".equals(httpContent[0]) || ("equal".equals(httpContent[0]) && FilterUtil.isAnyCharacter(httpContent[1]))) {
            } else {
                return false;
            }
        }

       
        // fragment must be one of the five names that initFilterFragmentTypeList also offers.
        if (filterKeyVlue.equals("fragment")) {
            if (!("non".equals(filterContent) || "first".equals(filterContent) || "middle".equals(filterContent) || "last".equals(filterContent) || "donot".equals(filterContent))) {
                return false;
            }
        }

        // The eight HTTP method names, matched in lower case, are the set initFilterHttpOpcodeList
        // offers; they are only used for the opcode key.
        boolean bool1 = "get".equals(filterContent) || "post".equals(filterContent) || "put".equals(filterContent) || "head".equals(filterContent);
        boolean bool2 = "delete".equals(filterContent) || "options".equals(filterContent) || "trace".equals(filterContent)
                || "connect".equals(filterContent);

        if (filterKeyVlue.equals("opcode")) {
            if (!(bool1 || bool2)) {
                return false;
            }
        }

        // qr must be query or reply, the two names initFilterDnsOpcodeList offers.
        if (filterKeyVlue.equals("qr")) {
            if (!("query".equals(filterContent) || "reply".equals(filterContent))) {
                return false;
            }
        }
        return true;
    }

    public String pagingfilterKey() {
        // start, pageSize and total are not declared in this class, so they come from BaseAction.
        List<HttpFilterForm> temp = getSessionFilterKey();
        if (temp != null) {
            total = temp.size();
            // The end index is clamped to the list size. For example, total 25, start 20 and
            // pageSize 10 give rows 20 to 24. subList returns a view of the session list. A start
            // beyond total gives an empty page.
            int end = total < start + pageSize ? total : start + pageSize;
            filterListKeyFormList = temp.subList(Math.min(start, end), end);
        } else {
            // With no session list the page reports total 0, and filterListKeyFormList is not set
            // by this call.
            total = 0;
        }
        return SUCCESS;
    }

    public void deleteFilterKey() {
        // No selection returns without writing any response, while a missing session list still
        // answers SUCCESS.
        if (filterKeyList == null) {
            return;
        }
        String[] record = null;
        List<HttpFilterForm> sessionList = null;
        sessionList = getSessionFilterKey();
        if (sessionList == null) {
            responseResult(SUCCESS);
            return;
        }
        for (int i = 0; i < filterKeyList.length; i++) {
            HttpFilterForm form = new HttpFilterForm();
            // Each row string is "<key> <content>" split at the first space: "source-port 80~100"
            // gives key "source-port" and content "80~100". substring keeps later spaces, so
            // "cookie include    abc" keeps content "include    abc".
            record = filterKeyList[i].split(" ");
            form.setFilterKey(record[0]);
            String filterConten = filterKeyList[i].substring(record[0].length() + 1);
            form.setFilterContent(filterConten);
            // Matching entries are removed from the list object read from the session; no
            // setSessionFilterKey call follows.
            deleteForm(sessionList, form);

        }
        responseResult(SUCCESS);

    }

    private void deleteForm(List<HttpFilterForm> list, HttpFilterForm obj) {
        // Iterator.remove drops every entry equal to obj, not just the first, without a
        // ConcurrentModificationException.
        Iterator<HttpFilterForm> it = list.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            if (isSameForm(tmp, obj)) {
                it.remove();
            }

        }
    }

    public void cleanFilterKeyList() {
        // Storing null makes later reads see no list, so pagingfilterKey reports total 0 and
        // saveFilterKey starts a new list.
        setSessionFilterKey(null);
        responseResult(SUCCESS);
    }

    // Overlap test for closed numeric ranges of one key: ranges overlap unless one ends before the
    // other starts. Listed "80~100" against new 100 to 120 shares 100, so true; against 101 to 120
    // it gives false. A listed single value counts as a one-point range.
    private boolean isRangeExist(String filterKeyVlu, List<HttpFilterForm> list, int startRange, int endRange) {
        for (HttpFilterForm filterFor : list) {
            if (filterKeyVlu.equals(filterFor.getFilterKey())) {
                String filContent = filterFor.getFilterContent();
                String[] range = filContent.split("~");
                int srart = 0;
                int end = 0;
                if (range.length == 1) {
                    srart = Integer.parseInt(range[0]);
                    end = srart;
                } else if (range.length == 2) {
                    srart = Integer.parseInt(range[0]);
                    end = Integer.parseInt(range[1]);
                }
                // The empty branch is the no-overlap case; the search moves on to the next entry.
                if (endRange < srart || end < startRange) {
                } else {
                    return true;
                }
            }

        }
        return false;
    }
    
    // Checks whether ipAddress falls in a listed source-ip or destination-ip entry of either key.
    // A listed plain address is compared by exact text, and a listed prefix is expanded with
    // IPUtil.getSubnetRange and tested with IPUtil.isInIpRange. Only entries of the same address
    // family as ipAddress are compared.
    private boolean isIpRangeExist(List<HttpFilterForm> list, String ipAddress) {
        for (HttpFilterForm filterFor : list) {
            String content = "";
            // Entries of other keys are given empty content here.
            if("source-ip".equals(filterFor.getFilterKey()) || "destination-ip".equals(filterFor.getFilterKey()) ){
               content = filterFor.getFilterContent();
            }
            String[] existContent = content.split("/");
            String[] ipRangeIPV4 = {};
            String[] ipRangeIPV6 = {};
            if(IPUtil.isIpv4(existContent[0])){
                if(existContent.length == 2){
                    ipRangeIPV4 = IPUtil.getSubnetRange(existContent[0], Integer.parseInt(existContent[1]));
                }
                if(existContent.length == 1){
                   ipRangeIPV4 = existContent; 
                }
            }else if(IPUtil.isIpv6(existContent[0])){
                if(existContent.length == 2){
                    ipRangeIPV6 = IPUtil.getSubnetRange(existContent[0], Integer.parseInt(existContent[1]));
                }
                if(existContent.length == 1){
                    ipRangeIPV6 = existContent; 
                }
            }
            if(IPUtil.isIpv4(ipAddress) && ipRangeIPV4.length != 0){
                if(ipRangeIPV4.length == 1){
                    return ipRangeIPV4[0].equals(ipAddress);
                }
                if(IPUtil.isInIpRange(ipRangeIPV4, ipAddress)){
                    return true;
                }
            }else if(IPUtil.isIpv6(ipAddress) && ipRangeIPV6.length != 0){
                if(ipRangeIPV6.length == 1){
                    return ipRangeIPV6[0].equals(ipAddress);
                }
                if(IPUtil.isInIpRange(ipRangeIPV6, ipAddress)){
                    return true;
                }
            }
        }
        return false;
    }

    // True when some listed entry has the same key and content as obj, by isSameForm.
    private boolean isFormExist(List<HttpFilterForm> list, HttpFilterForm obj) {
        Iterator<HttpFilterForm> it = list.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            if (isSameForm(tmp, obj)) {
                return true;
            }
        }
        return false;
    }

    // Counts listed entries with the same key; the new entry is refused once that count already
    // equals or exceeds FilterUtil.getNumber(filterKey). With a limit of 8 and 8 listed, the ninth
    // is refused.
    private boolean isTooMuch(List<HttpFilterForm> list, String filterKey) {
        int count = 0;
        Iterator<HttpFilterForm> it = list.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            if (tmp.getFilterKey().equals(filterKey)) {
                count++;
            }
        }
        if (count >= FilterUtil.getNumber(filterKey)) {
            return true;
        }
        return false;
    }

    // Two entries are the same when key and content are equal as exact, case-sensitive strings;
    // both keys and contents must be non-null.
    private boolean isSameForm(HttpFilterForm obj1, HttpFilterForm obj2) {
        if (obj1.getFilterKey().equals(obj2.getFilterKey()) && obj1.getFilterContent().equals(obj2.getFilterContent())) {
            return true;
        }
        return false;
    }

    // The attribute name is SESSION_FILTER_KEY plus the session id, so "filterKeyList" with id
    // "ABC" gives "filterKeyListABC"; the cast expects the list written by setSessionFilterKey.
    private List<HttpFilterForm> getSessionFilterKey() {
        String sessionId = getSession().getId();
        return (List<HttpFilterForm>) getSession().getAttribute(SESSION_FILTER_KEY + sessionId);
    }

    // Seeds the session list with the form's own HttpFilterForm list, so the content edits below
    // change those objects and the same list object is stored. With no form the session list is
    // cleared, which is the createFilter path.
    private void initSessionFilterKey() {
        if (filterForm != null) {
            List<HttpFilterForm> httpFilterForms = filterForm.getHttpFilterFormList();
            for (HttpFilterForm httpFilterForm : httpFilterForms) {
                String fString = httpFilterForm.getFilterContent();
                String fKey = httpFilterForm.getFilterKey();
                // Literal "\x20" sequences (a backslash followed by x20) become spaces in content
                // whose key contains these words. For example, "abc\x20def" becomes "abc def".
                if(fKey.contains("cookie") || fKey.contains("referer") || fKey.contains("uri") || fKey.contains("user-agent") || fKey.contains("domain")){
                   httpFilterForm.setFilterContent(fString.replaceAll("\\\\x20", " "));
                }
            }
            setSessionFilterKey(httpFilterForms);
        } else {
            setSessionFilterKey(null);
        }
    }

    // Writes under the same per-session name that getSessionFilterKey reads; passing null clears
    // the list.
    private void setSessionFilterKey(List<HttpFilterForm> list) {
        String sessionId = getSession().getId();
        getSession().setAttribute(SESSION_FILTER_KEY + sessionId, list);
    }

    /**
     *<功能简述> 显示导入过滤器页面
     *@return
     */
    public String showImportFilter() {
        // Only forwards to the import page; nothing is loaded here.
        return SUCCESS;
    }


    /**
     *<功能简述> 初始化过滤设备列表
     *@param isAdd 是否为新建对象
     */
    private void initDeviceTypeList(boolean isAdd) {
        filterDeviceTypeList = new ArrayList<LangPair>();
        filterDeviceTypeList.add(new LangPair("AntiDDoS", "AntiDDoS"));
        filterDeviceTypeList.add(new LangPair("NFA", "NFA"));
        filterDeviceTypeList.add(new LangPair("All", "All"));

        // Create defaults to AntiDDoS; edit shows the filter's stored device type, so filterForm
        // must already be loaded.
        setDeviceTypeLabelAndValue(isAdd ? "AntiDDoS" : filterForm.getDeviceType());
    }

    /**
     *<功能简述> 设置设备类型的显示值和值
     *@param value
     */
    private void setDeviceTypeLabelAndValue(String value) {
        // Label and value get the same raw string, as the list entries above use identical label
        // and value.
        setFilterDeviceTypeLabel(value);
        setFilterDeviceTypeValue(value);
    }

    private void initFilterTypeList(boolean isAdd) {
        filterTypeList = new ArrayList<LangPair>();
        filterTypeList.add(new LangPair("IP", "IP"));
        filterTypeList.add(new LangPair("TCP", "TCP"));
        filterTypeList.add(new LangPair("UDP", "UDP"));
        filterTypeList.add(new LangPair("ICMP", "ICMP"));
        filterTypeList.add(new LangPair("HTTP", "HTTP"));
        filterTypeList.add(new LangPair("DNS", "DNS"));
        filterTypeList.add(new LangPair("SIP", "SIP"));

        // Create defaults to IP; edit shows the stored filter type, which needs a loaded
        // filterForm.
        setTypeLabelAndValue(isAdd ? "IP" : filterForm.getFilterType());
    }

    /**
     *<功能简述> 设置过滤类型的显示值和值
     *@param value
     */
    private void setTypeLabelAndValue(String value) {
        setFilterTypeLabel(value);
        setFilterTypeValue(value);
    }

    /**
     *<功能简述> 初始化过滤动作列表
     */
    private void initFilterActionList(boolean isAdd) {
        // Action codes in display order are 3, 4, 1, 2, 5 and 7; labels come from resource keys
        // through getText.
        filterActionList = new ArrayList<LangPair>();
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.drop"), String.valueOf(3)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.drop.black"), String.valueOf(4)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.pass"), String.valueOf(1)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.pass.white"), String.valueOf(2)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.limit"), String.valueOf(5)));
        filterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.filter.action.source.limit"), String.valueOf(7)));

        // A new filter starts with code 3, and edit uses the stored action code of filterForm.
        setActionLabelAndValue(isAdd ? Integer.valueOf(3) : filterForm.getFilterAction());
    }

    /**
     *<功能简述> 设置过滤动作的显示值和key
     *@param value
     */
    private void setActionLabelAndValue(Integer value) {
        // Maps a code to its localized label and the code as a string; a code outside 1 to 7
        // matches no case and leaves both unchanged.
        switch (value) {
            case 1:
                this.setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.pass"));
                this.setFilterActionValue(String.valueOf(1));
                break;
            case 2:
                this.setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.pass.white"));
                this.setFilterActionValue(String.valueOf(2));
                break;
            case 3:
                this.setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.drop"));
                this.setFilterActionValue(String.valueOf(3));
                break;
            case 4:
                this.setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.drop.black"));
                this.setFilterActionValue(String.valueOf(4));
                break;
            case 5:
                this.setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.limit"));
                this.setFilterActionValue(String.valueOf(5));
                break;
            // Code 6 has a label here though initFilterActionList does not offer it, so a stored
            // filter with code 6 still shows its label.
            case 6:
                this.setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.source.ip"));
                this.setFilterActionValue(String.valueOf(6));
                break;
            case 7:
                this.setFilterActionLabel(getText("com.hs.vsm.secservice.ddos.filter.action.source.limit"));
                this.setFilterActionValue(String.valueOf(7));
                break;
            default:
                break;
        }
    }

    /**
     *<功能简述> 分片类型列表
     */
    private void initFilterFragmentTypeList() {
        filterFragmentTypeList = new ArrayList<LangPair>();
        filterFragmentTypeList.add(new LangPair("non", "non"));
        filterFragmentTypeList.add(new LangPair("first", "first"));
        filterFragmentTypeList.add(new LangPair("middle", "middle"));
        filterFragmentTypeList.add(new LangPair("last", "last"));
        filterFragmentTypeList.add(new LangPair("donot", "donot"));

        // The dialog starts on "non", the first fragment option.
        this.setFilterFragmentTypeValue("non");
        this.setFilterFragmentTypeLabel("non");
    }

    private void initFilterHttpOpcodeList() {
        filterHttpOpcodeList = new ArrayList<LangPair>();

        filterHttpOpcodeList.add(new LangPair("get", "get"));
        filterHttpOpcodeList.add(new LangPair("post", "post"));
        filterHttpOpcodeList.add(new LangPair("put", "put"));
        filterHttpOpcodeList.add(new LangPair("head", "head"));
        filterHttpOpcodeList.add(new LangPair("delete", "delete"));
        filterHttpOpcodeList.add(new LangPair("options", "options"));
        filterHttpOpcodeList.add(new LangPair("trace", "trace"));
        filterHttpOpcodeList.add(new LangPair("connect", "connect"));
        // The dialog starts on "get", the first HTTP method option.
        this.setFilterHttpOpcodeValue("get");
        this.setFilterHttpOpcodeLabel("get");
    }

    private void initFilterDnsOpcodeList() {
        filterDnsOpcodeList = new ArrayList<LangPair>();

        filterDnsOpcodeList.add(new LangPair("query", "query"));
        filterDnsOpcodeList.add(new LangPair("reply", "reply"));
        // The dialog starts on "query", the first DNS option.
        this.setFilterDnsOpcodeValue("query");
        this.setFilterDnsOpcodeLabel("query");
    }

    // Match-mode options for key content: include with key 1 and equal with key 2, the two match
    // words compareBeforeAdd accepts for caller, callee and domain.
    private void initFilterRadioList() {
        filterRadioList = new ArrayList<RadioGroupVO>();
        RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel("include");
        vo.setKey(1);
        filterRadioList.add(vo);
        vo = new RadioGroupVO();
        vo.setLabel("equal");
        vo.setKey(2);
        filterRadioList.add(vo);
    }

    // Single-option variant with only include (key 1), the one match word compareBeforeAdd accepts
    // for cookie, host, referer, uri and user-agent.
    private void initFilterRadioListOnlyInclude() {
        filterRadioListOnlyInclude = new ArrayList<RadioGroupVO>();
        RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel("include");
        vo.setKey(1);
        filterRadioListOnlyInclude.add(vo);
    }

    // Writes, rather than returns, the key options for deviceType and filterType as a
    // single-quoted array of [label, value] pairs whose label equals the value. Despite the get
    // prefix it returns nothing and is not a property getter for filterKeyList.
    public void getFilterKeyList() {
        // A missing input, or a device type or filter type outside the listed names, produces no
        // response at all.
        if (null == deviceType || null == filterType) {
            return;
        }

        // AntiDDoS offers address, packet-length, ttl, fingerprint, dscp and fragment keys for
        // every filter type, protocol only for IP, and ports and application keys by protocol:
        // HTTP text keys and opcode, DNS domain, qr and type, SIP caller and callee.
        if (deviceType.equals("AntiDDoS")) {
            if (filterType.equals("IP")) {
                responseResult("[['source-ip','source-ip'],['destination-ip','destination-ip'],['packet-length','packet-length'],['ttl','ttl'],['fingerprint','fingerprint'],['protocol','protocol'],['dscp','dscp'],['fragment','fragment']]");
            } else {
                if (filterType.equals("TCP")) {
                    responseResult("[['source-ip','source-ip'],['destination-ip','destination-ip'],['packet-length','packet-length'],['ttl','ttl'],['fingerprint','fingerprint'],['dscp','dscp'],['fragment','fragment'],['tcp-flag','tcp-flag'],['destination-port','destination-port'],['source-port','source-port']]");
                } else {
                    if (filterType.equals("UDP")) {
                        responseResult("[['source-ip','source-ip'],['destination-ip','destination-ip'],['packet-length','packet-length'],['ttl','ttl'],['fingerprint','fingerprint'],['dscp','dscp'],['fragment','fragment'],['destination-port','destination-port'],['source-port','source-port']]");
                    } else {
                        if (filterType.equals("ICMP")) {
                            responseResult("[['source-ip','source-ip'],['destination-ip','destination-ip'],['packet-length','packet-length'],['ttl','ttl'],['fingerprint','fingerprint'],['dscp','dscp'],['fragment','fragment']]");
                        } else {
                            if (filterType.equals("HTTP")) {
                                responseResult("[['source-ip','source-ip'],['destination-ip','destination-ip'],['packet-length','packet-length'],['ttl','ttl'],['fingerprint','fingerprint'],['dscp','dscp'],['fragment','fragment'],['tcp-flag','tcp-flag'],['source-port','source-port'],['opcode','opcode'],['cookie','cookie'],['host','host'],['referer','referer'],['uri','uri'],['user-agent','user-agent']]");
                            } else {
                                if (filterType.equals("DNS")) {
                                    responseResult("[['source-ip','source-ip'],['destination-ip','destination-ip'],['packet-length','packet-length'],['ttl','ttl'],['fingerprint','fingerprint'],['dscp','dscp'],['fragment','fragment'],['source-port','source-port'],['domain','domain'],['qr','qr'],['type','type']]");
                                } else {
                                    if (filterType.equals("SIP")) {
                                        responseResult("[['source-ip','source-ip'],['destination-ip','destination-ip'],['packet-length','packet-length'],['ttl','ttl'],['fingerprint','fingerprint'],['dscp','dscp'],['fragment','fragment'],['source-port','source-port'],['caller','caller'],['callee','callee']]");
                                    }

                                }

                            }

                        }

                    }

                }

            }
        } else if (deviceType.equals("NFA")){
            // NFA offers no address, ttl, fingerprint or fragment keys, and adds flow-packet-count
            // and flow-bytes for every filter type.
            if (filterType.equals("IP")) {
                responseResult("[['protocol','protocol'],['dscp','dscp'],['packet-length','packet-length'],['flow-packet-count','flow-packet-count'],['flow-bytes','flow-bytes']]");
            } else {
                if (filterType.equals("TCP")) {
                    responseResult("[['dscp','dscp'],['tcp-flag','tcp-flag'],['destination-port','destination-port'],['source-port','source-port'],['packet-length','packet-length'],['flow-packet-count','flow-packet-count'],['flow-bytes','flow-bytes']]");
                } else {
                    if (filterType.equals("UDP")) {
                        responseResult("[['dscp','dscp'],['destination-port','destination-port'],['source-port','source-port'],['packet-length','packet-length'],['flow-packet-count','flow-packet-count'],['flow-bytes','flow-bytes']]");
                    } else {
                        if (filterType.equals("ICMP")) {
                            responseResult("[['dscp','dscp'],['packet-length','packet-length'],['flow-packet-count','flow-packet-count'],['flow-bytes','flow-bytes']]");
                        } else {
                            if (filterType.equals("HTTP")) {
                                responseResult("[['dscp','dscp'],['tcp-flag','tcp-flag'],['source-port','source-port'],['packet-length','packet-length'],['flow-packet-count','flow-packet-count'],['flow-bytes','flow-bytes']]");
                            } else {
                                if (filterType.equals("DNS")) {
                                    responseResult("[['dscp','dscp'],['source-port','source-port'],['packet-length','packet-length'],['flow-packet-count','flow-packet-count'],['flow-bytes','flow-bytes']]");
                                } else {
                                    if (filterType.equals("SIP")) {
                                        responseResult("[['dscp','dscp'],['source-port','source-port'],['packet-length','packet-length'],['flow-packet-count','flow-packet-count'],['flow-bytes','flow-bytes']]");
                                    }

                                }

                            }

                        }

                    }

                }

            }
        }else if(deviceType.equals("All")){
            // For each filter type, All offers exactly the keys that both the AntiDDoS and NFA
            // lists above carry for that type, which leaves out the flow keys.
            if (filterType.equals("IP")) {
                responseResult("[['protocol','protocol'],['dscp','dscp'],['packet-length','packet-length']]");
            } else {
                if (filterType.equals("TCP")) {
                    responseResult("[['dscp','dscp'],['tcp-flag','tcp-flag'],['packet-length','packet-length'],['destination-port','destination-port'],['source-port','source-port']]");
                } else {
                    if (filterType.equals("UDP")) {
                        responseResult("[['dscp','dscp'],['packet-length','packet-length'],['destination-port','destination-port'],['source-port','source-port']]");
                    } else {
                        if (filterType.equals("ICMP")) {
                            responseResult("[['dscp','dscp'],['packet-length','packet-length']]");
                        } else {
                            if (filterType.equals("HTTP")) {
                                responseResult("[['dscp','dscp'],['tcp-flag','tcp-flag'],['source-port','source-port'],['packet-length','packet-length']]");
                            } else {
                                if (filterType.equals("DNS")) {
                                    responseResult("[['dscp','dscp'],['source-port','source-port'],['packet-length','packet-length']]");
                                } else {
                                    if (filterType.equals("SIP")) {
                                        responseResult("[['dscp','dscp'],['source-port','source-port'],['packet-length','packet-length']]");
                                    }

                                }

                            }

                        }

                    }

                }

            }
        }
    }

    // Include and exclude options for the key dialog.
    private void initFilterKeyActionList() {
        filterKeyActionList = new ArrayList<LangPair>();
        filterKeyActionList.add(new LangPair("include", "include"));
        filterKeyActionList.add(new LangPair("exclude", "exclude"));
    }

    /**
     * Select all zone, excluding the zones recorded in session key filterZoneIds.
     * ONLY zone list for filter use.
     * @return
     */
    public String queryAllZone() {        
        // zoneInfoList holds every zone from the zone service, without the user, name,
        // deploy-state or exclusion filters applied to the paged list below.
        IZoneService service = ZoneReferUtil.getZoneService();
        zoneInfoList = service.getAll();

        IZonePolicyApplyService zonePolicyService = ZoneReferUtil.getZonePolicyService();
        Map<String, String> queryMap = new HashMap<String, String>();
        User user = (User)this.getSession().getAttribute("currentUser");

        // A given zone name is trimmed; with none, the query has no name filter.
        if (null != zoneName) {
            queryMap.put("zoneName", zoneName.trim());
        }
        queryMap.put("adminId", String.valueOf(user.getUserID()));
        queryMap.put("isAdmin", user.getIsAdmin());

        // The query asks only for zones whose filter deploy state is SUCCESS.
        queryMap.put("filterZoneDeployState", "SUCCESS");
        // zoneId is overwritten with the comma-separated ids stored by checkAllZoneIds; a
        // non-empty value is sent as the exclude filter.
        zoneId = (String) getSession().getAttribute("filterZoneIds");

        if (null != zoneId && !zoneId.isEmpty()) {
            queryMap.put("exclude", zoneId);
        }

        Paging page = zonePolicyService.queryByPage(queryMap, start, pageSize);
        List<ZonePolicyApplyForm> tempZonePolicyFormList = page.getData();
        // total is the service's count for the query, taken before getZonePolicyByDeviceType trims
        // the current page, so it can exceed the rows kept.
        total = page.getCount();

        List<ZonePolicyApplyForm> zPolicyList = null;
        if (null != tempZonePolicyFormList) {
            zPolicyList = getZonePolicyByDeviceType(tempZonePolicyFormList);
        } else {
            log.error("tempZonePolicyFormList is null");
        }

        // zonePolicyFormList is not left null here: a missing or empty filtered result gives an
        // empty list.
        zonePolicyFormList = new ArrayList<ZonePolicyApplyForm>();
        if (null != zPolicyList && !zPolicyList.isEmpty()) {
            zonePolicyFormList = zPolicyList;
        }

        // Runs last because it fills the device names on the entries of zonePolicyFormList.
        dealZonePolicyNe();

        return SUCCESS;
    }

    // Keeps the zones on this page that contain at least one device of the wanted kind: type 1 for
    // AntiDDoS, type 5 or 7 for NFA. "All", in any case, returns the input list itself; a null or
    // other device type returns an empty list. AntiDDoS and NFA are matched case-sensitively.
    private List<ZonePolicyApplyForm> getZonePolicyByDeviceType(
            List<ZonePolicyApplyForm> zonePolicyFormLis) {
        List<ZonePolicyApplyForm> zList = new ArrayList<ZonePolicyApplyForm>();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        if (null != deviceType && deviceType.equals("AntiDDoS")) {
            List<AticDevice> aticDeviceList = null;
            // All devices are loaded once and then scanned for each zone's device ids.
            aticDeviceList = aticDeviceService.getAllDevice();
            antiDdosZones:
            for (ZonePolicyApplyForm zonePolicyForm : zonePolicyFormLis) {
                List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zonePolicyForm.getZoneId());
                for(Long deviceId : deviceIdList){
                    for (AticDevice aticDevice : aticDeviceList) {
                        if(null != aticDevice && aticDevice.getMoId() == deviceId && aticDevice.getDeviceType() == 1){
                            zList.add(zonePolicyForm);
                            // The labeled continue moves to the next zone after the first matching
                            // device, so a zone is added at most once.
                            continue antiDdosZones;
                        }
                    }
                }

            }
        } else if (null != deviceType && deviceType.equals("NFA")) {
            List<AticDevice> aticDeviceList = aticDeviceService.getAllDevice();
            nfaZones:
            for (ZonePolicyApplyForm zonePolicyForm : zonePolicyFormLis) {
                List<Long> deviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zonePolicyForm.getZoneId());
                for(Long deviceId : deviceIdList){
                    for (AticDevice aticDevice : aticDeviceList) {
                        // Types 5 and 7 both count as NFA devices here, the same two types
                        // dealZonePolicyNe marks with N.
                        if(null != aticDevice && aticDevice.getMoId() == deviceId && (aticDevice.getDeviceType() == 5 || aticDevice.getDeviceType() == 7)){
                            zList.add(zonePolicyForm);           
                            continue nfaZones;
                        }
                    }
                }
            }
        }else if(null != deviceType && deviceType.equalsIgnoreCase("All")){
            zList = zonePolicyFormLis;
        }

        return zList;
    }

    /**
     * 
     * 处理zonePolicyForm中的ne信息
     */
    private void dealZonePolicyNe() {

        if (null != zonePolicyFormList) {
            // Device names come only from the devices returned for the current user and admin
            // flag, so zone devices outside that list are left out of the names.
            ICommonUtilService commonUtilService = ZoneReferUtil.getCommonUtilService();
            List<AticDevice> securityNEList = null;
            User currentUser = (User) ServletActionContext.getRequest()
                    .getSession().getAttribute("currentUser");
            // Boolean.valueOf treats the isAdmin string as true only when it reads "true" in any
            // case; any other value, null included, gives false.
            securityNEList = aticDeviceService.getAllDevice(currentUser.getUserID(), Boolean.valueOf(
                    currentUser.getIsAdmin()).booleanValue());
            for (ZonePolicyApplyForm zonePolicyForm : zonePolicyFormList) {
                List<ZoneDeviceForm> zoneDevices = zonePolicyForm.getZoneDeviceForms();
                StringBuffer deviceNameBuffer = new StringBuffer();
                for(ZoneDeviceForm zoneDeviceForm : zoneDevices){
                    for (AticDevice securityNE : securityNEList) {
                        if (null != securityNE && securityNE.getMoId() == zoneDeviceForm.getDeviceId()) {
                            // Each name gets the suffix N when the device's DDoS version is "4" or
                            // its type is 5 or 7, and X otherwise; devices A of type 5 and B of
                            // another type give "AN;BX" once the trailing ";" is removed.
                            if("4".equals(commonUtilService.getDDoSVersion(securityNE)) || securityNE.getDeviceType() == 5 || securityNE.getDeviceType() == 7){
                                String deviceName = securityNE.getName();
                                deviceNameBuffer.append(deviceName + "N" + ";");
                            }else{                         
                                String deviceName = securityNE.getName();
                                deviceNameBuffer.append(deviceName + "X" + ";");
                            }                   
                            // Only the first device with a matching id is used for each zone
                            // device.
                            break;
                        }
                    }
                }
                String deviceNames = deviceNameBuffer.toString();
                // The final ";" is dropped; a zone with no visible devices gets an empty name
                // string.
                if (deviceNames.endsWith(";")) {
                    deviceNameBuffer.deleteCharAt(deviceNameBuffer.lastIndexOf(";"));
                }
                zonePolicyForm.setDeviceNames(deviceNameBuffer.toString());
            }
        }

    }

    public List<RadioGroupVO> getHttpFilterActionList() {
        return httpFilterActionList;
    }

    public void setHttpFilterActionList(List<RadioGroupVO> httpFilterActionList) {
        this.httpFilterActionList = httpFilterActionList;
    }

    public Integer getHttpFilterAction() {
        return httpFilterAction;
    }

    public void setHttpFilterAction(Integer httpFilterAction) {
        this.httpFilterAction = httpFilterAction;
    }

    public List<LangPair> getFilterTypeList() {
        return filterTypeList;
    }

    public void setFilterTypeList(List<LangPair> filterTypeList) {
        this.filterTypeList = filterTypeList;
    }

    public String getFilterTypeValue() {
        return filterTypeValue;
    }

    public void setFilterTypeValue(String filterTypeValue) {
        this.filterTypeValue = filterTypeValue;
    }

    public String getFilterTypeLabel() {
        return filterTypeLabel;
    }

    public void setFilterTypeLabel(String filterTypeLabel) {
        this.filterTypeLabel = filterTypeLabel;
    }

    public FilterForm getFilterForm() {
        return filterForm;
    }

    public void setFilterForm(FilterForm filterForm) {
        this.filterForm = filterForm;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<HttpFilterForm> getHttpFilterFormList() {
        return httpFilterFormList;
    }

    public void setHttpFilterFormList(List<HttpFilterForm> httpFilterFormList) {
        this.httpFilterFormList = httpFilterFormList;
    }

    public String getFilterKeyValue() {
        return filterKeyValue;
    }

    public void setFilterKeyValue(String filterKeyValue) {
        this.filterKeyValue = filterKeyValue;
    }

    public List<LangPair> getFilterKeyActionList() {
        return filterKeyActionList;
    }

    public void setFilterKeyActionList(List<LangPair> filterKeyActionList) {
        this.filterKeyActionList = filterKeyActionList;
    }

    public List<ZoneInfoForm> getZoneInfoList() {
        return zoneInfoList;
    }

    public void setZoneInfoList(List<ZoneInfoForm> zoneInfoList) {
        this.zoneInfoList = zoneInfoList;
    }

    public List<ZonePolicyApplyForm> getZonePolicyFormList() {
        return zonePolicyFormList;
    }

    public void setZonePolicyFormList(List<ZonePolicyApplyForm> zonePolicyFormList) {
        this.zonePolicyFormList = zonePolicyFormList;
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

    public List<LangPair> getFilterActionList() {
        return filterActionList;
    }

    public void setFilterActionList(List<LangPair> filterActionList) {
        this.filterActionList = filterActionList;
    }

    public String getFilterActionValue() {
        return filterActionValue;
    }

    public void setFilterActionValue(String filterActionValue) {
        this.filterActionValue = filterActionValue;
    }

    public String getFilterActionLabel() {
        return filterActionLabel;
    }

    public void setFilterActionLabel(String filterActionLabel) {
        this.filterActionLabel = filterActionLabel;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public List<LangPair> getFilterFragmentTypeList() {
        return filterFragmentTypeList;
    }

    public void setFilterFragmentTypeList(List<LangPair> filterFragmentTypeList) {
        this.filterFragmentTypeList = filterFragmentTypeList;
    }

    public String getFilterFragmentTypeValue() {
        return filterFragmentTypeValue;
    }

    public void setFilterFragmentTypeValue(String filterFragmentTypeValue) {
        this.filterFragmentTypeValue = filterFragmentTypeValue;
    }

    public String getFilterFragmentTypeLabel() {
        return filterFragmentTypeLabel;
    }

    public void setFilterFragmentTypeLabel(String filterFragmentTypeLabel) {
        this.filterFragmentTypeLabel = filterFragmentTypeLabel;
    }

    public List<LangPair> getFilterHttpOpcodeList() {
        return filterHttpOpcodeList;
    }

    public void setFilterHttpOpcodeList(List<LangPair> filterHttpOpcodeList) {
        this.filterHttpOpcodeList = filterHttpOpcodeList;
    }

    public String getFilterHttpOpcodeValue() {
        return filterHttpOpcodeValue;
    }

    public void setFilterHttpOpcodeValue(String filterHttpOpcodeValue) {
        this.filterHttpOpcodeValue = filterHttpOpcodeValue;
    }

    public String getFilterHttpOpcodeLabel() {
        return filterHttpOpcodeLabel;
    }

    public void setFilterHttpOpcodeLabel(String filterHttpOpcodeLabel) {
        this.filterHttpOpcodeLabel = filterHttpOpcodeLabel;
    }

    public List<LangPair> getFilterDnsOpcodeList() {
        return filterDnsOpcodeList;
    }

    public void setFilterDnsOpcodeList(List<LangPair> filterDnsOpcodeList) {
        this.filterDnsOpcodeList = filterDnsOpcodeList;
    }

    public String getFilterDnsOpcodeValue() {
        return filterDnsOpcodeValue;
    }

    public void setFilterDnsOpcodeValue(String filterDnsOpcodeValue) {
        this.filterDnsOpcodeValue = filterDnsOpcodeValue;
    }

    public String getFilterDnsOpcodeLabel() {
        return filterDnsOpcodeLabel;
    }

    public void setFilterDnsOpcodeLabel(String filterDnsOpcodeLabel) {
        this.filterDnsOpcodeLabel = filterDnsOpcodeLabel;
    }

    public List<RadioGroupVO> getFilterRadioList() {
        return filterRadioList;
    }

    public void setFilterRadioList(List<RadioGroupVO> filterRadioList) {
        this.filterRadioList = filterRadioList;
    }

    public String getFilterAttackTypeValue() {
        return filterAttackTypeValue;
    }

    public void setFilterAttackTypeValue(String filterAttackTypeValue) {
        this.filterAttackTypeValue = filterAttackTypeValue;
    }

    public String getFilterAttackTypeLabel() {
        return filterAttackTypeLabel;
    }

    public void setFilterAttackTypeLabel(String filterAttackTypeLabel) {
        this.filterAttackTypeLabel = filterAttackTypeLabel;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public List<RadioGroupVO> getFilterRadioListOnlyInclude() {
        return filterRadioListOnlyInclude;
    }

    public void setFilterRadioListOnlyInclude(List<RadioGroupVO> filterRadioListOnlyInclude) {
        this.filterRadioListOnlyInclude = filterRadioListOnlyInclude;
    }

    public String getFilterKeyVlue() {
        return filterKeyVlue;
    }

    public void setFilterKeyVlue(String filterKeyVlue) {
        this.filterKeyVlue = filterKeyVlue;
    }

    public String getFilterContent() {
        return filterContent;
    }

    public void setFilterContent(String filterContent) {
        this.filterContent = filterContent;
    }

    public HttpFilterForm getFilterListkeyForm() {
        return filterListkeyForm;
    }

    public void setFilterListkeyForm(HttpFilterForm filterListkeyForm) {
        this.filterListkeyForm = filterListkeyForm;
    }

    /** 
     *
     * <一句话功能简述> 克隆传入的数组
     * @param filterKeyList 
     */
    public void setFilterKeyList(String[] filterKeyList) {
        if (null != filterKeyList) {
            this.filterKeyList = filterKeyList.clone();
        } else {
            this.filterKeyList = null;
        }
    }

    public List<HttpFilterForm> getFilterListKeyFormList() {
        return filterListKeyFormList;
    }

    public void setFilterListKeyFormList(List<HttpFilterForm> filterListKeyFormList) {
        this.filterListKeyFormList = filterListKeyFormList;
    }

    /**
     * @return the filterIdValue
     */
    public Integer getFilterIdValue() {
        return filterIdValue;
    }

    /**
     * @param filterIdValue the filterIdValue to set
     */
    public void setFilterIdValue(Integer filterIdValue) {
        this.filterIdValue = filterIdValue;
    }

    /**
     * @return the filterDeviceTypeList
     */
    public List<LangPair> getFilterDeviceTypeList() {
        return filterDeviceTypeList;
    }

    /**
     * @param filterDeviceTypeList the filterDeviceTypeList to set
     */
    public void setFilterDeviceTypeList(List<LangPair> filterDeviceTypeList) {
        this.filterDeviceTypeList = filterDeviceTypeList;
    }

    /**
     * @return the filterDeviceTypeValue
     */
    public String getFilterDeviceTypeValue() {
        return filterDeviceTypeValue;
    }

    /**
     * @param filterDeviceTypeValue the filterDeviceTypeValue to set
     */
    public void setFilterDeviceTypeValue(String filterDeviceTypeValue) {
        this.filterDeviceTypeValue = filterDeviceTypeValue;
    }

    /**
     * @return the filterDeviceTypeLabel
     */
    public String getFilterDeviceTypeLabel() {
        return filterDeviceTypeLabel;
    }

    /**
     * @param filterDeviceTypeLabel the filterDeviceTypeLabel to set
     */
    public void setFilterDeviceTypeLabel(String filterDeviceTypeLabel) {
        this.filterDeviceTypeLabel = filterDeviceTypeLabel;
    }

    /**
     * @return the deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * @param deviceType the deviceType to set
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return the filterService
     */
    public IFilterService getFilterService() {
        return filterService;
    }

    /**
     * @param filterService the filterService to set
     */
    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    /**
     * @return the deviceList
     */
    public List<AticDevice> getDeviceList() {
        return deviceList;
    }

    /**
     * @return the whichPage
     */
    public String getWhichPage() {
        return whichPage;
    }

    /**
     * @param whichPage the whichPage to set
     */
    public void setWhichPage(String whichPage) {
        this.whichPage = whichPage;
    }

    /**
     * @param deviceList the deviceList to set
     */
    public void setDeviceList(List<AticDevice> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * @return the aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * @param aticDeviceService the aticDeviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * @return the filterDeviceZoneStatusService
     */
    public IFilterDeviceZoneStatusService getFilterDeviceZoneStatusService() {
        return filterDeviceZoneStatusService;
    }

    /**
     * @param filterDeviceZoneStatusService the filterDeviceZoneStatusService to set
     */
    public void setFilterDeviceZoneStatusService(IFilterDeviceZoneStatusService filterDeviceZoneStatusService) {
        this.filterDeviceZoneStatusService = filterDeviceZoneStatusService;
    }

    // A null or blank name passes; "null" in any case fails. Other names must match the whole
    // pattern without trimming, so " zone" fails on its leading space.
    public boolean validateZoneName() {
        if(null != zoneName && !"".equals(zoneName.trim())){
            if(zoneName.trim().equalsIgnoreCase("null")){
                return false;
            }
           // Allowed characters are letters, digits, underscore, common CJK ideographs and - ! @ #
           // $ ^ . + } {; the | separators sit inside the character class, so | is allowed too.
           // "zone-1" passes, "zone 1" fails.
           String regexName = "^(?!null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|^|.|+|}|{]*$";
           if(!zoneName.matches(regexName)){
               return false;
           }
        }
        return true;
    }
    
    // A null or empty selection is invalid; otherwise every selected row string must match the
    // pattern.
    public boolean validateFilterKeyList(){
        if(null != filterKeyList && filterKeyList.length != 0){
            String filterListRegex = "^[\\w|\\s|\u4e00-\u9fa5|=|\\-|/|_|!|&|;|@|#|$|~|*|^|:|,|.|+|}|{|\\\\]*$";
            for(String str : filterKeyList){
                if(!str.matches(filterListRegex)){
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
