/*
 * Serves the Struts pages that list zone DDoS protection policies and show per-zone deploy
 * failures and modification details. viewAllZonePolicy fills the filter option lists. It then
 * calls getZonePolicys, which turns the request-bound filter fields into a query map through
 * getConditions, fetches one page and fills in each row's device names, after which selected
 * partially failed rows are marked by grid index. The per-zone actions first pass the zone's
 * managed object id to BisUtil.checkUserSecurity, then load, rewrite or lock data. State is shared
 * through the bound fields, the session's currentUser, and the start and pageSize written back to
 * the session.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * ViewAllZonePolicyAction
 *
 * <li>查询全部防护组防护策略类:
 *      包括所有防护组防护策略列表，以及页面条件、选项查询
 */
public class ViewAllZonePolicyAction extends BaseAction {
    private static final long serialVersionUID = 7874071547671146007L;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Locale language code, such as "en", set only by quickStart and exposed through getLanguage.
     */
    private String language;

    /**
     * zoneName and zoneIp are trimmed and sent as filters when non-empty. The state fields below
     * hold either a concrete code or "ALL", and getConditions leaves "ALL" out of the query.
     */
    private String zoneName;
    private String zoneIp;
    private String zoneDeployState;
    private String zoneAbnormalState;
    /**
     * Localized labels set when getConditions defaults a filter to "ALL"; zoneDefendStateValue is
     * the label paired with zoneAbnormalState, not with a defend state field.
     */
    private String zoneDeployStateValue;
    private String zoneDefendStateValue;
    /**
     * CSS display style for the advanced search panel; viewAllZonePolicy forces it to exactly
     * "display:none" or "display:block".
     */
    private String viewAdvanceSearch;

    /**
     * Zone targeted by lockZoneTry, viewDeployFailedReason and viewModifyDetail; each maps it to a
     * managed object id for the access check.
     */
    private Long zoneId;
    /**
     * Drop-down option lists rebuilt on every viewAllZonePolicy call; each LangPair pairs a
     * submitted code with its localized label.
     */
    private List<LangPair> deployStateList;
    private List<LangPair> defendStateList;
    private List<LangPair> zoneTypeList;
    private String zoneType;
    private String zoneTypeValue;
    private List<LangPair> divertStateList;
    private String divertState;
    private String divertStateValue;
    private List<LangPair> baselineStateList;
    private String baselineState;
    private String baselineStateValue;
    private List<LangPair> serviceStateList;
    private String serviceState;
    private String serviceStateValue;

    /**
     * Grid row indexes of preselected rows, each wrapped in commas, such as ",0,2,"; stays empty
     * when no zone ids were passed.
     */
    private String zoneDdosPolicySel = "";
    
    /**
     * Semicolon-separated zone ids, for example "5;9", which initZoneDdosPolicySel parses as
     * longs.
     */
    private String selectedZoneIds;
    private String languageType;
    private Boolean isNip;
    
    /**
     * Parsed from the user's string flag with Boolean.valueOf, so any value other than a
     * case-insensitive "true" gives false.
     */
    private boolean isAdmin;

    
    /**
     * html encode<br>
     * <p>Description:html encode
     * <li>& --> &amp;
     * <li>< --> &lt;
     * <li>> --> &gt;
     * <li>" --> &quot;
     * <li>' --> &#39;
     * <li>( --> &#40;
     * <li>) --> &#41;
     * @param text 原文本
     * @return 编码后文本
     */
    public static String encode(String text) {
        // Precondition: text is non-null. Empty input is returned unchanged. Example: "a<b>(c)"
        // becomes "a&lt;b&gt;&#40;c&#41;".
        if (!text.isEmpty()) {
        // The ampersand must be replaced first. If it ran later, it would re-escape the "&" of
        // entities already produced, so "<" would end up as "&amp;lt;".
        text = text.replace("&", "&amp;");
        // None of the six later outputs contains another target character, so their order among
        // themselves does not change the result; each replace is a full pass over the string.
        text = text.replace("<", "&lt;");
        text = text.replace(">", "&gt;");
        text = text.replace("\"", "&quot;");
        text = text.replace("'", "&#39;");
        text = text.replace("(", "&#40;");
        text = text.replace(")", "&#41;");
        }
        return text;
    }

    
    /**
     * Rows of the current page; initZoneDdosPolicySel reads this list, so it must be filled first.
     */
    private List<ZonePolicyApplyForm> zoneDdosPolicy;
    /**
     * Failure rows for devices of type 1, 5 or 7, rebuilt by each viewDeployFailedReason call.
     */
    private List<ZoneDeviceDeployStatusForm> deployFailedDataList;
    private List<ZoneModifyDetailForm> zoneModifyDetailFormList;
    
    /**
     * Injected through the setters at the end of the class; getZonePolicys needs both to be
     * non-null.
     */
    private IZonePolicyApplyService zonePolicyApplyService;
    private IAticDeviceService aticDeviceService;
	/**
	 * Set from the license service in viewAllZonePolicy; other actions on this instance leave it
	 * false.
	 */
	private boolean supportOutbound = false;
	
    

    /**
     * query quick start page config
     * <br />
     * @return Only need to return "success", will direct to jsp page
     */ 
	public String quickStart() {
		language = ActionContext.getContext().getLocale().getLanguage();
		logger.info("quickStart is execute");
		
		return SUCCESS;
	}
    /**
     * viewAllZonePolicy<br>
     * <p>Description：query zone policy list
     * <li>filter conditions from jsp client
     * <br/>
     * @return "success" will direct to jsp page
     */
    public String viewAllZonePolicy() {
    	logger.info("viewAllZonePolicy is execute");
    	// The outbound support flag is read from the license service on every list request and
    	// exposed through getSupportOutbound.
    	ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
    	supportOutbound = licenseOutboundService.isSupportOutbound();
    	
    	
        // Builds the six drop-down lists; each builder only calls getText, so their order does not
        // matter.
        this.initDefendStateList();
        this.initDeployStateList();
        this.initZoneTypeList();
        this.initServiceStateList();
        this.initBaselineStateList();
        this.initDivertStateList();
        // Any value other than exactly "display:block", including null and empty, ends up as
        // "display:none". The encoded result is therefore one of two fixed strings that encode
        // leaves unchanged.
        if (StringUtils.isEmpty(this.getViewAdvanceSearch())) {
            this.setViewAdvanceSearch("display:none");
        }
        if (!"display:block".equals(this.getViewAdvanceSearch())) {
            this.setViewAdvanceSearch("display:none");
        }
        this.setViewAdvanceSearch(encode(this.getViewAdvanceSearch()));
        // Must run before initZoneDdosPolicySel, which walks the rows of this page to compute
        // their indexes.
        zoneDdosPolicy = getZonePolicys();

        // 初始化选中状态为失败的防护组
         
        if (null != getSelectedZoneIds() && !"".equals(getSelectedZoneIds())) {
            this.initZoneDdosPolicySel(getSelectedZoneIds());
         
        }
        
        // The session must hold a currentUser. This sets isAdmin even when the page came back
        // empty and getZonePolicys skipped its own assignment.
        User user = (User) getSession().getAttribute("currentUser");
        isAdmin = Boolean.valueOf(user.getIsAdmin());
        return SUCCESS;
    }

    /**
     * Marks rows of the current page that are PART_SUCCESS and whose zone id was selected.
     * Example: selectedIds "5;9" with rows zone 5 PART_SUCCESS, zone 7 SUCCESS and zone 9
     * PART_SUCCESS gives ",0,2,".
     */
    private void initZoneDdosPolicySel(final String selectedIds) {
        zoneDdosPolicySel = ",";
        
        // split drops trailing empty strings, so "5;9;" parses as two ids. An inner empty segment
        // such as "5;;9", or a non-numeric id, makes Long.valueOf throw NumberFormatException.
        String[] zoneIds = selectedIds.split(";");
        List<Long> zoneIdList = new ArrayList<Long>();
        for (String zoneID : zoneIds) {
            zoneIdList.add(Long.valueOf(zoneID));
        }
        
        // Counts every row, not just matches, so each index is the row's position in
        // zoneDdosPolicy.
        int gridIndex = 0;
        if (null != zoneDdosPolicy && !zoneDdosPolicy.isEmpty()) {
            for (ZonePolicyApplyForm policyApplyForm : zoneDdosPolicy) {
                if ("PART_SUCCESS".equals(policyApplyForm.getDeployState())) {
                    // The access check runs for every PART_SUCCESS row of the page, before and
                    // regardless of whether that zone was selected.
                    Long moId = ZoneBisUtil.getMoidByZoneid(policyApplyForm.getZoneId());
                    ArrayList<Long> moIdList = new ArrayList<Long>();
                    moIdList.add(moId);
                    BisUtil.checkUserSecurity(moIdList);                    
                    if (zoneIdList.contains(policyApplyForm.getZoneId())) {
                        zoneDdosPolicySel = zoneDdosPolicySel + gridIndex + ",";
                    }                    
                } 
                ++gridIndex;
            }
        }
    }
    /***
     * 锁定当前防护组，用于编辑策略
     */
    public void lockZoneTry(){
        // Checks the user's access to the zone's managed object, then locks that single zone
        // through the policy manager service with the tag "editPolicy"; nothing is returned to the
        // caller.
        Long zoneID         = this.getZoneId();
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneID);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        List<Long> zoneIdsList = new ArrayList<Long>();
        IZonePolicyMgrService policyMgrService  = ZoneReferUtil.getZonePolicyMgrService();
        zoneIdsList.add(zoneID);
        policyMgrService.lockZones(zoneIdsList, "editPolicy");
    }

    /**
     * 获得防护组策略列表
     * <br />
     * @return List(ZonePolicyApplyForm) the collection of ZonePolicyApplyForm
     */
    public List<ZonePolicyApplyForm> getZonePolicys() {
    	logger.info("getZonePolicys is execute");
        // getConditions also rewrites empty filter fields to "ALL", so the page sees those
        // defaults after this call.
        Map<String, String> queryMap = getConditions();
        // start and pageSize are paging fields inherited from BaseAction. total takes the full
        // count reported by Paging, not the number of rows returned.
        Paging result = zonePolicyApplyService.queryByPage(queryMap, start, pageSize);
        List<ZonePolicyApplyForm> zonePolicys = result.getData();
        total = result.getCount();
         

        if (null != zonePolicys && !zonePolicys.isEmpty()) {
        	logger.info("getZonePolicys method query device before");
        	logger.info("getZonePolicys method query device end");
        	
        	User user = (User) getSession().getAttribute("currentUser");
            isAdmin = Boolean.valueOf(user.getIsAdmin());
            // 先提前取出当前用户可见的所有安全设备
            List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin);
        	
            
            
            // Each row is matched against the device list loaded once above, with no lookup per
            // row. A zone device missing from that list, such as one the user cannot see,
            // contributes no name.
            for (ZonePolicyApplyForm form : zonePolicys) {
                // 填充防护组下各安全设备的名称
                List<ZoneDeviceForm> zoneDevices = form.getZoneDeviceForms();
                List<AticDevice> aticDeviceList = getAticDevice(zoneDevices,
                    deviceList);
                this.fillInDescription(form, aticDeviceList);

            }

        }
        
        // Written back after every query, so later requests in the same session can read the last
        // paging position.
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start",start);
        
        return zonePolicys;
    }

    /**
     * Returns the visible devices whose mo id equals a zone device's id, in zone device order,
     * with a device repeated if the zone lists it twice. zoneDevices and each deviceId must be
     * non-null. Example: zone devices 3 and 8 with visible devices 8, 3 and 4 give [3, 8].
     */
    private List<AticDevice> getAticDevice(List<ZoneDeviceForm> zoneDevices,
        List<AticDevice> deviceList) {
        List<AticDevice> aticDeviceList = new ArrayList<AticDevice>();
        for (ZoneDeviceForm zoneDeviceForm : zoneDevices) {
            for (AticDevice device : deviceList) {
                if (device.getMoId() == zoneDeviceForm.getDeviceId().longValue()) {
                    aticDeviceList.add(device);
                }
            }
        }
        return aticDeviceList;
    }
    /**
     * 填充device name
     * @param form
     * @param aticDeviceList
     */
    private void fillInDescription(ZonePolicyApplyForm form,
        List<AticDevice> aticDeviceList) {
        
        // Joins the names with ";" and skips null devices, then strips the one trailing separator.
        // Names A and B give "A;B", and an empty list gives "".
        StringBuffer deviceNameBuffer = new StringBuffer();
        for (AticDevice aticDevice : aticDeviceList) {
        	if(null == aticDevice){
        		continue;
        	}
            String deviceName = aticDevice.getName();
            deviceNameBuffer.append(deviceName + ";");
        }
        if (deviceNameBuffer.toString().endsWith(";")) {
            deviceNameBuffer.deleteCharAt(deviceNameBuffer.lastIndexOf(";"));
        }
        form.setDeviceNames(deviceNameBuffer.toString());
    }
    
    /**
     * Builds the service query map from the bound filters. A non-empty state filter is added
     * unless it is "ALL"; a null or empty one is rewritten to "ALL" and given its localized label.
     * Example: zoneType "2" with no deploy state puts zoneType=2 in the map and sets
     * zoneDeployState to "ALL".
     */
    private Map<String, String> getConditions(){
        Map<String, String> queryMap = new HashMap<String, String>();
        if (this.zoneName != null && !"".equals(this.zoneName)) {
            // Name and IP have no "ALL" value and are trimmed before querying, so "  web " is sent
            // as "web".
            queryMap.put("zoneName", this.zoneName.trim());
            
        } 

        if (this.zoneType != null && !"".equals(this.zoneType)) {
            if (!"ALL".equals(this.zoneType)) {
                queryMap.put("zoneType", this.zoneType);
            }
        } else {
            this.setZoneTypeValue(getText("atic.public.query.all"));
            this.setZoneType("ALL");
        }
        if (this.zoneIp != null && !"".equals(this.zoneIp)) {
            queryMap.put("zoneIp", this.zoneIp.trim());           
        } 
        if (this.zoneDeployState != null && !"".equals(this.zoneDeployState)) {
            if (!"ALL".equals(this.zoneDeployState)) {
                queryMap.put("zoneDeployState", this.zoneDeployState);
            }
        } else {
            this.setZoneDeployStateValue(getText("com.hs.vsm.secservice.ddos.policy.allstate"));
            this.setZoneDeployState("ALL");
        }
        if (this.divertState != null && !"".equals(this.divertState)) {
            if (!"ALL".equals(this.divertState)) {
                queryMap.put("divertState", this.divertState);
            }
        } else {
            this.setDivertStateValue(getText("atic.public.query.all"));
            this.setDivertState("ALL");
        }
        
        if (this.zoneAbnormalState != null && !"".equals(this.zoneAbnormalState)) {
            if (!"ALL".equals(this.zoneAbnormalState)) {
                queryMap.put("zoneAbnormalState", this.zoneAbnormalState);
            }
        } else {
            // The label for the abnormal state filter goes into zoneDefendStateValue.
            this.setZoneDefendStateValue(getText("com.hs.vsm.secservice.ddos.policy.allstate"));
            this.setZoneAbnormalState("ALL");
        }
        if (this.baselineState != null && !"".equals(this.baselineState)) {
            if (!"ALL".equals(this.baselineState)) {
                queryMap.put("baselineState", this.baselineState);
            }
        } else {
            this.setBaselineStateValue(getText("atic.public.query.all"));
            this.setBaselineState("ALL");
        }
        if (this.serviceState != null && !"".equals(this.serviceState)) {
            if (!"ALL".equals(this.serviceState)) {
                queryMap.put("serviceState", this.serviceState);
            }
        } else {
            this.setServiceStateValue(getText("atic.public.query.all"));
            this.setServiceState("ALL");
        }
        
        // adminId and isAdmin are added on every call, so the service always receives the user's
        // identity. A session without currentUser throws NullPointerException here.
        User user = (User) getSession().getAttribute("currentUser");
        queryMap.put("adminId", String.valueOf(user.getUserID()) );
        
        queryMap.put("isAdmin", user.getIsAdmin());
        
        return queryMap;
    }
    

        
    /**
     * Keys are the deploy state codes compared elsewhere, such as PART_SUCCESS in
     * initZoneDdosPolicySel, and all pass validateZoneDeployState. Items are added in the order
     * ALL, UNDEPLOY, INCREAMENT_UNDEPLOY, SUCCESS, PART_SUCCESS, not in variable-name order.
     */
    private void initDeployStateList(){
        this.deployStateList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair("ALL", getText("com.hs.vsm.secservice.ddos.policy.allstate")); // 全部
        LangPair com1 = new LangPair("UNDEPLOY", getText("com.hs.vsm.secservice.ddos.policy.undeployed")); // 未部署
        LangPair com4 = new LangPair("INCREAMENT_UNDEPLOY", getText("com.hs.vsm.secservice.ddos.policy.increament.undeployed")); // 增量未部署
        LangPair com2 = new LangPair("SUCCESS", getText("com.hs.vsm.secservice.ddos.policy.deployed")); // 成功
        LangPair com3 = new LangPair("PART_SUCCESS", getText("com.hs.vsm.secservice.ddos.policy.deployed.failed")); // 部分失败
        this.deployStateList.add(com0);
        this.deployStateList.add(com1);
        this.deployStateList.add(com4);
        this.deployStateList.add(com2);
        this.deployStateList.add(com3);
    }

    /**
     * Codes ALL, NORMAL, ALERTED and ATTACKED are all accepted by validateZoneAbnormalState.
     */
    private void initDefendStateList(){
        this.defendStateList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair("ALL", getText("com.hs.vsm.secservice.ddos.policy.allstate"));
        LangPair com1 = new LangPair("NORMAL", getText("com.hs.vsm.secservice.ddos.policy.normal"));//normal
        LangPair com2 = new LangPair("ALERTED", getText("com.hs.vsm.secservice.ddos.policy.abnormal"));//alarmed
        LangPair com3 = new LangPair("ATTACKED", getText("com.hs.vsm.secservice.ddos.policy.attacked"));//attacked
        
        this.defendStateList.add(com0);
        this.defendStateList.add(com1);
        this.defendStateList.add(com2);
        this.defendStateList.add(com3);
    }
    
    /**
     * Codes "1" and "2" are sent unchanged as the zoneType query value when chosen.
     */
    private void initZoneTypeList() {
        this.zoneTypeList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("1", getText("atic.user.type.default"));//default
        LangPair com2 = new LangPair("2", getText("atic.user.type.custome"));//user defined
        this.zoneTypeList.add(com0);
        this.zoneTypeList.add(com1);
        this.zoneTypeList.add(com2); 
    }

    
    /**
     * The service and baseline lists share the codes "0" and "1" and their labels; their
     * validators accept exactly these plus "ALL".
     */
    private void initServiceStateList() {
        this.serviceStateList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.nolearn"));//No Study
        LangPair com2 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.onlearn"));//Study
        
        this.serviceStateList.add(com0);
        this.serviceStateList.add(com1);
        this.serviceStateList.add(com2);
        
    }
    private void initBaselineStateList() {
        this.baselineStateList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.nolearn"));//No Study
        LangPair com2 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.onlearn"));//Study

        this.baselineStateList.add(com0);
        this.baselineStateList.add(com1);
        this.baselineStateList.add(com2);
        
    }
    /**
     * Divert codes "0" to "3" plus "ALL" are exactly the values validateDivertState accepts.
     */
    private void initDivertStateList() {
        this.divertStateList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.divert.undivert"));// Back to source
        LangPair com2 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.divert.ondivert"));//divert in all devices
        LangPair com3 = new LangPair("2", getText("com.hs.vsm.secservice.ddos.policy.divert.part.ondivert"));//divert in part devices
        LangPair com4 = new LangPair("3", getText("com.hs.vsm.secservice.ddos.policy.divert.manualdivert"));//divert in manual
        
        this.divertStateList.add(com0);
        this.divertStateList.add(com1);
        this.divertStateList.add(com2);
        this.divertStateList.add(com3);
        this.divertStateList.add(com4);
    }
	
	/**
	 * 提供部署失败原因
	 * @return "success"
	 */

    public String viewDeployFailedReason() {
    	logger.info("viewDeployFailedReason is execute");
        //校验moed是否存在或校验
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        // Loads every device's deploy status for the zone. The loop keeps a row unless it reports
        // success and its trimmed error key has at most two characters, such as "--" or "". A row
        // whose deploy state is false is always kept, and its key must be non-null for the trim.
        List<ZoneDeviceDeployStatusForm> deployForms = ZoneReferUtil.getDeviceDeployAllStatus(getZoneId());
        List<ZoneDeviceDeployStatusForm> deployFailedForms = new ArrayList<ZoneDeviceDeployStatusForm>(
            deployForms.size());
        for (ZoneDeviceDeployStatusForm form : deployForms) {
            // register device success, return true
            if (form.getDeployState() && form.getErrorMsgKey().trim().length() <= 2) {
                continue;
            }
            deployFailedForms.add(form);
        }
        // Reset before the early return below, so a zone without devices yields an empty failure
        // list rather than null.
        this.deployFailedDataList = new ArrayList<ZoneDeviceDeployStatusForm>();

        // 2. setting devicename and errorMsg.
        List<ZoneDeviceForm> deviceForms = ZoneReferUtil.getZoneDeviceService()
            .queryZoneDeviceFormsByZoneID(getZoneId());
        // With no zone devices there is nothing to report, so the action returns SUCCESS with the
        // empty list.
        if (null == deviceForms || deviceForms.isEmpty()) {
            return SUCCESS;
        }
        if (!deployFailedForms.isEmpty()) {
            // 只处理设备类型为1、5、7的设备
            for (ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm : deployFailedForms) {

                String errorParam = zoneDeviceDeployStatusForm.getErrorParam();
                String errorKey = zoneDeviceDeployStatusForm.getErrorMsgKey();
                // A row that has a parameter but an empty or "--" key has no message to show and
                // is dropped.
                if(null != errorParam&&("".equals(errorKey)||"--".equals(errorKey))){
                continue;
                }
                Long deviceId = zoneDeviceDeployStatusForm.getDeviceId();
                if (null != deviceId) {
                	// Devices whose type is not 1, 5 or 7 are never added to deployFailedDataList.
                	// A device of type 1 cannot also be type 5 or 7, so each row is added at most
                	// once.
                	AticDevice securityNE = ZoneReferUtil.getDevice(zoneDeviceDeployStatusForm
                        .getDeviceId());
                    if (securityNE.getDeviceType() == 1) {
                        zoneDeviceDeployStatusForm.setDeviceName(securityNE.getName());
                        if (null != errorParam && null != errorKey) {
                            // For type 1, a key containing "lego.err." in any case, or an empty or
                            // "--" parameter, is resolved through getText and its first "$0" is
                            // replaced by the parameter. Otherwise the raw key gets the parameter
                            // appended in brackets, so key "x.timeout" with parameter "eth0"
                            // becomes "x.timeout[eth0]".
                            if (errorKey.toLowerCase(Locale.ENGLISH).contains("lego.err.")
                                || "".equals(errorParam) || "--".equals(errorParam)) {
                                zoneDeviceDeployStatusForm.setErrorMsgKey(getText(
                                    zoneDeviceDeployStatusForm.getErrorMsgKey()).replaceFirst("\\$0",
                                    Matcher.quoteReplacement(errorParam)));
                            } else {
                                zoneDeviceDeployStatusForm
                                    .setErrorMsgKey(zoneDeviceDeployStatusForm.getErrorMsgKey()
                                        + "[" + zoneDeviceDeployStatusForm.getErrorParam() + "]");
                            }
                        }
                        deployFailedDataList.add(zoneDeviceDeployStatusForm);
                    }

                    // Types 5 and 7 always resolve the key and substitute the parameter, with no
                    // bracket form.
                    if (securityNE.getDeviceType() == 5||
                        securityNE.getDeviceType() == 7) {
                        zoneDeviceDeployStatusForm.setDeviceName(securityNE.getName());
                        if (null != errorParam && null != zoneDeviceDeployStatusForm.getErrorMsgKey()) {
                            zoneDeviceDeployStatusForm.setErrorMsgKey(getText(
                                zoneDeviceDeployStatusForm.getErrorMsgKey()).replaceFirst("\\$0",
                                Matcher.quoteReplacement(errorParam)));
                        }

                        deployFailedDataList.add(zoneDeviceDeployStatusForm);
                    }
                }

            }
        }

        return SUCCESS;
    }
    
    /**
     * 提供被修改详细信息
     * @return SUCCESS
     */
    public String viewModifyDetail() {
        //校验moed是否存在或校验
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        // Each access check runs before the details are read. A null result leaves
        // zoneModifyDetailFormList null and the loop is skipped.
        zoneModifyDetailFormList = ZoneReferUtil.getZonePolicyService().getZoneModifyDetail(zoneId);
        if(null!=zoneModifyDetailFormList){
            for (ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetailFormList ){
                // getModifyDetail must be non-null, and empty details are skipped. Otherwise the
                // detail is read as a message key, and only when its text contains "$0" is it
                // replaced by that text with the first "$0" set to the object name. Example: text
                // "Policy of $0 changed" with name "web" gives "Policy of web changed"; a key
                // whose text has no "$0" stays as the key.
                if(zoneModifyDetailForm.getModifyDetail().equals("")){
                    continue;
                }else{
                    String strReplace = getText(zoneModifyDetailForm.getModifyDetail());
                    if(strReplace.indexOf("$0") != -1){
                        zoneModifyDetailForm.setModifyDetail(getText(zoneModifyDetailForm.getModifyDetail()).replaceFirst("\\$0", Matcher.quoteReplacement(zoneModifyDetailForm.getModifyObjName())));
                    }
                }
            }
        }
    
        return SUCCESS;
    }
    public String configPrep() {
        // Stores the locale language code, such as "zh", in languageType for the config page.
        languageType = ActionContext.getContext().getLocale().getLanguage();
        return SUCCESS;
    }
    
    
    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

   

  
    public List<ZonePolicyApplyForm> getZoneDdosPolicy() {
        return zoneDdosPolicy;
    }

    public void setZoneDdosPolicy(List<ZonePolicyApplyForm> zoneDdosPolicy) {
        this.zoneDdosPolicy = zoneDdosPolicy;
    }
    
   
    public List<LangPair> getDeployStateList() {
        return deployStateList;
    }
    public void setDeployStateList(List<LangPair> deployStateList) {
        this.deployStateList = deployStateList;
    }
    public List<LangPair> getDefendStateList() {
        return defendStateList;
    }
    public void setDefendStateList(List<LangPair> defendStateList) {
        this.defendStateList = defendStateList;
    }
    public String getZoneDeployState() {
        return zoneDeployState;
    }
    public void setZoneDeployState(String zoneDeployState) {
        this.zoneDeployState = zoneDeployState;
    }
    public String getZoneDeployStateValue() {
        return zoneDeployStateValue;
    }
    public void setZoneDeployStateValue(String zoneDeployStateValue) {
        this.zoneDeployStateValue = zoneDeployStateValue;
    }
    public String getZoneDefendStateValue() {
        return zoneDefendStateValue;
    }
    public void setZoneDefendStateValue(String zoneDefendStateValue) {
        this.zoneDefendStateValue = zoneDefendStateValue;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setDeployFailedDataList(
        List<ZoneDeviceDeployStatusForm> deployFailedDataList) {
        this.deployFailedDataList = deployFailedDataList;
    }

    public List<ZoneDeviceDeployStatusForm> getDeployFailedDataList() {
        return deployFailedDataList;
    }

    public String getViewAdvanceSearch() {
        return viewAdvanceSearch;
    }

    public void setViewAdvanceSearch(String viewAdvanceSearch) {
        this.viewAdvanceSearch = viewAdvanceSearch;
    }
    
    public String getZoneAbnormalState() {
        return zoneAbnormalState;
    }

    public void setZoneAbnormalState(String zoneAbnormalState) {
        this.zoneAbnormalState = zoneAbnormalState;
    }

    public String getZoneDdosPolicySel() {
        return zoneDdosPolicySel;
    }

    public void setZoneDdosPolicySel(String zoneDdosPolicySel) {
        this.zoneDdosPolicySel = zoneDdosPolicySel;
    }

    public String getSelectedZoneIds() {
        return selectedZoneIds;
    }

    public void setSelectedZoneIds(String selectedZoneIds) {
        this.selectedZoneIds = selectedZoneIds;
    }

    public Boolean getIsNip() {
        return isNip;
    }
    public void setIsNip(Boolean isNip) {
        this.isNip = isNip;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public List<ZoneModifyDetailForm> getZoneModifyDetailFormList() {
        return zoneModifyDetailFormList;
    }

    public void setZoneModifyDetailFormList(
        List<ZoneModifyDetailForm> zoneModifyDetailFormList) {
        this.zoneModifyDetailFormList = zoneModifyDetailFormList;
    }
    
    public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}


    public List<LangPair> getZoneTypeList() {
        return zoneTypeList;
    }


    public void setZoneTypeList(List<LangPair> zoneTypeList) {
        this.zoneTypeList = zoneTypeList;
    }
    
    public List<LangPair> getDivertStateList() {
        return divertStateList;
    }


    public void setDivertStateList(List<LangPair> divertStateList) {
        this.divertStateList = divertStateList;
    }

    public List<LangPair> getBaselineStateList() {
        return baselineStateList;
    }

    public void setBaselineStateList(List<LangPair> baselineStateList) {
        this.baselineStateList = baselineStateList;
    }

    public List<LangPair> getServiceStateList() {
        return serviceStateList;
    }

    public void setServiceStateList(List<LangPair> serviceStateList) {
        this.serviceStateList = serviceStateList;
    }
    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getZoneTypeValue() {
        return zoneTypeValue;
    }

    public void setZoneTypeValue(String zoneTypeValue) {
        this.zoneTypeValue = zoneTypeValue;
    }

    public String getDivertState() {
        return divertState;
    }

    public void setDivertState(String divertState) {
        this.divertState = divertState;
    }

    public String getDivertStateValue() {
        return divertStateValue;
    }

    public void setDivertStateValue(String divertStateValue) {
        this.divertStateValue = divertStateValue;
    }

    public String getBaselineState() {
        return baselineState;
    }

    public void setBaselineState(String baselineState) {
        this.baselineState = baselineState;
    }

    public String getBaselineStateValue() {
        return baselineStateValue;
    }

    public void setBaselineStateValue(String baselineStateValue) {
        this.baselineStateValue = baselineStateValue;
    }

    public String getServiceState() {
        return serviceState;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }

    public String getServiceStateValue() {
        return serviceStateValue;
    }

    public void setServiceStateValue(String serviceStateValue) {
        this.serviceStateValue = serviceStateValue;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
    
    /**
     * The getter for isAdmin is named isIsAdmin, while its setter is setAdmin.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean isAdminBool) {
        this.isAdmin = isAdminBool;
    }

	public boolean getSupportOutbound() {
		return supportOutbound;
	}
	public void setSupportOutbound(boolean supportOutbound) {
		this.supportOutbound = supportOutbound;
	}
	
	/**
	 * Checks the bound zoneIp field, unlike validateIp, which reads the raw request parameter.
	 */
	public boolean validateZoneIp(){
		return (IPUtil.isIpv4(zoneIp)||IPUtil.isIpv6(zoneIp));
	}
	/**
	 * Like each validate method below, this reads the raw parameter, treats a missing or empty one
	 * as valid and otherwise needs a full regex match. Here only the single digits 0 to 3 pass, so
	 * "4" or "01" fail.
	 */
	public boolean validateRefreshTimeValue() {
	    HttpServletRequest request = ServletActionContext.getRequest();
        String timeValue = request.getParameter("refreshTimeValue");
        if( "".equals(timeValue) || null == timeValue){
            return true;
        }
        String regex  = "^(0|1|2|3)$";
        boolean flag = timeValue.matches(regex);
        if(!flag){
            return false;
        }
        return true;
    }
    public boolean validateZoneName() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String name = request.getParameter("zoneName");
        if( "".equals(name) || null == name){
            return true;
        }
        // The lookahead rejects the exact word "null" in any case. The character class takes word
        // characters, the CJK range U+4E00 to U+9FA5 and the listed symbols; inside the brackets
        // "|" is a literal, so a pipe is accepted too.
        String regex  = "^(?!(?i)null$)[\\w|\u4E00-\u9FA5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
        boolean flag = name.matches(regex);
        // Length must be 1 to 31 characters, so "zone_01" passes, while "NULL" or a 32-character
        // name fails.
        if(!flag || ( name.length() < 1 || name.length() > 31)){
            return false;
        }
        return true;
    }    
    public boolean validateZoneType() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String type = request.getParameter("zoneType");
        if( "".equals(type) || null == type){
            return true;
        }
        // Accepts exactly ALL, 1, 2 or 3.
        String regex  = "^(ALL|1|2|3)$";
        boolean flag = type.matches(regex);
        if(!flag){
            return false;
        }
        return true;
    }    
    public boolean validateViewAdvanceSearch() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String search = request.getParameter("viewAdvanceSearch");
        if( "".equals(search) || null == search){
            return true;
        }
        // Only the two fixed styles pass, the same two that viewAllZonePolicy normalizes to.
        String regex  = "^(display:none|display:block)$";
        boolean flag = search.matches(regex);
        if(!flag){
            return false;
        }
        return true;
    }      
    public boolean validateIp() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String ip = request.getParameter("zoneIp");
        if( "".equals(ip) || null == ip){
            return true;
        }
        // The untrimmed request value is checked, while getConditions trims the bound zoneIp
        // before querying.
        boolean flag = IPUtil.isIpv4(ip)||IPUtil.isIpv6(ip);
        if(!flag) {
            return false;
        }
        return true;
    }  
    public boolean validateZoneDeployState() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String state = request.getParameter("zoneDeployState");
        if( "".equals(state) || null == state){
            return true;
        }
        // Accepts exactly the five deploy state codes that initDeployStateList offers.
        String regex  = "^(ALL|INCREAMENT_UNDEPLOY|PART_SUCCESS|SUCCESS|UNDEPLOY)$";
        boolean flag = state.matches(regex);
        if(!flag) {
            return false;
        }
        return true;
    }  
    public boolean validateDivertState() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String state = request.getParameter("divertState");
        if( "".equals(state) || null == state){
            return true;
        }
        // Accepts ALL or a single divert code from 0 to 3.
        String regex  = "^(ALL|0|1|2|3)$";
        boolean flag = state.matches(regex);
        if(!flag) {
            return false;
        }
        return true;
    } 
    public boolean validateBaselineState() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String baseline = request.getParameter("baselineState");
        if( "".equals(baseline) || null == baseline){
            return true;
        }
        // Accepts ALL, 0 or 1, the baseline list codes.
        String regex  = "^(ALL|0|1)$";
        boolean flag = baseline.matches(regex);
        if(!flag) {
            return false;
        }
        return true;
    } 
    public boolean validateServiceState() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String state = request.getParameter("serviceState");
        if( "".equals(state) || null == state){
            return true;
        }
        // Accepts ALL, 0 or 1, the service list codes.
        String regex  = "^(ALL|0|1)$";
        boolean flag = state.matches(regex);
        if(!flag) {
            return false;
        }
        return true;
    } 
    public boolean validateZoneAbnormalState() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String state = request.getParameter("zoneAbnormalState");
        if( "".equals(state) || null == state){
            return true;
        }
        // Besides the four codes of initDefendStateList, "--" also passes.
        String regex  = "^(ALL|ALERTED|ATTACKED|NORMAL|--)$";
        boolean flag = state.matches(regex);
        if(!flag) {
            return false;
        }
        return true;
    } 
    public boolean validatePageSize() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String page = request.getParameter("pageSize");
        if( "".equals(page) || null == page){
            return true;
        }
        // Only 10, 20, 30, 50 and 100 pass, so "25" or "0" fail.
        String regex  = "^(10|20|30|50|100)$";
        boolean flag = page.matches(regex);
        if(!flag) {
            return false;
        }
        return true;
    } 
    /**
     * Injected paging query service that getZonePolicys calls.
     */
    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }


    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }


    /**
     * Injected device service that getZonePolicys uses to load the devices visible to the user.
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }


    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

}
