/*
 * Backs the web pages and requests for cloud-clean policies and the protected IP ranges they
 * depend on. The pages cover listing with paging and sort defaults, the create and edit forms,
 * save, edit, delete, enable and disable. Request values reach the action through the public
 * setters. Methods read them and write results back into fields that the pages read, such as the
 * policy list, total and label lists. A new policy must match a saved protected range. HW policies
 * get a divert deployed on every device linked to that range before they are enabled, and undone
 * when disabled or deleted. Each outcome is recorded through successProcessOpeLog or
 * failedProcessOpeLog.
 */
package com.hs.atic.cloudclean.action;

import com.hs.atic.sdk.util.AticSdkConstants;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.form.DeviceIpTopN;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * CloudCleanAction
 */
public class CloudCleanAction extends BaseAction {
    /**
     * ADD_CLOUDCLEAN.
     */
    public static final String ADD_CLOUDCLEAN = "atic.bis.cloud.clean.operation.create";
    /**
     * Operation keys passed as the operation argument of the two log helpers. The enable and
     * disable paths pass the same key strings as literals.
     */
    public static final String DELETE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.delete";
    public static final String ENABLE_CLOUDCLEAN = "atic.bis.cloud.clean.operation.enable";
    public static final String DISABLED_CLOUDCLEAN = "atic.bis.cloud.clean.operation.disable";
    public static final String DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.deploy";
    public static final String UNDO_DEPLOY_DIVERT = "atic.bis.cloud.clean.operation.undoDeploy";
    public static final String ADD_PROTECTIP = "atic.bis.cloudclean.ip.list.add";
    public static final String DELETE_PROTECTIP = "atic.bis.cloudclean.ip.list.delete";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1;

    /**
     * Log messages that embed the service's toString text first pass through getcleanedMessage.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    /**
     * Built by initAddCloudClean as two pairs keyed "clean" and "block", with labels from getText.
     */
    private List<LangPair> defendActionList;

    /**
     * Built by initAddCloudClean as four pairs, each keyed by the string form of an
     * AticSdkConstants scope value.
     */
    private List<LangPair> defendScopeList;

    /**
     * Shared by several methods. addCloudClean creates a blank one, editCloudClean loads it by id,
     * and saveCloudClean and saveEditCloudClean replace it. initAddCloudClean reads its provider
     * and scope, so it must be non-null before that method runs.
     */
    private CloudCleanForm cloudCleanForm;

    /**
     * Filled by saveProtectIp from the split ipMask before the range is stored.
     */
    private CloudCleanProtectIpForm cloudCleanProtectIpForm;

    /**
     * 防护域的显示中文.
     */
    private String cloudCleanDefendScopeDef;

    /**
     * The save, edit and validate methods compare it with the exact string "CTCC" and store it as
     * the provider. initAddCloudClean overwrites it with a localized label for display.
     */
    private String cloudSp; // CTCC / HW

    /**
     * Almost every action method does nothing, or only logs, when this service is null.
     */
    private ICloudCleanService cloudCleanService;

    /**
     * Resolves re-inject devices by moid. When it is null, the divert deploy and undo loops skip
     * every device, so those policies end up counted as failures.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Used by both log helpers without a null check, so every logged outcome needs it set.
     */
    private ISysOptLog sysLogService;

    /**
     * Expected as "a.b.c.d/n". The validators and saveProtectIp split it on "/" and parse the
     * second half as the mask length.
     */
    private String ipMask;

    // 防御动作
    private String defendAction;

    // 解除封堵时间
    private String unblockTime;

    // 防护域 CTCC
    private Integer defendScope;

    /**
     * One page of policies, set by queryByPage from the service's Paging data.
     */
    private List<CloudCleanForm> cloudCleanFormList;

    /**
     * One page of protected IP entries, set by queryIpByPage.
     */
    private List<CloudCleanProtectIpForm> ipReInjectDeviceList;

    /**
     * Ids chosen for a batch action. They are policy ids for delete, enable and disable, and
     * protected IP ids for deleteProtectIp. The getter and setter each copy the array.
     */
    private Long[] batchCloudCleanId;

    /**
     * Id of the single policy loaded by editCloudClean and saveEditCloudClean.
     */
    private Long cloudCleanId;

    // 页面类型 新增页面?编辑页面?
    private String pageType = "";

    /**
     * Input to getDeviceById and viewDetail. The batch methods also overwrite it with the device
     * id of each policy they handle that has one, so afterwards it holds the last such id.
     */
    private Long deviceId;

    private String deviceName;

    private String deviceIp;

    private String inflow;

    private String threshold;

    /**
     * Result of getTopNIPFlow, filled only by viewDetail when both the device and the clean config
     * are found.
     */
    private List<DeviceIpTopN> deviceIpTopNList;

    /**
     * Null means no sort was bound. The first list query then fills in default sort values, which
     * stay in place for later calls on the same action.
     */
    private String sortType = null;

    private String sortField = null;

    /**
     * Count of static policies shown on the list page. It stays at its previous value, 0 by
     * default, when the service returns null.
     */
    private int staticToal = 0;

    /**
     * Protected IP count from getProtectIpNum, shown by configReInjectDev4Ip.
     */
    private int ipToal = 0;

    private IAticDeviceService firewallService;

    private String defDeviceName;

    private String defDeviceId;

    /**
     * Comma-separated device ids. saveProtectIp parses each entry with Long.valueOf, so a
     * non-numeric entry throws NumberFormatException and ends in the "failed" branch.
     */
    private String reInjectDeviceId;

    private String reInjectDeviceName;

    /**
     * viewCloudClean
     *
     * @return
     */
    public String viewCloudClean() {
        // Fills staticToal first and then the first page. The list still loads with the service
        // missing, although queryByPage then leaves the list and total unchanged.
        if (null != cloudCleanService) {
            Integer policy = cloudCleanService.getByStaticPolicy();
            if (null != policy) {
                staticToal = policy;
            } else {
                logger.error("getByStaticPolicy(), is null");
            }
        } else {
            logger.error("getCloudCleanService() is null");
        }
        // The map starts empty, so queryByPage adds only the two sort keys and no filters.
        Map<String, String> map = new HashMap<>();
        queryByPage(map);
        return "success";
    }

    /**
     * queryByPage
     *
     * @param map
     */
    private void queryByPage(Map<String, String> map) {
        // When no sortType has been bound from the request, the order defaults to deviceId
        // descending. The paged results and total are set on every call.
        if (null == sortType) {
            this.sortType = "desc";
            this.sortField = "deviceId";
        }

        // The sort keys are put into the map on every call, whether they came from the request or
        // from the defaults above.
        map.put("sortName", sortField);
        map.put("sortType", sortType);
        logger.info("queryByPage start is " + start + ", pagesize is " + pageSize);
        if (null != cloudCleanService) {
            // Uses the inherited start and pageSize. When the service is null, cloudCleanFormList
            // and total keep their earlier values.
            Paging paging = cloudCleanService.queryByPage(map, start, pageSize);
            cloudCleanFormList = paging.getData();
            total = paging.getCount();
        }
    }

    private void queryIpByPage(Map<String, String> map) {
        // Like queryByPage: when sortType is unset, it defaults to sorting by pkid.
        if (null == sortType) {
            this.sortType = "acs";
            this.sortField = "pkid";
        }

        map.put("sortName", sortField);
        map.put("sortType", sortType);
        logger.info("queryIpByPage start is " + start + ", pagesize is " + pageSize);
        if (null != cloudCleanService) {
            // Writes the same inherited total that queryByPage and the two limit checks write, so
            // the value from whichever ran last is the one shown.
            Paging paging = cloudCleanService.queryIpByPage(map, start, pageSize);
            ipReInjectDeviceList = paging.getData();
            total = paging.getCount();
        }
    }

    /**
     * addCloudClean
     *
     * @return
     */
    public String addCloudClean() {
        // Lets the shared form page tell a create request from an edit request.
        pageType = "create";
        // A default form is built only when none was bound and the service exists. A form bound
        // from the request keeps its own provider.
        if (null == cloudCleanForm && null != cloudCleanService) {
            CloudCleanConfigForm configForm = cloudCleanService.getCloudCleanConf();
            cloudCleanForm = new CloudCleanForm();
            // The configured provider is matched ignoring case but stored in the fixed spellings
            // "CTCC" or "HW". For example, "ctcc" becomes "CTCC". Any other value leaves the
            // provider unset, and initAddCloudClean then picks the HW label.
            if (null != configForm && null != configForm.getServiceProvider()) {
                if ("CTCC".equalsIgnoreCase(configForm.getServiceProvider())) {
                    cloudCleanForm.setServiceProvider("CTCC");
                }
                if ("HW".equalsIgnoreCase(configForm.getServiceProvider())) {
                    cloudCleanForm.setServiceProvider("HW");
                }
            }
        }
        initAddCloudClean();
        return "success";
    }

    /**
     * addProtectIp
     *
     * @return
     */
    public String addProtectIp() {
        // Only selects the page for adding a protected IP. The data is submitted later to
        // saveProtectIp.
        return "success";
    }

    /**
     * Answers "success" only when the configured provider equals CTCC or HW, ignoring case. It
     * answers "error" when the provider is missing or different. It writes nothing when the config
     * or the service is null. As a side effect it replaces cloudCleanForm with a blank form.
     */
    public void checkCloudCleanSp() {
        if (null != cloudCleanService) {
            CloudCleanConfigForm configForm = cloudCleanService.getCloudCleanConf();
            cloudCleanForm = new CloudCleanForm();
            if (null != configForm) {
                if (null != configForm.getServiceProvider()) {
                    if ((!"CTCC".equalsIgnoreCase(configForm.getServiceProvider()))
                            && !"HW".equalsIgnoreCase(configForm.getServiceProvider())) {
                        responseResult("error");
                    } else {
                        responseResult("success");
                    }
                } else {
                    responseResult("error");
                }
            }
        }
    }

    /**
     * cleaned Message
     *
     * @param message
     *            String
     * @return String
     */
    private static String getcleanedMessage(String message) {
        // Null becomes an empty string. Each CR or LF becomes "_" so one message stays on one log
        // line. For example, "a\nb" becomes "a_b".
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * initAddCloudClean
     */
    private void initAddCloudClean() {
        // The comparison here is case-sensitive. Any provider other than exactly "CTCC", including
        // null, selects the HW label.
        if ("CTCC".equals(cloudCleanForm.getServiceProvider())) {
            cloudSp = getText("atic.bis.cloud.clean.sp.ctcc");
        } else {
            cloudSp = getText("atic.bis.cloud.clean.sp.hw");
        }
        // Both option lists are rebuilt from scratch on every call, so repeated calls do not add
        // duplicate entries.
        defendActionList = new ArrayList<>();
        LangPair pair1 = new LangPair("clean", getText("atic.bis.cloud.clean.defend.clean"));
        LangPair pair2 = new LangPair("block", getText("atic.bis.cloud.clean.defend.block"));
        defendActionList.add(pair1);
        defendActionList.add(pair2);

        defendScopeList = new ArrayList<>();
        // The option keys come from the SDK constants. The label lookup below instead compares the
        // form's scope with the integers 1 to 4.
        LangPair pairDefScop1 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_ONE), getText("atic.bis.cloud.clean.defend.scope.one"));
        LangPair pairDefScop2 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_TWO), getText("atic.bis.cloud.clean.defend.scope.two"));
        LangPair pairDefScop3 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_THREE), getText("atic.bis.cloud.clean.defend.scope.three"));
        LangPair pairDefScop4 = new LangPair(String.valueOf(AticSdkConstants.CLOUDCLEAN_DEFENDSCOPE_FOUR), getText("atic.bis.cloud.clean.defend.scope.four"));
        defendScopeList.add(pairDefScop1);
        defendScopeList.add(pairDefScop2);
        defendScopeList.add(pairDefScop3);
        defendScopeList.add(pairDefScop4);

        // A null scope, or one outside 1 to 4, leaves cloudCleanDefendScopeDef at its previous
        // value.
        if (null != cloudCleanForm.getDefendScope()) {
            if (cloudCleanForm.getDefendScope().intValue() == 1) {
                cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.one");
            }
            if (cloudCleanForm.getDefendScope().intValue() == 2) {
                cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.two");
            }
            if (cloudCleanForm.getDefendScope().intValue() == 3) {
                cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.three");
            }
            if (cloudCleanForm.getDefendScope().intValue() == 4) {
                cloudCleanDefendScopeDef = getText("atic.bis.cloud.clean.defend.scope.four");
            }
        }
    }

    /**
     * saveCloudClean
     */
    public void saveCloudClean() {
        // 参数校验
        if (!validateBeforeAdd()) {
            // A failed validation answers "error" without writing an operation log entry.
            responseResult("error");
            return;
        }

        if (null != cloudCleanService) {
            try {
                logger.info("saveCloudClean service :" + getcleanedMessage(cloudCleanService.toString()));
                // The duplicate check uses ipMask, provider and policy type "static" together. An
                // existing match is logged as a failure and answered with "exist".
                if (null == cloudCleanService.getByIpMaskAndPolicyType(ipMask, cloudSp, "static")) {
                    // A fresh form is built from the request fields, and any bound cloudCleanForm
                    // is discarded. The policy starts with status "disable" and device name "--",
                    // so it must be enabled separately through enableCloudClean.
                    cloudCleanForm = new CloudCleanForm();
                    cloudCleanForm.setServiceProvider(cloudSp);
                    cloudCleanForm.setIpMask(ipMask);
                    cloudCleanForm.setDeviceName("--");
                    cloudCleanForm.setPolicyType("static");
                    cloudCleanForm.setStatus("disable");
                    // The operator comes from the session attribute "currentUser".
                    User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
                    cloudCleanForm.setOperator(user.getUserName());
                    // For CTCC the stored action is always "block", whatever defendAction was
                    // sent, and the scope is kept. For other providers the requested action is
                    // stored and the scope is cleared to null.
                    if ("CTCC".equals(cloudSp)) {
                        cloudCleanForm.setDefendAction("block");
                        // 防护域
                        cloudCleanForm.setDefendScope(defendScope);
                    } else {
                        cloudCleanForm.setDefendAction(defendAction);
                        cloudCleanForm.setDefendScope(null);
                    }

                    // The limit check overwrites the inherited total. If it fails, the answer is
                    // "574001" and nothing is saved.
                    if (!checkMaxCloudClean()) {
                        responseResult("574001");
                        return;
                    }

                    // The service must return a protected IP entry for this ipMask. Otherwise the
                    // answer is "notProtected" and the policy is not saved.
                    CloudCleanProtectIpForm protectIpForm = cloudCleanService.getProtectIpByIp(cloudCleanForm.getIpMask());
                    if (null == protectIpForm) {
                        responseResult("notProtected");
                        return;
                    }

                    // Stores the protected range's id and re-inject device name on the policy.
                    // enableCloudClean and disableCloudClean later use the id to find the devices.
                    cloudCleanForm.setProtectIpId(protectIpForm.getId());
                    cloudCleanForm.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());

                    cloudCleanService.saveCloudClean(cloudCleanForm);
                    String[] detailPara = {cloudCleanForm.getIpMask()};
                    successProcessOpeLog("atic.bis.cloud.clean.operation", true, CloudCleanAction.ADD_CLOUDCLEAN, detailPara,
                            "atic.bis.cloudclean.add.policy.oplog");
                    responseResult("success");
                } else {
                    String[] detailPara = {ipMask};
                    failedProcessOpeLog(CloudCleanAction.ADD_CLOUDCLEAN, true, detailPara, "atic.bis.cloudclean.add.policy.already.oplog",
                            "atic.bis.cloud.clean.operation");
                    responseResult("exist");
                }

            } catch (RuntimeException e) {
                logger.info("saveCloudClean failed " + e.getMessage());
                String[] detailPara = {ipMask};
                failedProcessOpeLog(CloudCleanAction.ADD_CLOUDCLEAN, true, detailPara, "atic.bis.cloudclean.add.policy.oplog",
                        "atic.bis.cloud.clean.operation");
                responseResult("failed");
            }
        }
    }

    /**
     * saveProtectIp
     */
    public void saveProtectIp() {
        // 参数校验
        if (!validateProtectIp()) {
            responseResult("error");
            return;
        }

        if (null != cloudCleanService) {
            try {
                // Only an exact ipMask already stored as a protected range counts as a duplicate
                // here.
                if (null != cloudCleanService.getByProtectIpMask(ipMask)) {
                    responseResult("exist");
                    return;
                }
                cloudCleanProtectIpForm = new CloudCleanProtectIpForm();
                cloudCleanProtectIpForm.setProtectIp(ipMask.split("/")[0]);
                cloudCleanProtectIpForm.setMask(Integer.parseInt(ipMask.split("/")[1]));

                // The limit is checked before the save, so a rejected request stores nothing.
                if (!checkMaxProtectIp()) {
                    responseResult("574001");
                    return;
                }

                Long protectIpId = cloudCleanService.saveProtectIp(cloudCleanProtectIpForm);

                // A null or zero id from the save counts as failure. The answer is "error" and no
                // device links are written.
                if (null == protectIpId || protectIpId == 0) {
                    responseResult("error");
                    return;
                }

                List<CloudCleanProtectIpDeviceForm> protectIpDeviceForms = new ArrayList<>();
                // Each listed device becomes one link to the new protected IP id. For example,
                // "3,7" gives two links with devId 3 and 7. With no ids, an empty list is still
                // passed to saveProtectIpDevice.
                if (null != reInjectDeviceId) {
                    String[] protectIpDeviceIds = reInjectDeviceId.split(",");
                    for (String id : protectIpDeviceIds) {
                        CloudCleanProtectIpDeviceForm protectIpDeviceForm = new CloudCleanProtectIpDeviceForm();
                        protectIpDeviceForm.setProtectIpId(protectIpId);
                        protectIpDeviceForm.setDevId(Long.valueOf(id));
                        protectIpDeviceForms.add(protectIpDeviceForm);
                    }
                }

                cloudCleanService.saveProtectIpDevice(protectIpDeviceForms);
                String[] detailPara = {cloudCleanProtectIpForm.getProtectIp() + "/" + cloudCleanProtectIpForm.getMask()};
                successProcessOpeLog("atic.bis.cloudclean.ip", true, CloudCleanAction.ADD_PROTECTIP, detailPara,
                        "atic.bis.cloudclean.add.ip.success.oplog");
                responseResult("success");
            } catch (RuntimeException e) {
                logger.error("saveProtectIp failed for IP/MASK " + ipMask + ". " + e.getMessage());
                String[] detailPara = {ipMask};
                failedProcessOpeLog(CloudCleanAction.ADD_PROTECTIP, true, detailPara, "atic.bis.cloudclean.add.ip.failed.oplog", "atic.bis.cloudclean.ip");
                responseResult("failed");
            }
        }
    }

    /**
     * checkMaxCloudClean
     *
     * @return
     */
    public boolean checkMaxCloudClean() {
        // Runs an unfiltered queryByPage with the current paging values and uses only its count.
        // Up to 9999 existing policies allow one more; at 10000 or more it returns false. The
        // logged number, total + 1, is the count the rejected add would have reached.
        if (null != cloudCleanService) {
            Map<String, String> map = new HashMap<>();
            Paging paging = cloudCleanService.queryByPage(map, start, pageSize);
            total = paging.getCount();
            if (total >= 10000) {
                logger.error("cloudClean_list_num exceed 10000, cloudClean_list_num=" + (total + 1));
                return false;
            }
        }
        return true;
    }

    /**
     * checkMaxProtectIp
     *
     * @return
     */
    public boolean checkMaxProtectIp() {
        // Same check as checkMaxCloudClean, applied to protected IP entries with a limit of 4096.
        // It also overwrites the inherited total.
        if (null != cloudCleanService) {
            Map<String, String> map = new HashMap<>();
            Paging paging = cloudCleanService.queryIpByPage(map, start, pageSize);
            total = paging.getCount();
            if (total >= 4096) {
                logger.error(
                        "cloudClean_protectip_list_num exceed 4096, cloudClean_protectip_list_num=" + (total + 1));
                return false;
            }
        }
        return true;
    }

    /**
     * validateBeforeAdd
     *
     * @return
     */
    public boolean validateBeforeAdd() {
        // The part after "/" must consist of digits only.
        String regex = "^[\\d]*$";
        Pattern pattern = Pattern.compile(regex);

        if (!AticUtil.isNull(ipMask)) {
            String[] ipMasks = ipMask.split("/");
            if (ipMasks.length != 2) {
                return false;
            }
            Matcher matcher = pattern.matcher(ipMasks[1]);
            if (!(matcher.find())) {
                return false;
            }

            // 判断ip数值规则 0.0.0.0
            if (!IPUtil.isIpv4(ipMasks[0])) {
                return false;
            }

            if (!AticUtil.isNull(cloudSp)) {
                if (cloudSp.equals("CTCC")) {
                    if (defendScope < 1 || defendScope > 4) {
                        return false;
                    }

                    if (!defendAction.equals("block") && !defendAction.equals("clean")) {
                        return false;
                    }
                    if (Integer.parseInt(ipMasks[1]) != 32) {
                        return false;
                    }
                } else {
                    if (AticUtil.isNull(defendAction)) {
                        return false;
                    } else {
                        if (defendAction.equals("block")) {
                            if (Integer.parseInt(ipMasks[1]) != 32) {
                                return false;
                            }
                        } else if (defendAction.equals("clean")) { // 清洗模式, 掩码范围/16-24
                            if (Integer.parseInt(ipMasks[1]) < 16 || Integer.parseInt(ipMasks[1]) > 24) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * validateProtectIp
     *
     * @return
     */
    public boolean validateProtectIp() {
        if (AticUtil.isNull(ipMask)) {
            return false;
        }

        String[] ipMasks = ipMask.split("/");
        if (ipMasks.length != 2) {
            return false;
        }

        String regex = "^[\\d]*$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ipMasks[1]);
        if (!(matcher.find())) {
            return false;
        }

        if (!IPUtil.isIpv4(ipMasks[0])) {
            return false;
        }

        if (Integer.parseInt(ipMasks[1]) < 16 || Integer.parseInt(ipMasks[1]) > 24) {
            return false;
        }
        return true;
    }

    /**
     * Deletes the selected policies one at a time. For enabled HW policies it then removes the
     * divert from each re-inject device of the linked protected range. It answers "success" only
     * when every step succeeded; otherwise this method gives no success answer.
     */
    public void deleteCloudClean() {
        List<CloudCleanForm> listCloundClean = new ArrayList<>();
        CloudCleanForm ccf = null;
        if (null != cloudCleanService && null != batchCloudCleanId) {
            // An unknown id is logged and answered with "NOTEXIST", but the loop goes on, and the
            // ids that were found are still deleted below.
            for (Long id : batchCloudCleanId) {
                ccf = cloudCleanService.getById(id);
                if (null != ccf) {
                    listCloundClean.add(ccf);
                } else {
                    failedProcessOpeLog(CloudCleanAction.DELETE_CLOUDCLEAN, true, new String[0],
                            "atic.bis.cloudclean.delete.policy.not.exist", "atic.bis.cloud.clean.operation");
                    responseResult("NOTEXIST");
                }
            }

            Boolean batchResult = true;
            try {
                for (CloudCleanForm ccform : listCloundClean) {
                    String target = "atic.bis.cloud.clean.operation";
                    // Each policy is deleted in its own call, so a LegoCheckedException for one is
                    // logged and marks the batch as failed without stopping the others.
                    List<CloudCleanForm> tempList = new ArrayList<>();
                    tempList.add(ccform);
                    try {
                        cloudCleanService.deteleByForm(tempList);
                    } catch (LegoCheckedException e) {
                        String[] detailPara = {ccform.getIpMask()};
                        failedProcessOpeLog(CloudCleanAction.DELETE_CLOUDCLEAN, true, detailPara,
                                "atic.bis.cloudclean.delete.policy.failed.oplog", target);
                        batchResult = false;
                        continue;
                    }

                    // Only policies that were enabled and have provider exactly "HW" need the
                    // divert undone. Each device link is undone on interface "LoopBack100".
                    if ("enable".equals(ccform.getStatus()) && "HW".equals(ccform.getServiceProvider())) {
                        Long protectIpId = ccform.getProtectIpId();
                        CloudCleanProtectIpForm protectIpForm = cloudCleanService.getIpById(protectIpId);
                        List<CloudCleanProtectIpDeviceForm> ipDeviceForms = protectIpForm.getIpDevs();
                        Boolean result = false;
                        for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceForms) {
                            AticDevice reInjectDevice = null;
                            if (null != ipDeviceForm && null != aticDeviceService) {
                                reInjectDevice = aticDeviceService.getDeviceByMoid(ipDeviceForm.getDevId());
                                Boolean res = cloudCleanService.undoDeployDivert(ccform, reInjectDevice, "LoopBack100");
                                String[] detailParas = {ccform.getIpMask(), "LoopBack100", reInjectDevice.getName()};
                                // A failure on one device is logged and the loop moves on. result
                                // becomes true when at least one device succeeds, so one success
                                // out of three devices still counts as success for the policy.
                                if (!res) {
                                    failedProcessOpeLog(CloudCleanAction.UNDO_DEPLOY_DIVERT, true, detailParas,
                                            "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", target);
                                    continue;
                                }
                                result = true;
                                successProcessOpeLog("atic.bis.cloud.clean.operation", true, CloudCleanAction.UNDO_DEPLOY_DIVERT, detailParas,
                                        "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert");
                            }
                        }
                        if (result) {
                            logger.info("undo deployDivert success for " + ccform.getIpMask());
                            logger.info("disable cloud clean success for ip " + ccform.getIpMask());
                        } else {
                            logger.error("undo deployDivert error for " + ccform.getIpMask());
                            String[] detailPara = {ccform.getIpMask()};
                            failedProcessOpeLog(CloudCleanAction.DELETE_CLOUDCLEAN, true, detailPara,
                                    "atic.bis.cloudclean.delete.policy.failed.oplog", target);
                            batchResult = false;
                        }
                    }
                }
                // When batchResult is false, no result is answered here. The failures have already
                // been recorded in the operation log.
                if (batchResult) {
                    responseResult("success");
                }
            } catch (LegoCheckedException e) {
                throw new LegoCheckedException(e.getErrorCode(), e);
            }
        }
    }

    /**
     * deleteProtectIp
     */
    public void deleteProtectIp() {
        // Set when at least one selected range is refused by canBeDeleted. Such ranges are skipped
        // rather than deleted.
        List<CloudCleanProtectIpForm> listIpForm = new ArrayList<>();
        Boolean isEnable = false;
        if (null != cloudCleanService && null != batchCloudCleanId) {
            for (Long id : batchCloudCleanId) {
                CloudCleanProtectIpForm ipForm = cloudCleanService.getIpById(id);
                // An unknown id answers "error", but the remaining ids are still checked and the
                // deletable ones are removed.
                if (null == ipForm) {
                    responseResult("error");
                } else {
                    if (cloudCleanService.canBeDeleted(id)) {
                        listIpForm.add(ipForm);
                    } else {
                        isEnable = true;
                    }
                }
            }

            try {
                // All deletable ranges go to the service in one batch call, even when the list is
                // empty. Success is logged for each range only after the whole call returns.
                cloudCleanService.batchDeteleProtectIpForm(listIpForm);
                for (CloudCleanProtectIpForm form : listIpForm) {
                    String target = "atic.bis.cloudclean.ip";
                    String[] detailPara = {form.getProtectIp() + "/" + form.getMask()};
                    successProcessOpeLog(target, true, CloudCleanAction.DELETE_PROTECTIP, detailPara,
                            "atic.bis.cloudclean.delete.ip.success.oplog");
                }
                // "574001" tells the caller that some ranges were kept because canBeDeleted
                // refused them. The ranges that were removed have already been logged above.
                if (!isEnable) {
                    responseResult("success");
                } else {
                    responseResult("574001");
                }
            } catch (LegoCheckedException e) {
                for (CloudCleanProtectIpForm form : listIpForm) {
                    String target = "atic.bis.cloudclean.ip";
                    String[] detailPara = {form.getProtectIp() + "/" + form.getMask()};
                    failedProcessOpeLog(CloudCleanAction.DELETE_PROTECTIP, true, detailPara, "atic.bis.cloudclean.delete.ip.failed.oplog",
                            target);
                }
                throw new LegoCheckedException(e.getErrorCode(), e);
            }
        }
    }

    /**
     * saveEditCloudClean
     */
    public void saveEditCloudClean() {
        // Runs no request validation before updating. The edited values are applied to the stored
        // record as they arrive.
        if (null != cloudCleanService) {
            try {
                logger.info("editCloudClean service :" + getcleanedMessage(cloudCleanService.toString()));
                // Cleared first so that only a record loaded by cloudCleanId can be updated. With
                // no id or no match, the answer is "failed".
                cloudCleanForm = null;
                if (null != cloudCleanId) {
                    cloudCleanForm = cloudCleanService.getById(cloudCleanId);
                }
                if (null == cloudCleanForm) {
                    responseResult("failed");
                    return;
                }

                String target = "atic.bis.cloud.clean.operation";
                if (null != cloudCleanForm.getDeviceId()) {
                    deviceId = cloudCleanForm.getDeviceId();
                }

                // With an unchanged ipMask, only the scope (for CTCC) or the action (for other
                // providers) is replaced. The provider itself is never changed by an edit.
                if (cloudCleanForm.getIpMask().equals(ipMask)) {
                    cloudCleanForm.setIpMask(ipMask);
                    if ("CTCC".equals(cloudSp)) {
                        cloudCleanForm.setDefendScope(defendScope);
                    } else {
                        cloudCleanForm.setDefendAction(defendAction);
                    }
                } else {
                    // A changed ipMask must not already exist as a static policy for cloudSp. The
                    // policy is then re-linked to the protected range found for the new address,
                    // as in saveCloudClean.
                    CloudCleanForm ccf = cloudCleanService.getByIpMaskAndPolicyType(ipMask, cloudSp, "static");
                    if (null != ccf) {
                        String[] detailPara = {ipMask};
                        failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara,
                                "atic.bis.cloudclean.add.policy.already.oplog", target);
                        responseResult("exist");
                        return;
                    }
                    cloudCleanForm.setIpMask(ipMask);

                    CloudCleanProtectIpForm protectIpForm = cloudCleanService.getProtectIpByIp(cloudCleanForm.getIpMask());
                    if (null == protectIpForm) {
                        responseResult("notProtected");
                        return;
                    }

                    cloudCleanForm.setProtectIpId(protectIpForm.getId());
                    cloudCleanForm.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());

                    if ("CTCC".equals(cloudSp)) {
                        cloudCleanForm.setDefendScope(defendScope);
                    } else {
                        cloudCleanForm.setDefendAction(defendAction);
                    }
                }

                cloudCleanService.updateCloudClean(cloudCleanForm);
                String[] detailPara = {cloudCleanForm.getIpMask()};
                successProcessOpeLog("atic.bis.cloud.clean.operation", true, "atic.bis.cloud.clean.operation.edit", detailPara,
                        "atic.bis.cloudclean.add.policy.oplog");
                responseResult("success");
            } catch (RuntimeException e) {
                String[] detailPara = {ipMask};
                String target = "atic.bis.cloud.clean.operation";
                if (null != cloudCleanForm && null != cloudCleanForm.getDeviceId()) {
                    deviceId = cloudCleanForm.getDeviceId();
                }
                failedProcessOpeLog("atic.bis.cloud.clean.operation.edit", true, detailPara, "atic.bis.cloudclean.edit.policy.oplog", target);
                logger.info("editCloudClean failed " + e.getMessage());
                responseResult("failed");
            }
        }
    }

    /**
     * editCloudClean
     *
     * @return
     */
    public String editCloudClean() {
        // An unknown id throws LegoCheckedException with code 201. Without an id, the page renders
        // using whatever form was bound from the request.
        pageType = "edit";
        logger.info("editCloudClean CloudcleanForm.id" + cloudCleanId);
        if (null != cloudCleanId && null != cloudCleanService) {
            cloudCleanForm = cloudCleanService.getById(cloudCleanId);
            if (null == cloudCleanForm) {
                throw new LegoCheckedException(201L);
            } else {
                initAddCloudClean();
            }
        }
        return "success";
    }

    /**
     * Needs deviceId to be bound. When either the device or the clean config is missing, no detail
     * fields are filled and the page still renders.
     */
    public String viewDetail() {
        logger.info("viewDetail" + cloudCleanId);
        if (null != cloudCleanService) {
            AticDevice aticDevice = getDeviceById();
            CloudCleanConfigForm configForm = cloudCleanService.getCloudCleanConf();
            Map<String, String> mapDetail = null;
            if (null != aticDevice && null != configForm) {
                mapDetail = new HashMap<>();
                mapDetail.put("deviceIp", aticDevice.getIpAddress());
                mapDetail.put("ipStatus", configForm.getIpStatus());
                mapDetail.put("ipFlowValue", configForm.getIpFlowValue());
                mapDetail.put("topn", configForm.getIpFlowTopn());
                mapDetail.put("ipVersion", "ipv4");
                String ipWhiteList = configForm.getIpWhiteList();
                ipWhiteList = ipWhiteList.replace("\r", "");
                ipWhiteList = ipWhiteList.replace("\n", ",");

                mapDetail.put("ipWhiteList", ipWhiteList);
                // The map carries the device address, the configured flow settings and the top-N
                // count. The query always uses the fixed IP version "ipv4".
                deviceIpTopNList = cloudCleanService.getTopNIPFlow(aticDevice.getMoId(), mapDetail);
                deviceId = aticDevice.getMoId();
                deviceName = aticDevice.getName();
                deviceIp = mapDetail.get("deviceIp");

                // When no flow record exists for the device, inflow and threshold keep their
                // previous values.
                CloudCleanConfigDevFlowForm ccfForm = cloudCleanService.getCloudCleanConfDevByDeviceId(aticDevice.getMoId());
                if (null != ccfForm) {
                    inflow = ccfForm.getCurFlowValue();
                    threshold = ccfForm.getDevFlowValue();
                }
            }
        }
        return "success";
    }

    /**
     * configReInjectDev4Ip Method
     *
     * @return String
     */
    public String configReInjectDev4Ip() {
        // Same pattern as viewCloudClean, but for protected IP entries: fill the count, then the
        // first page.
        if (null != cloudCleanService) {
            Integer count = cloudCleanService.getProtectIpNum();
            if (null != count) {
                ipToal = count;
            } else {
                logger.error("getProtectIpNum(), is null");
            }
        } else {
            logger.error("getCloudCleanService() is null");
        }
        Map<String, String> map = new HashMap<>();
        queryIpByPage(map);
        return "success";
    }

    /**
     * getDeviceById Method
     *
     * @return
     */
    public AticDevice getDeviceById() {
        // Returns null when deviceId is unset, the service is missing, or the lookup finds
        // nothing.
        AticDevice deviceForm = null;
        if (null != deviceId && null != aticDeviceService) {
            deviceForm = aticDeviceService.getDeviceByMoid(deviceId);
        }
        return deviceForm;
    }

    /**
     * enableCloudClean
     */
    public void enableCloudClean() {
        // Enables CTCC policies in one batch service call. Each HW policy is handled alone:
        // resolve its protected range, deploy a divert on every linked device, then enable it. A
        // CTCC batch failure rethrows before any HW policy is touched.
        logger.info("Enable Cloud Clean in the action");
        CloudCleanForm cloudForm = null;
        List<CloudCleanForm> cloudcleanCTCCFormList = new ArrayList<>();
        List<CloudCleanForm> cloudcleanHWFormList = new ArrayList<>();
        if (null != cloudCleanService && null != batchCloudCleanId) {
            Boolean batchResult = true;
            for (Long cloudCleanID : batchCloudCleanId) {
                // Any provider other than exactly "CTCC" is handled on the HW path.
                cloudForm = cloudCleanService.getById(cloudCleanID);
                if ("CTCC".equals(cloudForm.getServiceProvider())) {
                    cloudcleanCTCCFormList.add(cloudForm);
                } else {
                    cloudcleanHWFormList.add(cloudForm);
                }
            }
            if (!cloudcleanCTCCFormList.isEmpty()) {
                try {
                    cloudCleanService.enableCloudClean4CTCC(cloudcleanCTCCFormList);
                    String enable = "atic.bis.cloudClean.enable";
                    for (CloudCleanForm cform : cloudcleanCTCCFormList) {
                        String target = "atic.bis.cloud.clean.operation";
                        if (null != cform.getDeviceId()) {
                            deviceId = cform.getDeviceId();
                        }
                        String[] detailPara = {cform.getIpMask(), enable};
                        successProcessOpeLog(target, true, "atic.bis.cloud.clean.operation.enable", detailPara,
                                "atic.bis.cloudclean.enable.success.policy.oplog");
                    }
                } catch (LegoCheckedException e) {
                    for (Long cloudCleanID : batchCloudCleanId) {
                        cloudForm = cloudCleanService.getById(cloudCleanID);
                        String target = "atic.bis.cloud.clean.operation";
                        if (null != cloudForm.getDeviceId()) {
                            deviceId = cloudForm.getDeviceId();
                        }
                        if ("enable".equals(cloudForm.getStatus())) {
                            String[] detailPara = {cloudForm.getIpMask(), "atic.bis.cloudClean.enable"};
                            successProcessOpeLog(target, true, "atic.bis.cloud.clean.operation.enable", detailPara,
                                    "atic.bis.cloudclean.enable.success.policy.oplog");
                        } else {
                            String[] detailPara = {cloudForm.getIpMask(), "atic.bis.cloudClean.enable"};
                            failedProcessOpeLog("atic.bis.cloud.clean.operation.enable", true, detailPara,
                                    "atic.bis.cloudclean.enable.failed.policy.oplog", target);
                        }
                    }
                    throw new LegoCheckedException(e.getErrorCode(), e);
                }
            }
            if (!cloudcleanHWFormList.isEmpty()) {
                for (CloudCleanForm cform : cloudcleanHWFormList) {
                    String target = "atic.bis.cloud.clean.operation";
                    if (null != cform.getDeviceId()) {
                        deviceId = cform.getDeviceId();
                    }
                    CloudCleanProtectIpForm protectIpForm;
                    // The stored protected range id is tried first, then a lookup by ipMask. When
                    // neither finds a range, the policy is logged as not protected and skipped.
                    Long protectIpId = cform.getProtectIpId();
                    if (null == protectIpId) {
                        protectIpForm = cloudCleanService.getProtectIpByIp(cform.getIpMask());
                        if (null == protectIpForm) {
                            String[] detailPara = {cform.getIpMask(), "atic.bis.cloudClean.disable"};
                            failedProcessOpeLog("atic.bis.cloud.clean.operation.enable", true, detailPara,
                                    "atic.bis.cloudclean.enable.failed.policy.oplog.not.protect", target);
                            batchResult = false;
                            continue;
                        }
                    } else {
                        protectIpForm = cloudCleanService.getIpById(protectIpId);
                        if (null == protectIpForm) {
                            protectIpForm = cloudCleanService.getProtectIpByIp(cform.getIpMask());
                            if (null == protectIpForm) {
                                String[] detailPara = {cform.getIpMask(), "atic.bis.cloudClean.disable"};
                                failedProcessOpeLog("atic.bis.cloud.clean.operation.enable", true, detailPara,
                                        "atic.bis.cloudclean.enable.failed.policy.oplog.not.protect", target);
                                batchResult = false;
                                continue;
                            }
                        }
                    }
                    // The link fields are refreshed on the form before enabling, so a range found
                    // by IP replaces a stale or missing id.
                    cform.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                    cform.setProtectIpId(protectIpForm.getId());
                    List<CloudCleanProtectIpDeviceForm> ipDeviceForms = protectIpForm.getIpDevs();
                    // A range with no device links counts as a failed deploy. The policy is then
                    // not enabled.
                    Boolean result = true;
                    if (ipDeviceForms.isEmpty()) {
                        result = false;
                    }
                    // The divert is deployed on each device using interface "LoopBack100". The
                    // first failure stops the loop with break. Disabling, by contrast, carries on
                    // past failures.
                    for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceForms) {
                        AticDevice reInjectDevice = null;
                        if (null != ipDeviceForm && null != aticDeviceService) {
                            reInjectDevice = aticDeviceService.getDeviceByMoid(ipDeviceForm.getDevId());
                            Boolean res = cloudCleanService.deployDivert(cform, reInjectDevice, "LoopBack100");
                            if (res) {
                                logger.info("deployDivert success for " + cform.getIpMask() + " on reInjectDevice" + reInjectDevice.getName());
                                String[] detailPara = {cform.getIpMask(), "LoopBack100", reInjectDevice.getName()};
                                successProcessOpeLog(target, true, CloudCleanAction.DEPLOY_DIVERT, detailPara,
                                        "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert");
                            } else {
                                logger.error("deployDivert failed for " + cform.getIpMask() + " on reInjectDevice" + reInjectDevice.getName());
                                result = false;
                                String[] detailPara = {cform.getIpMask(), reInjectDevice.getName()};
                                failedProcessOpeLog(CloudCleanAction.DEPLOY_DIVERT, true, detailPara,
                                        "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert", target);
                                break;
                            }
                        }
                    }
                    // A failed deploy marks the form as "disable" in memory, logs the failure and
                    // skips the enable call.
                    if (!result) {
                        logger.error("deployDivert failed for " + cform.getIpMask());
                        cform.setStatus("disable");
                        String[] detailPara = {cform.getIpMask(), "atic.bis.cloudClean.disable"};
                        failedProcessOpeLog("atic.bis.cloud.clean.operation.enable", true, detailPara,
                                "atic.bis.cloudclean.enable.failed.policy.oplog.deploy.failed", target);
                        batchResult = false;
                    } else {
                        logger.info("deployDivert success for " + cform.getIpMask() + " on all reInjectDevices.");
                        // Each HW policy is enabled in its own call. A failure here is logged and
                        // the batch moves on to the next policy.
                        List<CloudCleanForm> list = new ArrayList<>();
                        list.add(cform);
                        try {
                            cloudCleanService.enableCloudClean4HW(list);
                        } catch (LegoCheckedException e) {
                            String[] detailPara = {cform.getIpMask(), "atic.bis.cloudClean.disable"};
                            failedProcessOpeLog("atic.bis.cloud.clean.operation.enable", true, detailPara,
                                    "atic.bis.cloudclean.enable.failed.policy.oplog.restful.failed", target);
                            batchResult = false;
                            continue;
                        }
                        logger.info("enable cloud clean success for " + cform.getIpMask());
                        String[] detailPara = {cform.getIpMask(), "atic.bis.cloudClean.enable"};
                        successProcessOpeLog(target, true, "atic.bis.cloud.clean.operation.enable", detailPara,
                                "atic.bis.cloudclean.enable.success.policy.oplog");
                        // When the form's status reads "enable" after the call, the group divert
                        // is deleted. A failure here rethrows and ends the whole batch without any
                        // answer.
                        if ("enable".equals(cform.getStatus())) {
                            try {
                                cloudCleanService.deleteGroupDeviceDivert(cform);
                            } catch (LegoCheckedException e) {
                                logger.error("deleteGroupDeviceDivert error", e);
                                throw new LegoCheckedException(e.getErrorCode(), e);
                            }
                        }
                    }
                }
            }
            // The answer is "failed" if any HW policy failed. Successful ones stay enabled.
            if (batchResult) {
                responseResult("success");
            } else {
                responseResult("failed");
            }
        }

    }

    /**
     * disableCloudClean
     */
    public void disableCloudClean() {
        // Disables CTCC policies in one batch call and HW policies one at a time. After each HW
        // service call, the divert is undone on every linked device. A CTCC batch failure rethrows
        // before any HW policy is processed.
        logger.info("Disable Cloud Clean in the action");
        CloudCleanForm cloudForm = null;
        if (null != cloudCleanService && null != batchCloudCleanId) {
            List<CloudCleanForm> disableCloudCleanFormList = new ArrayList<>();
            List<CloudCleanForm> disableCloudClean4HWFormList = new ArrayList<>();
            for (Long cloudCleanID : batchCloudCleanId) {
                cloudForm = cloudCleanService.getById(cloudCleanID);
                // As in enableCloudClean, anything other than exactly "CTCC" goes to the HW list.
                if ("CTCC".equals(cloudForm.getServiceProvider())) {
                    disableCloudCleanFormList.add(cloudForm);
                } else {
                    disableCloudClean4HWFormList.add(cloudForm);
                }
            }

            try {
                if (!disableCloudCleanFormList.isEmpty()) {
                    cloudCleanService.disableCloudClean4CTCC(disableCloudCleanFormList);
                }

                String disable = "atic.bis.cloudClean.disable";
                for (CloudCleanForm ccf : disableCloudCleanFormList) {
                    String target = "atic.bis.cloud.clean.operation";
                    if (null != ccf.getDeviceId()) {
                        deviceId = ccf.getDeviceId();
                    }
                    String[] detailPara = {ccf.getIpMask(), disable};
                    successProcessOpeLog(target, true, "atic.bis.cloud.clean.operation.disable", detailPara,
                            "atic.bis.cloudclean.disable.policy.success.oplog");
                }
            } catch (LegoCheckedException e) {
                // After a failure, every selected id is reloaded and logged according to its
                // stored status. HW policies remain untouched because the exception is rethrown.
                for (Long cloudCleanID : batchCloudCleanId) {
                    cloudForm = cloudCleanService.getById(cloudCleanID);
                    String target = "atic.bis.cloud.clean.operation";
                    if (null != cloudForm.getDeviceId()) {
                        deviceId = cloudForm.getDeviceId();
                    }
                    if ("disable".equals(cloudForm.getStatus())) {
                        String[] detailPara = {cloudForm.getIpMask(), "atic.bis.cloudClean.disable"};
                        successProcessOpeLog(target, true, "atic.bis.cloud.clean.operation.disable", detailPara,
                                "atic.bis.cloudclean.disable.policy.success.oplog");
                    } else {
                        String[] detailPara = {cloudForm.getIpMask(), "atic.bis.cloudClean.enable"};
                        failedProcessOpeLog("atic.bis.cloud.clean.operation.disable", true, detailPara,
                                "atic.bis.cloudclean.disable.policy.failed.oplog", target);
                    }
                }
                throw new LegoCheckedException(e.getErrorCode(), e);
            }
            // When every selected policy is CTCC, the method answers "success" and returns here.
            if (disableCloudClean4HWFormList.isEmpty()) {
                responseResult("success");
                return;
            }

            Boolean batchResult = true;
            for (CloudCleanForm ccf : disableCloudClean4HWFormList) {
                String target = "atic.bis.cloud.clean.operation";
                if (null != ccf.getDeviceId()) {
                    deviceId = ccf.getDeviceId();
                }
                List<CloudCleanForm> tempList = new ArrayList<>();
                tempList.add(ccf);
                // A failed service disable is logged and skipped. No undo of the divert is
                // attempted for that policy.
                try {
                    cloudCleanService.disableCloudClean4HW(tempList);
                } catch (LegoCheckedException e) {
                    String[] detailPara = {ccf.getIpMask(), "atic.bis.cloudClean.enable"};
                    failedProcessOpeLog("atic.bis.cloud.clean.operation.disable", true, detailPara,
                            "atic.bis.cloudclean.disable.policy.failed.oplog.restful.failed", target);
                    batchResult = false;
                    continue;
                }

                // The range is looked up by its stored id, falling back to ipMask. A missing range
                // or device list gives an empty loop, so result stays false and the policy is
                // logged as failed.
                Long protectIpId = ccf.getProtectIpId();
                CloudCleanProtectIpForm protectIpForm = null == protectIpId ? null : cloudCleanService.getIpById(protectIpId);
                if (null == protectIpForm) {
                    protectIpForm = cloudCleanService.getProtectIpByIp(ccf.getIpMask());
                }
                List<CloudCleanProtectIpDeviceForm> ipDeviceForms = null == protectIpForm || null == protectIpForm.getIpDevs()
                        ? new ArrayList<CloudCleanProtectIpDeviceForm>() : protectIpForm.getIpDevs();
                Boolean result = false;
                for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceForms) {
                    AticDevice reInjectDevice = null;
                    if (null != ipDeviceForm && null != aticDeviceService) {
                        reInjectDevice = aticDeviceService.getDeviceByMoid(ipDeviceForm.getDevId());
                        // Undoes the divert on interface "LoopBack100". A failure on one device is
                        // logged and the loop continues; one successful device is enough to count
                        // the policy as undone.
                        Boolean res = cloudCleanService.undoDeployDivert(ccf, reInjectDevice, "LoopBack100");
                        String[] detailParas = {ccf.getIpMask(), "LoopBack100", reInjectDevice.getName()};
                        if (!res) {
                            failedProcessOpeLog(CloudCleanAction.UNDO_DEPLOY_DIVERT, true, detailParas,
                                    "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", target);
                            continue;
                        }
                        result = true;
                        successProcessOpeLog(target, true, CloudCleanAction.UNDO_DEPLOY_DIVERT, detailParas,
                                "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert");
                    }
                }
                if (result) {
                    logger.info("undo deployDivert success for " + ccf.getIpMask());
                    String[] detailPara = {ccf.getIpMask(), "atic.bis.cloudClean.disable"};
                    successProcessOpeLog(target, true, "atic.bis.cloud.clean.operation.disable", detailPara,
                            "atic.bis.cloudclean.disable.policy.success.oplog");
                } else {
                    logger.error("undo deployDivert error for " + ccf.getIpMask());
                    String[] detailPara = {ccf.getIpMask(), "atic.bis.cloudClean.disable"};
                    failedProcessOpeLog("atic.bis.cloud.clean.operation.disable", true, detailPara,
                            "atic.bis.cloudclean.disable.policy.failed.oplog.deploy.failed", target);
                    batchResult = false;
                }
                // This info line is written even when the undo failed above.
                logger.info("disable cloud clean success for ip " + ccf.getIpMask());
            }

            if (batchResult) {
                responseResult("success");
            } else {
                responseResult("failed");
            }
        }
    }

    private void successProcessOpeLog(String target, boolean targetLocal, String operation, String[] detailPara, String detail) {
        SysOptLog sysOptLogLego = new SysOptLog();
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        String operator = "";
        String terminalIp = "127.0.0.1";
        if (null != request) {
            terminalIp = request.getRemoteAddr();

            // Reads the operator from the session attribute "currentUser", as saveCloudClean does.
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();
        }

        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.cloudClean");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setResult(1);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogLego.setTargetLocal(targetLocal);
        sysLogService.writeOptLog(sysOptLogLego);
    }

    /**
     * Takes operation, targetLocal, detailPara, detail, target, in an order different from
     * successProcessOpeLog. Otherwise it builds the same record, with result 0.
     */
    private void failedProcessOpeLog(String operation, boolean targetLocal, String[] detailPara, String detail, String target) {
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        String terminalIp = "127.0.0.1";
        String operator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();

            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();
        }

        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("atic.bis.cloudClean");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);
        sysOptLogLego.setResult(0);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setTerminalIp(terminalIp);

        sysLogService.writeOptLog(sysOptLogLego);
    }

    public void setReInjectDeviceName(String reInjectDeviceName) {
        this.reInjectDeviceName = reInjectDeviceName;
    }

    /**
     * A null array returns false, and any negative id returns false. An empty array or an id of 0
     * passes. For example, {3, -1} returns false.
     */
    public boolean validateBatchCloudCleanId() {
        if (null == batchCloudCleanId) {
            return false;
        }
        for (int i = 0; i < batchCloudCleanId.length; i++) {
            if (batchCloudCleanId[i] < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The regex makes the address optional, so "/24" alone matches. When present, the first octet
     * must be 1 to 223, and the mask must be 0 to 32.
     */
    public boolean validateIpAndMask() {
        if (AticUtil.isNull(ipMask)) {
            return false;
        }
        // 1.1.1.0/24
        String regex1 = "^((22[0-3]|2[0-1]\\d|1\\d{2}|[1-9]\\d|[1-9])\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]\\d|\\d)\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[0-9]\\d|[0-9]))?\\/(([0-9])|([1-2][0-9])|(3[0-2]))$";
        if (ipMask.matches(regex1)) {
            String ipHeadStr = ipMask.split("\\.")[0];
            if (!StringUtils.equals(ipHeadStr, "127")) {
                return true;
            }
        }
        return false;

    }

    public List<LangPair> getDefendActionList() {
        return defendActionList;
    }

    public void setDefendActionList(List<LangPair> defendActionList) {
        this.defendActionList = defendActionList;
    }

    public CloudCleanForm getCloudCleanForm() {
        return cloudCleanForm;
    }

    public void setCloudCleanForm(CloudCleanForm cloudCleanForm) {
        this.cloudCleanForm = cloudCleanForm;
    }

    public List<LangPair> getDefendScopeList() {
        return defendScopeList;
    }

    public void setDefendScopeList(List<LangPair> defendScopeList) {
        this.defendScopeList = defendScopeList;
    }

    public String getCloudCleanDefendScopeDef() {
        return cloudCleanDefendScopeDef;
    }

    public void setCloudCleanDefendScopeDef(String cloudCleanDefendScopeDef) {
        this.cloudCleanDefendScopeDef = cloudCleanDefendScopeDef;
    }

    public String getCloudSp() {
        return cloudSp;
    }

    public void setCloudSp(String cloudSp) {
        this.cloudSp = cloudSp;
    }

    public ICloudCleanService getCloudCleanService() {
        return cloudCleanService;
    }

    public void setCloudCleanService(ICloudCleanService cloudCleanService) {
        this.cloudCleanService = cloudCleanService;
    }

    public String getIpMask() {
        return ipMask;
    }

    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
    }

    public String getDefendAction() {
        return defendAction;
    }

    public void setDefendAction(String defendAction) {
        this.defendAction = defendAction;
    }

    public String getUnblockTime() {
        return unblockTime;
    }

    public void setUnblockTime(String unblockTime) {
        this.unblockTime = unblockTime;
    }

    public Integer getDefendScope() {
        return defendScope;
    }

    public void setDefendScope(Integer defendScope) {
        this.defendScope = defendScope;
    }

    public List<CloudCleanForm> getCloudCleanFormList() {
        return cloudCleanFormList;
    }

    public void setCloudCleanFormList(List<CloudCleanForm> cloudCleanFormList) {
        this.cloudCleanFormList = cloudCleanFormList;
    }

    public List<CloudCleanProtectIpForm> getIpReInjectDeviceList() {
        return ipReInjectDeviceList;
    }

    public void setIpReInjectDeviceList(List<CloudCleanProtectIpForm> ipReInjectDeviceList) {
        this.ipReInjectDeviceList = ipReInjectDeviceList;
    }

    /**
     * Never returns null. Callers get a copy, or an empty array when nothing is set.
     */
    public Long[] getBatchCloudCleanId() {
        if (null != batchCloudCleanId) {
            return batchCloudCleanId.clone();
        }
        return new Long[0];
    }

    /**
     * Stores a copy, so later changes to the caller's array do not affect the batch ids.
     */
    public void setBatchCloudCleanId(Long[] batchCloudCleanId) {
        if (null != batchCloudCleanId) {
            this.batchCloudCleanId = batchCloudCleanId.clone();
        } else {
            this.batchCloudCleanId = null;
        }
    }

    public Long getCloudCleanId() {
        return cloudCleanId;
    }

    public void setCloudCleanId(Long cloudCleanId) {
        this.cloudCleanId = cloudCleanId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getInflow() {
        return inflow;
    }

    public void setInflow(String inflow) {
        this.inflow = inflow;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public List<DeviceIpTopN> getDeviceIpTopNList() {
        return deviceIpTopNList;
    }

    public void setDeviceIpTopNList(List<DeviceIpTopN> deviceIpTopNList) {
        this.deviceIpTopNList = deviceIpTopNList;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public int getStaticToal() {
        return staticToal;
    }

    public void setStaticToal(int staticToal) {
        this.staticToal = staticToal;
    }

    public int getIpToal() {
        return ipToal;
    }

    public void setIpToal(int ipToal) {
        this.ipToal = ipToal;
    }

    public IAticDeviceService getFirewallService() {
        return firewallService;
    }

    public void setFirewallService(IAticDeviceService firewallService) {
        this.firewallService = firewallService;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    public void setDefDeviceName(String defDeviceName) {
        this.defDeviceName = defDeviceName;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public void setDefDeviceId(String defDeviceId) {
        this.defDeviceId = defDeviceId;
    }

    public String getReInjectDeviceId() {
        return reInjectDeviceId;
    }

    public void setReInjectDeviceId(String reInjectDeviceId) {
        this.reInjectDeviceId = reInjectDeviceId;
    }

    public String getReInjectDeviceName() {
        return reInjectDeviceName;
    }

    public CloudCleanProtectIpForm getCloudCleanProtectIpForm() {
        return cloudCleanProtectIpForm;
    }

    public void setCloudCleanProtectIpForm(CloudCleanProtectIpForm cloudCleanProtectIpForm) {
        this.cloudCleanProtectIpForm = cloudCleanProtectIpForm;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public ISysOptLog getSysLogService() {
        return sysLogService;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }
}
