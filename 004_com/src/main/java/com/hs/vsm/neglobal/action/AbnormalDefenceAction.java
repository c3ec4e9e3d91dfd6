/*
 * Serves the web pages that manage per-device DDoS protection settings: the list of
 * abnormal-attack switches with capture, blackhole and SSL options, IP blacklists and whitelists,
 * domain whitelists, CDN proxy IP ranges, IP location switching, deploy status reports and XML
 * policy import. Request values arrive through the setters. An action method then checks the
 * user's rights to the named devices with BisUtil.checkUserSecurity, calls the injected services,
 * and either returns a result name for a page or writes a reply with responseResult. Values shared
 * between requests live in session attributes and in the Locker flags that keep imports apart.
 * Attack settings travel as comma-separated "KEY:checked:param:unit:min:max" entries.
 */
package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.ui.model.RadioGroupVO;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.file.util.FileUtil;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.neglobal.vo.GlobalDeployStatus;
import com.hs.vsm.neglobal.vo.GlobalDevice;
import com.hs.vsm.neglobal.vo.LevelVO;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.ddos.util.PropertyNeglobalUtil;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportData;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.INeImportAndExportXmlService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.huawei.atic.util.RadioBean;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

/**
 * Fields serve both as request parameters bound through the setters and as the data that result
 * pages read through the getters. Methods therefore often leave their output in a field instead of
 * returning it, and several helpers read fields set earlier in the same request.
 */
public class AbnormalDefenceAction extends BaseAction {
    /**
     * Capture mode values accepted by saveAbnormalDefence and used as radio keys by
     * initcaptureComb. The values 1, 2 and 3 carry the header, all and user labels; only mode 3
     * uses the length held in pcapLength.
     */
    public static final int CAPTURE_LENGTH_HEADER = 1;

    public static final int CAPTURE_LENGTH_ALL = 2;

    public static final int CAPTURE_LENGTH_USER_DEFINE = 3;

    public static final int NAME_LENGTH_80 = 80;

    /**
     * Map keys under which the query maps pass sortField and sortType to the list services. Both
     * values may be null when no sort was requested, and the map then holds null under the key.
     */
    public static final String SORT_NAME = "sortName";

    public static final String SORT_TYPE = "sortType";

    /**
     * Mask type values of a CDN form. IP_AND_MASK (0) means the range is derived from ipAddress
     * and mask; IP_RANGE (1) means startIp and endIp were entered directly. fillGloBlackListIpForm
     * and saveAddCdnIpList branch on them.
     */
    public static final int IP_AND_MASK = 0;

    public static final int IP_RANGE = 1;

    /**
     * Maps an attack key, the first field of a params entry, to the resource key of its display
     * label. It is filled once in the static block and only read afterwards.
     * patchSelectedAbnormalForm leaves out keys missing from it, and convLabel shows such keys
     * unchanged.
     */
    static final Map<String, String> PROTOCOL_LABELKEY = new HashMap<String, String>();

    /**
     * Radio keys built by initIpCreateType for the IP entry form. IPCREATE_MODE_SINGLE has the
     * same value 0 as IP_AND_MASK, and saveAddCdnIpList compares the submitted mask type against
     * it.
     */
    private static final int IPCREATE_MODE_SINGLE = 0;

    private static final int IPCREATE_MODE_SCROP = 1;

    /**
     * Second field of a params entry that marks an attack as enabled. After trimming, any other
     * value counts as disabled.
     */
    private static final String CHECKED = "1";

    private static final String EMPTY_VALUE = "";

    private static final long serialVersionUID = 6621132212763170637L;

    /**
     * Fallback params for a device with no stored settings. editAbnormalDefence uses it for
     * display, and saveAbnormalDefence uses it as the base that convParams merges into. All 14
     * entries start disabled, and a "-" field means the attack takes no parameter. Only LARGE_ICMP
     * has one: a threshold of 4000 with unit Bytes and bounds 28 to 65535, the same bounds
     * convParams enforces on submitted values.
     */
    private static final String ABNORMAL_PARAMS = "FRAGGLE:0:-:-:-:-,"
            + "ICMP_REDIRECT:0:-:-:-:-," + "ICMP_UNREACHABLE:0:-:-:-:-,"
            + "WINNUKE:0:-:-:-:-," + "LAND:0:-:-:-:-,"
            + "PING_OF_DEATH:0:-:-:-:-," + "ROUTE_RECORD:0:-:-:-:-,"
            + "SMURF:0:-:-:-:-," + "SOURCE_ROUTE:0:-:-:-:-,"
            + "TCP_FLAG:0:-:-:-:-," + "TEARDROP:0:-:-:-:-,"
            + "LARGE_ICMP:0:4000:Bytes:28:65535," + "TIME_STAMP:0:-:-:-:-,"
            + "TRACERT:0:-:-:-:-";

    // 操作成功的标志
    private static final String SUCCESS = "success";

    // 导入文件的最大值
    private static final int FILE_SIZE = 500;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /**
     * Selected capture mode. initcaptureComb fills it from the stored form for display. On save it
     * holds the submitted choice, which must equal one of the three capture constants.
     */
    private int captureModeValue = CAPTURE_LENGTH_HEADER;

    /**
     * Blackhole mode radio value, keyed 1 or 0 in initBlackholeModeDefComb. saveAbnormalDefence
     * rejects anything else. The default 1 matches the fallback used when the stored mode is null.
     */
    private int blackholeModeDefValue = 1;

    /**
     * SSL decryption radio value, 1 for enabled and 0 for disabled. The default 0 matches the
     * fallback in initSslDecryptionDefCombData.
     */
    private int sslDecryptionDefValue = 0;

    /**
     * Custom capture length. On save it is used only with the user-defined mode and must then be 0
     * or between 1 and 1400. A value of 0 leaves the stored length untouched.
     */
    private int pcapLength = 0;

    /**
     * Set by showImportZoneByDev to "zh_cn" or "en", according to the current user's locale.
     */
    private String helpLanguage = "";

    /**
     * The value "device" selects the policy-device.xml target name in uploadFileImportPolicy and
     * the network-global log module in cancelImport. Any other value selects the zone variants.
     */
    private String importType;

    /**
     * Semicolon-separated device ids for the IP location actions. editAbnormalDefence and
     * isSupportInterfaceDefense instead parse the whole value as a single id.
     */
    private String selectedDeviceIds;

    private String filePath;

    /**
     * Device id as submitted. Many actions accept a comma-separated list here, keep only the first
     * id and write it back to this field. Later helpers in the same request, such as the query map
     * builders, therefore see a single id.
     */
    private String deviceId;

    /**
     * Holds the bare upload name sent by the client when importZonePolicyByDevice starts. That
     * method then overwrites it with the absolute path inside the import folder.
     */
    private String importFilePath;

    /**
     * 主键id.
     */
    private Long id;

    /**
     * Optional name filter for getAbnormalDefences. The delete-all actions overwrite it with the
     * device's name for their operation logs.
     */
    private String deviceName;

    private Long adminID;

    private String params;

    private Integer state;

    private String abnormalList;

    private String largeICMP;

    /**
     * When it equals "view", editAbnormalDefence sets strViewPage to "display:none" so the page
     * hides its edit controls. Any other value, including null, gives "display:block".
     */
    private String view;

    private String strViewPage;

    private List<LangPair> liststate;

    private List<GlobalDevice> abnormalMsgList;

    private FWDefenceAbnormalForm abnormalMsg;

    private boolean viewPage;

    /**
     * Per-attack rows for the edit page. convToVo builds them from the stored params, or from
     * ABNORMAL_PARAMS when none are stored.
     */
    private List<LevelVO> levelList = new ArrayList<LevelVO>();

    /**
     * Submitted comma-separated "KEY:value" entries for the attacks the user enabled. convParams
     * merges them into the stored params.
     */
    private String levelListCheck = "";

    private String progressUrl;

    // 排序规则.
    private String sortType;

    // 排序名称.
    private String sortField;

    // 部署失败详细信息
    private List<GlobalDeployStatus> deployFailedDataList = new ArrayList<GlobalDeployStatus>();

    // 部署部分下发信息
    private List<GlobalDeployStatus> deployPartDataList;

    /**
     * Service fields are injected through their setters. Several actions reply "failure" or throw
     * when one of them is null.
     */
    private IGloBlackListService gloBlackListService;

    private List<GloBlackListForm> gloBlackListFormList;

    private GloBlackListForm addBlackListForm;

    private GloBlackListForm editBlackListForm;

    private GloCdnIpListForm addCdnIpListForm;

    /**
     * The new IP for saveEditBlackList, and the optional search filter that createQueryMap trims.
     */
    private String blacklistIp;

    /**
     * Optional CDN search filter, trimmed by createCdnQueryMap and left out when blank.
     */
    private String ipAddress;

    /**
     * Entry ids to delete, paired by index with blacklistIps, which supply the names in the batch
     * result. The CDN and blacklist batch deletes both read these two arrays, so they need
     * matching lengths.
     */
    private Long[] ids;

    private String[] blacklistIps;

    private IGloWhiteListService gloWhiteListService;

    private List<GloWhiteListForm> gloWhiteListFormList;

    private GloWhiteListForm addWhiteListForm;

    private GloWhiteListForm editWhiteListForm;

    private String whitelistIp;

    // 域名白名单.
    private IGloDomainWhiteListService gloDomainWhiteListService;

    private List<GloDomainWhiteListForm> gloDomainWhiteListFormList;

    private GloDomainWhiteListForm addDomainWhiteListForm;

    private String domainWhite;

    /**
     * Domain whitelist ids to delete, paired by index with domainWhites.
     */
    private Long[] dwids;

    private String[] domainWhites;

    /**
     * Id of the whitelist entry that saveEditWhiteList changes.
     */
    private Long wid;

    /**
     * Whitelist ids to delete, paired by index with whitelistIps.
     */
    private Long[] wids;

    private String[] whitelistIps;

    // 导入导出xml相关变量

    private String fileName;

    /**
     * The uploaded file that saveFile copies into the import folder. Its client-side name is
     * checked separately through importFileName.
     */
    private File fileNameImportZonePolicy;

    private String importFileName;

    private String downFileName;

    /**
     * Carries a progress bar id as text. cancelDeployUndeploy, doDeploy1 and showProgressbarPage
     * parse it as a Long.
     */
    private String adminId;

    // 进度条ID
    private Long progressBarId;

    private Long zoneId;

    private INeImportAndExportXmlService neImportAndExportXmlService;

    /**
     * Radio items for the entry mode, built by initIpCreateType for the add pages.
     */
    private List<RadioGroupVO> maskTypeList;

    private IAticDeviceService aticDeviceService;

    // 判断是否为管理员
    private boolean isAdmin;

    private List<GloBlackListIpForm> blacklistIpForms;

    private List<GloWhiteListIpForm> whitelistIpForms;

    private List<GloCdnIpListForm> cdnIpListForms;

    private Long pkid;

    /**
     * Comma-separated ids checked by validateIdStr.
     */
    private String idStr;

    // 抓包模式、接口防护、黑洞模式及SSL解密的单选框数据
    private List<RadioBean> captureLengthCombData;

    private List<RadioBean> interfaceDefCombData;

    private List<RadioBean> blackholeModeDefCombData;

    private List<RadioBean> sslDecryptionDefCombData;

    private IGloCdnIpListService gloCdnIpListService;

    private IGlobalDeployService globalDeployService;

    private IFWDefenceAbnormalService iFWDefenceAbnormalService;

    static {
        // The map holds 31 keys, more than the 14 in ABNORMAL_PARAMS, so stored params that carry
        // other attack types still get labels.
        PROTOCOL_LABELKEY.put("ARP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.arp_flood");
        PROTOCOL_LABELKEY.put("ARP_SPOOFING", "com.hs.vsm.secservice.neglobal.aggress.arp_spoofing");
        PROTOCOL_LABELKEY.put("DNS_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.dns_flood");
        PROTOCOL_LABELKEY.put("FRAGGLE", "com.hs.vsm.secservice.neglobal.aggress.fraggle");
        PROTOCOL_LABELKEY.put("GET_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.get_flood");
        PROTOCOL_LABELKEY.put("ICMP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.icmp_flood");
        PROTOCOL_LABELKEY.put("ICMP_REDIRECT", "com.hs.vsm.secservice.neglobal.aggress.icmp_redirect");
        PROTOCOL_LABELKEY.put("ICMP_UNREACHABLE", "com.hs.vsm.secservice.neglobal.aggress.icmp_unreachable");
        PROTOCOL_LABELKEY.put("IP_FRAGMENT", "com.hs.vsm.secservice.neglobal.aggress.ip_fragment");
        PROTOCOL_LABELKEY.put("IP_SWEEP", "com.hs.vsm.secservice.neglobal.aggress.ip_sweep");
        PROTOCOL_LABELKEY.put("LAND", "com.hs.vsm.secservice.neglobal.aggress.land");
        PROTOCOL_LABELKEY.put("LARGE_ICMP", "com.hs.vsm.secservice.neglobal.aggress.large_icmp");
        PROTOCOL_LABELKEY.put("LOG_TIME", "com.hs.vsm.secservice.neglobal.aggress.log_time");
        PROTOCOL_LABELKEY.put("PING_OF_DEATH", "com.hs.vsm.secservice.neglobal.aggress.ping_of_death");
        PROTOCOL_LABELKEY.put("PORT_SCAN", "com.hs.vsm.secservice.neglobal.aggress.port_scan");
        PROTOCOL_LABELKEY.put("ROUTE_RECORD", "com.hs.vsm.secservice.neglobal.aggress.route_record");
        PROTOCOL_LABELKEY.put("SIP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.sip_flood");
        PROTOCOL_LABELKEY.put("SMURF", "com.hs.vsm.secservice.neglobal.aggress.smurf");
        PROTOCOL_LABELKEY.put("SOURCE_ROUTE", "com.hs.vsm.secservice.neglobal.aggress.source_route");
        PROTOCOL_LABELKEY.put("SOURCE_SYN_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.source_syn_flood");
        PROTOCOL_LABELKEY.put("SOURCE_UDP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.source_udp_flood");
        PROTOCOL_LABELKEY.put("SYN_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.syn_flood");
        PROTOCOL_LABELKEY.put("TCP_FLAG", "com.hs.vsm.secservice.neglobal.aggress.tcp_flag");
        PROTOCOL_LABELKEY.put("TCP_ILLEAGE_SESSION", "com.hs.vsm.secservice.neglobal.aggress.tcp_illeage_session");
        PROTOCOL_LABELKEY.put("TEARDROP", "com.hs.vsm.secservice.neglobal.aggress.teardrop");
        PROTOCOL_LABELKEY.put("TIME_STAMP", "com.hs.vsm.secservice.neglobal.aggress.time_stamp");
        PROTOCOL_LABELKEY.put("TRACERT", "com.hs.vsm.secservice.neglobal.aggress.tracert");
        PROTOCOL_LABELKEY.put("UDP_FLOOD", "com.hs.vsm.secservice.neglobal.aggress.udp_flood");
        PROTOCOL_LABELKEY.put("WINNUKE", "com.hs.vsm.secservice.neglobal.aggress.winnuke");
        PROTOCOL_LABELKEY.put("ICMP_ATTACK", "com.hs.vsm.secservice.neglobal.aggress.icmp_attack");
        PROTOCOL_LABELKEY.put("LARGE_UDP", "com.hs.vsm.secservice.neglobal.aggress.large_udp");
    }

    /**
     * 导入导出 初次打开流程页面.
     * 
     * @return 显示页面名称
     */
    public String showProgressImportPolicy() {
        // Only selects the result page; no field or session value is read or changed.
        return SUCCESS;
    }

    /**
     * 获取区域进度条转态信息.
     * 
     */
    public void getZoneProgressResult() {

        // Writes the import progress as plain text. It writes 0 when no progress state is
        // registered for progressBarId, for example before the import task has registered one.
        int progress = 0;
        ProgressState progressState = ProgressManage.getInstance()
                .getProgressState(progressBarId);
        // The state text passes through getcleanedMessage, so its content cannot break the log
        // line.
        if (progressState != null) {
            logger.info("The Progress is "
                    + getcleanedMessage(progressState.toString())
                    + " in the getZoneProgressResult");
        }

        if (progressState != null) {
            progress = progressState.getProgress();
        }
        responseResult(String.valueOf(progress));
    }

    /**
     * 获取区域进度条转态信息.
     * 
     */
    public void getExportZoneProgressResult() {
        // Delegates entirely to the import/export service and writes its string unchanged.
        String result = neImportAndExportXmlService
                .getZoneProgressResult(progressBarId);
        responseResult(result);
    }

    /**
     * 导入区域信息.
     * 
     */
    public void importZonePolicyByDevice() {
        // The Locker import flag acts as a process-wide guard: while it is set, a second import is
        // turned away with the busy message. The file must be the one uploadFileImportPolicy
        // stored for device imports. It is parsed here on the request thread, and the result is
        // handed with the user's context to a background ImportThread.
        if (Locker.getInstance().isImportFlag()) {
            logger.info("Locking failure in the uploadFileImportPolicy");
            responseResult(getText("lego.err.571990"));
            return;
        }
        // The flag is set before the try block, so the finally block clears it again on every
        // exit.
        Locker.getInstance().setImportFlag(true);
        boolean isValidPath = false;
        // isValidPath gates the file deletion in the finally block. A name or path that failed the
        // checks therefore never leads to deleting a file.
        try {
            // Only the fixed name that uploadFileImportPolicy writes for importType "device" is
            // accepted. Any other name gets the file-type error, and the finally block clears the
            // lock. A null importFilePath throws here.
            if (!importFilePath.equals("policy-device.xml")) {
                logger.error("change xml name");
                responseResult(getText("lego.err.572055"));
                return;
            }
            // The import folder under the web application root, the same folder
            // uploadFileImportPolicy writes to.
            String exportFolderPath = getSession().getServletContext()
                    .getRealPath("")
                    + File.separator + "import";

            // The name was already checked to be the fixed value, so the path is the import folder
            // plus that name.
            importFilePath = exportFolderPath + File.separator + importFilePath;

            // When AticUtil.checkFilePath rejects the folder and joined path, the user's session
            // is invalidated and no reply is written.
            if (!AticUtil.checkFilePath(exportFolderPath, importFilePath)) {
                fetchRequest().getSession().invalidate();
                return;
            }
            isValidPath = true;

            // Parsing happens before the thread starts, so a parse failure reaches the catch
            // blocks below and the user gets the failure text at once.
            ImportForm importForm = neImportAndExportXmlService
                    .importZoneXml(importFilePath);
            ImportData importData = new ImportData();
            // Request and session values are copied into importData here, on the request thread,
            // where the ActionContext and session are reachable.
            initImportData(importData);
            importData.setImportForm(importForm);
            User currentUser = (User) getSession().getAttribute("currentUser");
            // The task receives the "device" type and the session user. Its uncaught exceptions go
            // to CrashThreadHandler instead of the default handler.
            ImportThread task = new ImportThread("device", currentUser);
            task.setImportData(importData);
            // 设置未捕获异常处理对象
            task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            task.start();
        } catch (LegoCheckedException ex) {
            // The checked exception is rethrown with its original error code after the lock is
            // cleared. The finally block still runs and deletes the validated file.
            Locker.getInstance().setImportFlag(false);
            throw new LegoCheckedException(ex.getErrorCode(), ex);
        } catch (Exception e) {
            // Any other failure is logged and answered with the localized import failure text
            // instead of propagating.
            Locker.getInstance().setImportFlag(false);
            logger.error("parseZoneImport error.", e);
            responseResult(getText("com.hs.vsm.import.result.failed"));
        } finally {
            // Clears the lock on every exit, including just after the thread has started. It
            // removes the uploaded file only when the path passed the check.
            Locker.getInstance().setImportFlag(false);
            if (isValidPath) {
                AticUtil.deleteTempFile(importFilePath);
            }
        }
    }

    /**
     * 初始化导入区域的数据.
     * 
     * @param importData
     */
    private void initImportData(ImportData importData) {
        // A null argument leaves nothing to fill.
        if (null == importData) {
            return;
        }
        HttpServletRequest requestImport = (HttpServletRequest) ActionContext
                .getContext().get(
                        "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String remoteAddr = "127.0.0.1";
        if (null != requestImport) {
            remoteAddr = requestImport.getRemoteAddr();
        }
        importData.setRemoteAddr(remoteAddr);
        importData.setProgressBarId(progressBarId);

        HttpServletRequest request = fetchRequest();
        HttpSession session = request.getSession();
        importData.setSession(session);

        // getUserId and the operator lookup below both read the "currentUser" session attribute
        // and expect it to be present.
        Long userId = getUserId();// 设置用户名Id
        importData.setUserId(userId);

        User currentUser = (User) request.getSession()
                .getAttribute("currentUser");
        String operator = currentUser.getUserName();// 设置用户名
        importData.setOperator(operator);

        // Section labels are translated here with getText, so the task receives ready text for
        // each import section.
        importData.setBlackLiString(getText("com.hs.vsm.import.blackList.target"));
        importData.setWhiteLiString(getText("com.hs.vsm.import.whiteList.target"));
        importData.setDomainWhiteLiString(getText("com.hs.vsm.import.domainwhitelist.target"));
        importData.setAbnormalString(getText("com.hs.vsm.import.abnormal.target"));
        importData.setZoneString(getText("com.hs.vsm.import.zone.target"));
        importData.setFilterString(getText("com.hs.vsm.import.filter.target"));
        importData.setIplocationString(getText("com.hs.vsm.import.iplocation.target"));
        importData.setPolicyString(getText("com.hs.vsm.import.policy.zoneservice"));

        // Unlike the labels above, these four values are stored as resource keys, not as
        // translated text.
        importData.setSysTargetString("lego.dic.module.neGlobalApp");
        importData.setImportResultFailed("com.hs.vsm.import.result.failed");
        importData.setImportResultSucess("com.hs.vsm.import.result.sucess");
        importData.setImportTargetString("com.hs.vsm.import.target");
    }

    private Long getUserId() {
        // Expects the "currentUser" session attribute to be present; a missing user throws when
        // its id is read.
        User currentUser = (User) getSession().getAttribute("currentUser");
        return currentUser.getUserID();
    }

    /**
     * 进入CDN IP列表.
     * 
     * @return success
     */
    public String httpCDNipTab() {
        // Only logs entry and exit and selects the CDN tab page.
        logger.info("enter httpCDNipTab");
        logger.info("leave httpCDNipTab");
        return "success";
    }

    /**
     * Reads the batch result left in the session and removes it, so it is shown once. The
     * inherited bathResult writes it out.
     */
    public void showImportResult() {
        HttpSession session = fetchRequest().getSession();
        BatchOperationResult operationResult = (BatchOperationResult) session
                .getAttribute("operationResult");
        session.removeAttribute("operationResult");
        bathResult(operationResult);
    }

    /**
     * DDoS防护:查询
     * 
     * @return success
     */
    public String queryAbnormalDefence() {
        // Fills abnormalMsgList for the list page and sets isAdmin from the user's flag string.
        logger.info("enter queryAbnormalDefence");
        abnormalMsgList = getAbnormalDefences();

        User user = (User) getSession().getAttribute("currentUser");
        // Boolean.valueOf(String) yields true only for "true" in any letter case; any other
        // string, or null, gives false.
        isAdmin = Boolean.valueOf(user.getIsAdmin());

        logger.info("leave queryAbnormalDefence");
        return "success";
    }

    /**
     * 获取所有的 异常防御消息 .
     * 
     * @return list of device
     */
    public List<GlobalDevice> getAbnormalDefences() {
        // Asks iFWDefenceAbnormalService for one page of DDoS-capable devices that this user may
        // see, using the inherited start and pageSize and setting the inherited total. Each row
        // becomes a GlobalDevice with the device's name and IP, a readable list of enabled
        // attacks, the deploy states and the last save time.
        logger.info("enter getAbnormalDefences");
        Map<String, String> queryMap = new HashMap<String, String>();

        // 设备防护功能
        queryMap.put("isDdosType", "true");
        // The name filter is trimmed; a null or empty name sends no filter.
        if (!StringUtils.isEmpty(deviceName)) {
            queryMap.put("devName", deviceName.trim());
        }

        User user = (User) getSession().getAttribute("currentUser");
        // adminId and isAdmin let the service limit the rows to what this user may see.
        queryMap.put("adminId", String.valueOf(user.getUserID()));
        queryMap.put("isAdmin", user.getIsAdmin());

        List<GlobalDevice> formListWithName = new ArrayList<GlobalDevice>();
        Paging result;
        // Without the service the list stays empty and total keeps its previous value.
        if (iFWDefenceAbnormalService != null) {
            result = iFWDefenceAbnormalService.queryByPage(queryMap, start,
                    pageSize);
            // total comes from the service count, before any rows with missing devices are dropped
            // below.
            total = result.getCount();
            List<FWDefenceAbnormalForm> abnormalFormList = result.getData();

            StringBuffer sb = null;
            String devName = StringUtils.EMPTY;
            String devIP = StringUtils.EMPTY;
            String strParams = StringUtils.EMPTY;
            String[] arrParams = null;
            String strIps = StringUtils.EMPTY;

            FWDefenceAbnormalForm abnormalFormTmp = null;
            GlobalDevice globalDevice = null;

            // Formats epoch milliseconds in the server's default time zone; a new formatter is
            // created on each call.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            for (int i = 0; i < abnormalFormList.size(); i++) {
                globalDevice = new GlobalDevice();
                abnormalFormTmp = abnormalFormList.get(i);
                Long moId = abnormalFormTmp.getDeviceId();
                AticDevice firewall = aticDeviceService
                        .getDeviceByMoid(moId);

                // Rows whose device can no longer be found are left out of the list, while total
                // still counts them.
                if (firewall != null) {
                    devName = firewall.getName();
                    devIP = firewall.getIpAddress();

                    // Builds the summary from each non-empty entry. Example:
                    // "LAND:1:-:-:-:-,SMURF:0:-:-:-:-,TEARDROP:1:-:-:-:-" gives the LAND and
                    // TEARDROP labels, each followed by a comma.
                    strParams = abnormalFormTmp.getParams();
                    arrParams = strParams.split(",");
                    sb = new StringBuffer();
                    for (int j = 0; j < arrParams.length; j++) {
                        if (null == arrParams[j] || arrParams[j].isEmpty()) {
                            continue;
                        }
                        patchSelectedAbnormalForm(arrParams[j], sb);
                    }

                    globalDevice.setId(abnormalFormTmp.getId());
                    List<Long> deviceList = new ArrayList<Long>();
                    deviceList.add(abnormalFormTmp.getDeviceId());
                    // Checks the user's rights to this row's device before its data is copied into
                    // the row.
                    BisUtil.checkUserSecurity(deviceList);
                    globalDevice.setDeviceId(abnormalFormTmp.getDeviceId());
                    globalDevice.setDeviceName(devName);
                    globalDevice.setDeviceIP(devIP);
                    globalDevice.setLocationSwitch(abnormalFormTmp
                            .getLocationSwitch());
                    // With no enabled attack the summary is empty. Otherwise the trailing comma
                    // added by patchSelectedAbnormalForm is cut, so the example above becomes the
                    // two labels joined by a single comma.
                    if (sb.length() < 1) {
                        sb.append(EMPTY_VALUE);
                        globalDevice.setParams(sb.toString().trim());
                    } else {
                        globalDevice.setParams(sb.substring(0, sb.length() - 1)
                                .trim());
                    }
                    globalDevice.setIpList(strIps);

                    // The attack, blacklist and bypass states are copied as stored; only the
                    // domain state has a fallback.
                    String abnormalDepolyState = abnormalFormTmp
                            .getDeployState();
                    String blackDepState = abnormalFormTmp.getBlistDeployState();
                    String bypassDepState = abnormalFormTmp
                            .getBypassDeployState();

                    // 设备不存在或版本不支持域名时，取攻击防御的部署状态
                    String domainDeployState = abnormalFormTmp
                            .getDomainDeployState();

                    // 过滤器
                    String filterDeployState = abnormalFormTmp.getFilterDeployState();
                    // For a missing device, or one whose version fails
                    // PropertyNeglobalUtil.checkVersion, the domain column shows the
                    // attack-defence deploy state instead.
                    AticDevice aticDevice = aticDeviceService
                            .getDeviceByMoid(abnormalFormTmp.getDeviceId());
                    if (null == aticDevice
                            || !PropertyNeglobalUtil.checkVersion(aticDevice
                                    .getVersion())) {
                        domainDeployState = abnormalFormTmp.getDeployState();
                    }

                    // CDN反向防护
                    String proxyIpDepState = abnormalFormTmp.getProxyIpDeployState();
                    String filterDepState = abnormalFormTmp.getFilterDeployState();

                    globalDevice.setDeployState(abnormalDepolyState);
                    globalDevice.setBlackDepState(blackDepState);
                    globalDevice.setBypassDepState(bypassDepState);
                    globalDevice.setFilterDepState(filterDepState);
                    globalDevice.setProxyIpDepState(proxyIpDepState);
                    globalDevice.setDomainDeployState(domainDeployState);
                    globalDevice.setFilterDepState(filterDeployState);
                    // A stored save time of 0 is shown as "--"; any other value is formatted as
                    // "yyyy-MM-dd HH:mm:ss".
                    if (abnormalFormTmp.getRecentSaveTime() != 0) {
                        globalDevice.setRecentSaveTime(sdf.format(new Date(
                                abnormalFormTmp.getRecentSaveTime())));
                    } else {
                        globalDevice.setRecentSaveTime("--");
                    }
                    formListWithName.add(globalDevice);
                }
            }
        }
        logger.info("leave getAbnormalDefences");
        return formListWithName;
    }

    /**
     * 显示失败原因.
     * 
     * @return success
     */
    public String viewDeployFailedReason() {

        // Parses deviceId as a single long, so a comma list or a non-number throws
        // NumberFormatException. After the rights check it loads the device's deploy record and
        // lets assembleFailedList fill deployFailedDataList for the page.
        logger.info("entry viewDeployFailedReason query");

        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        FWDefenceAbnormalForm fwdeForm = iFWDefenceAbnormalService
                .queryByDeviceId(Long.parseLong(deviceId));

        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                .parseLong(deviceId));
        // The device must exist, because its name labels every row.
        fwdeForm.setDeviceName(aticDevice.getName());
        assembleFailedList(fwdeForm);

        logger.info("leave viewDeployFailedReason query");

        return "success";
    }

    /**
     * Turns the stored error fields into rows of deployFailedDataList in this order: attack
     * defence (id 1), blacklist, whitelist, domain, CDN (id 4) and filter (id 6). In the list
     * fields, "--" or null means no error, and "/" separates several items that each become their
     * own row. An attack-defence error returns at once, so no other row is added in that case.
     */
    private void assembleFailedList(FWDefenceAbnormalForm fwdeForm) {

        // 攻击防御
        GlobalDeployStatus status1 = new GlobalDeployStatus();
        status1.setId(1L);
        status1.setDeviceId(fwdeForm.getDeviceId());
        status1.setDeviceName(fwdeForm.getDeviceName());
        // The attack-defence field holds a resource key and is translated here.
        status1.setErrorMsgKey(getText(fwdeForm.getErrorMsgKey()));
        // Keys that start with this 15-character code carry a value after one separator character.
        // Characters 0 to 14 are translated, and everything from index 16 replaces the first "$0"
        // in that text. Example: "lego.err.630006:eth1" translates "lego.err.630006" and puts
        // "eth1" in place of "$0".
        if (fwdeForm.getErrorMsgKey().startsWith("lego.err.630006")) {
            status1.setErrorMsgKey(getText(
                    fwdeForm.getErrorMsgKey().substring(0, 15)).replaceFirst(
                    "\\$0", fwdeForm.getErrorMsgKey().substring(16)));
        }
        // The check runs on the translated text; only null, "--" and an empty string mean there is
        // no attack-defence error.
        if (status1.getErrorMsgKey() != null && !"--".equals(status1.getErrorMsgKey()) && !"".equals(status1.getErrorMsgKey())) {
            deployFailedDataList.add(status1);
            return;
        }
        // 黑名单
        GlobalDeployStatus status2 = new GlobalDeployStatus();
        // In this field and the following list fields, only null and "--" mean no error.
        status2.setId(2L);
        status2.setDeviceId(fwdeForm.getDeviceId());
        status2.setDeviceName(fwdeForm.getDeviceName());
        status2.setBlistErrorMsgKey(fwdeForm.getBlistErrorMsgKey());
        if (status2.getBlistErrorMsgKey() != null && !"--".equals(status2.getBlistErrorMsgKey())) {
            if (status2.getBlistErrorMsgKey().contains("/")) {
                String[] paramsStr = status2.getBlistErrorMsgKey().split("/");
                for (String paramTemp : paramsStr) {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                    tempstatus.setId(2L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    if (param.contains("self")) {
                        param = param.substring(0, param.length() - 4);
                        tempstatus.setErrorMsgKey(getText(
                                "com.hs.vsm.secservice.neglobal.whitefaildreason.conflicted")
                                + param);
                    } else {
                        tempstatus.setErrorMsgKey(getText(
                                "com.hs.vsm.secservice.neglobal.blackfaildreason.conflicted")
                                + param);
                    }
                    deployFailedDataList.add(tempstatus);
                }
            } else {
                // A single item without "/" is stored as it is, without translation.
                status2.setErrorMsgKey(fwdeForm.getBlistErrorMsgKey());
                deployFailedDataList.add(status2);
            }
        }

        // 白名单
        GlobalDeployStatus status3 = new GlobalDeployStatus();
        // The whitelist field follows the same rules as the blacklist field.
        status3.setId(3L);
        status3.setDeviceId(fwdeForm.getDeviceId());
        status3.setDeviceName(fwdeForm.getDeviceName());
        status3.setBpassErrorMsgKey(fwdeForm.getBypassErrorMsgKey());
        if (status3.getBpassErrorMsgKey() != null && !"--".equals(status3.getBpassErrorMsgKey())) {
            if (status3.getBpassErrorMsgKey().contains("/")) {
                String[] paramsStr = status3.getBpassErrorMsgKey().split("/");
                for (String paramTemp : paramsStr) {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                    tempstatus.setId(2L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    // This mirrors the blacklist rule with the labels swapped: a "self" item gets
                    // the blacklist conflict label.
                    if (param.contains("self")) {
                        param = param.substring(0, param.length() - 4);
                        tempstatus.setErrorMsgKey(getText(
                                "com.hs.vsm.secservice.neglobal.blackfaildreason.conflicted")
                                + param);
                    } else {
                        tempstatus.setErrorMsgKey(getText(
                                "com.hs.vsm.secservice.neglobal.whitefaildreason.conflicted")
                                + param);
                    }
                    deployFailedDataList.add(tempstatus);
                }
            } else {
                status3.setErrorMsgKey(fwdeForm.getBypassErrorMsgKey());
                deployFailedDataList.add(status3);
            }
        }

        // 域名
        GlobalDeployStatus status5 = new GlobalDeployStatus();
        status5.setId(5L);
        status5.setDeviceId(fwdeForm.getDeviceId());
        status5.setDeviceName(fwdeForm.getDeviceName());
        status5.setDomainErrorMsgKey(fwdeForm.getDomainErrorMsgKey());
        if (status5.getDomainErrorMsgKey() != null && !"--".equals(status5.getDomainErrorMsgKey())) {
            // Every domain item gets the same command-error label, followed by the item.
            if (status5.getDomainErrorMsgKey().contains("/")) {
                String[] paramsStr = status5.getDomainErrorMsgKey().split("/");
                for (String paramTemp : paramsStr) {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                    tempstatus.setId(5L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    tempstatus.setErrorMsgKey(getText(
                            "com.hs.vsm.secservice.neglobal.domainwhitelist.cmd.error")
                            + param);
                    deployFailedDataList.add(tempstatus);
                }
            } else {
                status5.setErrorMsgKey(fwdeForm.getDomainErrorMsgKey());
                deployFailedDataList.add(status5);
            }
        }

        // CDN
        GlobalDeployStatus status4 = new GlobalDeployStatus();
        status4.setId(4L);
        status4.setDeviceId(fwdeForm.getDeviceId());
        status4.setDeviceName(fwdeForm.getDeviceName());
        status4.setProxyErrorMsgKey(fwdeForm.getProxyIpErrorMsgKey());
        if (status4.getProxyErrorMsgKey() != null && !"--".equals(status4.getProxyErrorMsgKey())) {
            if (status4.getProxyErrorMsgKey().contains("/")) {
                String[] paramsStr = status4.getProxyErrorMsgKey()
                        .split("/");
                for (String paramTemp : paramsStr) {
                    String param = paramTemp;
                    GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                    tempstatus.setId(4L);
                    tempstatus.setDeviceId(fwdeForm.getDeviceId());
                    tempstatus.setDeviceName(fwdeForm.getDeviceName());
                    // Items that contain this fixed text are shown with the limit message alone;
                    // other items get the conflict label followed by the item.
                    if (param.contains("proxy IP reaches fixed limit")) {
                        tempstatus.setErrorMsgKey(getText(
                                "com.hs.vsm.secservice.neglobal.proxyIP.reaches.fixed.limit"));
                    } else {
                        tempstatus.setErrorMsgKey(getText(
                                "com.hs.vsm.secservice.neglobal.proxyIpfaildreason.conflicted")
                                + param);
                    }
                    deployFailedDataList.add(tempstatus);
                }
            } else {
                status4.setErrorMsgKey(fwdeForm.getProxyIpErrorMsgKey());
                deployFailedDataList.add(status4);
            }
        }

        // 过滤器
        GlobalDeployStatus globalFilterDeployStatus = new GlobalDeployStatus();
        globalFilterDeployStatus.setId(6L);
        globalFilterDeployStatus.setDeviceId(fwdeForm.getDeviceId());
        globalFilterDeployStatus.setDeviceName(fwdeForm.getDeviceName());
        globalFilterDeployStatus.setFilterErrorMsgKey(fwdeForm.getFilterErrorParam());
        // The filter field holds entries separated by "###", each written as
        // "key,name,id,preference" with "--" for a missing part. Every entry needs all four parts,
        // or indexing throws. The row text is the translated key, followed by each present part
        // with its label and the comma label.
        if (null != globalFilterDeployStatus.getFilterErrorMsgKey() && !"--".equals(globalFilterDeployStatus.getFilterErrorMsgKey()) && !"".equals(globalFilterDeployStatus.getFilterErrorMsgKey())) {
            String filterErrorMsgKey = globalFilterDeployStatus.getFilterErrorMsgKey();
            String[] errorMsgs = filterErrorMsgKey.split("###");
            for (String errorMsg : errorMsgs) {
                String[] param = errorMsg.split(",");
                StringBuffer errorMsgKey = new StringBuffer();
                GlobalDeployStatus tempstatus = new GlobalDeployStatus();
                tempstatus.setId(6L);
                tempstatus.setDeviceId(fwdeForm.getDeviceId());
                tempstatus.setDeviceName(fwdeForm.getDeviceName());
                // The first part is a resource key. The name, id and preference parts are each
                // shown only when they differ from "--".
                errorMsgKey.append(getText(param[0]));

                if (!"--".equals(param[1])) {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.name"));
                    errorMsgKey.append(param[1]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                if (!"--".equals(param[2])) {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.id"));
                    errorMsgKey.append(param[2]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                if (!"--".equals(param[3])) {
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.preference"));
                    errorMsgKey.append(param[3]);
                    errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.comma"));
                }
                // Drops the last character built so far. When a part was appended and the comma
                // label is one character long, that removes the final comma label before the end
                // label is added.
                errorMsgKey.deleteCharAt(errorMsgKey.length() - 1);
                errorMsgKey.append(getText("com.hs.vsm.secservice.ddos.global.filter.end"));
                tempstatus.setErrorMsgKey(errorMsgKey.toString());
                deployFailedDataList.add(tempstatus);

            }
        }
    }

    /**
     * 构建异常防御消息VO.
     * 
     * @param arrParams
     *            , 系统字符串
     * @param sb
     *            , 构建的用户可见VO字符串
     */
    private void patchSelectedAbnormalForm(String arrParams, StringBuffer sb) {
        // Adds the label of an enabled attack, followed by a comma. Entries need at least two ":"
        // fields, and keys not found in PROTOCOL_LABELKEY add nothing.
        logger.info("enter patchSelectedAbnormalForm");
        String[] paramsVals = arrParams.split(":");
        if (paramsVals[1].trim().equals(CHECKED)) {
            String labelKey = PROTOCOL_LABELKEY.get(paramsVals[0]);
            if (labelKey != null) {
                sb.append(getText(labelKey) + ",");
            }
        }
        logger.info("leave patchSelectedAbnormalForm");
    }

    /**
     * 进入异常防御编辑页
     * 
     * @return success
     */
    public String editAbnormalDefence() {
        // Loads one device's settings for the edit page, so selectedDeviceIds must be a single
        // numeric id. The stored params, or ABNORMAL_PARAMS when empty, become levelList. The
        // record id is kept in the id field so the page can post it back to saveAbnormalDefence.
        // The three radio groups are built last.
        logger.info("enter editAbnormalDefence");
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(selectedDeviceIds));
        BisUtil.checkUserSecurity(deviceList);

        FWDefenceAbnormalForm defenceAbnormalForm = iFWDefenceAbnormalService
                .queryByDeviceId(Long.valueOf(selectedDeviceIds));
        String alistStr = defenceAbnormalForm.getParams();

        if (StringUtils.isEmpty(alistStr)) {
            alistStr = ABNORMAL_PARAMS;
        }

        this.levelList = convToVo(alistStr);

        // equals is called on the literal, so a null view counts as edit mode.
        if ("view".equals(this.getView())) {
            this.setStrViewPage("display:none");
        } else {
            this.setStrViewPage("display:block");
        }
        this.id = defenceAbnormalForm.getId();

        // 初始化抓包模式配置
        initcaptureComb(defenceAbnormalForm);

        // 初始化黑洞下发方式
        initBlackholeModeDefComb(defenceAbnormalForm);

        // 初始化SSL解密检测功能
        initSslDecryptionDefCombData(defenceAbnormalForm);
        logger.info("leave editAbnormalDefence");
        return "success";
    }

    /**
     * Reports whether the device in selectedDeviceIds has the "isSupportDefendLimit" capability.
     * initContext must run for the device and the "DEFAULT" context before isEnable is asked.
     */
    public boolean isSupportInterfaceDefense() {
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        Long moId = Long.parseLong(selectedDeviceIds);
        String defendLimitId = "isSupportDefendLimit";
        devCapUtil.initContext(moId, "DEFAULT");

        return devCapUtil.isEnable(defendLimitId, moId,
                "DEFAULT");
    }

    /**
     * 黑洞模式下发方式
     * 
     * @param defenceAbnormalForm
     */
    private void initBlackholeModeDefComb(
            FWDefenceAbnormalForm defenceAbnormalForm) {
        // Builds the two blackhole radios, key 1 with the automatic label and key 0 with the
        // third-party label. It selects the stored mode, or 1 when none is stored.
        blackholeModeDefCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(1);
        bean1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.auto"));
        blackholeModeDefCombData.add(bean1);

        RadioBean bean2 = new RadioBean();
        bean2.setKey(0);
        bean2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.third"));
        blackholeModeDefCombData.add(bean2);

        setBlackholeModeDefValue((null == defenceAbnormalForm
                .getBlackholeMode()) ? 1
                : defenceAbnormalForm.getBlackholeMode());
    }

    /**
     * Parses a params string into LevelVO rows; each non-empty entry needs six ":" fields.
     * Example: "LARGE_ICMP:0:4000:Bytes:28:65535" gives key LARGE_ICMP, unchecked, params "4000",
     * unit "Bytes", min 28 and max 65535.
     */
    private List<LevelVO> convToVo(String alistStr) {

        logger.info("enter convToVo");
        List<LevelVO> myList = new ArrayList<LevelVO>();

        String[] alist = alistStr.split(",");
        String[] arrList = null;
        for (int i = 0; i < alist.length; i++) {
            if (null == alist[i] || alist[i].isEmpty()) {
                continue;
            }
            arrList = alist[i].split(":");
            String key = arrList[0];
            String label = convLabel(key);
            String check = arrList[1];
            String param = arrList[2];
            String prmslab = arrList[3];
            String min = arrList[4];
            String max = arrList[5];
            // An empty or "-" parameter clears the value and unit and sets min and max to -1, so
            // "LAND:1:-:-:-:-" becomes a checked row with no parameter. Otherwise min and max must
            // parse as integers, or this throws.
            if (StringUtils.isEmpty(param) || param.equals("-")) {
                param = null;
                prmslab = null;
                min = "-1";
                max = min;
            }
            LevelVO levelVo = new LevelVO();
            levelVo.setKey(key);
            levelVo.setLabel(label);
            levelVo.setParams(param);
            levelVo.setPrmslab(prmslab);
            levelVo.setMin(Integer.parseInt(min));
            levelVo.setMax(Integer.parseInt(max));
            levelVo.setChecked(check.equals("1") ? true : false);
            // IP_SPOOFING rows, in any letter case, are parsed but left out of the result, so they
            // reach neither the page nor the string that convParams rebuilds.
            if (!"IP_SPOOFING".equalsIgnoreCase(key)) {
                myList.add(levelVo);
            }
        }
        logger.info("leave convToVo");
        return myList;
    }

    /**
     * Returns the translated label for the trimmed key, or the key unchanged when
     * PROTOCOL_LABELKEY has no entry for it.
     */
    private String convLabel(String rec) {
        logger.info("enter convLabel");
        String result = rec;
        for (int i = 0; i < PROTOCOL_LABELKEY.size(); i++) {
            String value = PROTOCOL_LABELKEY.get(rec.trim());
            if (value != null) {
                result = getText(value);
            }
        }
        logger.info("leave convLabel");
        return result;
    }

    /**
     * Builds the three capture radios with keys 1, 2 and 3, matching the capture constants, and
     * selects the stored mode. It also copies a stored length into pcapLength and sets the form's
     * readable mode text, using the header label for any mode outside 1 to 3.
     */
    private void initcaptureComb(FWDefenceAbnormalForm defenceAbnormalForm) {
        captureLengthCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(1);
        bean1.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
        captureLengthCombData.add(bean1);

        RadioBean bean2 = new RadioBean();
        bean2.setKey(2);
        bean2.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
        captureLengthCombData.add(bean2);

        RadioBean bean3 = new RadioBean();
        bean3.setKey(3);
        bean3.setLabel(getText("com.hs.vsm.secservice.neglobal.capture.mode.user"));
        captureLengthCombData.add(bean3);

        setCaptureModeValue(defenceAbnormalForm.getPcapMode());
        // 初始化页面抓包长度
        if (null != defenceAbnormalForm.getPcapLength()) {
            // With no stored length, pcapLength keeps its current value, which is 0 by default.
            setPcapLength(defenceAbnormalForm.getPcapLength());
        }
        if (1 == defenceAbnormalForm.getPcapMode()) {
            defenceAbnormalForm
                    .setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
        } else if (2 == defenceAbnormalForm.getPcapMode()) {
            defenceAbnormalForm
                    .setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.all"));
        } else if (3 == defenceAbnormalForm.getPcapMode()) {
            defenceAbnormalForm
                    .setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.userdefine"));
        } else {
            defenceAbnormalForm
                    .setPcapModeStr(getText("com.hs.vsm.secservice.neglobal.capture.mode.hearder"));
        }
    }

    /**
     * 查看CDN IP列表 .
     * 
     * @return success
     */
    public String showCdnIpList() {
        // Lists one page of CDN proxy IP entries for a device. A comma list in deviceId is cut to
        // its first id, which the field keeps. A blank id sends an empty list to the rights check.
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else if (StringUtils.isNotBlank(deviceId)) {
            moIDList.add(Long.parseLong(deviceId.trim()));
        }
        BisUtil.checkUserSecurity(moIDList);

        // start and pageSize are also stored in the session, and total is set from the page count.
        Paging page = gloCdnIpListService.queryByPage(createCdnQueryMap(),
                getStart(), getPageSize());
        cdnIpListForms = page.getData();
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
        return "success";
    }

    /**
     * Accepts deviceId when AticUtil.isNull does not reject it and its first comma-separated part
     * parses as a non-negative long. Example: "12,abc" passes because only "12" is parsed, while
     * "-3" and "x" fail. An id that neither branch parses leaves 0, which passes.
     */
    public boolean validateDeviceId() {
        if (AticUtil.isNull(deviceId)) {
            return false;
        }
        long parseDeviceId = 0;
        try {
            if (deviceId.contains(",")) {
                String[] deviceIdTemp = deviceId.split(",");
                parseDeviceId = Long.parseLong(deviceIdTemp[0]);
            } else if (StringUtils.isNotBlank(deviceId)) {
                parseDeviceId = Long.parseLong(deviceId);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (parseDeviceId < 0) {
            return false;
        }
        return true;
    }

    /**
     * validate blackListForm's ipAddress.
     * 
     * @return boolean
     */
    public boolean validateFormBlacklistIp() {
        // Requires a bound addBlackListForm whose IP IPUtil accepts as IPv4 or IPv6.
        if (null == addBlackListForm) {
            return false;
        }

        if (!IPUtil.isIpv4(addBlackListForm.getBlacklistIp())
                && !IPUtil.isIpv6(addBlackListForm.getBlacklistIp())) {
            return false;
        }

        return true;
    }

    /**
     * validate whiteListForm's ipAddress.
     * 
     * @return boolean
     */
    public boolean validateFormWhitelistIp() {
        // Applies the same check to addWhiteListForm.
        if (null == addWhiteListForm) {
            return false;
        }

        if (!IPUtil.isIpv4(addWhiteListForm.getWhitelistIp())
                && !IPUtil.isIpv6(addWhiteListForm.getWhitelistIp())) {
            return false;
        }

        return true;
    }

    /**
     * Builds the CDN list query from a trimmed ipAddress filter when it is not blank, the first id
     * of a comma list in deviceId (written back to the field), and the two sort keys, whose values
     * may be null.
     */
    private Map<String, String> createCdnQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != ipAddress && !ipAddress.trim().equals(EMPTY_VALUE)) {
            queryMap.put("ipAddress", ipAddress.trim());
        }
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put(SORT_NAME, sortField);
        queryMap.put(SORT_TYPE, sortType);
        return queryMap;
    }

    /**
     * 进入黑名单编辑页.
     * 
     * @return edit
     */
    public String editBlackList() {
        // Only selects the edit page; the new values arrive with the later save.
        return "edit";
    }

    /**
     * validate ip.
     * 
     * @param param
     *            param
     * @return true|false
     */
    public boolean validateBlackOrWhitelistIp(final String param) {
        // Reads the raw request parameter named by param, not a bound field. IPv4 goes through
        // AticUtil.validateIpv4 and IPv6 through IPUtil.
        String ip = fetchRequest().getParameter(param);
        if (StringUtils.isBlank(ip)) {
            return false;
        }
        if (!AticUtil.validateIpv4(ip) && !IPUtil.isIpv6(ip)) {
            return false;
        }
        return true;
    }

    /**
     * 验证ids.
     * 
     * @return
     */
    public boolean validateIds() {
        // A null array fails and an empty one passes; any null or negative element fails, while 0
        // is allowed.
        if (null == ids) {
            return false;
        }
        for (Long testId : ids) {
            if (null == testId || testId < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证wids.
     * 
     * @return
     */
    public boolean validateWids() {
        // Applies the same rule as validateIds to the whitelist ids.
        if (null == wids) {
            return false;
        }
        for (Long testId : wids) {
            if (null == testId || testId < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证dwids.
     * 
     * @return
     */
    public boolean validateDwids() {
        // Applies the same rule as validateIds to the domain whitelist ids.
        if (null == dwids) {
            return false;
        }
        for (Long testId : dwids) {
            if (null == testId || testId < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证blacklistIps.
     * 
     * @return
     */
    public boolean validateBlackListIps() {
        // Every entry must be non-blank and an IPv4 or IPv6 address; an empty array passes.
        if (null == blacklistIps) {
            return false;
        }
        for (String testIp : blacklistIps) {
            if (StringUtils.isBlank(testIp)) {
                return false;
            }
            if (!IPUtil.isIpv4(testIp) && !IPUtil.isIpv6(testIp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证whitelistIps.
     * 
     * @return
     */
    public boolean validateWhiteListIps() {
        if (null == whitelistIps) {
            return false;
        }
        for (String testIp : whitelistIps) {
            if (StringUtils.isBlank(testIp)) {
                return false;
            }
            if (!IPUtil.isIpv4(testIp) && !IPUtil.isIpv6(testIp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 验证domainWhites.
     * 
     * @return
     */
    public boolean validateDomainWhites() {
        // Every entry must pass BaseCommonUtil.isDomain; an empty array passes.
        if (null == domainWhites) {
            return false;
        }
        for (String domainStr : domainWhites) {
            if (!BaseCommonUtil.isDomain(domainStr)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the length is checked: null passes and more than 63 characters fails.
     */
    public boolean validateDomain(String str) {
        if (null != str && str.length() > 63) {
            return false;
        }
        return true;
    }

    /**
     * 保存Black List编辑. .
     */
    public void saveEditBlackList() {
        // Changes the IP of blacklist entry id. The checks run in this order: IP format, service
        // presence, rights over both the entry's stored device and the submitted deviceId, then
        // clashes with the blacklist and the whitelist. Only after that come the edit, the
        // deploy-state update, the reply and the operation log.
        if (!IPUtil.isIpv4(blacklistIp) && !IPUtil.isIpv6(blacklistIp)) {
            responseResult(getText("atic.user.ip.number.invalid"));
            getOperateLog()
                    .normal("com.hs.vsm.secservice.neglobal.button.modify",
                            "lego.dic.module.neGlobalApp", null, false,
                            "atic.user.ip.number.invalid", null);
            return;
        }
        // A missing service writes "failure" but does not return; the combined guard below then
        // skips the work.
        if (gloBlackListService == null) {
            logger.error("get gloBlackListService is null");
            responseResult("failure");
        }
        if (gloWhiteListService == null) {
            logger.error("get gloWhiteListService is null");
            responseResult("failure");
        }
        if (gloBlackListService != null && gloWhiteListService != null) {
            List<Long> ownerDeviceList = new ArrayList<Long>();
            // Rights are also checked for the device that owns the stored entry, not just for the
            // submitted deviceId.
            List<GloBlackListForm> existList = gloBlackListService
                    .getByIds(String.valueOf(this.id));
            if (null != existList) {
                for (GloBlackListForm existForm : existList) {
                    if (StringUtils.isNotBlank(existForm.getDeviceId())) {
                        ownerDeviceList.add(Long.parseLong(existForm
                                .getDeviceId().trim()));
                    }
                }
            }
            if (StringUtils.isNotBlank(deviceId)) {
                ownerDeviceList.add(Long.parseLong(deviceId.trim()));
            }
            BisUtil.checkUserSecurity(ownerDeviceList);

            // Both lookups receive the new IP and the entry id; any hit on either list stops the
            // edit with its own message and a failed-operation log.
            List<GloBlackListForm> forms = gloBlackListService
                    .findEditExistIp(blacklistIp, this.id);
            List<GloWhiteListForm> wforms = gloWhiteListService
                    .findEditExistIp(blacklistIp, this.id);

            if (null != forms && !forms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));
                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.button.modify",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.blackandwhite.exist",
                                null);
                return;
            } else {

                if (null != wforms && !wforms.isEmpty()) {
                    responseResult(getText("com.hs.vsm.secservice.neglobal.whitelist.exist"));
                    getOperateLog()
                            .normal("com.hs.vsm.secservice.neglobal.button.modify",
                                    "lego.dic.module.neGlobalApp", null,
                                    false,
                                    "com.hs.vsm.secservice.neglobal.whitelist.exist",
                                    null);
                    return;
                } else {
                    // A bound editBlackListForm is reused; otherwise a new form is created.
                    if (null == editBlackListForm) {
                        editBlackListForm = new GloBlackListForm();
                    }
                    editBlackListForm.setBlacklistIp(blacklistIp);
                    editBlackListForm.setId(this.id);
                    editBlackListForm.setDeviceId(deviceId);
                    gloBlackListService.editGloBlackList(editBlackListForm);
                    // Reloads the entry to find its device, so the stored device id, not the
                    // submitted one, drives the name lookup and the deploy-state update. An empty
                    // result leaves deviceID empty, and Long.parseLong throws.
                    List<GloBlackListForm> gloList = gloBlackListService
                            .getByIds(String.valueOf(editBlackListForm.getId()));
                    String deviceID = EMPTY_VALUE;
                    String deviceNameStr = EMPTY_VALUE;
                    Iterator<GloBlackListForm> iterator = gloList.iterator();
                    if (iterator.hasNext()) {
                        deviceID = iterator.next().getDeviceId();
                    }

                    if (null != aticDeviceService) {
                        AticDevice aticDevice = aticDeviceService
                                .getDeviceByMoid(Long.parseLong(deviceID));
                        deviceNameStr = aticDevice.getName();

                        logger.info("edit ipBlackList : "
                                + getcleanedMessage(editBlackListForm
                                        .getBlacklistIp()) + " successfully");
                        // UpdateDeployState records the blacklist change against the stored device
                        // id before the success reply.
                        UpdateDeployState.setDeployBlistState(deviceID);
                        responseResult("success");

                        String[] detailPara = { editBlackListForm
                                .getBlacklistIp() };

                        getOperateLog()
                                .normal("com.hs.vsm.secservice.neglobal.button.modify",
                                        "lego.dic.module.neGlobalApp",
                                        deviceNameStr,
                                        false,
                                        "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.edit",
                                        detailPara);
                    } else {
                        logger.error("get aticDeviceService is error");
                        responseResult("failure");
                    }
                }
            }
        }
    }

    /**
     * 保存异常防御编辑.
     */
    public void saveAbnormalDefence() {
        // Saves the edit page for record id. convParams merges the submitted attack choices into
        // the stored params and throws on a bad LARGE_ICMP or LARGE_UDP value. The capture mode,
        // length, blackhole and SSL values are then checked in turn, and the first bad one answers
        // "validateError" without saving. After a save, one operation log lists the enabled and
        // disabled attacks.
        logger.info("enter saveAbnormalDefence");
        FWDefenceAbnormalForm aMsg = iFWDefenceAbnormalService
                .query(this.id);
        if (aMsg == null) {
            responseResult("error");
            return;
        }

        // From here on aMsg is known to be non-null.
        if (aMsg != null) {
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(aMsg.getDeviceId());
            BisUtil.checkUserSecurity(deviceList);
            String alistStr = aMsg.getParams();

            // Stored params that are empty are replaced by ABNORMAL_PARAMS before the merge.
            if (StringUtils.isEmpty(alistStr)) {
                alistStr = ABNORMAL_PARAMS;
            }

            aMsg.setParams(convParams(alistStr));

            // The capture mode must be 1, 2 or 3; anything else is rejected and logged as a failed
            // change.
            if (captureModeValue != CAPTURE_LENGTH_HEADER
                    && captureModeValue != CAPTURE_LENGTH_ALL
                    && captureModeValue != CAPTURE_LENGTH_USER_DEFINE) {
                responseResult("validateError");
                getOperateLog()
                        .info("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
                                "lego.dic.module.neGlobalApp",
                                null,
                                false,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed",
                                null);
                return;
            } else {
                aMsg.setPcapMode(captureModeValue);
            }

            // With the user-defined mode, a nonzero length must lie in 1 to 1400. Example: 1500 is
            // rejected, while 0 is accepted and leaves the stored length as it was. Other modes
            // reset the field to 0, so no length is set on the form.
            if (CAPTURE_LENGTH_USER_DEFINE == captureModeValue
                    && 0 != pcapLength && (pcapLength < 1 || pcapLength > 1400)) {
                responseResult("validateError");
                getOperateLog()
                        .info("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
                                "lego.dic.module.neGlobalApp",
                                null,
                                false,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.config.failed",
                                null);
                return;
            } else if (CAPTURE_LENGTH_USER_DEFINE != captureModeValue) {
                pcapLength = 0;
            }

            if (CAPTURE_LENGTH_USER_DEFINE == captureModeValue
                    && 0 != pcapLength) {
                aMsg.setPcapLength(pcapLength);
            }

            // The blackhole and SSL values must each be 0 or 1; these failures reply without an
            // operation log.
            if (0 != blackholeModeDefValue && 1 != blackholeModeDefValue) {
                responseResult("validateError");
                return;
            } else {
                aMsg.setBlackholeMode(blackholeModeDefValue);
            }

            // ssl解密检测功能下发
            if (0 != sslDecryptionDefValue && 1 != sslDecryptionDefValue) {
                responseResult("validateError");
                return;
            } else {
                aMsg.setSslDecryption(sslDecryptionDefValue);
            }

            // The record is saved only after every check has passed.
            iFWDefenceAbnormalService.save(aMsg);
        }

        // Both lists come from the params just saved. Example: "land:1:...,smurf:0:..." gives
        // enabled "land" and disabled "smurf", logged together with the start-and-stop message;
        // when one list is empty, only the other message is written.
        String enableDefend = getConfigDetailEnable(aMsg);
        String unenableDefend = getConfigDetailUnenable(aMsg);
        String nameTemp = null;
        // Looks up the device name for the logs; a missing device throws here.
        if (aMsg != null) {
            nameTemp = aticDeviceService.getDeviceByMoid(aMsg.getDeviceId())
                    .getName();
        }
        if (!("".equals(enableDefend)) && !("".equals(unenableDefend))) {

            getOperateLog()
                    .info("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
                            "lego.dic.module.neGlobalApp",
                            nameTemp,
                            false,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.config.startandstop",
                            new String[] { enableDefend, unenableDefend });
        }
        if (!("".equals(enableDefend)) && "".equals(unenableDefend)) {

            getOperateLog()
                    .info("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
                            "lego.dic.module.neGlobalApp",
                            nameTemp,
                            false,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.config.start",
                            new String[] { enableDefend });
        }
        if (!("".equals(unenableDefend)) && "".equals(enableDefend)) {

            getOperateLog()
                    .info("com.hs.vsm.secservice.ddos.policy.operation.name.modifyabnormalcfg",
                            "lego.dic.module.neGlobalApp",
                            nameTemp,
                            false,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.config.stop",
                            new String[] { unenableDefend });
        }

        logger.info("leave saveAbnormalDefence");
        responseResult("success");
    }

    /**
     * Collects, in lower case, the keys whose second field is "0", joined by commas. The ENGLISH
     * locale keeps the lower-casing independent of the server locale. Each entry needs at least
     * two fields.
     */
    private String getConfigDetailUnenable(FWDefenceAbnormalForm form) {
        logger.info("enter getConfigDetailUnenable");
        StringBuffer unenableDefend = new StringBuffer();
        if (null != form) {
            String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH)
                    .split(",");
            for (int i = 0; i < ipList.length; i++) {
                String defend = ipList[i];
                String defendEnable = defend.split(":")[1];
                if (defendEnable.equals("0")) {
                    unenableDefend.append(defend.split(":")[0]
                            + ",");
                }
            }
        }
        // setLength removes the trailing comma; an empty buffer is left as it is.
        if (unenableDefend.length() > 0) {
            unenableDefend.setLength(unenableDefend.length() - 1);
        }
        logger.info("leave getConfigDetailUnenable");
        return unenableDefend.toString();
    }

    /**
     * Works like getConfigDetailUnenable, but collects the keys whose second field is "1".
     */
    private String getConfigDetailEnable(FWDefenceAbnormalForm form) {
        logger.info("enter getConfigDetailEnable");
        StringBuffer enableDefend = new StringBuffer();
        if (null != form) {
            String[] ipList = form.getParams().toLowerCase(Locale.ENGLISH)
                    .split(",");
            for (int i = 0; i < ipList.length; i++) {
                String defend = ipList[i];
                String defendEnable = defend.split(":")[1];
                if (defendEnable.equals("1")) {
                    enableDefend.append(defend.split(":")[0]
                            + ",");
                }
            }
        }
        if (enableDefend.length() > 0) {
            enableDefend.setLength(enableDefend.length() - 1);
        }
        logger.info("leave getConfigDetailEnable");
        return enableDefend.toString();
    }

    /**
     * Rebuilds the params string. Every stored attack is first unchecked. Each submitted
     * "KEY:value" entry with the same key then checks it and, when the value is neither empty nor
     * "-", replaces its parameter. Rows are written back in stored order through LevelVO.toString.
     */
    private String convParams(String paramsStr) {

        logger.info("enter convParams");
        List<LevelVO> oldParams = convToVo(paramsStr);

        // An empty levelListCheck splits into one empty entry, which matches no key, so every
        // attack ends up unchecked.
        String[] paramsList = levelListCheck.split(",");

        StringBuffer result = new StringBuffer();
        if (StringUtils.isEmpty(levelListCheck)) {
            levelListCheck = ABNORMAL_PARAMS;
        }

        for (int i = 0; i < oldParams.size(); i++) {
            oldParams.get(i).setChecked(false);
            for (int j = 0; j < paramsList.length; j++) {
                String[] levelStr = paramsList[j].split(":");
                // A matching entry needs a value field, or indexing it throws.
                if (levelStr[0].equals(oldParams.get(i).getKey())) {
                    // LARGE_ICMP and LARGE_UDP values must be integers from 28 to 65535. Example:
                    // "LARGE_ICMP:1500" sets the threshold to 1500, while "LARGE_ICMP:20" or
                    // "LARGE_ICMP:abc" throws the parameter error before anything is saved.
                    if (levelStr[0].equals("LARGE_ICMP")
                            || levelStr[0].equals("LARGE_UDP")) {
                        int largeNum = -1;
                        try {
                            largeNum = Integer.parseInt(levelStr[1]);
                        } catch (NumberFormatException e) {
                            logger.error("LARGE_ICMP or LARGE_UDP is error");
                            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
                        }
                        if (largeNum < 28
                                || largeNum > 65535) {
                            logger.error("LARGE_ICMP or LARGE_UDP is error");
                            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
                        }
                    }
                    oldParams.get(i).setChecked(true);
                    if (!StringUtils.isEmpty(levelStr[1])
                            && !levelStr[1].equals("-")) {
                        oldParams.get(i).setParams(levelStr[1]);
                    }
                }
            }
            // Each row is appended with a trailing comma, which is removed once after the loop.
            result.append(oldParams.get(i).toString() + ",");

        }

        // Removes the trailing comma; the stored list must yield at least one row, or this throws.
        result.deleteCharAt(result.length() - 1);
        logger.info("leave convParams");
        return result.toString();
    }

    /**
     * 取消部署任务.
     */
    public void cancelDeployUndeploy() {
        // Cancels the deploy task whose progress id arrives as text in adminId; a non-numeric
        // value throws NumberFormatException.
        logger.info("cancelDeployUndeploy is execute");
        String pbarId = getAdminId();
        if (null != globalDeployService) {
            globalDeployService.cancleTask(Long.valueOf(pbarId));
            logger.info("cancelDeployUndeploy is success,condition is:pbarId="
                    + pbarId);
        } else {
            logger.error("globalDeployService is null!");
        }
    }

    /**
     * Takes the black-and-white import lock, or fails with error 731046 when it is already held.
     * doDeploy1 releases the lock in its finally block.
     */
    public void importBlackAndWhiteLockerd() {
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            throw new LegoCheckedException(731046L);
        } else {
            Locker.getInstance().setImportBlackAndWhiteFlag(true);
        }
    }

    /**
     * Runs a deploy for one device on the request thread, with the progress id from adminId. The
     * service fills result and errorDetail, which are not passed on. Runtime exceptions are
     * rethrown and other exceptions are only logged. Every path clears the black-and-white import
     * lock.
     */
    public void doDeploy1() {
        List<Long> moIDList = new ArrayList<Long>();
        moIDList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(moIDList);
        logger.info("doDeploy is execute");
        String progressBarIdStr = getAdminId();
        Map<Long, String> result = new HashMap<Long, String>();
        Map<Long, String> errorDetail = new HashMap<Long, String>();
        try {
            if (null != globalDeployService) {
                globalDeployService.deploy(Long.parseLong(deviceId),
                        Long.parseLong(progressBarIdStr), result, errorDetail);
                logger.info("doDeploy is success,Object is\r\n" + deviceId);
            } else {
                logger.error("doDeploy1 error,globalDeployService is null!");
            }
        } catch (RuntimeException e) {
            logger.error("doDeploy1 error", e);
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            throw e;
        } catch (Exception e) {
            logger.info("doDeploy1 error");
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        } finally {
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     * Stores an uploaded policy XML under a fixed name in the import folder and replies with that
     * name, which the client then passes to importZonePolicyByDevice. The operation log record is
     * prepared as a failure and written only on failure paths; the success path writes no record.
     */
    public void uploadFileImportPolicy() {
        ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance()
                .getService("sysLogService", SysOptLogImpl.class);

        HttpServletRequest request = fetchRequest();
        User currentUser = (User) request.getSession().getAttribute(
                "currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.libraryFile.import");// 操作动作
        sysLog.setModule("lego.dic.module.ddosApp");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());// 操作终端IP地址
        sysLog.setOperator(currentUser.getUserName());// 操作用户名称
        // Result 0 marks failure, and nothing in this method changes it.
        sysLog.setResult(0);// 结果失败

        // When an import is already running, the reply is the raw code "571990" and the failure is
        // logged.
        if (Locker.getInstance().isImportFlag()) {
            logger.info("Locking failure in the uploadFileImportPolicy");
            responseResult("571990");
            sysLog.setDetail("lego.err.571990");
            sysOptLog.writeOptLog(sysLog);
            return;
        }
        Locker.getInstance().setImportFlag(true);

        try {
            getResponse().setContentType("text/html");
            String importPath = getSession().getServletContext().getRealPath(
                    "")
                    + File.separator + "import";

            // The import folder is created when missing before anything is written to it.
            FileUtil.createDirectory(importPath);
            String fileNameTmp = "";

            // The stored name depends only on importType, never on the client's file name. A null
            // importType throws here and lands in the catch block without a reply.
            if (importType.equals("device")) {
                fileNameTmp = "policy-device.xml";
            } else {
                fileNameTmp = "policy-zone.xml";
            }

            // checkFileNameAndSize writes its own error reply.
            if (!checkFileNameAndSize()) {
                Locker.getInstance().setImportFlag(false);
                logger.info("Import file checkFileName or Size error");
                sysLog.setDetail("com.hs.vsm.import.result.failed1");
                sysOptLog.writeOptLog(sysLog);
                return;
            }

            // ZoneUtil checks that the content is XML; the extension was already checked by
            // checkFileNameAndSize.
            boolean isXml = ZoneUtil
                    .checkFileTypeIsXml(fileNameImportZonePolicy);
            if (!isXml) {
                Locker.getInstance().setImportFlag(false);
                logger.info("Import file type error, import the correct XML file");
                responseResult("572055");
                sysLog.setDetail("lego.err.572055");
                sysOptLog.writeOptLog(sysLog);
                return;
            }

            importPath += File.separator + fileNameTmp;
            // Any existing file with that name is replaced.
            saveFile(fileNameImportZonePolicy, importPath);

            Locker.getInstance().setImportFlag(false);
            responseResult(fileNameTmp);
        } catch (Exception e) {
            // saveFile failures arrive here as IllegalStateException; they are logged, but no
            // reply is written.
            sysLog.setDetail("com.hs.vsm.import.result.failed1");

            sysOptLog.writeOptLog(sysLog);
            logger.error("unkonw uploadFileImportPolicy error", e);
        } finally {
            // The lock is cleared on every path.
            Locker.getInstance().setImportFlag(false);
        }
    }

    /**
     * Copies sourceFile to saveFilePath in 1,048,576-byte chunks after deleting any existing
     * target. A failed delete is only logged, and the FileOutputStream then truncates and
     * overwrites the file. I/O errors become IllegalStateException.
     */
    private void saveFile(File sourceFile, String saveFilePath) {

        File file = new File(saveFilePath);
        logger.info(saveFilePath + " is exists : " + file.exists());
        if (file.exists()) {
            if (!file.delete()) {
                logger.info("In the saveFile----delete failed. ");
            }
        }
        logger.info("In the saveFile. ");
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;

        try {
            fileInput = new FileInputStream(sourceFile);
            fileOutput = new FileOutputStream(saveFilePath);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);
            byte[] buff = new byte[1048576];
            int bytesRead = 0;
            // read returns -1 at the end of input, and each chunk writes only the bytes actually
            // read.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.error("downloadFile", e);
            throw new IllegalStateException("save import file failed", e);
        } finally {
            // The buffered streams are closed first, so bos can flush its last bytes before the
            // underlying file stream is closed.
            closeInputStream(bis);
            closeOutputStream(bos);
            closeInputStream(fileInput);
            closeOutputStream(fileOutput);
        }
    }

    /**
     * 关闭输入流.
     * 
     * @param input
     *            InputStream输入流
     */
    private void closeInputStream(InputStream input) {
        // Errors on close are ignored.
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                input = null;
            } finally {
                input = null;
            }
        }
    }

    /**
     * 关闭输出流.
     * 
     * @param output
     *            OutputStream输出流
     */
    private void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                output = null;
            } finally {
                output = null;
            }
        }
    }

    /**
     * Checks the extension after the last dot of importFileName, ignoring case, and a size limit
     * of 524288000 bytes, that is 500 × 1024 × 1024. A name without a dot is compared whole, so a
     * file named just "xml" passes. A file that does not exist skips the size check. Each failure
     * writes its own reply, and a null importFileName throws.
     */
    private boolean checkFileNameAndSize() {
        String fileNameTemp = importFileName.trim();
        int iLast = fileNameTemp.lastIndexOf(".");
        String fileType = fileNameTemp.substring(iLast + 1,
                fileNameTemp.length());
        if (!"xml".equalsIgnoreCase(fileType)) {
            responseResult("572055");
            return false;
        }
        if (fileNameImportZonePolicy.exists()
                && fileNameImportZonePolicy.length() > 524288000L) {
            responseResult(getText("com.hs.vsm.import.file.size.error"));
            return false;
        }
        return true;
    }

    /**
     * Picks the help page language from the current user's locale: the language "zh" in any case
     * maps to "zh_cn", and everything else to "en".
     */
    public String showImportZoneByDev() {
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            this.setHelpLanguage("zh_cn");
        } else {
            this.setHelpLanguage("en");
        }
        logger.info("prepare to import zone info.");
        return "success";
    }

    /**
     * Writes the deploy progress for the id in adminId as text, or 0 when the service or the
     * progress bar is missing.
     */
    public void showProgressbarPage() {
        logger.info("showProGressbarPage is execute");
        String pbarId = getAdminId();
        int progress = 0;
        if (null != globalDeployService) {
            ProgressBar progressBar = globalDeployService
                    .getProgressBar(Long.valueOf(pbarId));
            if (null != progressBar) {
                progress = progressBar.getProgress();
            } else {
                logger.error("progressBar is null");
            }
        } else {
            logger.error("globalDeployService is null");
        }
        responseResult(String.valueOf(progress));
    }

    /**
     * Only selects the progress window page.
     */
    public String popProgressbarWin() {
        return "success";
    }

    /**
     * 全网部署记录系统日志.
     * 
     */
    public void writeDeploySysLog() {

        // Writes the operation log for a finished deploy of deviceId. When the stored error key is
        // set and differs from "lego.err.630007", success is logged only if the deploy, blacklist
        // and bypass states all equal "SUCCESS"; otherwise a failure is logged. A null key, or
        // that code, instead replies with the translated key and logs a failure.
        logger.info("writeDeploySysLog is execute");

        Long deviceID = Long.valueOf(getDeviceId());
        FWDefenceAbnormalForm form = iFWDefenceAbnormalService
                .queryByDeviceId(deviceID);

        if (null != form.getErrorMsgKey()
                && !"lego.err.630007".equals(form
                        .getErrorMsgKey())) {
            if ("SUCCESS".equals(form.getDeployState())
                    && "SUCCESS".equals(form
                            .getBlistDeployState())
                    && "SUCCESS".equals(form
                            .getBypassDeployState())) {
                getOperateLog()
                        .normal("com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                                "lego.dic.module.neGlobalApp",
                                aticDeviceService.getDeviceByMoid(deviceID)
                                        .getName(),
                                false,
                                "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.success",
                                new String[] { aticDeviceService
                                        .getDeviceByMoid(deviceID).getName() });
            } else {

                logger.info("leave doAllDeploy");
                failedProcessOpeLog(
                        "com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                        new String[] { aticDeviceService.getDeviceByMoid(deviceID)
                                .getName() },
                        "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.fail",
                        aticDeviceService.getDeviceByMoid(deviceID).getName());
            }
        } else {
            responseResult(getText(form.getErrorMsgKey()));
            failedProcessOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.deployabnormalcfg",
                    new String[] { aticDeviceService.getDeviceByMoid(deviceID)
                            .getName() },
                    "com.hs.vsm.secservice.ddos.policy.operation.name.deploy.fail",
                    aticDeviceService.getDeviceByMoid(deviceID).getName());
        }
    }

    /**
     * 记录操作日志（失败）
     * 
     * @param operation
     * @param detailPara
     * @param detail
     * @param target
     */
    private void failedProcessOpeLog(String operation, String[] detailPara,
            String detail, String target) {

        ISysOptLog sysOptLogMgr = (ISysOptLog) ServiceContext.getInstance()
                .getService("sysLogService", SysOptLogImpl.class);
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext
                .getContext().get(
                        "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String terminalIp = "127.0.0.1";
        String operator = EMPTY_VALUE;
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute(
                    "currentUser");
            operator = currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.neGlobalApp");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setResult(0);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setTerminalIp(terminalIp);

        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * Add CDN IP List .
     * 
     * @return success
     */
    public String addCdnIpList() {
        // Prepares the CDN add page: keeps the first id of a comma list, checks rights and builds
        // the entry-mode radios.
        logger.info("add addCdnIpList");
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }

        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);

        initIpCreateType();
        return "success";
    }

    /**
     * Add BlackList .
     * 
     * @return addNew or add
     */
    public String addBlackList() {
        // Chooses the add page by device version. When CommonUtil's version check is true, the
        // page gets the entry-mode radios and "addNew"; otherwise it gets "add".
        logger.info("add addBlackList");
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }

        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);

        if (CommonUtil.isV5R1C20OrAfterVersion(Long.parseLong(deviceId.trim()))) {
            initIpCreateType();
            return "addNew";
        } else {
            return "add";
        }

    }

    /**
     * Add WhiteList .
     * 
     * @return addNew or add
     */
    public String addWhiteList() {
        // Mirrors addBlackList for the whitelist add page.
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }

        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);

        if (CommonUtil.isV5R1C20OrAfterVersion(Long.parseLong(deviceId.trim()))) {
            initIpCreateType();
            return "addNew";
        } else {
            return "add";
        }

    }

    /**
     * 添加域名白名单.
     * 
     * @return domainadd
     */
    public String addWhiteDomainList() {
        // Only selects the domain add page, after the rights check on the first id.
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }

        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);
        return "domainadd";
    }

    /**
     * 保存域名白名单.
     * 
     */
    public void saveAddWhiteDomainList() {
        // Adds one domain to a device's domain whitelist. Only devices that pass the version check
        // and whose model starts with the checked prefix may hold domains; others get the version
        // error. The domain is trimmed, lower-cased and validated, then the count limit applies:
        // 2000 by default and 10000 for models with the longer prefix.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        if (null == aticDeviceService) {
            logger.error("get aticDeviceService is error");
            responseResult("failure");
            return;
        }
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                .parseLong(deviceId));

        // 域名白名单默认上限
        int limitValue = 2000;
        // 设备版本或型号不满足时不允许添加域名，并提示前端
        if (null != aticDevice
                && PropertyNeglobalUtil.checkVersion(aticDevice.getVersion())
                && !BaseCommonUtil.isNullOrEmpty(aticDevice.getDeviceModel())
                && aticDevice.getDeviceModel().startsWith(
                        "AntiDDoS")) {
            // 为8000系列设备
            if (aticDevice.getDeviceModel().startsWith(
                    "AntiDDoS8")) {
                limitValue = 10000;
            }
            // Lower-casing with the ENGLISH locale matches createQueryMapeDomainWhite, which
            // lower-cases the search filter the same way. addDomainWhiteListForm must be bound.
            String domainString = addDomainWhiteListForm.getDomainWhite().trim()
                    .toLowerCase(Locale.ENGLISH);
            if (!BaseCommonUtil.isDomain(domainString)) {
                responseResult(getText("atic.user.domain.invalid"));
                return;
            }
            addDomainWhiteListForm.setDomainWhite(domainString);
            if (gloDomainWhiteListService == null) {
                logger.error("get gloDomainWhiteListService is error");
                responseResult("failure");
                return;
            }
            // Rejects the domain when one more entry would exceed the limit. Example: with 2000
            // stored and the default limit, 2001 > 2000 is rejected; with 1999 stored the domain
            // is accepted.
            if (getDomainWhiteNum() + 1 > limitValue) {

                String[] detailPara = { String.valueOf(limitValue) };
                responseResult(getText(
                        "com.hs.vsm.secservice.neglobal.domainwhitelist.import.over.weight",
                        detailPara));

                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import",

                                "lego.dic.module.neGlobalApp", null, false,

                                "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
                                null);
                return;
            } else {
                addDomainWhiteListForm.setDeviceId(deviceId);
                gloDomainWhiteListService
                        .saveGloDomainWhiteByWhite(addDomainWhiteListForm);

                String[] detailPara = { addDomainWhiteListForm.getDomainWhite() };
                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.button.create.domainwhite",
                                "lego.dic.module.neGlobalApp",
                                aticDevice.getName(),
                                false,
                                "com.hs.vsm.secservice.neglobal.whitelist.domain.oplog.add",
                                detailPara);

                logger.info("add domainWhiteList : "
                        + getcleanedMessage(addDomainWhiteListForm
                                .getDomainWhite()) + " successfully");
                // The domain deploy state is updated only after the save and its log.
                UpdateDeployState.setDomainDeployState(deviceId);
                responseResult("wlsuccess");
                return;
            }
        }
        logger.error("add domain,but device version is error");
        responseResult(getText("atic.user.domain.device.version.error"));

    }

    /**
     * Adds one IP to a device's whitelist. It trims and validates the IP, refuses an IP already in
     * the device's blacklist or whitelist, and applies a shared limit on the blacklist and
     * whitelist sizes; then it saves, logs and updates the bypass deploy state.
     */
    public void saveAddWhiteList() {
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        // The IP is trimmed before validation, and the trimmed value is the one stored.
        addWhiteListForm.setWhitelistIp(addWhiteListForm.getWhitelistIp()
                .trim());
        if (!IPUtil.isIpv4(addWhiteListForm.getWhitelistIp())
                && !IPUtil.isIpv6(addWhiteListForm.getWhitelistIp())) {
            responseResult(getText("atic.user.ip.number.invalid"));
            return;
        }
        // A missing service replies "failure" without returning; the combined guard below skips
        // the rest.
        if (gloBlackListService == null) {
            logger.error("get gloBlackListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService == null) {
            logger.error("get gloWhiteListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService != null && gloBlackListService != null) {
            List<GloWhiteListForm> forms = gloWhiteListService.findExistIp(
                    addWhiteListForm.getWhitelistIp(), deviceId);
            List<GloBlackListForm> bforms = gloBlackListService.findExistIp(
                    addWhiteListForm.getWhitelistIp(), deviceId);
            // An IP already in the blacklist gets the blacklist-exists message, and one already in
            // the whitelist gets the duplicate message.
            if (null != bforms && !bforms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blacklist.exist"));
                return;
            } else {

                if (null != forms && !forms.isEmpty()) {
                    responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));
                    return;
                } else {
                    // 黑名单和白名单的总数限制
                    addWhiteListForm.setDeviceId(deviceId);
                    addWhiteListForm.setDeleteFlag("0");
                    List<GloBlackListInfo> blistNums = gloBlackListService
                            .queryAllBlacklists(Long.parseLong(deviceId));
                    List<GloWhiteListInfo> wlistNums = gloWhiteListService
                            .queryAllWhiteLists(Long.parseLong(deviceId));
                    if (null == aticDeviceService) {
                        logger.error("get aticDeviceService is error");
                        responseResult("failure");
                        return;
                    }
                    AticDevice aticDevice = aticDeviceService
                            .getDeviceByMoid(Long.parseLong(deviceId));
                    // Devices whose version contains one of the five listed substrings, compared
                    // in lower case, have a combined limit of 20000 entries. Other devices,
                    // including a missing one, have a limit of 40960. A null list counts as
                    // absent. Example: on a listed version, 19999 blacklist entries plus 1
                    // whitelist entry reach 20000, and the IP is refused.
                    boolean flag1 = false;
                    if (null != aticDevice) {
                        flag1 = (aticDevice.getVersion()
                                .toLowerCase(Locale.getDefault())
                                .contains("v100r001c00spc500"))
                                || (aticDevice.getVersion()
                                        .toLowerCase(Locale.getDefault())
                                        .contains("v100r001c00spc600"))
                                || (aticDevice.getVersion()
                                        .toLowerCase(Locale.getDefault())
                                        .contains("v100r001c00spc700"))
                                || (aticDevice.getVersion()
                                        .toLowerCase(Locale.getDefault())
                                        .contains("v100r001c00spc800"))
                                || (aticDevice.getVersion()
                                        .toLowerCase(Locale.getDefault())
                                        .contains("v100r001c00spc900"));
                    }
                    if (null != aticDevice && null != aticDevice.getVersion()
                            && flag1) {
                        if (!(null == blistNums && null == wlistNums)) {
                            if (null == blistNums && null != wlistNums) {
                                if (wlistNums.size() >= 20000) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                                    return;
                                }
                            } else if (null != blistNums && null == wlistNums) {
                                if (blistNums.size() >= 20000) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                                    return;
                                }
                            } else if (null != blistNums && null != wlistNums) {
                                if (blistNums.size() + wlistNums.size() >= 20000) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                                    return;
                                }
                            }
                        }
                    } else if (null != blistNums || null != wlistNums) {
                        if (null == blistNums && null != wlistNums) {
                            if (wlistNums.size() >= 40960) {
                                responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                                return;
                            }
                        } else if (null != blistNums && null == wlistNums) {
                            if (blistNums.size() >= 40960) {
                                responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                                return;
                            }
                        } else if (null != blistNums && null != wlistNums) {
                            if (blistNums.size() + wlistNums.size() >= 40960) {
                                responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                                return;
                            }
                        }
                    }

                    // Saved only after every check has passed; the device name in the log is empty
                    // when the device is missing.
                    gloWhiteListService.saveGloWhiteList(addWhiteListForm);
                    String deviceNameStr = EMPTY_VALUE;
                    if (aticDevice != null) {
                        deviceNameStr = aticDevice.getName();
                    }
                    String[] detailPara = { addWhiteListForm.getWhitelistIp() };
                    getOperateLog()
                            .normal("com.hs.vsm.secservice.neglobal.button.create.whitelist",
                                    "lego.dic.module.neGlobalApp",
                                    deviceNameStr,
                                    false,
                                    "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add",
                                    detailPara);

                    logger.info("add IpWhiteList : "
                            + getcleanedMessage(addWhiteListForm
                                    .getWhitelistIp()) + " successfully");
                    UpdateDeployState.setDeployBypassState(deviceId);
                    responseResult("wlsuccess");
                }
            }
        }
    }

    /**
     * Builds two radios for IP entry: key 0 for an IP with mask and key 1 for an IP range.
     */
    private void initIpCreateType() {
        this.maskTypeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO maskTyperadio1 = new RadioGroupVO();
        maskTyperadio1.setKey(IPCREATE_MODE_SINGLE);
        maskTyperadio1.setLabel(getText("atic.user.ip.ipOrMask"));
        maskTypeList.add(maskTyperadio1);

        RadioGroupVO maskTypeRadio2 = new RadioGroupVO();
        maskTypeRadio2.setKey(IPCREATE_MODE_SCROP);
        maskTypeRadio2.setLabel(getText("atic.user.ip.ipScope"));
        maskTypeList.add(maskTypeRadio2);
    }

    /**
     * Adds a CDN proxy range to a device. In mask mode the address must be IPv4, and the range is
     * derived from it; in range mode, startIp and endIp are used as submitted. A range that
     * clashes with a stored one, or a device already holding 256 entries, is refused; otherwise
     * the entry is saved as "UNDEPLOY" and the CDN deploy state is updated.
     */
    public void saveAddCdnIpList() {
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        if (IPCREATE_MODE_SINGLE == addCdnIpListForm.getMaskType()) {
            addCdnIpListForm.setIpAddress(addCdnIpListForm.getIpAddress()
                    .trim());
            if (!IPUtil.isIpv4(addCdnIpListForm.getIpAddress())) {
                responseResult(getText("atic.user.ip.number.invalid"));

                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.button.create.proxyIp",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.proxyIpList.save.failed",
                                null);

                return;
            }

            fillGloBlackListIpForm(addCdnIpListForm);
        }
        if (gloCdnIpListService == null) {
            logger.error("get gloCdnIpListService is error");
            responseResult("failure");
            return;
        }
        if (aticDeviceService == null) {
            logger.error("get aticDeviceService is error");
            responseResult("failure");
            return;
        }
        String deviceNameStr = EMPTY_VALUE;
        String[] detailPara = null;
        // The log detail shows "start-end" for a range and "ip/mask" otherwise.
        if (addCdnIpListForm.getMaskType() == IP_RANGE) {
            detailPara = new String[] { addCdnIpListForm.getStartIp() + "-"
                    + addCdnIpListForm.getEndIp() };
        } else {
            detailPara = new String[] { addCdnIpListForm.getIpAddress() + "/"
                    + addCdnIpListForm.getMask() };
        }
        // The clash lookup uses the start and end addresses, which in mask mode were just derived
        // by fillGloBlackListIpForm.
        List<GloCdnIpListForm> forms = gloCdnIpListService.findExistIp(
                addCdnIpListForm.getStartIp(), addCdnIpListForm.getEndIp(),
                deviceId);
        if (null != forms && !forms.isEmpty()) {
            getOperateLog()
                    .normal("com.hs.vsm.secservice.neglobal.button.create.proxyIp",
                            "lego.dic.module.neGlobalApp",
                            null,
                            false,
                            "com.hs.vsm.secservice.neglobal.proxyIpList.proxyIp.conflict",
                            null);
            responseResult("existInCdnIpList");
            return;
        } else {
            addCdnIpListForm.setDeviceId(Long.valueOf(deviceId));
            addCdnIpListForm.setDeleteFlag(false);
            addCdnIpListForm.setDeployState("UNDEPLOY");
            int cdnIpNum = gloCdnIpListService.queryCountCdnIpByDeviceId(Long
                    .valueOf(deviceId));
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                    .parseLong(deviceId));
            deviceNameStr = aticDevice.getName();

            // Example: 255 stored entries allow one more; at 256 the request gets "toMuch" and a
            // failed-operation log.
            if (cdnIpNum >= 256) {
                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.button.create.proxyIp",
                                "lego.dic.module.neGlobalApp",
                                deviceNameStr,
                                false,
                                "com.hs.vsm.secservice.neglobal.proxyIpList.import.all.num.max.value",
                                detailPara);
                responseResult("toMuch");
                return;
            }

            gloCdnIpListService.saveGloCdnIpList(addCdnIpListForm);

            getOperateLog()
                    .normal("com.hs.vsm.secservice.neglobal.button.create.proxyIp",
                            "lego.dic.module.neGlobalApp",
                            deviceNameStr,
                            false,
                            "com.hs.vsm.secservice.neglobal.proxyIpList.ip.oplog.add",
                            detailPara);

            logger.info("add proxyIpList : "
                    + getcleanedMessage(addCdnIpListForm.getStartIp() + "-"
                            + addCdnIpListForm.getEndIp()) + " successfully");
            UpdateDeployState.setDeployCdnIplistState(deviceId);
            responseResult("success");
            return;
        }
    }

    /**
     * 保存添加黑名单 .
     */
    public void saveAddBlackList() {
        // Adds one IP to a device's blacklist, following the flow of saveAddWhiteList with the
        // clash messages swapped: an IP already in the blacklist gets the duplicate message, and
        // one in the whitelist gets the whitelist message. Each refusal also writes an operation
        // log.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        addBlackListForm.setBlacklistIp(addBlackListForm.getBlacklistIp()
                .trim());
        if (!IPUtil.isIpv4(addBlackListForm.getBlacklistIp())
                && !IPUtil.isIpv6(addBlackListForm.getBlacklistIp())) {
            responseResult(getText("atic.user.ip.number.invalid"));
            getOperateLog()
                    .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                            "lego.dic.module.neGlobalApp", null, false,
                            "com.hs.vsm.secservice.neglobal.import.all.num.max.value.failed",
                            null);
            return;
        }
        if (gloBlackListService == null) {
            logger.error("get gloBlackListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService == null) {
            logger.error("get gloWhiteListService is error");
            responseResult("failure");
        }

        if (aticDeviceService == null) {
            logger.error("get aticDeviceService is error");
            responseResult("failure");
        }
        if (gloBlackListService != null && gloWhiteListService != null) {
            List<GloBlackListForm> forms = gloBlackListService.findExistIp(
                    addBlackListForm.getBlacklistIp(), deviceId);
            List<GloWhiteListForm> wforms = gloWhiteListService.findExistIp(
                    addBlackListForm.getBlacklistIp(), deviceId);
            if (null != forms && !forms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));

                getOperateLog()
                        .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.blackandwhite.exist",
                                null);

                return;
            } else {

                if (null != wforms && !wforms.isEmpty()) {
                    responseResult(getText("com.hs.vsm.secservice.neglobal.whitelist.exist"));

                    getOperateLog()
                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                    "lego.dic.module.neGlobalApp", null,
                                    false,
                                    "com.hs.vsm.secservice.neglobal.whitelist.exist",
                                    null);

                    return;
                } else {
                    // 黑名单和白名单的总数限制
                    addBlackListForm.setDeviceId(deviceId);
                    addBlackListForm.setDeleteFlag("0");
                    String[] detailPara = { addBlackListForm.getBlacklistIp() };
                    List<GloBlackListInfo> blistNums = gloBlackListService
                            .queryAllBlacklists(Long.valueOf(deviceId));
                    List<GloWhiteListInfo> wlistNums = gloWhiteListService
                            .queryAllWhiteLists(Long.valueOf(deviceId));
                    // The device must exist, because its version and name are read without a null
                    // check.
                    AticDevice aticDevice = aticDeviceService
                            .getDeviceByMoid(Long.parseLong(deviceId));

                    // A version that matches either flag gets a combined blacklist and whitelist
                    // limit of 20000; other versions get 40960. Example: on another version, 40959
                    // blacklist entries plus 1 whitelist entry reach 40960, and the IP is refused.
                    boolean flag1 = (aticDevice.getVersion()
                            .toLowerCase(Locale.getDefault())
                            .contains("v100r001c00spc500"))
                            || (aticDevice.getVersion()
                                    .toLowerCase(Locale.getDefault())
                                    .contains("v100r001c00spc600"))
                            || (aticDevice.getVersion()
                                    .toLowerCase(Locale.getDefault())
                                    .contains("v100r001c00spc700"));
                    boolean flag2 = (aticDevice.getVersion()
                            .toLowerCase(Locale.getDefault())
                            .contains("v100r001c00spc700"))
                            || (aticDevice.getVersion()
                                    .toLowerCase(Locale.getDefault())
                                    .contains("v100r001c00spc800"));
                    String deviceNameStr = EMPTY_VALUE;
                    deviceNameStr = aticDevice.getName();

                    if (null != aticDevice.getVersion() && (flag1 || flag2)) {
                        if (!(null == blistNums && null == wlistNums)) {
                            if (null == blistNums && null != wlistNums) {
                                if (wlistNums.size() >= 20000) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                                    getOperateLog()
                                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                                    "lego.dic.module.neGlobalApp",
                                                    deviceNameStr,
                                                    false,
                                                    "com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1",
                                                    detailPara);
                                    return;
                                }
                            } else if (null != blistNums && null == wlistNums) {
                                if (blistNums.size() >= 20000) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                                    getOperateLog()
                                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                                    "lego.dic.module.neGlobalApp",
                                                    deviceNameStr,
                                                    false,
                                                    "com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1",
                                                    detailPara);
                                    return;
                                }
                            } else if (null != blistNums && null != wlistNums) {
                                if (blistNums.size() + wlistNums.size() >= 20000) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1"));
                                    getOperateLog()
                                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                                    "lego.dic.module.neGlobalApp",
                                                    deviceNameStr,
                                                    false,
                                                    "com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1",
                                                    detailPara);
                                    return;
                                }
                            }
                        }
                    } else {
                        // When both lists are null, no limit applies.
                        if (null == blistNums && null == wlistNums) {
                        } else {
                            if (null == blistNums && null != wlistNums) {
                                if (wlistNums.size() >= 40960) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                                    getOperateLog()
                                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                                    "lego.dic.module.neGlobalApp",
                                                    deviceNameStr,
                                                    false,
                                                    "com.hs.vsm.secservice.neglobal.import.all.num.max.value",
                                                    detailPara);
                                    return;
                                }
                            } else if (null != blistNums && null == wlistNums) {
                                if (blistNums.size() >= 40960) {
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                                    getOperateLog()
                                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                                    "lego.dic.module.neGlobalApp",
                                                    deviceNameStr,
                                                    false,
                                                    "com.hs.vsm.secservice.neglobal.import.all.num.max.value",
                                                    detailPara);
                                    return;
                                }
                            } else if (null != blistNums && null != wlistNums) {
                                if (blistNums.size() + wlistNums.size() >= 40960) {

                                    getOperateLog()
                                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                                    "lego.dic.module.neGlobalApp",
                                                    deviceNameStr,
                                                    false,
                                                    "com.hs.vsm.secservice.neglobal.import.all.num.max.value",
                                                    detailPara);

                                    logger.info("add IpBlackList : "
                                            + getcleanedMessage(addBlackListForm
                                                    .getBlacklistIp())
                                            + " successfully");
                                    responseResult(getText("com.hs.vsm.secservice.neglobal.import.all.num.max.value"));
                                    return;
                                }
                            }
                        }
                    }

                    // Saved only after every check has passed, then logged, and the blacklist
                    // deploy state is updated.
                    gloBlackListService.saveGloBlackList(addBlackListForm);

                    getOperateLog()
                            .normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                    "lego.dic.module.neGlobalApp",
                                    deviceNameStr,
                                    false,
                                    "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add",
                                    detailPara);

                    logger.info("add IpBlackList : "
                            + getcleanedMessage(addBlackListForm
                                    .getBlacklistIp()) + " successfully");
                    UpdateDeployState.setDeployBlistState(deviceId);
                    responseResult("success");
                }
            }
        }
    }

    /**
     * Replaces carriage returns and line feeds with "_", so user text written to the log cannot
     * start a new log line; null gives "".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_');
        message = message.replace('\r', '_');
        return message;
    }

    /**
     * For IP_AND_MASK forms, the start and end addresses come from IPUtil.getSubnetRange for the
     * entered address and mask. For any other type, the mask field is set to the IP_RANGE value.
     */
    private void fillGloBlackListIpForm(GloCdnIpListForm form) {
        if (form != null && form.getMaskType() == IP_AND_MASK) {
            // 1.生成开始ip和结束ip
            int mask = form.getMask();
            String startIp = getMaskStartIp(form.getIpAddress(), mask);
            String endIp = getMaskEndIp(form.getIpAddress(), mask);
            form.setStartIp(startIp);
            form.setEndIp(endIp);
        } else if (null != form) {
            form.setMask(IP_RANGE);
        }
    }

    /**
     * Deletes the selected CDN entries: ids give the targets and blacklistIps, at the same index,
     * their names, so blacklistIps must be bound with at least as many entries. The batch result
     * goes into the inherited batchOperationResult and is written by bathResult, after which the
     * CDN deploy state is updated.
     */
    public void batchDeleteCdnIp() {
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        getOperateLog()
                .info("com.hs.vsm.secservice.neglobal.button.delete.proxyIpList",
                        "lego.dic.module.neGlobalApp");

        // Without ids a parameter error is thrown, after the operation log entry above was already
        // written.
        if (null == ids) {
            logger.error("id is null");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        if (null != gloCdnIpListService) {
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            for (int i = 0; i < ids.length; i++) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(ids[i]);
                bo.setTargetName(blacklistIps[i]);
                batchOpList.add(bo);
            }

            batchOperationResult = gloCdnIpListService
                    .batchDelGloCdnIpList(batchOpList);
            StringBuffer names = new StringBuffer();
            // The names in the log come from the service's result, not from the submitted arrays.
            for (BatchOperation bo : batchOperationResult.getResult()) {
                names.append(bo.getTargetName()).append(',');
            }
            logger.info("delete ipBlackList : "
                    + getcleanedMessage(names.toString()));
        }
        bathResult(batchOperationResult);
        UpdateDeployState.setDeployCdnIplistState(deviceId);
    }

    /**
     * delete cdnIplist by device.
     */
    public void deleteAllCdnIpList() {
        // Deletes every CDN entry of the device. A failing delete logs a failed operation and
        // throws error 731047; a missing service also logs and throws.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        if (null != aticDeviceService && null != gloCdnIpListService) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                    .parseLong(deviceId));
            deviceName = aticDevice.getName();

            try {
                gloCdnIpListService.delAllGloCdnIpList(deviceId);
            } catch (Exception e) {
                logger.error("delete all blacklist is failed");
                getOperateLog()
                        .info("com.hs.vsm.secservice.neglobal.button.delete.allblacklist",
                                "lego.dic.module.neGlobalApp",
                                deviceName,
                                true,
                                "com.hs.vsm.secservice.neglobal.proxyIpList.ip.oplog.del.allproxyIp.fail",
                                null);

                throw new LegoCheckedException(731047L);
            }

            logger.info("delete AllIpBlackList by Device: " + deviceName);
            getOperateLog()
                    .info("com.hs.vsm.secservice.neglobal.button.delete.all.proxyIpList",
                            "lego.dic.module.neGlobalApp",
                            deviceName,
                            false,
                            "com.hs.vsm.secservice.neglobal.proxyIpList.ip.oplog.del.allproxyIplist",
                            new String[] { deviceName });

            responseResult("success");

            UpdateDeployState.setDeployCdnIplistState(deviceId);
        } else {
            logger.error("get aticDeviceService or gloBlackListService is error");
            getOperateLog()
                    .info("com.hs.vsm.secservice.neglobal.button.delete.all.proxyIpList",
                            "lego.dic.module.neGlobalApp",
                            deviceName,
                            true,
                            "com.hs.vsm.secservice.neglobal.proxyIpList.ip.oplog.del.allproxyIp.fail",
                            null);

            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
    }

    /**
     * handle GloBlackList batch delete.
     */
    public void deleteBlackList() {
        // Deletes the selected blacklist entries. ids and blacklistIps must both be bound and
        // paired by index, or a parameter error is thrown.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);
        getOperateLog()
                .info("com.hs.vsm.secservice.neglobal.button.delete.blacklist",
                        "lego.dic.module.neGlobalApp");
        if (null != ids && null != blacklistIps) {
            if (null != gloBlackListService) {
                List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                for (int i = 0; i < ids.length; i++) {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(ids[i]);
                    bo.setTargetName(blacklistIps[i]);
                    batchOpList.add(bo);
                }

                batchOperationResult = gloBlackListService
                        .batchDelGloBlackList(batchOpList);
                StringBuffer names = new StringBuffer();
                for (BatchOperation bo : batchOperationResult.getResult()) {
                    names.append(bo.getTargetName()).append(',');
                }

                logger.info("delete ipBlackList : "
                        + getcleanedMessage(names.toString()));
            }
            bathResult(batchOperationResult);
            UpdateDeployState.setDeployBlistState(deviceId);
        } else {
            logger.error("id or blacklistIps is null");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
    }

    /**
     * delete blacklist by device.
     */
    public void deleteAllBlackList() {
        // Deletes all blacklist entries of the device and keeps the device name in deviceName for
        // the logs; failures log and throw error 731047.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        if (null != aticDeviceService && null != gloBlackListService) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                    .parseLong(deviceId));
            deviceName = aticDevice.getName();
            try {
                gloBlackListService.batchDelAllGloBlackList2(deviceId);
            } catch (Exception e) {
                logger.error("delete all blacklist is failed");
                getOperateLog()
                        .info("com.hs.vsm.secservice.neglobal.button.delete.allblacklist",
                                "lego.dic.module.neGlobalApp",
                                deviceName,
                                true,
                                "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist",
                                null);

                throw new LegoCheckedException(731047L);
            }

            logger.info("delete AllIpBlackList by Device: " + deviceName);
            getOperateLog()
                    .info("com.hs.vsm.secservice.neglobal.button.delete.allblacklist",
                            "lego.dic.module.neGlobalApp",
                            deviceName,
                            false,
                            "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist",
                            new String[] { deviceName });

            responseResult("success");

            UpdateDeployState.setDeployBlistState(deviceId);
        } else {
            logger.error("get aticDeviceService or gloBlackListService is error");
            getOperateLog()
                    .info("com.hs.vsm.secservice.neglobal.button.delete.allblacklist",
                            "lego.dic.module.neGlobalApp",
                            deviceName,
                            true,
                            "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist",
                            null);

            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
    }

    /**
     * delete whitedomainlist.
     */
    public void deleteWhiteDomainList() {
        // Deletes the selected domain whitelist entries paired from dwids and domainWhites.
        // Without the service, nothing is written in reply.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        getOperateLog()
                .info("com.hs.vsm.secservice.neglobal.button.delete.domainwhite",
                        "lego.dic.module.neGlobalApp");

        if (null != dwids && null != domainWhites) {
            if (null != gloDomainWhiteListService) {
                List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                int numIds = dwids.length;
                for (int i = 0; i < numIds; i++) {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(dwids[i]);
                    bo.setTargetName(domainWhites[i]);
                    batchOpList.add(bo);
                }

                batchOperationResult = gloDomainWhiteListService
                        .batchDelGloDomainWhiteList(batchOpList);
                StringBuffer names = new StringBuffer();
                for (BatchOperation bo : batchOperationResult.getResult()) {
                    names.append(bo.getTargetName()).append(',');
                }

                logger.info("delete domainWhiteList : "
                        + getcleanedMessage(names.toString()));
                bathResult(batchOperationResult);
                UpdateDeployState.setDomainDeployState(deviceId);
            }
        } else {
            logger.error("dwids or domainWhites is null");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
    }

    /**
     * delete whitelist.
     */
    public void deleteWhiteList() {
        // Deletes the selected whitelist entries paired from wids and whitelistIps. Without the
        // service, nothing is written in reply.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        getOperateLog()
                .info("com.hs.vsm.secservice.neglobal.button.delete.whitelist",
                        "lego.dic.module.neGlobalApp");

        if (null != wids && null != whitelistIps) {
            if (null != gloWhiteListService) {
                List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
                for (int i = 0; i < wids.length; i++) {
                    BatchOperation bo = new BatchOperation();
                    bo.setTargetId(wids[i]);
                    bo.setTargetName(whitelistIps[i]);
                    batchOpList.add(bo);
                }

                batchOperationResult = gloWhiteListService
                        .batchDelGloWhiteList(batchOpList);
                StringBuffer names = new StringBuffer();
                for (BatchOperation bo : batchOperationResult.getResult()) {
                    names.append(bo.getTargetName()).append(',');
                }

                logger.info("delete ipWhiteList : "
                        + getcleanedMessage(names.toString()));
                bathResult(batchOperationResult);
                UpdateDeployState.setDeployBypassState(deviceId);
            }
        } else {
            logger.error("id or whitelistIps is null");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
    }

    /**
     * delete whitedomainList by device.
     */
    public void deleteAllDomainWhiteList() {
        // Deletes all domain whitelist entries of the device. The deploy state is updated only
        // when the batch result reports at least one entry, so clearing an empty list leaves the
        // state as it was.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        if (null != aticDeviceService && null != gloDomainWhiteListService) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                    .parseLong(deviceId));
            String dName = aticDevice.getName();

            BatchOperationResult bt = null;
            try {
                bt = gloDomainWhiteListService.delAllGloWhiteList(deviceId);
            } catch (Exception e) {
                logger.error("delete all domainWhitelist is failed");
                getOperateLog()
                        .info("com.hs.vsm.secservice.neglobal.button.delete.alldomainwhitelist",
                                "lego.dic.module.neGlobalApp",
                                dName,
                                false,
                                "com.hs.vsm.secservice.neglobal.domain.oplog.del.alldomainwhite",
                                null);

                throw new LegoCheckedException(731048L);
            }

            logger.info("delete AllDomainWhiteList by Device: " + dName);
            getOperateLog()
                    .info("com.hs.vsm.secservice.neglobal.button.delete.alldomainwhitelist",
                            "lego.dic.module.neGlobalApp",
                            dName,
                            false,
                            "com.hs.vsm.secservice.neglobal.domain.oplog.del.alldomainwhite",
                            new String[] { dName });

            responseResult("success");

            if (bt.getTotalCount() > 0) {
                UpdateDeployState.setDomainDeployState(deviceId);
            }
        } else {
            logger.error("get aticDeviceService or gloDomainWhiteListService is error");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
    }

    /**
     * delete whitelist by device.
     */
    public void deleteAllWhiteList() {
        // Deletes all whitelist entries of the device; failures log and throw error 731048.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        if (null != aticDeviceService && null != gloWhiteListService) {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                    .parseLong(deviceId));
            deviceName = aticDevice.getName();

            try {
                gloWhiteListService.batchDelAllGloWhiteList2(deviceId);
            } catch (Exception e) {
                logger.error("delete all whitelist is failed");
                getOperateLog()
                        .info("com.hs.vsm.secservice.neglobal.button.delete.allwhitelist",
                                "lego.dic.module.neGlobalApp",
                                deviceName,
                                false,
                                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist",
                                null);

                throw new LegoCheckedException(731048L);
            }

            logger.info("delete AllIpWhiteList by Device: " + deviceName);
            getOperateLog()
                    .info("com.hs.vsm.secservice.neglobal.button.delete.allwhitelist",
                            "lego.dic.module.neGlobalApp",
                            deviceName,
                            false,
                            "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist",
                            new String[] { deviceName });

            responseResult("success");
            UpdateDeployState.setDeployBypassState(deviceId);
        } else {
            logger.error("get aticDeviceService or gloWhiteListService is null");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }
    }

    /**
     * 进入清洗黑白名单页面.
     * 
     * @return success
     */
    public String blackAndWhiteTab() {
        // Only logs and selects the black-and-white list page.
        logger.info("enter blackAndWhiteTab");
        logger.info("leave blackAndWhiteTab");
        return "success";
    }

    /**
     * 进入审计黑白名单页面.
     * 
     * @return success
     */
    public String domainAuditTab() {
        // Only logs and selects the domain audit page.
        logger.info(" domainAuditTab");
        return "success";
    }

    /**
     * show GloBlackList by pages.
     * 
     * @return list or listNew
     */
    public String showBlackList() {
        // Lists one page of blacklist entries. Devices that pass CommonUtil's version check use
        // queryByPageNew and the "listNew" page with blacklistIpForms. Others use queryByPage and
        // the "list" page, with each IP passed through IPUtil4Atic.compressIP for display. A blank
        // deviceId sends an empty list to the rights check and then throws on parsing.
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else if (StringUtils.isNotBlank(deviceId)) {
            moIDList.add(Long.parseLong(deviceId.trim()));
        }
        BisUtil.checkUserSecurity(moIDList);

        Paging page;
        if (CommonUtil.isV5R1C20OrAfterVersion(Long.parseLong(deviceId.trim()))) {
            page = gloBlackListService.queryByPageNew(createQueryMap(),
                    getStart(), getPageSize());
            blacklistIpForms = page.getData();
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            setTotal(page.getCount());
            return "listNew";
        } else {
            page = gloBlackListService.queryByPage(createQueryMap(), getStart(),
                    getPageSize());
            gloBlackListFormList = page.getData();

            for (GloBlackListForm form : gloBlackListFormList) {
                form.setBlacklistIp(IPUtil4Atic.compressIP(form
                        .getBlacklistIp()));
            }
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            setTotal(page.getCount());
            return "list";
        }
    }

    /**
     * 展示域名白名单 .
     * 
     * @return domainlist
     */
    public String showWhiteDomainList() {
        // Lists one page of domain whitelist entries for the first id in deviceId.
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else if (StringUtils.isNotBlank(deviceId)) {
            moIDList.add(Long.parseLong(deviceId.trim()));
        }
        BisUtil.checkUserSecurity(moIDList);

        Paging page;
        page = gloDomainWhiteListService.queryByPage(
                createQueryMapeDomainWhite(), getStart(), getPageSize());
        gloDomainWhiteListFormList = page.getData();
        getSession().setAttribute("pageSize", getPageSize());
        getSession().setAttribute("start", getStart());
        setTotal(page.getCount());
        return "domainlist";
    }

    /**
     * Builds the domain query with the filter trimmed and lower-cased, matching how
     * saveAddWhiteDomainList stores domains.
     */
    private Map<String, String> createQueryMapeDomainWhite() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != domainWhite && !domainWhite.trim().equals(EMPTY_VALUE)) {
            queryMap.put("domainWhite", domainWhite.trim()
                    .toLowerCase(Locale.ENGLISH));
        }
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put(SORT_NAME, sortField);
        queryMap.put(SORT_TYPE, sortType);
        return queryMap;
    }

    /**
     * 展示白名单.
     * 
     * @return list or listNew
     */
    public String showWhiteList() {
        // Mirrors showBlackList for the whitelist.
        List<Long> moIDList = new ArrayList<Long>();
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
            moIDList.add(Long.parseLong(deviceId.trim()));
        } else if (StringUtils.isNotBlank(deviceId)) {
            moIDList.add(Long.parseLong(deviceId.trim()));
        }
        BisUtil.checkUserSecurity(moIDList);

        Paging page;
        if (CommonUtil.isV5R1C20OrAfterVersion(Long.parseLong(deviceId.trim()))) {
            page = gloWhiteListService.queryByPageNew(createQueryMapWhite(),
                    getStart(), getPageSize());
            whitelistIpForms = page.getData();
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            setTotal(page.getCount());
            return "listNew";
        } else {
            page = gloWhiteListService.queryByPage(createQueryMapWhite(),
                    getStart(), getPageSize());
            gloWhiteListFormList = page.getData();
            for (GloWhiteListForm form : gloWhiteListFormList) {
                form.setWhitelistIp(IPUtil4Atic.compressIP(form
                        .getWhitelistIp()));
            }
            getSession().setAttribute("pageSize", getPageSize());
            getSession().setAttribute("start", getStart());
            setTotal(page.getCount());
            return "list";
        }
    }

    /**
     * Builds the whitelist query from a trimmed IP filter, the first id of deviceId and the sort
     * keys.
     */
    private Map<String, String> createQueryMapWhite() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != whitelistIp && !whitelistIp.trim().equals(EMPTY_VALUE)) {
            queryMap.put("whitelistIp", whitelistIp.trim());
        }
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put(SORT_NAME, sortField);
        queryMap.put(SORT_TYPE, sortType);
        return queryMap;
    }

    /**
     * edit whitelist.
     * 
     * @return edit
     */
    public String editWhiteList() {
        return "edit";
    }

    /**
     * save WhiteList edit.
     */
    public void saveEditWhiteList() {

        // Changes the IP of whitelist entry wid, mirroring saveEditBlackList: IP format, rights
        // over the stored and submitted devices, clashes with another whitelist entry and with the
        // blacklist, then the edit, the log and the bypass deploy-state update.
        if (!IPUtil.isIpv4(whitelistIp) && !IPUtil.isIpv6(whitelistIp)) {
            responseResult(getText("atic.user.ip.number.invalid"));
            return;
        }
        if (gloBlackListService == null) {
            logger.error("get gloBlackListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService == null) {
            logger.error("get gloWhiteListService is error");
            responseResult("failure");
        }
        if (gloWhiteListService != null && gloBlackListService != null) {
            List<Long> ownerDeviceList = new ArrayList<Long>();
            List<GloWhiteListForm> existList = gloWhiteListService
                    .getByIds(String.valueOf(wid));
            if (null != existList) {
                for (GloWhiteListForm existForm : existList) {
                    if (StringUtils.isNotBlank(existForm.getDeviceId())) {
                        ownerDeviceList.add(Long.parseLong(existForm
                                .getDeviceId().trim()));
                    }
                }
            }
            if (StringUtils.isNotBlank(deviceId)) {
                ownerDeviceList.add(Long.parseLong(deviceId.trim()));
            }
            BisUtil.checkUserSecurity(ownerDeviceList);

            List<GloWhiteListForm> forms = gloWhiteListService
                    .findEditExistIp(whitelistIp, wid);
            List<GloBlackListForm> bforms = gloBlackListService
                    .findEditExistIp(whitelistIp, wid);
            // A clash in the whitelist gets the duplicate message, and one in the blacklist gets
            // the blacklist-exists message.
            if (null != forms && !forms.isEmpty()) {
                responseResult(getText("com.hs.vsm.secservice.neglobal.blackandwhite.exist"));
                return;
            } else {
                if (null != bforms && !bforms.isEmpty()) {
                    responseResult(getText("com.hs.vsm.secservice.neglobal.blacklist.exist"));
                    return;
                } else {
                    if (null == editWhiteListForm) {
                        editWhiteListForm = new GloWhiteListForm();
                    }
                    editWhiteListForm.setWhitelistIp(whitelistIp);
                    editWhiteListForm.setWid(wid);
                    editWhiteListForm.setDeviceId(deviceId);
                    gloWhiteListService.editGloWhiteList(editWhiteListForm);
                    // Reloads the entry to read its device id; an empty result leaves deviceID
                    // empty, and parsing throws.
                    List<GloWhiteListForm> gloList = gloWhiteListService
                            .getByIds(String.valueOf(editWhiteListForm.getWid()));
                    String deviceID = EMPTY_VALUE;
                    String deviceNameStr = EMPTY_VALUE;
                    Iterator<GloWhiteListForm> iterator = gloList.iterator();
                    if (iterator.hasNext()) {
                        deviceID = iterator.next().getDeviceId();
                    }
                    if (aticDeviceService == null) {
                        logger.error("get aticDeviceService is error");
                        responseResult("failure");
                    } else {
                        AticDevice aticDevice = aticDeviceService
                                .getDeviceByMoid(Long.parseLong(deviceID));
                        deviceNameStr = aticDevice.getName();
                        String[] detailPara = { editWhiteListForm
                                .getWhitelistIp() };

                        getOperateLog()
                                .normal("com.hs.vsm.secservice.neglobal.button.modify",
                                        "lego.dic.module.neGlobalApp",
                                        deviceNameStr,
                                        false,
                                        "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.edit",
                                        detailPara);

                        logger.info("edit ipWhiteList : "
                                + getcleanedMessage(editWhiteListForm
                                        .getWhitelistIp()) + " successfully");
                        UpdateDeployState.setDeployBypassState(deviceID);
                        responseResult("success");
                    }
                }
            }
        }
    }

    /**
     * 查看部分下发详情.
     * 
     * @return success
     */
    public String viewPartDeploy() {

        // Loads the device's deploy record and lets assemblePartList list the settings that are
        // only partly deployed.
        logger.info("entry viewPartDeploy query");

        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.parseLong(deviceId));
        BisUtil.checkUserSecurity(deviceList);

        FWDefenceAbnormalForm fwdeForm = iFWDefenceAbnormalService
                .queryByDeviceId(Long.parseLong(deviceId));
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long
                .parseLong(deviceId));

        fwdeForm.setDeviceName(aticDevice.getName());
        assemblePartList(fwdeForm);

        logger.info("leave viewPartDeploy query");

        return "success";

    }

    /**
     * Builds a fresh list of up to six rows in a fixed order. The attack-defence row appears when
     * the current and deployed CRC strings differ; each other row appears when its deploy state
     * equals "PART_DEPLOY". The record's CRC and state values must be non-null, or the comparisons
     * throw.
     */
    private void assemblePartList(FWDefenceAbnormalForm fwdeForm) {
        deployPartDataList = new ArrayList<GlobalDeployStatus>();
        // 异常防御
        GlobalDeployStatus status1 = new GlobalDeployStatus();
        status1.setId(1L);
        status1.setDeviceId(fwdeForm.getDeviceId());
        status1.setDeviceName(fwdeForm.getDeviceName());
        status1.setItemName(getText("com.hs.vsm.secservice.neglobal.abnormal.title"));
        if (!fwdeForm.getCurrentCrc().equals(fwdeForm.getDeployedCrc())) {
            status1.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.attackdefence.modify"));
        }

        // CDN网络代理IP
        GlobalDeployStatus status2 = new GlobalDeployStatus();
        status2.setId(2L);
        status2.setDeviceId(fwdeForm.getDeviceId());
        status2.setDeviceName(fwdeForm.getDeviceName());
        status2.setItemName(getText("com.hs.vsm.secservice.neglobal.proxyIpList"));
        if (!"".equals(fwdeForm.getProxyIpDeployState())
                && fwdeForm.getProxyIpDeployState().equals(
                        "PART_DEPLOY")) {
            status2.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.proxyIpList.modify"));
        }

        // 黑名单
        GlobalDeployStatus status3 = new GlobalDeployStatus();
        status3.setId(3L);
        status3.setDeviceId(fwdeForm.getDeviceId());
        status3.setDeviceName(fwdeForm.getDeviceName());
        status3.setItemName(getText("com.hs.vsm.secservice.neglobal.blacklist"));
        if (!"".equals(fwdeForm.getBlistDeployState())
                && fwdeForm.getBlistDeployState().equals(
                        "PART_DEPLOY")) {
            status3.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.blacklist.modify"));
        }

        // 白名单
        GlobalDeployStatus status4 = new GlobalDeployStatus();
        status4.setId(4L);
        status4.setDeviceId(fwdeForm.getDeviceId());
        status4.setDeviceName(fwdeForm.getDeviceName());
        status4.setItemName(getText("com.hs.vsm.secservice.neglobal.bypass"));
        if (!"".equals(fwdeForm.getBypassDeployState())
                && fwdeForm.getBypassDeployState().equals(
                        "PART_DEPLOY")) {
            status4.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.whitelist.modify"));
        }

        // 域名
        GlobalDeployStatus status5 = new GlobalDeployStatus();
        status5.setId(5L);
        status5.setDeviceId(fwdeForm.getDeviceId());
        status5.setDeviceName(fwdeForm.getDeviceName());
        status5.setItemName(getText("com.hs.vsm.secservice.neglobal.domainaudit.domain.whitelist"));
        if (!"".equals(fwdeForm.getDomainDeployState())
                && fwdeForm.getDomainDeployState().equals(
                        "PART_DEPLOY")) {
            status5.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.domainwhitelist.modify"));
        }


        // 过滤器
        GlobalDeployStatus status6 = new GlobalDeployStatus();
        status6.setId(6L);
        status6.setDeviceId(fwdeForm.getDeviceId());
        status6.setDeviceName(fwdeForm.getDeviceName());
        status6.setItemName(getText("com.hs.vsm.secservice.ddos.filter"));
        if (!"".equals(fwdeForm.getFilterDeployState())
                && fwdeForm.getFilterDeployState().equals(
                        "PART_DEPLOY")) {
            status6.setModifyDetail(getText("com.hs.vsm.secservice.neglobal.deploy.filter.modify"));
        }


        // Only rows that carry a change text are added.
        if (null != status1.getModifyDetail()) {
            deployPartDataList.add(status1);
        }
        if (null != status2.getModifyDetail()) {
            deployPartDataList.add(status2);
        }
        if (null != status3.getModifyDetail()) {
            deployPartDataList.add(status3);
        }
        if (null != status4.getModifyDetail()) {
            deployPartDataList.add(status4);
        }
        if (null != status5.getModifyDetail()) {
            deployPartDataList.add(status5);
        }
        if (null != status6.getModifyDetail()) {
            deployPartDataList.add(status6);
        }
    }

    /**
     * Builds the blacklist query from a trimmed IP filter, the first id of deviceId and the sort
     * keys.
     */
    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (null != blacklistIp && !blacklistIp.trim().equals(EMPTY_VALUE)) {
            queryMap.put("blacklistIp", blacklistIp.trim());
        }
        if (deviceId.contains(",")) {
            String[] getDeviceId = deviceId.split(",");
            deviceId = getDeviceId[0];
        }
        if (null != deviceId) {
            queryMap.put("deviceId", deviceId);
        }
        queryMap.put(SORT_NAME, sortField);
        queryMap.put(SORT_TYPE, sortType);
        return queryMap;
    }

    /**
     * 进入IP定位开关页面.
     * 
     * @return success
     */
    public String switchState() {
        // Only logs and selects the IP location switch page.
        logger.info("enter location switchState");
        return "success";
    }

    /**
     * 显示IP定位下发结果.
     * 
     * @return success
     */
    @SuppressWarnings("unchecked")
    public String viewSwitchResult() {
        // Shows the per-device result that startIpLocation or stopIpLocation left in the session.
        // "--" means success; any other value is kept as the error key. The attribute is not
        // removed, so the page can be reloaded.
        Map<Long, String> switchResult = (Map<Long, String>) this
                .getSession().getAttribute("switchResult");
        if (switchResult != null) {
            abnormalMsgList = new ArrayList<GlobalDevice>();

            for (Map.Entry<Long, String> entry : switchResult.entrySet()) {
                GlobalDevice deviceEntry = new GlobalDevice();
                AticDevice firewall = aticDeviceService
                        .getDeviceByMoid(entry.getKey());
                deviceEntry.setDeviceName(firewall.getName());
                deviceEntry.setDeviceIP(firewall.getIpAddress());
                deviceEntry.setErrorMsgKey(entry.getValue());
                if ("--".equals(entry.getValue())) {
                    deviceEntry.setDeployState("true");
                } else {
                    deviceEntry.setDeployState("false");
                }
                abnormalMsgList.add(deviceEntry);
            }
        }
        return "success";
    }

    /**
     * 开始下发IP定位配置.
     */
    @SuppressWarnings("unchecked")
    public void startIpLocation() {
        // Sends the IP location start command to every device in selectedDeviceIds. Empty pieces
        // are skipped, so "3;;5" gives devices 3 and 5. When the service throws
        // LegoCheckedException, every device is given "lego.err.630005". The map is stored in the
        // "switchResult" session attribute for viewSwitchResult, and nothing is written in reply.
        logger.info("enter startIpLocation");
        String deviceIds = getSelectedDeviceIds();
        String[] deviceIdList = deviceIds.split(";");
        List<Long> devices = new ArrayList<Long>();
        for (int i = 0; i < deviceIdList.length; i++) {
            if (!"".equals(deviceIdList[i])) {
                devices.add(Long.valueOf(deviceIdList[i]));
            }
        }

        List<Long> moIDList = new ArrayList<Long>();
        moIDList.addAll(devices);
        // Rights are checked for all listed devices before any command is sent.
        BisUtil.checkUserSecurity(moIDList);

        User currentUser = (User) this.getSession().getAttribute(
                "currentUser");
        Map<Long, String> errorDetail = new HashMap<Long, String>();
        try {
            errorDetail = iFWDefenceAbnormalService.startLocationCmd(devices,
                    currentUser);
        } catch (LegoCheckedException e) {
            logger.error(e);
            String startErrorMsgKey = "lego.err.630005";
            for (Long device : devices) {
                errorDetail.put(device, startErrorMsgKey);
            }
        }
        this.getSession().setAttribute("switchResult", errorDetail);
        logger.info("leave startIpLocation");
    }

    /**
     * 停止下发IP定位配置.
     */
    @SuppressWarnings("unchecked")
    public void stopIpLocation() {
        // Works like startIpLocation but sends the stop command; the result also goes into
        // "switchResult".
        logger.info("enter stopIpLocation");
        String deviceIds = getSelectedDeviceIds();
        String[] deviceIdList = deviceIds.split(";");
        List<Long> devices = new ArrayList<Long>();
        for (int i = 0; i < deviceIdList.length; i++) {
            if (!"".equals(deviceIdList[i])) {
                devices.add(Long.valueOf(deviceIdList[i]));
            }
        }

        List<Long> moIDList = new ArrayList<Long>();
        moIDList.addAll(devices);
        BisUtil.checkUserSecurity(moIDList);

        User currentUser = (User) this.getSession().getAttribute(
                "currentUser");
        Map<Long, String> errorDetail = new HashMap<Long, String>();
        try {
            errorDetail = iFWDefenceAbnormalService.stopLocationCmd(devices,
                    currentUser);
        } catch (LegoCheckedException e) {
            logger.error(e);
            String startErrorMsgKey = "lego.err.630005";
            for (Long device : devices) {
                errorDetail.put(device, startErrorMsgKey);
            }
        }

        this.getSession().setAttribute("switchResult", errorDetail);
        logger.info("leave stopIpLocation");

    }

    /**
     * 生成进度条ID.
     * 
     */
    public void generateProgressBarId() {
        // Uses the current time in milliseconds as the new id, keeps it in progressBarId and
        // replies with it; two calls in the same millisecond get the same id.
        getResponse().setContentType("text/html");
        progressBarId = new Date().getTime();
        responseResult(String.valueOf(progressBarId));
    }

    /**
     * 导出取消.
     * 
     */
    public void cancelExport() {
        // Cancels the task for progressBarId through the deploy service, or only logs when the
        // service is missing.
        logger.info("cancelExport is execute");
        if (null != globalDeployService) {
            globalDeployService.cancleTask(progressBarId);
            logger.info("cancelExport is success,progressBarId  is "
                    + progressBarId);
        } else {
            logger.error("globalDeployService is null! ");
        }
    }

    /**
     * 导入安全域的取消操作.
     * 
     */
    public void cancelImport() {
        // Asks a running import to stop, waits until it ends, and then logs the outcome. When no
        // progress state exists yet but the import lock is held, it polls every 100 ms until the
        // state appears and flags it; then it waits in 100 ms steps until the lock is cleared.
        // Neither loop has a time limit.
        logger.info("enter the cancelImport");
        logger.info("Locker.getInstance().isImportFlag() is "
                + Locker.getInstance().isImportFlag()
                + ". The progressBarId is " + progressBarId);
        ProgressState progressState = ProgressManage.getInstance()
                .getProgressState(progressBarId);
        String targetString = "";
        if (null != progressState) {
            progressState.setIsStop(true);
        }

        // An interrupted sleep here is logged, and the loop continues.
        while (null == progressState && Locker.getInstance().isImportFlag()) {
            try {
                Thread.sleep(100);
                progressState = ProgressManage.getInstance().getProgressState(
                        progressBarId);
                if (null != progressState) {
                    progressState.setIsStop(true);
                    logger.info("progressState is "
                            + getcleanedMessage(progressState.toString()));
                }
            } catch (Exception e) {
                logger.info(e.getMessage());
            }
        }

        while (Locker.getInstance().isImportFlag()) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                logger.info(e.getMessage());
            }
        }
        logger.info("The progressBarId is " + progressBarId
                + ". The progressState.isStop is " + (null != progressState && progressState.getIsStop()));
        // Type "device" logs under the network-global module; other types log under the DDoS
        // module.
        if ("device".equals(importType)) {
            targetString = "lego.dic.module.neGlobalApp";
        } else {
            targetString = "lego.dic.module.ddosApp";
        }

        User currentUser = (User) fetchRequest().getSession().getAttribute(
                "currentUser");
        String operator = currentUser.getUserName();

        ISysOptLog sysOptLogMgr = (ISysOptLog) ServiceContext.getInstance()
                .getService("sysLogService", SysOptLogImpl.class);
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("com.hs.vsm.import.target");
        sysOptLog.setModule(targetString);
        sysOptLog.setTerminalIp(getReMoteAddr());
        sysOptLog.setOperator(operator);
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        // Success (result 1) is recorded only when the lock is cleared and a progress state exists
        // with its stop flag set; any other case is recorded as a failed cancel.
        if (Locker.getInstance().isImportFlag() || null == progressState || !progressState.getIsStop()) {
            sysOptLog.setResult(0);
            sysOptLog.setDetail("com.hs.vsm.import.result.failed.cancel");
        } else {
            sysOptLog.setResult(1);
            sysOptLog.setDetail("com.hs.vsm.import.result.sucess.cancel");
        }

        sysOptLogMgr.writeOptLog(sysOptLog);
        logger.info("Import policy process to unlock the result is "
                + Locker.getInstance().isImportFlag());
        logger.info("cancel import zones ,progressId : " + progressBarId);
    }

    private String getReMoteAddr() {
        HttpServletRequest requestImport = (HttpServletRequest) ActionContext
                .getContext().get(
                        "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String remoteAddr = "127.0.0.1";
        if (null != requestImport) {
            remoteAddr = requestImport.getRemoteAddr();
        }
        return remoteAddr;
    }

    /**
     * IP定位保存配置.
     */
    @SuppressWarnings("unchecked")
    public void doSaveConfig() {
        // Sends the save command to every device in selectedDeviceIds and stores the returned map
        // under "saveResult" for viewSaveResult; empty pieces in the list are skipped.
        logger.info("enter doSaveConfig");
        String deviceIds = getSelectedDeviceIds();
        String[] deviceIdList = deviceIds.split(";");
        List<Long> devices = new ArrayList<Long>();
        for (int i = 0; i < deviceIdList.length; i++) {
            if (!"".equals(deviceIdList[i])) {
                devices.add(Long.valueOf(deviceIdList[i]));
            }
        }

        List<Long> moIDList = new ArrayList<Long>();
        moIDList.addAll(devices);
        BisUtil.checkUserSecurity(moIDList);

        User currentUser = (User) this.getSession().getAttribute(
                "currentUser");

        this.getSession().setAttribute(
                "saveResult",
                iFWDefenceAbnormalService
                        .deploySaveCmd(devices, currentUser));
        logger.info("leave doSaveConfig");

    }

    /**
     * 进入保存结果页面.
     * 
     * @return success
     */
    public String reportState() {
        logger.info("enter reportdeployState");
        return "success";
    }

    /**
     * IP定位显示配置结果.
     * 
     * @return success
     */
    @SuppressWarnings("unchecked")
    public String viewSaveResult() {
        // Mirrors viewSwitchResult for the "saveResult" attribute.
        Map<Long, String> result = (Map<Long, String>) this
                .getSession().getAttribute("saveResult");
        if (result != null) {
            abnormalMsgList = new ArrayList<GlobalDevice>();

            for (Map.Entry<Long, String> entry : result.entrySet()) {
                GlobalDevice deviceEntry = new GlobalDevice();
                AticDevice firewall = aticDeviceService
                        .getDeviceByMoid(entry.getKey());
                deviceEntry.setDeviceName(firewall.getName());
                deviceEntry.setDeviceIP(firewall.getIpAddress());
                deviceEntry.setErrorMsgKey(entry.getValue());
                if ("--".equals(entry.getValue())) {
                    deviceEntry.setDeployState("true");
                } else {
                    deviceEntry.setDeployState("false");
                }
                abnormalMsgList.add(deviceEntry);
            }
        }
        return "success";
    }

    /**
     * 通过mask获取开始Ip.
     * 
     * @param ip
     * @param mask
     * @return startIp
     */
    private String getMaskStartIp(final String ip, final int mask) {
        // getSubnetRange is used as a two-element array, with the start address at index 0 and the
        // end address at index 1.
        String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
        return subnetRange[0];
    }

    /**
     * 通过mask获取结束Ip.
     * 
     * @param ip
     * @param mask
     * @return endIp
     */
    private String getMaskEndIp(final String ip, final int mask) {
        String[] subnetRange = IPUtil.getSubnetRange(ip, mask);
        return subnetRange[1];
    }

    /**
     * check if 'id' is valid.
     * 
     * @param param
     * @return true or false
     */
    public boolean validateIds(final String param) {
        // True for any non-negative long, so "0" passes while "-1" and "abc" fail.
        String validateIds = param;
        try {
            long testId = Long.parseLong(validateIds);
            if (testId >= 0) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Empty input, as reported by AticUtil.isNullForVpn, passes. Otherwise each ";" piece must
     * parse as a long of at least 1. String.split drops trailing empty pieces, so "3;5;" passes,
     * while "3;;5" fails on the empty middle piece.
     */
    public boolean validateSelectedDeviceIds() {
        if (AticUtil.isNullForVpn(selectedDeviceIds)) {
            return true;
        }
        String[] testIds = selectedDeviceIds.split(";");
        for (int i = 0; i < testIds.length; i++) {
            long testId = 0;
            try {
                testId = Long.parseLong(testIds[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (testId < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null or empty passes. A trimmed name longer than 80 characters, or equal to "null" in any
     * case, fails.
     */
    public boolean validateDeviceName() {
        if ("".equals(deviceName) || null == deviceName) {
            return true;
        }
        String name = deviceName.trim();
        if (name.length() > 80) {
            return false;
        }
        if (name.equalsIgnoreCase("null")) {
            return false;
        }
        // The first character must be a letter, digit, underscore or a CJK ideograph in the range
        // 一 to 龥; the following characters may also include hyphens and dots. Example: "fw-01.a"
        // passes and "-fw" fails.
        String nameRegex = "^(?!null$)[a-zA-Z_0-9一-龥]{1}[\\w\\-一-龥\\.]*$";
        if (!name.matches(nameRegex)) {
            return false;
        }
        return true;
    }

    /**
     * Empty input passes; anything else must be IPv4 according to AticUtil or IPv6 according to
     * IPUtil.
     */
    public boolean validateIp(String ipStr) {
        if (!AticUtil.isNullForVpn(ipStr)
                && !(AticUtil.validateIpv4(ipStr) || IPUtil.isIpv6(ipStr))) {
            return false;
        }
        return true;
    }

    /**
     * Only the length is checked: null passes and more than 64 characters fails.
     */
    public boolean validateDomainWhite(String domain) {
        if (null != domain && domain.length() > 64) {
            return false;
        }
        return true;
    }

    /**
     * Empty input passes; otherwise each comma piece must parse as a long greater than 0, so "4,0"
     * fails.
     */
    public boolean validateIdStr() {
        if (AticUtil.isNullForVpn(idStr)) {
            return true;
        }
        String[] idTemps = idStr.split(",");
        long idTemp = 0;
        for (int i = 0; i < idTemps.length; i++) {
            try {
                idTemp = Long.parseLong(idTemps[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (idTemp <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the isAdmin
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * @param isAdmin
     *            the isAdmin to set
     */
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * @return the abnormalMsgList
     */
    public List<GlobalDevice> getAbnormalMsgList() {
        return abnormalMsgList;
    }

    /**
     * @param abnormalMsgList
     *            the abnormalMsgList to set
     */
    public void setAbnormalMsgList(final List<GlobalDevice> abnormalMsgList) {
        this.abnormalMsgList = abnormalMsgList;
    }

    /**
     * @return the deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName
     *            the deviceName to set
     */
    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @return the captureModeValue
     */
    public int getCaptureModeValue() {
        return captureModeValue;
    }

    /**
     * @param captureModeValue
     *            the captureModeValue to set
     */
    public void setCaptureModeValue(final int captureModeValue) {
        this.captureModeValue = captureModeValue;
    }

    /**
     * @return the blackholeModeDefValue
     */
    public int getBlackholeModeDefValue() {
        return blackholeModeDefValue;
    }

    /**
     * @param blackholeModeDefValue
     *            the blackholeModeDefValue to set
     */
    public void setBlackholeModeDefValue(final int blackholeModeDefValue) {
        this.blackholeModeDefValue = blackholeModeDefValue;
    }

    /**
     * @return the pcapLength
     */
    public int getPcapLength() {
        return pcapLength;
    }

    /**
     * @param pcapLength
     *            the pcapLength to set
     */
    public void setPcapLength(int pcapLength) {
        this.pcapLength = pcapLength;
    }

    /**
     * @return the helpLanguage
     */
    public String getHelpLanguage() {
        return helpLanguage;
    }

    /**
     * @param helpLanguage
     *            the helpLanguage to set
     */
    public void setHelpLanguage(String helpLanguage) {
        this.helpLanguage = helpLanguage;
    }

    /**
     * @return the importType
     */
    public String getImportType() {
        return importType;
    }

    /**
     * @param importType
     *            the importType to set
     */
    public void setImportType(String importType) {
        this.importType = importType;
    }

    /**
     * @return the selectedDeviceIds
     */
    public String getSelectedDeviceIds() {
        return selectedDeviceIds;
    }

    /**
     * @param selectedDeviceIds
     *            the selectedDeviceIds to set
     */
    public void setSelectedDeviceIds(String selectedDeviceIds) {
        this.selectedDeviceIds = selectedDeviceIds;
    }

    /**
     * @return the filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * @param filePath
     *            the filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId
     *            the deviceId to set
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return importFilePath
     */
    public String getImportFilePath() {
        return importFilePath;
    }

    /**
     * @param importFilePath
     */
    public void setImportFilePath(final String importFilePath) {
        this.importFilePath = importFilePath;
    }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * @return the adminID
     */
    public Long getAdminID() {
        return adminID;
    }

    /**
     * @param adminID
     *            the adminID to set
     */
    public void setAdminID(final Long adminID) {
        this.adminID = adminID;
    }

    /**
     * @return the params
     */
    public String getParams() {
        return params;
    }

    /**
     * @param params
     *            the params to set
     */
    public void setParams(final String params) {
        this.params = params;
    }

    /**
     * @return the state
     */
    public Integer getState() {
        return state;
    }

    /**
     * @param state
     *            the state to set
     */
    public void setState(final Integer state) {
        this.state = state;
    }

    /**
     * @return the abnormalList
     */
    public String getAbnormalList() {
        return abnormalList;
    }

    /**
     * @param abnormalList
     *            the abnormalList to set
     */
    public void setAbnormalList(final String abnormalList) {
        this.abnormalList = abnormalList;
    }

    /**
     * @return the largeICMP
     */
    public String getLargeICMP() {
        return largeICMP;
    }

    /**
     * @param largeICMP
     *            the largeICMP to set
     */
    public void setLargeICMP(final String largeICMP) {
        this.largeICMP = largeICMP;
    }

    /**
     * @return the view
     */
    public String getView() {
        return view;
    }

    /**
     * @param view
     *            the view to set
     */
    public void setView(String view) {
        this.view = view;
    }

    /**
     * @return the strViewPage
     */
    public String getStrViewPage() {
        return strViewPage;
    }

    /**
     * @param strViewPage
     *            the strViewPage to set
     */
    public void setStrViewPage(String strViewPage) {
        this.strViewPage = strViewPage;
    }

    /**
     * @return the listState
     */
    public List<LangPair> getListstate() {
        return liststate;
    }

    /**
     * @param liststate
     *            the listState to set
     */
    public void setListstate(final List<LangPair> liststate) {
        this.liststate = liststate;
    }

    /**
     * @return the abnormalMsg
     */
    public FWDefenceAbnormalForm getAbnormalMsg() {
        return abnormalMsg;
    }

    /**
     * @param abnormalMsg
     *            the abnormalMsg to set
     */
    public void setAbnormalMsg(final FWDefenceAbnormalForm abnormalMsg) {
        this.abnormalMsg = abnormalMsg;
    }

    /**
     * @return the viewPage
     */
    public boolean isViewPage() {
        return viewPage;
    }

    /**
     * @param viewPage
     *            the viewPage to set
     */
    public void setViewPage(final boolean viewPage) {
        this.viewPage = viewPage;
    }

    /**
     * @return the levelList
     */
    public List<LevelVO> getLevelList() {
        return levelList;
    }

    /**
     * @param levelList
     *            the levelList to set
     */
    public void setLevelList(final List<LevelVO> levelList) {
        this.levelList = levelList;
    }

    /**
     * @return the levelListCheck
     */
    public String getLevelListCheck() {
        return levelListCheck;
    }

    /**
     * @param levelListCheck
     *            the levelListCheck to set
     */
    public void setLevelListCheck(final String levelListCheck) {
        this.levelListCheck = levelListCheck;
    }

    /**
     * @return progressUrl.
     */
    public String getProgressUrl() {
        return progressUrl;
    }

    /**
     * @param progressUrl
     */
    public void setProgressUrl(final String progressUrl) {
        this.progressUrl = progressUrl;
    }

    /**
     * @return the sortType.
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType
     *            the sortType to set.
     */
    public void setSortType(final String sortType) {
        this.sortType = sortType;
    }

    /**
     * @return the sortField.
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField
     *            the sortField to set.
     */
    public void setSortField(final String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return the deployFailedDataList
     */
    public List<GlobalDeployStatus> getDeployFailedDataList() {
        return deployFailedDataList;
    }

    /**
     * @param deployFailedDataList
     *            the deployFailedDataList to set
     */
    public void setDeployFailedDataList(
            List<GlobalDeployStatus> deployFailedDataList) {
        this.deployFailedDataList = deployFailedDataList;
    }

    /**
     * @return the deployPartDataList
     */
    public List<GlobalDeployStatus> getDeployPartDataList() {
        return deployPartDataList;
    }

    /**
     * @param deployPartDataList
     *            the deployPartDataList to set
     */
    public void setDeployPartDataList(List<GlobalDeployStatus> deployPartDataList) {
        this.deployPartDataList = deployPartDataList;
    }

    /**
     * @return the gloBlackListService
     */
    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }

    /**
     * @param gloBlackListService
     *            the gloBlackListService to set
     */
    public void setGloBlackListService(
            final IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }

    /**
     * @return the gloBlackListFormList
     */
    public List<GloBlackListForm> getGloBlackListFormList() {
        return gloBlackListFormList;
    }

    /**
     * @param gloBlackListFormList
     *            the gloBlackListFormList to set
     */
    public void setGloBlackListFormList(
            final List<GloBlackListForm> gloBlackListFormList) {
        this.gloBlackListFormList = gloBlackListFormList;
    }

    /**
     * @return the addBlackListForm
     */
    public GloBlackListForm getAddBlackListForm() {
        return addBlackListForm;
    }

    /**
     * @param addBlackListForm
     *            the addBlackListForm to set
     */
    public void setAddBlackListForm(final GloBlackListForm addBlackListForm) {
        this.addBlackListForm = addBlackListForm;
    }

    /**
     * @return the editBlackListForm
     */
    public GloBlackListForm getEditBlackListForm() {
        return editBlackListForm;
    }

    /**
     * @param editBlackListForm
     *            the editBlackListForm to set
     */
    public void setEditBlackListForm(final GloBlackListForm editBlackListForm) {
        this.editBlackListForm = editBlackListForm;
    }

    /**
     * @return the addCdnIpListForm
     */
    public GloCdnIpListForm getAddCdnIpListForm() {
        return addCdnIpListForm;
    }

    /**
     * @param addCdnIpListForm
     *            the addCdnIpListForm to set
     */
    public void setAddCdnIpListForm(final GloCdnIpListForm addCdnIpListForm) {
        this.addCdnIpListForm = addCdnIpListForm;
    }

    /**
     * @return the blacklistIp
     */
    public String getBlacklistIp() {
        return blacklistIp;
    }

    /**
     * @param blacklistIp
     *            the blacklistIp to set
     */
    public void setBlacklistIp(final String blacklistIp) {
        this.blacklistIp = blacklistIp;
    }

    /**
     * @return the ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * @param ipAddress
     *            the ipAddress to set
     */
    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return the ids
     */
    public Long[] getIds() {
        // Array getters hand out copies, and an empty array when unset. The setters store null for
        // null input, and the validate methods read the fields directly, so they still see null.
        if (null != ids) {
            return ids.clone();
        } else {
            return new Long[0];
        }
    }

    /**
     * @param ids
     *            the ids to set
     */
    public void setIds(final Long[] ids) {
        // The array is copied, so later changes to the caller's array do not reach this field.
        if (null != ids) {
            this.ids = ids.clone();
        } else {
            this.ids = null;
        }
    }

    /**
     * @return the blacklistIps
     */
    public String[] getBlacklistIps() {
        if (null != blacklistIps) {
            return blacklistIps.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * @param blacklistIps
     *            the blacklistIps to set
     */
    public void setBlacklistIps(final String[] blacklistIps) {
        if (null != blacklistIps) {
            this.blacklistIps = blacklistIps.clone();
        } else {
            this.blacklistIps = null;
        }
    }

    /**
     * @return the gloWhiteListService
     */
    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }

    /**
     * @param gloWhiteListService
     *            the gloWhiteListService to set.
     */
    public void setGloWhiteListService(
            final IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }

    /**
     * @return the gloWhiteListFormList
     */
    public List<GloWhiteListForm> getGloWhiteListFormList() {
        return gloWhiteListFormList;
    }

    /**
     * @param gloWhiteListFormList
     *            the gloWhiteListFormList to set
     */
    public void setGloWhiteListFormList(
            final List<GloWhiteListForm> gloWhiteListFormList) {
        this.gloWhiteListFormList = gloWhiteListFormList;
    }

    /**
     * @return the addWhiteListForm
     */
    public GloWhiteListForm getAddWhiteListForm() {
        return addWhiteListForm;
    }

    /**
     * @param addWhiteListForm
     *            the addWhiteListForm to set
     */
    public void setAddWhiteListForm(final GloWhiteListForm addWhiteListForm) {
        this.addWhiteListForm = addWhiteListForm;
    }

    /**
     * @return the editWhiteListForm
     */
    public GloWhiteListForm getEditWhiteListForm() {
        return editWhiteListForm;
    }

    /**
     * @param editWhiteListForm
     *            the editWhiteListForm to set
     */
    public void setEditWhiteListForm(final GloWhiteListForm editWhiteListForm) {
        this.editWhiteListForm = editWhiteListForm;
    }

    /**
     * @return the whitelistIp
     */
    public String getWhitelistIp() {
        return whitelistIp;
    }

    /**
     * @param whitelistIp
     *            the whitelistIp to set
     */
    public void setWhitelistIp(final String whitelistIp) {
        this.whitelistIp = whitelistIp;
    }

    /**
     * @return the wid
     */
    public Long getWid() {
        return wid;
    }

    /**
     * @param wid
     *            the wid to set
     */
    public void setWid(final Long wid) {
        this.wid = wid;
    }

    /**
     * @return the wids
     */
    public Long[] getWids() {
        if (null != wids) {
            return wids.clone();
        } else {
            return new Long[0];
        }
    }

    /**
     * @param wids
     *            the wids to set
     */
    public void setWids(final Long[] wids) {
        if (null != wids) {
            this.wids = wids.clone();
        } else {
            this.wids = null;
        }
    }

    /**
     * @return the whitelistIps
     */
    public String[] getWhitelistIps() {
        if (null != whitelistIps) {
            return whitelistIps.clone();
        } else {
            return new String[0];
        }
    }

    /**
     * @param whitelistIps
     *            the whitelistIps to set
     */
    public void setWhitelistIps(final String[] whitelistIps) {
        if (null != whitelistIps) {
            this.whitelistIps = whitelistIps.clone();
        } else {
            this.whitelistIps = null;
        }
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName
     *            the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return fileNameImportZonePolicy
     */
    public File getFileNameImportZonePolicy() {
        return fileNameImportZonePolicy;
    }

    /**
     * @param fileNameImportZonePolicy
     */
    public void setFileNameImportZonePolicy(File fileNameImportZonePolicy) {
        this.fileNameImportZonePolicy = fileNameImportZonePolicy;
    }

    /**
     * @return importFileName
     */
    public String getImportFileName() {
        return importFileName;
    }

    /**
     * @param importFileName
     */
    public void setImportFileName(String importFileName) {
        this.importFileName = importFileName;
    }

    /**
     * @return the downFileName
     */
    public String getDownFileName() {
        return downFileName;
    }

    /**
     * @param downFileName
     *            the downFileName to set
     */
    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    /**
     * @return adminId
     */
    public String getAdminId() {
        return adminId;
    }

    /**
     * @param adminId
     */
    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    /**
     * @return progressBarId
     */
    public Long getProgressBarId() {
        return progressBarId;
    }

    /**
     * @param progressBarId
     */
    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return the maskTypeList
     */
    public List<RadioGroupVO> getMaskTypeList() {
        return maskTypeList;
    }

    /**
     * @param maskTypeList
     *            the maskTypeList to set
     */
    public void setMaskTypeList(List<RadioGroupVO> maskTypeList) {
        this.maskTypeList = maskTypeList;
    }

    /**
     * @return the aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * @param aticDeviceService
     *            the aticDeviceService to set.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * @return the blacklistIpForms
     */
    public List<GloBlackListIpForm> getBlacklistIpForms() {
        return blacklistIpForms;
    }

    /**
     * @param blacklistIpForms
     *            the blacklistIpForms to set
     */
    public void setBlacklistIpForms(
            final List<GloBlackListIpForm> blacklistIpForms) {
        this.blacklistIpForms = blacklistIpForms;
    }

    /**
     * @return the whitelistIpForms
     */
    public List<GloWhiteListIpForm> getWhitelistIpForms() {
        return whitelistIpForms;
    }

    /**
     * @param whitelistIpForms
     *            the whitelistIpForms to set
     */
    public void setWhitelistIpForms(
            final List<GloWhiteListIpForm> whitelistIpForms) {
        this.whitelistIpForms = whitelistIpForms;
    }

    /**
     * @return the cdnIpListForms
     */
    public List<GloCdnIpListForm> getCdnIpListForms() {
        return cdnIpListForms;
    }

    /**
     * @param cdnIpListForms
     *            the cdnIpListForms to set
     */
    public void setCdnIpListForms(final List<GloCdnIpListForm> cdnIpListForms) {
        this.cdnIpListForms = cdnIpListForms;
    }

    /**
     * @return the pkid
     */
    public Long getPkid() {
        return pkid;
    }

    /**
     * @param pkid
     *            the pkid to set
     */
    public void setPkid(final Long pkid) {
        this.pkid = pkid;
    }

    /**
     * @return the idStr
     */
    public String getIdStr() {
        return idStr;
    }

    /**
     * @param idStr
     *            the idStr to set
     */
    public void setIdStr(final String idStr) {
        this.idStr = idStr;
    }

    /**
     * @return the captureLengthCombData
     */
    public List<RadioBean> getCaptureLengthCombData() {
        return captureLengthCombData;
    }

    /**
     * @param captureLengthCombData
     *            the captureLengthCombData to set
     */
    public void setCaptureLengthCombData(List<RadioBean> captureLengthCombData) {
        this.captureLengthCombData = captureLengthCombData;
    }

    /**
     * @return the interfaceDefCombData
     */
    public List<RadioBean> getInterfaceDefCombData() {
        return interfaceDefCombData;
    }

    /**
     * @param interfaceDefCombData
     *            the interfaceDefCombData to set
     */
    public void setInterfaceDefCombData(List<RadioBean> interfaceDefCombData) {
        this.interfaceDefCombData = interfaceDefCombData;
    }

    /**
     * @return the blackholeModeDefCombData
     */
    public List<RadioBean> getBlackholeModeDefCombData() {
        return blackholeModeDefCombData;
    }

    /**
     * @param blackholeModeDefCombData
     *            the blackholeModeDefCombData to set
     */
    public void setBlackholeModeDefCombData(
            List<RadioBean> blackholeModeDefCombData) {
        this.blackholeModeDefCombData = blackholeModeDefCombData;
    }

    /**
     * @return the iFWDefenceAbnormalService
     */
    public IFWDefenceAbnormalService getiFWDefenceAbnormalService() {
        return iFWDefenceAbnormalService;
    }

    /**
     * @param fWDefenceAbnormalService
     *            the iFWDefenceAbnormalService to set
     */
    public void setiFWDefenceAbnormalService(
            IFWDefenceAbnormalService fWDefenceAbnormalService) {
        iFWDefenceAbnormalService = fWDefenceAbnormalService;
    }

    /**
     * @return the gloCdnIpListService
     */
    public IGloCdnIpListService getGloCdnIpListService() {
        return gloCdnIpListService;
    }

    /**
     * @param gloCdnIpListService
     *            the gloCdnIpListService to set
     */
    public void setGloCdnIpListService(
            IGloCdnIpListService gloCdnIpListService) {
        this.gloCdnIpListService = gloCdnIpListService;
    }

    /**
     * @return the globalDeployService
     */
    public IGlobalDeployService getGlobalDeployService() {
        return globalDeployService;
    }

    /**
     * @param globalDeployService
     *            the globalDeployService to set
     */
    public void setGlobalDeployService(IGlobalDeployService globalDeployService) {
        this.globalDeployService = globalDeployService;
    }

    /**
     * @return the neImportAndExportXmlService
     */
    public INeImportAndExportXmlService getNeImportAndExportXmlService() {
        return neImportAndExportXmlService;
    }

    /**
     * @param neImportAndExportXmlService
     *            the neImportAndExportXmlService to set
     */
    public void setNeImportAndExportXmlService(
            INeImportAndExportXmlService neImportAndExportXmlService) {
        this.neImportAndExportXmlService = neImportAndExportXmlService;
    }

    public List<RadioBean> getSslDecryptionDefCombData() {
        return sslDecryptionDefCombData;
    }

    public void setSslDecryptionDefCombData(
            List<RadioBean> sslDecryptionDefCombData) {
        this.sslDecryptionDefCombData = sslDecryptionDefCombData;
    }

    public int getSslDecryptionDefValue() {
        return sslDecryptionDefValue;
    }

    public void setSslDecryptionDefValue(int sslDecryptionDefValue) {
        this.sslDecryptionDefValue = sslDecryptionDefValue;
    }

    /**
     * 初始化SSL解密检测功能
     * 
     * @param defenceAbnormalForm
     */
    private void initSslDecryptionDefCombData(
            FWDefenceAbnormalForm defenceAbnormalForm) {
        // Builds the SSL decryption radios, key 1 for enabled and key 0 for disabled, and selects
        // the stored value, or 0 when none is stored.
        sslDecryptionDefCombData = new ArrayList<RadioBean>();
        RadioBean bean1 = new RadioBean();
        bean1.setKey(1);
        bean1.setLabel(getText("com.hs.vsm.secservice.neglobal.ssldecryption.defence.enable"));
        sslDecryptionDefCombData.add(bean1);

        RadioBean bean2 = new RadioBean();
        bean2.setKey(0);
        bean2.setLabel(getText("com.hs.vsm.secservice.neglobal.ssldecryption.defence.disable"));
        sslDecryptionDefCombData.add(bean2);

        setSslDecryptionDefValue((null == defenceAbnormalForm
                .getSslDecryption()) ? 0 : defenceAbnormalForm
                .getSslDecryption());
    }

    /**
     * 查询当前设备的域名白名单个数.
     * 
     * @return 域名白名单个数
     */
    private int getDomainWhiteNum() {
        // Counts the device's domain whitelist entries; deviceId must hold a single number.
        int blistNums = gloDomainWhiteListService.queryAllWhiteCount(Long
                .valueOf(deviceId));
        return blistNums;
    }

    /**
     * @return the gloDomainWhiteListService
     */
    public IGloDomainWhiteListService getGloDomainWhiteListService() {
        return gloDomainWhiteListService;
    }

    /**
     * @param gloDomainWhiteListService
     *            the gloDomainWhiteListService to set
     */
    public void setGloDomainWhiteListService(
            IGloDomainWhiteListService gloDomainWhiteListService) {
        this.gloDomainWhiteListService = gloDomainWhiteListService;
    }

    /**
     * @return the gloDomainWhiteListFormList
     */
    public List<GloDomainWhiteListForm> getGloDomainWhiteListFormList() {
        return gloDomainWhiteListFormList;
    }

    /**
     * @param gloDomainWhiteListFormList
     *            the gloDomainWhiteListFormList to set
     */
    public void setGloDomainWhiteListFormList(
            List<GloDomainWhiteListForm> gloDomainWhiteListFormList) {
        this.gloDomainWhiteListFormList = gloDomainWhiteListFormList;
    }

    /**
     * @return the addDomainWhiteListForm
     */
    public GloDomainWhiteListForm getAddDomainWhiteListForm() {
        return addDomainWhiteListForm;
    }

    /**
     * @param addDomainWhiteListForm
     *            the addDomainWhiteListForm to set
     */
    public void setAddDomainWhiteListForm(
            GloDomainWhiteListForm addDomainWhiteListForm) {
        this.addDomainWhiteListForm = addDomainWhiteListForm;
    }

    /**
     * @return the domainWhite
     */
    public String getDomainWhite() {
        return domainWhite;
    }

    /**
     * @param domainWhite
     *            the domainWhite to set
     */
    public void setDomainWhite(String domainWhite) {
        this.domainWhite = domainWhite;
    }

    /**
     * @return the dwids
     */
    public Long[] getDwids() {
        if (null == dwids) {
            return new Long[0];
        }
        return dwids.clone();
    }

    /**
     * @param dwids
     *            the dwids to set
     */
    public void setDwids(Long[] dwids) {
        if (null == dwids) {
            this.dwids = null;
        } else {
            this.dwids = dwids.clone();
        }
    }

    /**
     * @return the domainWhites
     */
    public String[] getDomainWhites() {
        if (null == domainWhites) {
            return new String[0];
        }
        return domainWhites.clone();
    }

    /**
     * @param domainWhites
     *            the domainWhites to set
     */
    public void setDomainWhites(String[] domainWhites) {
        if (null == domainWhites) {
            this.domainWhites = null;
        } else {
            this.domainWhites = domainWhites.clone();
        }
    }
}
