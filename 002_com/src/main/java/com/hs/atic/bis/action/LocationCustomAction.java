/*
 * Handles the web requests for user-defined locations, where each location is a named set of IPv4
 * start-end ranges or address/mask networks that is saved through the location services and
 * deployed to or undeployed from every anti-DDoS device. Request values reach the instance fields
 * (locationId, locationName, ipString, locIdList, locNameList) through the setters, the boolean
 * check and validate methods vet them, and the action methods then read them. Adding or editing
 * runs a fixed chain: line syntax, name clash, 50 lines per location, 500 entries overall and 64
 * locations, then range parsing and overlap checks, undeploy of an edited location and finally the
 * save. Listing first reconciles each location's library-file status with its per-device deploy
 * records, then reloads the page for the view. Batch deploy and undeploy share one static flag, so
 * only one batch runs at a time across all instances.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 用户自定义地域列表(业务)
 * 
 */
public class LocationCustomAction extends BaseAction
{
    
    /**
     * Shared by every instance. isBatchRunning sets it when a batch starts, and the finally blocks
     * of batchDoDeploy and batchDoUnDeploy clear it. A second batch request that arrives while one
     * is running gets the busy marker instead of starting. Volatile, so a clear made on one
     * request thread is seen by the others.
     */
    private static volatile Boolean isBatchdeployorundeploy = false;
    /**
     * 日志
     */
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Maximum number of user-defined locations. checkLocCusNum refuses a new one once the stored
     * count reaches this value, so an add fails with 64 stored and passes with 63.
     */
    private int allLocCusNum = 64; 
    
    private String ipSplitRange = "-";
    
    private String ipSplitMask = "/";
    
    /**
     * Separates entries in ipString, one per line. It is used for splitting, for joining in
     * viewLocationCustom and, through replaceAll, for turning lines into semicolons in the
     * operation log.
     */
    private String nextLine = "\n";
    
    /**
     * Cap on stored IP entries across all locations, enforced by checkAllIpNumMore500.
     */
    private int allIpNumFiveHundred = 500;
    
    /**
     * Cap on the lines in one location's ipString, enforced by checkIpNumMore50.
     */
    private int oneLocIpNum = 50; 
    
    /**
     * Mask length bounds that getLocationIpList applies when the address is IPv4. processBeforeAdd
     * runs earlier with the narrower 8 to 32 of isIpv4Mask, so in the add flow a mask below 8 is
     * already refused there.
     */
    private int maskLess = 1;
    private int maskMore = 32;
    
    /**
     * Sort order and column handed to the paged query through createQueryMap. Their setters let
     * request values replace these defaults.
     */
    private String sortType = "DESC";
    
    private String sortField = "pkId";
    
    /**
     * Ids of the rows chosen for batch delete, deploy or undeploy. delLocationCustom pairs them
     * with locNameList by index, so the two arrays must line up.
     */
    private Long[] locIdList;
    
    private String[] locNameList;
    
    private String locationName;
    
    private String description;
    
    private String ipString;
    
    /**
     * Id of the location being edited or viewed. In the add flow, zero or less means a new
     * location.
     */
    private long locationId;
    
    /**
     * Transient, so the services are not serialized with the action; they are supplied through the
     * setters at the end of the class.
     */
    private transient ILocationCustomService locationCustomService;
    
    private transient ILocationIpService locationIpService;
    
    private transient ILibraryFileService libraryFileService;

    private transient IGlobeDeployStatusService globeDeployStatusService;
    
    private transient IAticDeviceService aticDeviceService;
    
    /**
     * Current page of locations, filled by listLocationCustom and decorated for the list view.
     */
    private List<LocationCustomForm> locCustomList = new ArrayList<LocationCustomForm>();
    
    private String helpLanguage = "";
    
    /**
     * @return String
     */
    public String getHelpLanguage()
    {
        return helpLanguage;
    }
    
    /**
     * @param helpLanguage String
     */
    public void setHelpLanguage(String helpLanguage)
    {
        this.helpLanguage = helpLanguage;
    }
    
    /**
     * @return String
     */
    public String listLocationCustom()
    {
        // Chinese-language users get the zh_cn help page; every other locale gets en.
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage()))
        {
            setHelpLanguage("zh_cn");
        }
        else
        {
            setHelpLanguage("en");
        }
        // The device list is read once, and its size serves as the total that each location's
        // success count is compared with.
        List<AticDevice> allDdosFirewall = aticDeviceService.getAntiDDoSDevice();
        Paging page = locationCustomService.queryByPage(createQueryMap(), getStart(), getPageSize());
        locCustomList = page.getData();
        
        for (LocationCustomForm locationCustomForm : locCustomList)
        {
            Long pkId = locationCustomForm.getPkId();
            // Reconciles the stored library-file status of each location on this page with its
            // deploy-status rows.
            List<GlobeDeployStatus> deployStatusList = globeDeployStatusService.findById(pkId);
            //如果deployStatus表没有对应的数据，库文件状态清除为未部署
            if (deployStatusList.isEmpty())
            {
                Long pkID = locationCustomForm.getPkId();
                final String update = "undeployed";
                // Here the library type is passed as an empty string, while the other branches
                // pass the location's type.
                libraryFileService.setLibFileToDepolying(update, pkID, "");
                continue;
            }
            
            // numb counts the rows whose status equals success, ignoring letter case.
            int numb = 0;
            for (GlobeDeployStatus globeDeployStatus : deployStatusList)
            {
                if (globeDeployStatus.getDeployStatus().equalsIgnoreCase("success"))
                {
                    numb++;
                }
            }
            Long libId = pkId;
            String libType = locationCustomForm.getLocationType();
            // With 3 devices, 3 successes give success, 1 or 2 give part_suc and 0 gives failure.
            // A count above the device count matches none of the branches and leaves the stored
            // status unchanged.
            if (numb > 0 && (numb == allDdosFirewall.size()))
            {
                final String update = "success";
                libraryFileService.setLibFileToDepolying(update, libId, libType);
                continue;
            }
            else if (numb > 0 && (numb < allDdosFirewall.size()))
            {
                final String update = "part_suc";
                libraryFileService.setLibFileToDepolying(update, libId, libType);
                continue;
            }
            else if (numb == 0)
            {
                final String update = "failure";
                libraryFileService.setLibFileToDepolying(update, libId, libType);
                continue;
            }
        }
        // Reloads the same page, so the forms shown and decorated for the JSP are fetched after
        // the status writes above.
        processData4Jsp();
        // The paging position is kept in the session. The total comes from the first query of this
        // request.
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
        LOG.info("query location Custom list, size = " + locCustomList.size());
        return "list";
    }
    
    
    /**
     * 删除用户自定义地域
     * 
     * @exception LegoCheckedException Exception
     */
    public void delLocationCustom()
    {
        // The operation log entry is written first, before any delete is attempted.
        getOperateLog().warning("atic.bis.locationCustom.delete.locationCustom",
                "lego.dic.module.AticBis");
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        BatchOperation bo;
        // Pairs each id with the name at the same index. locNameList must be at least as long as
        // locIdList, or this loop throws ArrayIndexOutOfBoundsException; processBeforeDel checks
        // that both are non-null but not their lengths.
        for (int i = 0; i < locIdList.length; i++)
        {
            bo = new BatchOperation();
            bo.setTargetId(locIdList[i]);
            bo.setTargetName(locNameList[i]); 
            batchOpList.add(bo);
        }
        
        // The service result is logged with the operation names taken from it and is then passed
        // to bathResult.
        batchOperationResult = locationCustomService.batchDelLocationCustom(batchOpList);
        LOG.info("delete delLocationCustom : "
                + AticUtil.appendOperNameFromBatchOper(batchOperationResult));
        
        bathResult(batchOperationResult);
    }
    
    /**
     * 检查参数
     * 
     * @return boolean
     */
    public boolean processBeforeDel()
    {
        // Both arrays must be present. An empty array passes, because the loops below then check
        // nothing.
        if (null == locIdList || null == locNameList)
        {
            LOG.error("locIdList or locNameList is null");
            return false;
        }
        try
        {
            // A null element in locIdList throws NullPointerException on unboxing, and a null name
            // throws in the checks below; the catch turns both into false.
            for (long id : locIdList)
            {
                if (id < 0)
                {
                    return false;
                }
            }
            for (String name : locNameList)
            {
                // Each name must pass AticUtil.validateSpecialStr and be between 1 and 63
                // characters long.
                if ((!AticUtil.validateSpecialStr(name)) || (name.length() > 63)
                        || (name.length() == 0))
                {
                    return false;
                }
            }
        }
        catch (RuntimeException e)
        {
            return false;
        }
        return true;
    }
    
    
    /**
     * 检查locId
     * 
     * @return boolean
     */
    public boolean checkLocId()
    {
        // A null locIdList or a null element throws NullPointerException inside the try and yields
        // false. An empty array yields true.
        try
        {
            for (long id : locIdList)
            {
                if (id < 0)
                {
                    return false;
                }
            }
        }
        catch (RuntimeException e)
        {
            return false;
        }
        return true;
    }

    /**
     * 展现新增用户自定义地域页面
     * 
     * @return String
     * @exception LegoCheckedException Exception
     */
    public String showAddLocationCustom()
    {
        LOG.info("prepare to showAddLocationCustom");
        
        // Refuses to open the add page once 64 locations exist, by letting the
        // LegoCheckedException from checkLocCusNum propagate.
        checkLocCusNum();
        
        return "add";
    }
    
    /**
     * 添加用户自定义地域
     * 
     * @exception LegoCheckedException Exception
     */
    public void addLocationCustom()
    {
        // Order of checks: line format, then name clash, then per-location count, then the total
        // count, then on add the location count. All of them throw before the operation log is
        // written or anything is saved. They
        // sit outside the try below, so their errors never go through responseResult here.
        processBeforeAdd();
        // 检查是否重名
        checkLocNameExist();
        
        // 单自定义地域下的ip 不得超过 50
        String[] ipList = checkIpNumMore50();
        
        // 所有自定义地域的ip 不得超过 500
        checkAllIpNumMore500(ipList.length);
        // Editing replaces a location instead of adding one, so the location-count cap applies
        // only to new locations.
        if (locationId <= 0)
        {
            checkLocCusNum();
        }

        // 添加操作日志
        if (locationId > 0)
        {
            String[] detailPara = {locationName, ipString.replaceAll(nextLine,";")};
            getOperateLog().normal("atic.bis.locationCustom.eidtLocCus",
                    "lego.dic.module.AticBis",locationName, false,"atic.bis.locationCustom.editLocCus.summary", detailPara);
        }
        else
        {
            String[] detailPara = {locationName, ipString.replaceAll(nextLine,";")};
            getOperateLog().normal("atic.bis.locationCustom.addLocCus",
                    "lego.dic.module.AticBis",locationName,false,"atic.bis.locationCustom.addLocCus.summary", detailPara);
        }
        
        // 进行操作
        try
        {
            // Range parsing, overlap checks, undeploy and save all happen inside
            // saveLocationCustomToDB, so their errors go through the catch blocks below.
            saveLocationCustomToDB(ipList);
            responseResult("success");
        }
        catch (LegoCheckedException e)
        {
            // Builds the message from the key lego.err followed by the error code, and fills its
            // placeholders with the exception's parameters when it has any. It then writes the
            // message to the response and rethrows, so the caller still sees the failure.
            String errorInfo = getText("lego.err." + e.getErrorCode());
            Object[] para = e.getParameters();
            if (null != para && para.length > 0)
            {
                errorInfo = MessageFormat.format(errorInfo, para);
            }
            responseResult(errorInfo);
            throw e;
        }
        catch (Exception e)
        {
            // Any other exception is answered with one generic error text and is not rethrown.
            responseResult(getText("lego.err.570507"));
        }
    }
    
    /**
     * 用户自定义地域条数不得超过64
     * 
     * @exception LegoCheckedException Exception
     */
    private void checkLocCusNum()
    {
        // The count comes from the service at call time, so it covers every stored location.
        // Reaching allLocCusNum already leaves no room for one more.
        int locCusNum = locationCustomService.getLocCustomCount();
        if (locCusNum >= allLocCusNum)
        {
            LOG.error("ALL_LOC_CUS＿NUM: " + locCusNum + "  more than " + allLocCusNum);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_CUS_NUM_MORE32);
        }
    }
    
    /**
     * 检查地域名是否已经存在
     * 
     * @exception LegoCheckedException Exception
     */
    private void checkLocNameExist()
    {
        // A name clash is an error only when the name belongs to a different location.
        boolean isExist = locationCustomService.isExists(locationName);
        if (isExist)
        {
            // When adding, any existing row with this name is a clash, and the failed add is
            // written to the operation log before the throw.
            if (locationId <= 0)
            {
                LOG.error("locationName exist.");
                getOperateLog().normal("atic.bis.locationCustom.addLocCus",
                        "lego.dic.module.AticBis",
                        locationName, false,"lego.err.571905",null);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_CUS_NAME_EXIST);
            }
            else
            {
                // When editing, the stored row is loaded. If its name equals the submitted one,
                // the clash is with the location itself and the check passes; otherwise another
                // location owns the name. A missing row means the edited location no longer
                // exists.
                LocationCustomForm form = locationCustomService.findById(locationId);
                if (null == form)
                {
                    getOperateLog().normal("atic.bis.locationCustom.addLocCus",
                            "lego.dic.module.AticBis",
                            locationName, false,"lego.err.571905",null);
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOCCUSTOM_NOT_EXIST);
                }
                if (!form.getLocationName().equals(locationName))
                {
                    LOG.error("locationName exist.");
                    getOperateLog().normal("atic.bis.locationCustom.addLocCus",
                            "lego.dic.module.AticBis",
                            locationName, false,"lego.err.571905",null);
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_CUS_NAME_EXIST);
                }
                
            }
            
        }
    }
    
    /**
     * 检查所有地域的ip 不得超过 500
     * @exception LegoCheckedException Exception
     * @param length : int
     */
    private void checkAllIpNumMore500(int length)
    {
        // Counts every stored IP entry. When editing, the location's own entries are subtracted
        // because the save replaces them.
        int allIpNum = locationIpService.getAllLocationIp().size();
        if (locationId > 0)
        {
            List<LocationIpForm> ipList= locationIpService.getLocationIpByLocId(locationId);
            if (null != ipList)
            {
                allIpNum -= ipList.size();
            }
        }
        // Already full: the error parameter tells the user that 0 more entries can be entered.
        if (allIpNum >= allIpNumFiveHundred)
        {
            LOG.error("checkAllIpNumMore500 more 500.");
            String[] params = {"0"};
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IPNUM_MORE500, params);
        }
        // Example: with 480 entries stored, editing a location that holds 10 leaves 470.
        // Submitting 35 lines then makes 505, which is above 500, so the error reports 30 as the
        // number still allowed. length is the piece count from checkIpNumMore50.
        if ((allIpNum + length) > allIpNumFiveHundred)
        {
            LOG.error("checkAllIpNumMore500 more 500.");
            int canInputNum = allIpNumFiveHundred - allIpNum;
            String[] params = {String.valueOf(canInputNum)};
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IPNUM_MORE500, params);
        }
        LOG.info("checkAllIpNumMore500 less 500.");
    }
    
    private Map<String, String> createConditionMap()
    {
        // Requires a User in the session under currentUser; without one, the next line throws
        // NullPointerException.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        
        String terminalIp = this.fetchRequest().getRemoteAddr();
        Map<String, String> condtionMap = new HashMap<String, String>();
        // Builds the undeploy condition for the location given by locationId, carrying the
        // operator name and the client address.
        condtionMap.put("objectId", String.valueOf(locationId));
        condtionMap.put("objectType", "Location_Custom");
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));
        return condtionMap;
    }
    
    /**
     * 将此地域提交到数据库
     * 
     * @param ipList String[]
     * @exception LegoCheckedException Exception
     */
    private void saveLocationCustomToDB(String[] ipList)
    {
        LocationCustomForm locationCustomForm = new LocationCustomForm();
        
        // Parsing and overlap checks run before the undeploy below, so bad input throws with
        // nothing changed on the devices.
        List<LocationIpForm> locationIpFormList = getLocationIpList(ipList);
        // 编辑时
        if (locationId > 0)
        {
            // Setting the primary key marks this as an edit of the existing row. The old version
            // is taken off every device before the save.
            locationCustomForm.setPkId(locationId);
            // 取消下发
            unDeployLocation();
        }
        
        locationCustomForm.setLocationName(locationName);
        locationCustomForm.setDescription(description);
        locationCustomForm.setLocationIpList(locationIpFormList);
        // Every save, new or edited, is stored with status undeployed, which matches the undeploy
        // done above for an edit.
        locationCustomForm.setDeployStatus("undeployed");
        
        // 调用业务处理
        long pkId = locationCustomService.saveLocationCustom(locationCustomForm);
        
        // 检查判断结果
        if (pkId > 0L)
        {
            LOG.info("saveLocationCustom success.");
        }
        else
        {
            LOG.error("saveLocationCustom failure.");
            // 抛出异常
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
        }
    }

    /**
     * 取消下发
     */
    private void unDeployLocation()
    {
        // The undeploy targets every anti-DDoS device, identified by its MO id converted to Long,
        // regardless of where the location was deployed.
        LocationCustomForm locCus = locationCustomService.findById(locationId);
        if (null != locCus)
        {
            List<Long> firewallIds = new ArrayList<Long>();
            for (AticDevice firewall : aticDeviceService.getAntiDDoSDevice())
            {
                firewallIds.add(Long.valueOf(firewall.getMoId()));
            }
            libraryFileService.unDeployLibFileOnDevice(createConditionMap(), firewallIds);
        }
        else
        {
            // A missing location aborts the edit before anything is saved. The name is cleaned
            // before it goes into the log line.
            LOG.error("locationCustomId=" + locationId + ",name = "
                    + getcleanedMessage(locationName) + " is not exist.");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOCCUSTOM_NOT_EXIST);
        }
    }
    
    private String getcleanedMessage(String message)
    {
        // Null becomes empty, and CR and LF become underscores, so a user-supplied name cannot
        // split a log entry across lines; for example, a name with a line feed between a and b is
        // logged as a_b.
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * @param ipList String[]
     * @return List<LocationIpForm>
     * @exception LegoCheckedException Exception
     */
    private List<LocationIpForm> getLocationIpList(String[] ipList)
    {
        List<LocationIpForm> locationIpFormList = new ArrayList<LocationIpForm>();
        boolean ipFormatIsRight;
        // Lines are walked from last to first, so the returned list is in reverse order of input.
        // Blank lines are skipped.
        for (int i = ipList.length - 1; i >= 0; i--)
        {
            String ipStr = ipList[i].trim();
            if ("".equals(ipStr))
            {
                continue;
            }
            ipFormatIsRight = true;
            LocationIpForm locationIpForm = new LocationIpForm();
            // 按照“起始ip-结束ip”的形式录入
            if (ipStr.contains(ipSplitRange))
            {
                // In the range form, the text before and after the first hyphen is expanded with
                // convert2CompleteIp. A null on either side, or a pair rejected by
                // checkStartEndIpArray, fails the line. Text after a second hyphen is ignored.
                locationIpForm.setIpString(ipStr);
                String startIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[0]);
                String endIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[1]);
                String[] startAndEnd = { startIp, endIp };
                if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp)
                        || !IPUtil4Atic.checkStartEndIpArray(startAndEnd))
                {
                    ipFormatIsRight = false;
                }
                locationIpForm.setStartIp(startIp);
                locationIpForm.setEndIp(endIp);
                // ip条数登记在集合里
                locationIpFormList.add(locationIpForm);
            }
            // 按照“ip/掩码”的形式录入
            else if (ipStr.contains(ipSplitMask))
            {
                locationIpForm.setIpString(ipStr);
                String ipAddress = ipStr.split(ipSplitMask)[0];
                String maskInput = ipStr.split(ipSplitMask)[1];
                // A mask that is not numeric stays 0, which for an IPv4 address falls below
                // maskLess and is reported as a wrong mask.
                int maskInteger = 0;
                if (AticUtil.isNum(maskInput))
                {
                    maskInteger = Integer.parseInt(maskInput);
                }
                
                // The 1 to 32 mask range is enforced only when the address is IPv4.
                if (IPUtil.isIpv4(ipAddress))
                {
                    if (maskInteger > maskMore || maskInteger < maskLess)
                    {
                        LOG.error("ip format wrong, srcIpStr: " + ipStr);
                        String[] params = { ipStr };
                        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_MASK, params);
                    }
                }
                
                // The start and end addresses derived from the address and mask are stored. A null
                // from either helper fails the line.
                String maskStr = AticUtil.getMask(maskInteger);
                String startIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskStartIp(ipAddress, maskStr));
                String endIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskEndIp(ipAddress, maskStr));
                if (AticUtil.isNull(startIp) || AticUtil.isNull(endIp))
                {
                    ipFormatIsRight = false;
                }
                locationIpForm.setStartIp(startIp);
                locationIpForm.setEndIp(endIp);
                // ip条数登记在集合里
                locationIpFormList.add(locationIpForm);
            }
            else
            {
                ipFormatIsRight = false;
            }
            // One bad line stops the whole parse, and the exception carries that line's text for
            // the message.
            if (!ipFormatIsRight)
            {
                LOG.error("ip format wrong, srcIpStr: " + ipStr);
                String[] params = { ipStr };
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
            }
        }
        
        // 单个地域下所有ip检查冲突
        for (LocationIpForm form : locationIpFormList)
        {
            // Each entry is compared with the entries after it, so every pair within the input is
            // checked exactly once. Any overlap rejects the input, naming the entry from the outer
            // loop.
            int index = locationIpFormList.indexOf(form);
            String[] srcIpRange = { form.getStartIp(), form.getEndIp() };
            
            for (int j = index + 1; j < locationIpFormList.size(); j++)
            {
                String startIp = locationIpFormList.get(j).getStartIp();
                String endIp = locationIpFormList.get(j).getEndIp();
                String[] ipRange = { startIp, endIp };
                boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
                if (isCross)
                {
                    LOG.error("ipRange conflict,srcIpStr: " + form.getIpString()
                            + ", srcIpRange:"
                            + form.getIpString() + "," + startIp + "---" + endIp);
                    String[] params = { form.getIpString() };
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_CUS_IP_ADDRESS_EXIST, params);
                }
            }
            
            // 数据库中进行比较 
            List<LocationIpForm> formList =  locationIpService.getAllLocationIp();
            // When editing, removeAll drops the location's own stored entries, so an unchanged
            // range submitted again does not collide with itself. The removal follows
            // LocationIpForm's equals.
            if (locationId > 0)
            {
                List<LocationIpForm> thisLocIpList = locationIpService.getLocationIpByLocId(locationId);
                formList.removeAll(thisLocIpList);
            }
            
            for (LocationIpForm locationIpForm : formList)
            {
                String startIp = locationIpForm.getStartIp();
                String endIp = locationIpForm.getEndIp();
                String[] ipRange = { startIp, endIp };
                boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
                if (isCross)
                {
                    LOG.error("ipRange conflict,srcIpStr: " + form.getIpString()
                            + ", srcIpRange:"
                            + form.getIpString() + "," + startIp + "---" + endIp);
                    String[] params = { form.getIpString() };
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_CUS_IP_ADDRESS_EXIST, params);
                }
            }
            
        }
        return locationIpFormList;
    }
    
    /**
     * 查看自定义地域
     * @return String
     * @exception LegoCheckedException Exception
     */
    public String viewLocationCustom()
    {
        // Loads the location into the action's fields for the page. An unknown id throws.
        LocationCustomForm locationCustomForm = locationCustomService.findById(locationId);
        
        if (null == locationCustomForm)
        {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOCCUSTOM_NOT_EXIST);
        }
        
        locationName = locationCustomForm.getLocationName();
        description = locationCustomForm.getDescription();
        List<LocationIpForm> ipList = locationIpService.getLocationIpByLocId(locationId);
        
        // Rebuilds the text area content with one entry per line, each followed by a line feed,
        // including the last one.
        ipString = "";
        for (LocationIpForm form : ipList)
        {
            ipString += form.getIpString() + nextLine;
        }
        
        return "list";
    }
    
    /**
     * 展现编辑用户自定义地域页面
     * 
     * @return String
     * @exception LegoCheckedException Exception
     */
    public String showEditLocationCustom()
    {
        // Fills the same fields as viewing and returns the same result name.
        viewLocationCustom();
        return "list";
    }

    /**
     * @exception LegoCheckedException Exception
     * @return String[] 
     */
    private String[] checkIpNumMore50()
    {
        // Splits the raw, untrimmed text on line feeds. String.split drops trailing empty pieces,
        // but a leading blank line still counts as one piece. 51 pieces fail and 50 pass. The
        // array is reused by the later steps of addLocationCustom.
        String[] ipList = ipString.split(nextLine);
        // 单个地域下的ip 不得超过 50
        if (ipList.length > oneLocIpNum)
        {
            LOG.error("locationCustom num more than 50.");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IPNUM_MORE50);
        }
        return ipList;
    }
    
    /**
     * 检查地域名格式
     * 
     * @return boolean
     */
    public boolean validateLocationName()
    {
        if (AticUtil.isNull(locationName))
        {
            return false;
        }
        // The checks below run on the trimmed name. The reserved words other and otherlocation in
        // any case, names over 63 characters, and null in any case are refused.
        String locationNameTemp = locationName.trim();
        if ("otherlocation".equalsIgnoreCase(locationNameTemp)
                || "other".equalsIgnoreCase(locationNameTemp))
        {
            return false;
        }
        else
        {
            if (locationNameTemp.length() > 63)
            {
                return false;
            }
            
            if (locationNameTemp.equalsIgnoreCase("null"))
            {
                return false;
            }
            
            // The name must start with a letter and continue only with letters, digits or
            // underscores. For example, Zone_1 passes, while 1zone and my-zone fail.
            String locationNameRegex = "^(?!null$)[a-zA-Z]{1}\\w*$";
            if (!locationNameTemp.matches(locationNameRegex))
            {
                return false;
            }
            return true;
        }
    }
    
    /**
     * @throws LegoCheckedException Exception
     */
    private void processBeforeAdd()
    {
        String[] ipList = ipString.trim().split(nextLine);
        for (int i = 0; i < ipList.length; i++)
        {
            String[] ipAddress = null;
            String ip = ipList[i].trim();
            
            if (ip.contains(ipSplitRange))
            {
                ipAddress = ip.split(ipSplitRange, -1);
                if (IPUtil.isIpv4(ipAddress[0]))
                {
                    if (!IPUtil.isIpv4(ipAddress[1]))
                    {
                        LOG.error("ip format wrong, srcIpStr: " + ip);
                        String[] params = { ip };
                        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
                    }
                }
                if ("0.0.0.0".equals(ipAddress[0]) && "0.0.0.0".equals(ipAddress[1]))
                {
                    LOG.error("ip format wrong, srcIpStr: " + ip);
                    String[] params = { ip };
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
                }
                if (!IPUtil.isIpv4(ipAddress[0]))
                {
                    LOG.error("ip format wrong, srcIpStr: " + ip);
                    String[] params = { ip };
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
                }
            }
            else if (ip.contains(ipSplitMask))
            {
                ipAddress = ip.split(ipSplitMask, -1);
                
                if (IPUtil.isIpv4(ipAddress[0]))
                {
                    if (!isIpv4Mask(ipAddress[1]))
                    {
                        LOG.error("ip format wrong, srcIpStr: " + ip);
                        String[] params = { ip };
                        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
                    }
                }
                if ("0.0.0.0".equals(ipAddress[0]))
                {
                    LOG.error("ip format wrong, srcIpStr: " + ip);
                    String[] params = { ip };
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
                }
                if (!IPUtil.isIpv4(ipAddress[0]))
                {
                    LOG.error("ip format wrong, srcIpStr: " + ip);
                    String[] params = { ip };
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
                }
            }
            else
            {
                LOG.error("ip format wrong, srcIpStr: " + ip);
                String[] params = { ip };
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_LOC_IP_WRONG_FORMAT, params);
            }
            
        }
    }

    /**
     * @param maskIpv4 : String
     * @return boolean
     */
    public static boolean isIpv4Mask(String maskIpv4)
    {
        // String.matches needs the whole text to fit one alternative, so the accepted masks are 8,
        // 9 and 10 through 32. Values such as 7, 33 and 08 fail.
        String regex = "^1[0-9]|2[0-9]|3[0-2]|[8-9]$";
        return !isNull(maskIpv4) && maskIpv4.matches(regex);
    }

    /**
     * 判断字符串是否为"",null 或 空格
     * 
     * @param str
     *            String
     * @return boolean
     */
    public static boolean isNull(String str)
    {
        // True for null, for text that is empty after trimming, and for null in any case. A lone
        // space and NULL both count as null, but null with surrounding spaces does not, because
        // the last test is not trimmed.
        return ((str == null) || "".equals(str.trim()) || "null".equalsIgnoreCase(str));
    }
    
    private void processData4Jsp()
    {
        // Fetches the page again with the current sort and paging, then fills the display-only
        // fields of each form.
        Paging page = locationCustomService.queryByPage(createQueryMap(), getStart(), getPageSize());
        locCustomList = page.getData();
        
        for (LocationCustomForm locationCustomForm : locCustomList)
        {
            setLocCustomDeployTime(locationCustomForm);
            setLocCustomDeployStatus(locationCustomForm);
        }
    }
    
    private void setLocCustomDeployStatus(LocationCustomForm locationCustomForm)
    {
        String deployStatusJsp = ZoneBisUtil.getDeployStatus4Jsp(
                locationCustomForm.getDeployStatus(), false);
        
        locationCustomForm.setDeployStatus4Jsp(deployStatusJsp);
    }
    
    private void setLocCustomDeployTime(LocationCustomForm locationCustomForm)
    {
        // A null or non-positive deploy time is shown as an empty string; a positive one is
        // formatted by AticUtil.convertTimeLong.
        if ((null != locationCustomForm.getDeployTime()) 
                && (locationCustomForm.getDeployTime() > 0))
        {
            locationCustomForm.setDeployTime4Jsp(AticUtil.convertTimeLong(locationCustomForm.getDeployTime()));
        }
        else
        {
            locationCustomForm.setDeployTime4Jsp("");
        }
    }
    
    private Map<String, String> createQueryMap()
    {
        // The sortName and sortType keys carry the field and order set on the action, which
        // default to pkId and DESC.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        return queryMap;
    }
    
    /**
     * 批量下发
     */
    public void batchDoDeploy()
    {
        LOG.info("start batchDoDeploy");
        // The method returns nothing, so the servlet response is taken from the XWork context to
        // write the busy marker directly.
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");
        // isBatchRunning tests and sets the shared flag in one synchronized step. When another
        // batch holds it, the busy marker is written and the method returns without touching the
        // flag, which stays with the running batch.
        if (isBatchRunning())
        {
            LOG.info("isBatchDeployOrUnDeploy is true: batchDoDeploy");
            try
            {
                response.getWriter().write("isBatchDeployOrUnDeploy");
            }
            catch (Exception e)
            {
                LOG.error("batchDoDeploy  response.getWriter().write error", e);
            }
            return;
        }
        // The try starts only after this call has set the flag, so the finally below clears it on
        // every exit, including an exception from the device lookup or a null locIdList.
        try
        {
        List<Long> firewallIds = new ArrayList<Long>();
        // The list of all anti-DDoS device MO ids is built once and reused for every location.
        for (AticDevice firewall : aticDeviceService.getAntiDDoSDevice())
        {
            firewallIds.add(Long.valueOf(firewall.getMoId()));
        }
        for (int i = 0; i < locIdList.length; i++)
        {
            long locId = 0L;
            boolean setDeployingStatus = true;
            // Each location is handled in its own try, so a failure is logged and the loop
            // continues with the next id.
            try
            {
                locId = locIdList[i];
                //批量下发对象为空不影响其他下发，但对象为Depolying则报错
                setDeployingStatus = libraryFileService.setLibFileToDepolying(null, locId,
                        "Location_Custom");
                // A false result from marking the library file as deploying skips this location. A
                // location that no longer exists is skipped without a log entry.
                if (setDeployingStatus)
                {
                    LocationCustomForm locCus = locationCustomService.findById(locId);
                    if (null != locCus)
                    {
                        libraryFileService.deployLibFileOnDevice(createLocConditionMap(locId),
                                firewallIds);
                    }
                }
                else
                {
                    LOG.error("setLibFileToDepolying error");
                }
            }
            catch (Exception e)
            {
                LOG.error("unkown error,locId =" + locId + e);
            }
        }
        }
        finally
        {
            setIsBatchdeployorundeploy(false);
        }
        LOG.info("end batchDoDeploy");
    }
    
    /**
     * @param locId 地域ID
     * @return 下发条件
     */
    private Map<String, String> createLocConditionMap(long locId)
    {
        // Works like createConditionMap but for the given id, and adds an httpSessionId made of
        // the session id, an underscore and the location id. Each location in one batch therefore
        // gets its own key; for example, location 7 gets a value ending in _7. It also requires
        // currentUser in the session.
        User currentUser = (User) this.getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        
        String terminalIp = this.fetchRequest().getRemoteAddr();
        Map<String, String> condtionMap = new HashMap<String, String>();
        condtionMap.put("objectId", String.valueOf(locId));
        condtionMap.put("objectType", String.valueOf("Location_Custom"));
        condtionMap.put("operator", String.valueOf(operator));
        condtionMap.put("terminalIp", String.valueOf(terminalIp));
        condtionMap.put("httpSessionId", getSession().getId() + "_"
                + locId);
        
        return condtionMap;
    }
    
    /**
     * 批量取消下发
     */
    public void batchDoUnDeploy()
    {
        LOG.info("start batchDoUnDeploy");
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");
        // Uses the same busy check and flag handling as batchDoDeploy. Only an IOException from
        // writing the marker is caught here.
        if (isBatchRunning())
        {
            LOG.info("isBatchDeployOrUnDeploy is true: batchDoUnDeploy");
            try
            {
                response.getWriter().write("isBatchDeployOrUnDeploy");
            }
            catch (IOException e)
            {
                LOG.error("batchDoUnDeploy  response.getWriter().write error", e);
            }
            return;
        }
        try
        {
        List<Long> firewallIds = new ArrayList<Long>();
        for (AticDevice firewall : aticDeviceService.getAntiDDoSDevice())
        {
            firewallIds.add(Long.valueOf(firewall.getMoId()));
        }
        for (int i = 0; i < locIdList.length; i++)
        {
            long locId = 0L;
            try
            {
                locId = locIdList[i];
                // Unlike deploy, no deploying mark is set first: every existing location in the
                // list is undeployed from all devices, and missing ones are skipped.
                LocationCustomForm locCus = locationCustomService.findById(locId);
                if (null != locCus)
                {
                    libraryFileService.unDeployLibFileOnDevice(createLocConditionMap(locId),
                        firewallIds);
                }
            }
            catch (Exception e)
            {
                LOG.error("unkown error,locId =" + locId + e);
            }
        }
        }
        finally
        {
            setIsBatchdeployorundeploy(false);
        }
        LOG.info("end batchDoUnDeploy");
    }

    /**
     * @return true or false
     */
    public static Boolean getIsBatchdeployorundeploy()
    {
        return isBatchdeployorundeploy;
    }

    /**
     * @param isBatchdeployorundeploy Boolean
     */
    public static void setIsBatchdeployorundeploy(Boolean isBatchdeployorundeploy)
    {
        // A plain write of the volatile flag, made without the class lock that isBatchRunning
        // takes.
        LocationCustomAction.isBatchdeployorundeploy = isBatchdeployorundeploy;
    }

    /**
     * Sets the shared flag if it is clear.
     * @return true if a batch was already running
     */
    private static synchronized boolean isBatchRunning()
    {
        // Synchronized on the class, so two requests cannot both see the flag clear and both start
        // a batch.
        if (isBatchdeployorundeploy)
        {
            return true;
        }
        setIsBatchdeployorundeploy(true);
        return false;
    }

    /**
     * 检查地域Id，ip字符串
     * @return true or false
     */
    public boolean checkParams()
    {
        // A locationId of 0 is allowed and stands for a new location.
        if (locationId < 0)
        {
            return false;
        }
        if (null == ipString)
        {
            return false;
        }
        else
        {
            if (ipString.trim().length() == 0)
            {
                return false;
            }
            String ipStringRegex = "^[0-9|\\-|\\/|\\.|\\n|\\r]*$";            
            if (ipString.trim().length() > 5000 || (!ipString.matches(ipStringRegex)))
            {
                return false;
            }
            
        }
        return true;
    }
    
    /**
     * @return List<LocationCustomForm>
     */
    public List<LocationCustomForm> getLocCustomList()
    {
        return locCustomList;
    }
    
    /**
     * @param locCustomList List<LocationCustomForm>
     */
    public void setLocCustomList(List<LocationCustomForm> locCustomList)
    {
        this.locCustomList = locCustomList;
    }

    /**
     * 
     * @return locIdList
     */
    public Long[] getLocIdList()
    {
        // Returns a copy so callers cannot change the action's array, and returns an empty array
        // instead of null.
        if (null != locIdList)
        {
            return locIdList.clone();
        }
        return new Long[0];
    }
    
    /**
     * @param locIdList Long[]
     */
    public void setLocIdList(Long[] locIdList)
    {
        if (null != locIdList)
        {
            // Stores a copy of the array. Null stays null so the validators can detect it.
            this.locIdList = locIdList.clone();
        }
        else
        {
            this.locIdList = null;
        }
    }
    
    /**
     * 
     * @return String[]
     */
    public String[] getLocNameList()
    {
        // Uses the same copying rule as the id list.
        if (null != locNameList)
        {
            return locNameList.clone();
        }
        return new String[0];
    }
    
    /**
     * @param locNameList String[]
     */
    public void setLocNameList(String[] locNameList)
    {
        if (null != locNameList)
        {
            this.locNameList = locNameList.clone();
        }
        else
        {
            this.locNameList = null;
        }
        
    }
    
    /**
     * @return String
     */
    public String getSortType()
    {
        return sortType;
    }
    
    /**
     * @param sortType String
     */
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }
    
    /**
     * @return String
     */
    public String getSortField()
    {
        return sortField;
    }
    
    /**
     * @param sortField String
     */
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }
    
    /**
     * @return String 用户自定义地域名称
     */
    public String getLocationName()
    {
        return locationName;
    }
    
    /**
     * @param locationName 用户自定义地域名称
     */
    public void setLocationName(String locationName)
    {
        this.locationName = locationName;
    }
    
    /**
     * @return 地域描述
     */
    public String getDescription()
    {
        return description;
    }
    
    /**
     * @param description 地域描述
     */
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * @return ip地址
     */
    public String getIpString()
    {
        return ipString;
    }
    
    /**
     * @param ipString ip地址 格式如：10.10.10.10/24
     */
    public void setIpString(String ipString)
    {
        this.ipString = ipString;
    }
    
    /**
     * @return 用户自定义地域ID
     */
    public long getLocationId()
    {
        return locationId;
    }
    
    /**
     * @param locationId long 用户自定义地域ID
     */
    public void setLocationId(long locationId)
    {
        this.locationId = locationId;
    }
    
    /**
     * @return boolean
     */
    public boolean validateBatchLocNameList()
    {
        if (null == locNameList)
        {
            return false;
        }
        try
        {
            // The (?i) inside the lookahead makes the null exclusion case-insensitive, so NULL and
            // Null also fail. Otherwise a name must start with a letter and continue with letters,
            // digits or underscores. A null element throws NullPointerException, which is caught
            // as false, and an empty array passes.
            String locationNameRegex = "^(?!(?i)null$)[a-zA-Z]{1}\\w*$";
            for (String locName : locNameList)
            {
                if (!locName.matches(locationNameRegex))
                {
                    return false;
                }
            }
        }
        catch (RuntimeException e)
        {
            return false;
        }
        return true;
    }
    
    /**
     * @return boolean
     */
    public boolean validateBatchLocIdList()
    {
        // Applies the same rule as checkLocId, with the null array tested explicitly.
        if (null == locIdList)
        {
            return false;
        }
        try
        {
            for (long id : locIdList)
            {
                if (id < 0)
                {
                    return false;
                }
            }
        }
        catch (RuntimeException e)
        {
            return false;
        }
        return true;
    }
    
    /**
     * @return ILocationCustomService 
     */
    public ILocationCustomService getLocationCustomService()
    {
        return locationCustomService;
    }
    
    /**
     * @param locationCustomService ILocationCustomService 
     */
    public void setLocationCustomService(ILocationCustomService locationCustomService)
    {
        this.locationCustomService = locationCustomService;
    }
    
    /**
     * @return ILocationIpService 
     */
    public ILocationIpService getLocationIpService()
    {
        return locationIpService;
    }
    
    /**
     * @param locationIpService ILocationIpService 
     */
    public void setLocationIpService(ILocationIpService locationIpService)
    {
        this.locationIpService = locationIpService;
    }

    /**
     * 
     * @return ILibraryFileService
     */
    public ILibraryFileService getLibraryFileService()
    {
        return libraryFileService;
    }

    /**
     * @param libraryFileService ILibraryFileService
     */
    public void setLibraryFileService(ILibraryFileService libraryFileService)
    {
        this.libraryFileService = libraryFileService;
    }


    /**
     * @return the globeDeployStatusService
     */
    public IGlobeDeployStatusService getGlobeDeployStatusService()
    {
        return globeDeployStatusService;
    }


    /**
     * @param globeDeployStatusService the globeDeployStatusService to set
     */
    public void setGlobeDeployStatusService(IGlobeDeployStatusService globeDeployStatusService)
    {
        this.globeDeployStatusService = globeDeployStatusService;
    }


    /**
     * @return the aticDeviceService
     */
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }


    /**
     * @param aticDeviceService the aticDeviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
}
