/*
 * Backs the NP filter pages for DDoS devices: it lists filters by page, prepares the create and
 * edit forms with their option lists, picks candidate devices, validates and saves a filter,
 * deploys it, and undeploys and deletes filters in a batch. Fields with getters and setters carry
 * request input such as npFilterForm, npFilterId, deviceIdList and npFilterIds, and carry page
 * output such as the option lists and device lists. Device and filter id strings are
 * comma-separated with one trailing character that is cut off before splitting. saveNpFilter runs
 * checkNpFilterNameAndRule first, because that check also rewrites parts of npFilterForm that the
 * save then stores. Outcomes of save, deploy and delete go back as short codes through
 * responseResult and are recorded in the operation log.
 */
package com.hs.vsm.secservice.ddos.policy.action.npfilter;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterRuleForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * @desc NP Filter related operation: create, modify, delete, deploy and undeploy 
 */
public class NpFilterAction extends BaseAction {
    private static final long serialVersionUID = 15453939456931574L;

    /**
     * Every catch block in this action logs here, under the ATIC_CBB_POLICY module.
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Search text for the list page, put into the query map under the key "npFilterName".
     */
    private String npFilterName;
    
    /**
     * Handles every filter query, the save, the deploy and undeploy calls, and the batch delete.
     */
    private INpFilterService npFilterService;
    
    /**
     * Output of viewNpFilterTemplate: the rows of the current page.
     */
    private List<NPFilterForm> npFilterList = new ArrayList<NPFilterForm>();
    
    /**
     * Ids of the filters to delete, such as "3,7,"; deleteNpFilter cuts the last character and
     * splits on commas, which gives 3 and 7.
     */
    private String npFilterIds;
    
    /**
     * Devices bound to the filter being edited, filled by openEnditNpFilter with device names and
     * translated error text.
     */
    private List<NPFilterDeviceForm> ddosDeviceList = new ArrayList<NPFilterDeviceForm>();
    
    /**
     * Candidate AntiDDoS devices found by addDdosDevice, without those already chosen.
     */
    private List<AticDevice> aticDdosDeviceList = new ArrayList<AticDevice>();
    
    private IAticDeviceService aticDeviceService;
    
    private String aticDeviceIds;
    
    /**
     * Filter being created or edited; checkNpFilterNameAndRule changes its alert and packet length
     * fields before the save.
     */
    private NPFilterForm npFilterForm = new NPFilterForm();
    
    /**
     * Each option list is only appended to and never cleared, so each call of its helper adds
     * another full set of options.
     */
    private List<LangPair> protocolPairList = new ArrayList<LangPair>();
    
    private List<LangPair> actionPairList = new ArrayList<LangPair>();
    
    private List<LangPair> tcpFlagList = new ArrayList<LangPair>();
    
    /**
     * When true, the option helpers ignore their argument and select the defaults: TCP, limit and
     * "--".
     */
    private Boolean newPage = false;
    
    private Boolean isDeploy = false;
    
    /**
     * Each label and value pair holds the selected option: the label keeps the option key and the
     * value keeps the shown text.
     */
    private String protocolLable;
    
    private String protocolValue;
    
    private String actionLabel;
    
    private String actionValue;
    
    /**
     * Chosen device moIds, such as "12,15,"; the last character is cut off and the rest is split
     * on commas, giving 12 and 15.
     */
    private String deviceIdList;

    private String tcpFlagLavel;
    
    private String tcpFlagValue;
    
    private NPFilterRuleForm npFilterRuleForm;
    
    /**
     * Id of the filter to open for editing in openEnditNpFilter or to deploy in deployNpFilter.
     */
    private Long npFilterId;
    
    /**
     * Device search text; getConditions trims it and sends it as "nameOrIp" when it is not empty.
     */
    private String neName;
    
    /**
     * @return neName
     */
    public String getNeName() {
        return neName;
    }

    /**
     * @param neName
     */
    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getTcpFlagLavel() {
        return tcpFlagLavel;
    }

    public void setTcpFlagLavel(String tcpFlagLavel) {
        this.tcpFlagLavel = tcpFlagLavel;
    }

    public String getTcpFlagValue() {
        return tcpFlagValue;
    }

    public void setTcpFlagValue(String tcpFlagValue) {
        this.tcpFlagValue = tcpFlagValue;
    }

    public Long getNpFilterId() {
        return npFilterId;
    }

    public void setNpFilterId(Long npFilterId) {
        this.npFilterId = npFilterId;
    }

    public List<LangPair> getTcpFlagList() {
        return tcpFlagList;
    }

    public void setTcpFlagList(List<LangPair> tcpFlagList) {
        this.tcpFlagList = tcpFlagList;
    }

    public NPFilterRuleForm getNpFilterRuleForm() {
        return npFilterRuleForm;
    }

    public void setNpFilterRuleForm(NPFilterRuleForm npFilterRuleForm) {
        this.npFilterRuleForm = npFilterRuleForm;
    }

    public String getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(String deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public String getProtocolLable() {
        return protocolLable;
    }

    public void setProtocolLable(String protocolLable) {
        this.protocolLable = protocolLable;
    }

    public String getProtocolValue() {
        return protocolValue;
    }

    public void setProtocolValue(String protocolValue) {
        this.protocolValue = protocolValue;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    /**
     * @return This method is used to identify jsp opens from new page or update page
     */
    public Boolean getNewPage() {
        return newPage;
    }

    /**
     * @param newPage
     */
    public void setNewPage(Boolean newPage) {
        this.newPage = newPage;
    }

    public Boolean getIsDeploy() {
        return isDeploy;
    }

    public void setIsDeploy(Boolean isDeploy) {
        this.isDeploy = isDeploy;
    }

    public List<LangPair> getProtocolPairList() {
        return protocolPairList;
    }

    public void setProtocolPairList(List<LangPair> protocolPairList) {
        this.protocolPairList = protocolPairList;
    }

    public List<LangPair> getActionPairList() {
        return actionPairList;
    }

    public void setActionPairList(List<LangPair> actionPairList) {
        this.actionPairList = actionPairList;
    }

    /**
     * @return npFilterName, used for search
     */
    public String getNpFilterName() {
        return npFilterName;
    }

    /**
     * @param npFilterName
     */
    public void setNpFilterName(String npFilterName) {
        this.npFilterName = npFilterName;
    }

    /**
     * @return npFilterService
     */
    public INpFilterService getNpFilterService() {
        return npFilterService;
    }

    /**
     * @param npFilterService
     */
    public void setNpFilterService(INpFilterService npFilterService) {
        this.npFilterService = npFilterService;
    }

    /**
     * @return npFilterIds
     */
    public String getNpFilterIds() {
        return npFilterIds;
    }

    /**
     * @param npFilterIds
     */
    public void setNpFilterIds(String npFilterIds) {
        this.npFilterIds = npFilterIds;
    }

    /**
     * @return npFilterList
     */
    public List<NPFilterForm> getNpFilterList() {
        return npFilterList;
    }

    /**
     * @param npFilterList
     */
    public void setNpFilterList(List<NPFilterForm> npFilterList) {
        this.npFilterList = npFilterList;
    }

    /**
     * @return ddosDeviceList
     */
    public List<NPFilterDeviceForm> getDdosDeviceList() {
        return ddosDeviceList;
    }

    /**
     * @param ddosDeviceList
     */
    public void setDdosDeviceList(List<NPFilterDeviceForm> ddosDeviceList) {
        this.ddosDeviceList = ddosDeviceList;
    }

    /**
     * @return aticDdosDeviceList
     */
    public List<AticDevice> getAticDdosDeviceList() {
        return aticDdosDeviceList;
    }

    /**
     * @param aticDdosDeviceList
     */
    public void setAticDdosDeviceList(List<AticDevice> aticDdosDeviceList) {
        this.aticDdosDeviceList = aticDdosDeviceList;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * @param aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * @return aticDeviceIds
     */
    public String getAticDeviceIds() {
        return aticDeviceIds;
    }

    /**
     * @param aticDeviceIds
     */
    public void setAticDeviceIds(String aticDeviceIds) {
        this.aticDeviceIds = aticDeviceIds;
    }

    /**
     * @return npFilterForm
     */
    public NPFilterForm getNpFilterForm() {
        return npFilterForm;
    }

    /**
     * @param npFilterForm
     */
    public void setNpFilterForm(NPFilterForm npFilterForm) {
        this.npFilterForm = npFilterForm;
    }

    /**
     * @desc Show the filter tab page
     * @return "success"
     */
    public String viewFilterTab() {
        return "success";
    }

    /**
     * @desc Query all NP filter and display for viewing
     * @return "success"
     */
    public String viewNpFilterTemplate() {
        try {
            // The list is reset first, so a query that throws leaves an empty list instead of data
            // from an earlier run.
            npFilterList = new ArrayList<NPFilterForm>();
            Map<String, String> queryMap = new HashMap<String, String>();
            queryMap.put("npFilterName", npFilterName);
            // start and pageSize come from the base action; a page's rows are read from getData
            // and the total from getCount.
            Paging page = npFilterService.queryByPage(queryMap, start, pageSize);
            npFilterList = page.getData();
            // The paging position is kept in the session so later requests can reuse it.
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            this.setTotal(page.getCount());
        } catch (Exception e) {
            LOGGER.error("Query NP Filter Error", e);
        }
        return "success";
    }

    /**
     * @desc Prepare the default options for the page creating a policy
     * @return "success"
     */
    public String openCreateNpFilter() {
        try {
            npFilterForm = new NPFilterForm();
            // The selected values come from the newPage branches of the helpers; the null
            // arguments only matter when newPage is false.
            setProtocolLabelAndValue(null);
            setActionLabelAndValue(null);
            setTcpFlag(null);
        } catch (Exception e) {
            LOGGER.error("Init NP Filter Error", e);
        }
        return "success";
    }

    /**
     * @desc Set protocol options and the selected protocol
     */
    private void setProtocolLabelAndValue(String protocolType) {
        // Only the NUMBER option has translated display text; the other protocols show their key.
        protocolPairList.add(new LangPair("NUMBER", getText("com.hs.vsm.secservice.ddos.np.filter.protocol.number")));
        protocolPairList.add(new LangPair("ICMP", "ICMP"));
        protocolPairList.add(new LangPair("TCP", "TCP"));
        protocolPairList.add(new LangPair("UDP", "UDP"));
        protocolPairList.add(new LangPair("IP", "IP"));
        
        // A new page preselects TCP whatever protocolType is.
        if (newPage) { 
            setProtocolLable("TCP");
            setProtocolValue("TCP");
        } else {
            // For NUMBER the value holds the translated text and the label holds the key; any
            // other type, including null, is used as both.
            if ("NUMBER".equals(protocolType)) {
                setProtocolLable("NUMBER");
                setProtocolValue(getText("com.hs.vsm.secservice.ddos.np.filter.protocol.number")); 
            } else {
                setProtocolLable(protocolType);
                setProtocolValue(protocolType);
            }
        }
    }
    
    /**
     * @desc Set tcp flag options and the selected tcp flag
     */
    private void setTcpFlag(String tcpFlag) {
        // "--" stands for no flag and is selected on a new page or when the stored flag is null or
        // empty.
        tcpFlagList.add(new LangPair("--", "--"));
        tcpFlagList.add(new LangPair("ack", "ack"));
        tcpFlagList.add(new LangPair("fin", "fin"));
        tcpFlagList.add(new LangPair("rst", "rst"));
        tcpFlagList.add(new LangPair("syn", "syn" ));
        tcpFlagList.add(new LangPair("syn-ack", "syn-ack"));
        tcpFlagList.add(new LangPair("urg", "urg"));
        if (newPage || null == tcpFlag || "".equals(tcpFlag)) {
            setTcpFlagLavel("--");
            setTcpFlagValue("--");
        } else {
            setTcpFlagLavel(tcpFlag);
            setTcpFlagValue(tcpFlag);
        }
    }

    /**
     * @desc Set action options and the selected action
     * @param value
     */
    private void setActionLabelAndValue(Integer value) {
        // Action codes are 0 for drop and 1 for limit; the label holds the code as a string and
        // the value holds the translated text.
        actionPairList.add(new LangPair(String.valueOf(0), getText("com.hs.vsm.secservice.ddos.np.filter.drop")));
        actionPairList.add(new LangPair(String.valueOf(1), getText("com.hs.vsm.secservice.ddos.np.filter.limit")));
        
        // A new page defaults to limit (code 1).
        if (newPage) { 
            // set action label and value
            setActionLabel(String.valueOf(1));
            setActionValue(getText("com.hs.vsm.secservice.ddos.np.filter.limit"));
        } else {
            // The switch unboxes value, so value must not be null here; any code other than 0
            // selects limit, for example 5 becomes limit.
            switch (value){
            case 0:
                setActionLabel(String.valueOf(0));
                setActionValue(getText("com.hs.vsm.secservice.ddos.np.filter.drop"));
                break;
            default:
                setActionLabel(String.valueOf(1));
                setActionValue(getText("com.hs.vsm.secservice.ddos.np.filter.limit"));
                break;
            }
        }
    }
    
    /**
     * @desc Query the available AntiDDoS devices, excluding the already selected ones
     * @return "success"
     */
    public String addDdosDevice() {
        try {
            // All matching devices are fetched in one page, from offset 0 up to Integer.MAX_VALUE
            // rows.
            Map<String, String> queryMap = getConditions();
            Paging page = aticDeviceService.getDeviceByPage(queryMap, 0, Integer.MAX_VALUE);
            if (null == page) {
                return "success";
            }
            
            List<AticDevice> allDddosDeviceList = page.getData();
            if ((null != allDddosDeviceList) && !allDddosDeviceList.isEmpty()) {
                for (AticDevice aticDevice : allDddosDeviceList) {
                    // A device qualifies only if its model starts with "AntiDDoS" and its status
                    // is 0.
                    if (aticDevice.getDeviceModel().startsWith("AntiDDoS")) {
                        if (aticDevice.getStatus() == 0) {
                            // Each qualifying device is added and then removed again if its moId
                            // is in deviceIdList; with "12,15," the devices 12 and 15 are left
                            // out.
                            aticDdosDeviceList.add(aticDevice);
                            // remove selected devices from all devices list 
                            if ((null != deviceIdList) && !"".equals(deviceIdList)) {
                                // The trailing character is cut off before splitting, so "12,15,"
                                // gives 12 and 15; a non-numeric id makes parseLong throw, which
                                // the catch below logs.
                                String[] deviceIdsArray = deviceIdList.substring(0, deviceIdList.length() - 1).split(",");
                                for (String deviceId : deviceIdsArray) {
                                    if (aticDevice.getMoId() == Long.parseLong(deviceId)) {
                                       aticDdosDeviceList.remove(aticDevice); 
                                    }
                                }
                            }
                        } 
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error("Add DDOS Device Error", e);
        }
        return "success";
    }

    /**
     * @desc Set condition for query device information from DB
     * @return queryMap
     */
    private Map<String, String> getConditions() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // The name or IP condition is added only when neName is not empty, so an empty search
        // returns all devices the user may see.
        if (!StringUtils.isEmpty(neName)) {
            queryMap.put("nameOrIp", this.neName.trim());
        }
        
        // Relies on a User stored in the session under "currentUser".
        User currentUser = (User) getSession().getAttribute("currentUser");
        
        // The DDoS type flag, the user id and the admin flag are always sent, so the device
        // service can limit results to this user.
        queryMap.put("isDdosType", "true");
        queryMap.put("userId",  String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());
        
        return queryMap;
    }
    
    /**
     * @desc Prepare npFilterForm and ddosDeviceList for modifying NP filter policy
     * @return "success"
     */
    public String openEnditNpFilter() {
      try {
          // If no filter has this id, nothing is filled and the page still returns "success".
          npFilterForm = npFilterService.queryById(npFilterId);
          if (null != npFilterForm) {
              //action   
              setActionLabelAndValue(npFilterForm.getFilterAction());
 
              //tcp flag 
              setTcpFlag(npFilterForm.getNpFilterRuleForm().getTcpFlag()); 
              
              setProtocolLabelAndValue(npFilterForm.getProtocolType());
              
              // get all anti-ddos device form DB which is use for set device name
              List<AticDevice> antiAllList = aticDeviceService.getAntiDDoSDevice();
              Map<Long, AticDevice> aticDdosMap = new HashMap<Long, AticDevice>();
              for (AticDevice aticDevice : antiAllList) {
                  aticDdosMap.put(aticDevice.getMoId(), aticDevice);
              }

              List<NPFilterDeviceForm> npFilterDeviceFormList = npFilterForm.getNpFilterDeviceFormList();
              for (NPFilterDeviceForm npFilterDeviceForm : npFilterDeviceFormList) {
                  AticDevice aticDevice = aticDdosMap.get(npFilterDeviceForm.getDeviceId());
                  npFilterDeviceForm.setDeviceName(aticDevice.getName());
                  String errorCode = npFilterDeviceForm.getErrorCode();
                  // The stored error code is turned into a message in the current user's locale;
                  // if no text is found, the raw code stays.
                  Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
                  String msgInfo = AticUtil.getText(errorCode, locale);
                  if (null != msgInfo) {
                      String errorParam = npFilterDeviceForm.getErrorParam();
                      // The "[$0]" placeholder is replaced by the error parameter, or by an empty
                      // string when it is null.
                      msgInfo = msgInfo.replace("[$0]", (null == errorParam) ? "" : errorParam);
                      // The translated message is written back into the errorCode field, which the
                      // page then shows.
                      npFilterDeviceForm.setErrorCode(msgInfo);
                  }
                  ddosDeviceList.add(npFilterDeviceForm);
              }
          }
      } catch (Exception e) {
          // A failure at any step is only logged; whatever was filled before it stays on the page.
          LOGGER.error("Query NP Filter Error Or Non-Exist", e);
      }
      return "success";
    }

    /**
     * @desc Check NP filter exist or not for the same name, check npRule exist or not,
     *        check max NP filter number and check max device number for a policy 
     * @return boolean isExsit, true means exist, false means not
     */
    private boolean checkNpFilterNameAndRule() {
        // Runs the checks in a fixed order: name, packet length, rule CRC, filter count on create,
        // then the device limit. The first failure sends its code and returns true; the id is null
        // for a new filter.
        Long filterId = npFilterForm.getId();
        String filterName = npFilterForm.getFilterName();
        boolean isExsit = npFilterService.queryByName(filterName, filterId);
        if (isExsit) {
            responseResult("nameExist");
            return true;
        }
        
        // alert is only kept for action 1 (limit); then convert packet length to start and end
        if (npFilterForm.getFilterAction() != 1) {
            npFilterForm.setFilterAlert(0L);
        }
        if (null != npFilterForm.getNpFilterRuleForm()) {
            String packetLength = npFilterForm.getNpFilterRuleForm().getPacketLength();
            if ((null != packetLength) && !"".equals(packetLength)) {
                String[] packageLengthArray = packetLength.split("-");
                // "64-1500" gives start 64 and end 1500; the device takes a length only as such a range
                if (2 != packageLengthArray.length) {
                    responseResult(getText("com.hs.vsm.secservice.ddos.np.filter.packetLength.range"));
                    return true;
                }
                // Each part is parsed as an int, so "64-abc" throws NumberFormatException to the
                // caller.
                npFilterForm.getNpFilterRuleForm().setPacketStartLength(Integer.parseInt(packageLengthArray[0]));
                npFilterForm.getNpFilterRuleForm().setPacketEndLength(Integer.parseInt(packageLengthArray[1]));
            }
        }
       
        // check npFilterRule is exist or not
        Long newCrc = npFilterForm.getCalcCrc();
        // Two filters with the same CRC are treated as the same rule; the first match is reported
        // as "ruleExist;<name>".
        List<NPFilterForm> allNpFilterList = npFilterService.queryAllNpFilterExcludeFilterId(filterId);
        for (NPFilterForm npRuleForm : allNpFilterList) {
            if (newCrc.equals(npRuleForm.getCalcCrc())) {
                responseResult("ruleExist;" + npRuleForm.getFilterName());
                return true;
            }
        }
        
        // check max np filter number: not for update
        if (null == filterId) {
            boolean isMaxNpFilter = npFilterService.checkNpFilterNumberLimit();
            if (isMaxNpFilter) {
                responseResult("maxNumber");
                return true;
            }
        }
        
        // check max device number
        if ((null != deviceIdList) && !"".equals(deviceIdList)) {
            // Each chosen device is checked against its filter limit, with this filter's id; the
            // first device over its limit is reported as "maxDevice:<device name>".
            String[] deviceIdsArray = deviceIdList.substring(0, deviceIdList.length() - 1).split(",");
            for (String deviceId : deviceIdsArray) {
                boolean isMaxDevice = npFilterService.checkNpFilterDeviceNumberLimit(Long.parseLong(deviceId), filterId);
                if (isMaxDevice) {
                    AticDevice deviceInfo = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
                    responseResult("maxDevice:" + deviceInfo.getName());
                    return true;
                }
            }
        }
        return false;
    }
    
    public String startNPFilterProgressbar() {
    	return "success";
    }

    /**
     * @desc Save NP filter information to DB
     */
    public void saveNpFilter() {
        // The check must run first: besides rejecting the input, it resets the alert and fills the
        // packet start and end lengths that the save stores.
        boolean isExist = checkNpFilterNameAndRule();
        if (isExist) {
            return;
        }
        
        // The chosen ids replace the form's device list; when deviceIdList is empty, the bound
        // list is kept as it was.
        if ((null != deviceIdList) && !deviceIdList.isEmpty()) {
            List<NPFilterDeviceForm> deviceFormsList = new ArrayList<NPFilterDeviceForm>();
            String[] deviceIds = deviceIdList.substring(0, deviceIdList.length() - 1).split(",");
            for (String deviceId : deviceIds) {
                NPFilterDeviceForm deviceForm = new NPFilterDeviceForm();
                deviceForm.setDeviceId(Long.parseLong(deviceId));
                deviceFormsList.add(deviceForm);
            }
            npFilterForm.setNpFilterDeviceFormList(deviceFormsList);
        }
        
        // Create or modify is decided from the id before saving, so the log entry matches the form
        // as it was submitted.
        boolean isCreate = (null == npFilterForm.getId());
        npFilterService.saveNpFilter(npFilterForm);
        
        // record operation log
        if (isCreate) {
            optCreateNPFilter(npFilterForm);
        } else {
            optModifyNPFilter(npFilterForm);
        }
        // The response has the form "<id>;saveSuccesed", with the id read from the form after the
        // service call.
        responseResult(npFilterForm.getId() + ";saveSuccesed");
    }
    
    public void deployNpFilter() {
        Map<Long, Set<Long>> resultMap = null;

        // The filter is loaded before deploying, so its name is at hand for the log entry on every
        // outcome.
        NPFilterForm filterForm = npFilterService.queryById(npFilterId);
        String[] detailPara = new String[1];

        try {
            // The service returns a map of failures; an exception, a non-empty map and an empty
            // map each lead to a different result below.
            resultMap = npFilterService.deployNpFilter(npFilterId, null, null, null);
        } catch (Exception e) {
            LOGGER.error("Deploy NPFilter Error", e);
            String detail = "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter.fail";
            detailPara[0] =  filterForm.getFilterName();
            optDeployNPFilter(filterForm, false, detail, detailPara);
            responseResult("DeployFail");
            return;
        }
        // A non-empty map counts as a failed deploy: it is logged as failed and the response is
        // "DeployFail".
        if ((null != resultMap) && !resultMap.isEmpty()) {
            String detail = "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter.fail";
            detailPara[0] =  filterForm.getFilterName();
            optDeployNPFilter(filterForm, false, detail, detailPara);
            responseResult("DeployFail");
            return;
        } else {
            // An empty map counts as success and is logged; a null map skips the log and reaches
            // the final "success" response.
            if ((null != resultMap) && resultMap.isEmpty()) {
                String detail = "com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter.success";
                detailPara[0] =  filterForm.getFilterName();
                optDeployNPFilter(filterForm, true, detail, detailPara);
                responseResult("success");
            }
        }
        responseResult("success");
    }
    
    public void deleteNpFilter() {
        List<BatchOperation> batchOperation = new ArrayList<BatchOperation>();
        List<Long> filterIdList = new ArrayList<Long>();
        
        if (null != npFilterIds) {
            // The trailing character is cut off and the rest is split on commas, so "3,7," gives 3
            // and 7; a null npFilterIds gives an empty list.
            String[] substring = npFilterIds.substring(0, npFilterIds.length()-1).split(",");
            for (String id : substring) {
                filterIdList.add(Long.parseLong(id));
            }
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        Long adminId = currentUser.getUserID();
        try {
            // All filters are undeployed before deletion, under the current user's id; an undeploy
            // error is only logged and the deletion still goes ahead.
            npFilterService.unDeployNpFilter(filterIdList, null, null, adminId);
        } catch (Exception e) {
            LOGGER.error("UnDeploy NPFilter Error", e);
        }
        
        for (Long id : filterIdList) {
            // Each name is read before deleteInBatch runs, so the batch entries and log parameters
            // can still name the filter.
            NPFilterForm filterForm = npFilterService.queryById(id);
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(id);
            bo.setTargetName(filterForm.getFilterName());
            bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter.success");
            bo.setDetailParam(new String[]{filterForm.getFilterName()});
            batchOperation.add(bo);
        }
        
        // One log entry covers the whole batch; the batch result is then passed to bathResult,
        // which reports it back.
        this.getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.delete.npfilter", "lego.dic.module.NPFilter");
        batchOperationResult = npFilterService.deleteInBatch(batchOperation);
        bathResult(batchOperationResult);
    }
    
    private void optCreateNPFilter(NPFilterForm filterForm) {
        // The filter name is both the log target and the only detail parameter.
        String[] pars = new String[1];
        pars[0] = filterForm.getFilterName();
        
        this.getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.create.npfilter", "lego.dic.module.NPFilter", filterForm.getFilterName(), false, "com.hs.vsm.secservice.ddos.policy.operation.create.npfilter.success", pars);
    }
    
    private void optModifyNPFilter(NPFilterForm filterForm) {
        // The filter name is both the log target and the only detail parameter, as in the create
        // log.
        String[] pars = new String[1];
        pars[0] = filterForm.getFilterName();
        
        this.getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.modify.npfilter", "lego.dic.module.NPFilter", filterForm.getFilterName(), false, "com.hs.vsm.secservice.ddos.policy.operation.modify.npfilter.success", pars);
    }
    
    private void optDeployNPFilter(NPFilterForm filterForm, boolean isSuccess, String detail, String[] detailPara) {
        // The log record is built here, not through getOperateLog, so the result can be set to 1
        // for success or 0 for failure.
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.deploy.npfilter");
        sysOptLog.setModule("lego.dic.module.NPFilter");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(isSuccess ? 1 : 0);
        sysOptLog.setTarget(filterForm.getFilterName());
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
        // The operator name comes from the session user and the terminal IP from the request's
        // remote address.
        User user = (User)this.getSession().getAttribute("currentUser");
        sysOptLog.setOperator(user.getUserName());
        sysOptLog.setTerminalIp(this.fetchRequest().getRemoteAddr());
        sysOptLog.setDate(new Date());
        ISysOptLog service = ZoneReferUtil.getSysOptLog();
        service.writeOptLog(sysOptLog);
    }
    
    public boolean validateRuleParameters() {
        // Returns true only when every filled field passes; a null rule form has nothing to check
        // and passes.
        NPFilterRuleForm ruleForm = npFilterForm.getNpFilterRuleForm();
        try {
            if (null == ruleForm) {
                return true;
            }
            
            String destMaskIp = ruleForm.getDestinationIp();   
            if (null != destMaskIp && !"".equals(destMaskIp)) {
                String[] ipMask = destMaskIp.split("/");
                if (!IPUtil.isIpv4(ipMask[0])) {
                    return false;
                }
                int mask = Integer.parseInt(ipMask[1]);               
                if (mask < 8 || mask > 32) {
                    return false;
                }
            }
            
            String srcMaskIp = ruleForm.getSourceIp();
            if (null != srcMaskIp && !"".equals(srcMaskIp)) {
                String[] srcIpMask = srcMaskIp.split("/");
                if (!IPUtil.isIpv4(srcIpMask[0])) {
                    return false;
                }
                int mask = Integer.parseInt(srcIpMask[1]);               
                if (mask < 8 || mask > 32) {
                    return false;
                }
            }
            
            String srcPortSection = ruleForm.getSourcePort();
            if (null != srcPortSection && !"".equals(srcPortSection)) {
                // A port is written "start" or "start-end", each from 0 to 65535; for the source
                // port a start equal to the end, as in "80-80", passes.
                String[] srcPorts = srcPortSection.split("-");
                int srcStartPort = Integer.parseInt(srcPorts[0]);
                if (srcStartPort < 0 || srcStartPort > 65535) {
                    return false;
                }
                if (srcPorts.length == 2) {
                    int  srcEndPort = Integer.parseInt(srcPorts[1]);
                    if (srcEndPort < 0 || srcEndPort > 65535) {
                        return false;
                    }
                }
            }
            
            String descPortSection = ruleForm.getDestinationPort();
            if (null != descPortSection && !"".equals(descPortSection)) {
                String[] descPorts = descPortSection.split("-");
                int descStartPort = Integer.parseInt(descPorts[0]);
                if (descStartPort < 0 || descStartPort > 65535) {
                    return false;
                }
                if (descPorts.length == 2) {
                    int  descEndPort = Integer.parseInt(descPorts[1]);
                    // Unlike the source port, the destination port rejects a range whose start
                    // equals its end, so "80-80" fails here.
                    if (descEndPort < 0 || descEndPort > 65535 || (descStartPort == descEndPort)) {
                        return false;
                    }
                } 
            }
            
            String packageLength = ruleForm.getPacketLength();
            // Empty packet length passes; since this is the last check, returning here skips
            // nothing.
            if (null == packageLength || "".equals(packageLength)) {
                return true;                
            }
            String[] packageLengthArray = packageLength.split("-");
            
            // The length must be exactly "start-end", both from 0 to 65535, with start not above
            // end: "64-1500" passes, "1500-64" fails.
            if (packageLengthArray.length != 2) {
                return false;
            }
            
            int startPackage = Integer.parseInt(packageLengthArray[0]);
            int endPackage = Integer.parseInt(packageLengthArray[1]);
            if (startPackage < 0 || startPackage > 65535 
                    || endPackage < 0 || endPackage > 65535
                    || startPackage > endPackage) {
                return false;
            }
            
            return true;
      
        } catch (Exception e) {
            // Any parse or index error, such as "abc" as a port, is logged and makes the whole
            // check return false.
            LOGGER.error("Parse Integer Error", e);
            return false;
        }   
    }
}
