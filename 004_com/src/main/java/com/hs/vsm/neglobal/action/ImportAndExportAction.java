/*
 * Handles list import and export for one device: IP blacklists, IP whitelists, CDN proxy IP lists
 * and domain whitelists, plus a threaded export of a device's policy configuration. An import
 * checks the uploaded CSV's suffix, location and size, reads its lines into BatchOperation
 * entries, and checks them against per-device count limits before handing them to the list
 * service. The result is written to the system operation log. An export copies a localized
 * template into a time-stamped CSV under the web app's export folder and appends the stored
 * entries. It replies with only the file name; the client then calls downloadNameFile, which
 * streams the file and deletes it. Process-wide Locker flags let only one import or export per
 * list family run at a time, and each handler cuts a comma-separated deviceId down to its first id
 * before use.
 */
package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.ddos.service.ZoneServiceServiceImpl;
import com.hs.vsm.secservice.ddos.util.PropertyNeglobalUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.atic.util.CommonUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * 导入导出action
 */
@SuppressWarnings("PM-stcls")
public class ImportAndExportAction extends BaseAction {
    /**
     * Operation key for the operation-log entries that dealExport writes on success and on failure
     * of a device policy export.
     */
    public static final String EXPORT = "atic.bis.policy.exportZone";

    /**
     * Serialization id that goes with the serializable action base class; it has no role in the
     * import or export logic.
     */
    private static final long serialVersionUID = 2212426292223304616L;

    /**
     * Logger under the neglobal module; import and export progress, failures and cleaned id
     * strings are written here.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    //黑名单Service
    private IGloBlackListService gloBlackListService;
    
    /**
     * Whitelist service, set through its setter; it supplies whitelist counts, saves imported
     * whitelists, and pages or fetches entries by id for export.
     */
    private IGloWhiteListService gloWhiteListService;
    
    /**
     * Domain whitelist service; importDomainWhiteList returns an error message at once when it was
     * never set.
     */
    private IGloDomainWhiteListService gloDomainWhiteListService;
    
    /**
     * CDN proxy IP service, used for the per-device count check, the import save and the export
     * queries.
     */
    private IGloCdnIpListService gloCdnIpListService;

    /**
     * Device lookup service; it resolves a device id or IP into the device whose name goes into
     * log entries and whose model and version gate domain imports.
     */
    private IAticDeviceService aticDeviceService;

    //上传文件的路径
    private String fileName;

    //下载文件名
    private String downFileName;

    //设备id
    private String deviceId;
    
    /**
     * Server-side path of the uploaded domain whitelist CSV; checkDomainFileNameAndSize requires
     * it to lie under the servlet temp directory, and importDomainWhiteList reads it.
     */
    private String domainFileName;
    
    /**
     * Name of the uploaded domain file as the client sent it; only its suffix is checked, and it
     * must be csv.
     */
    private String domainListFileName;

    //上传文件的原始名称，用于校验文件类型
    private String iplistFileName;

    //id
    private String idStr;
    
    //id
    private String domainIds;

    //规则数量
    private int zoneCount;

    //设备ip
    private String deviceIp;

    //起始序号
    private Integer startNum;

    //结束序号
    private Integer endNum;

    //导出维度
    private String dimension;

    //导出配置内容
    private String exportContentStr;

    //进度条id
    private Long progressBarId;

    //按设备导出的配置内容
    private List<LangPair> selectExportContentByDeviceList;

    //是否设置大辖域
    private boolean superSize;

    /**
     * <p>
     * 导入黑名单前的准备
     * </p>
     * @return 跳转路径
     */
    public String showImportBlackList() {
        // Returns the view for the blacklist import dialog once the user has passed the device
        // permission check; the view depends on the device version.
        logger.info("prepare to import blacklist info.");
        //校验用户对设备操作权限
        if (deviceId.contains(",")) {
            // A deviceId such as "12,34" becomes "12". The field itself is overwritten, so every
            // later step in this request sees the single id.
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        // Long.valueOf throws NumberFormatException for a non-numeric id, so a malformed id ends
        // the request before the permission check runs.
        deviceList.add(Long.valueOf(deviceId.trim()));
        // Checks the current user's rights on the one chosen device before any view is returned.
        BisUtil.checkUserSecurity(deviceList);

        //是否支持新版本
        if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
            // Newer devices get the "newImport" view and older ones get "success"; the action
            // mapping ties each result name to a page.
            return "newImport";
        } else {
            return "success";
        }
    }
    
    /**
     * <p>
     * 导入CDNipList
     * </p>
     * @return 跳转路径
     */
    public String showImportCdnIpList() {
        // Same permission gate as the blacklist dialog, but it has a single "success" view and no
        // version switch.
        logger.info("prepare to import cdnIpList info.");
        //校验用户对设备操作权限
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);

        // There is only one CDN import page, whatever the device version.
        return "success";
    }

    /**
     * 导入文件后缀校验及文件大小校验
     */
    private boolean checkFileNameAndSize() {
        // Reads the suffix from the client file name. lastIndexOf gives -1 when there is no dot,
        // so substring(0) takes the whole name: "a.CSV" yields "CSV" and passes, and a bare "csv"
        // also passes.
        String ipDomainFileNameTemp = iplistFileName.trim();
        int iLast = ipDomainFileNameTemp.lastIndexOf(".");
        String logoType = ipDomainFileNameTemp.substring(iLast + 1, ipDomainFileNameTemp.length());
        //校验文件类型是否是csv
        if (!"csv".equalsIgnoreCase(logoType)) {
            responseResult(getText("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv"));
            // The caller gets false after a localized message has already been written, so the
            // caller only logs the failed operation and returns.
            return false;
        }
        // The File object only feeds the size check below; the path is checked as a string first.
        File csvFile = new File(fileName);
        //只读上传的文件（Struts 把它放在 servlet 临时目录）
        File uploadDir = (File) ServletActionContext.getServletContext().getAttribute(ServletContext.TEMPDIR);
        // Rejects any upload path outside the servlet temp directory, so the reader can never be
        // aimed at an arbitrary server file; the client gets the generic execute-failure text.
        if (!AticUtil.checkFilePath(uploadDir.getPath(), fileName)) {
            responseResult(getText("com.hs.vsm.secservice.neglobal.progressbar.execute.fail"));
            return false;
        }
        //校验文件大小
        if (csvFile.exists()) {
            // 1048576 bytes is 1 MiB. A 1048577-byte upload is refused with the file-too-big
            // message, and a file of exactly 1 MiB is accepted.
            if (csvFile.length() > 1048576L) {
                responseResult(getText("atic.ip.domain.title.import.fileTooBig"));
                return false;
            }
        }
        // True means the suffix, location and size checks have all passed.
        return true;
    }
    
    /**
     * 导入域名文件后缀校验及文件大小校验
     */
    private boolean checkDomainFileNameAndSize() {
        // Same three checks as checkFileNameAndSize, but on the domain upload fields
        // domainListFileName and domainFileName.
        String ipDomainFileNameTemp = domainListFileName.trim();
        int iLast = ipDomainFileNameTemp.lastIndexOf(".");
        String logoType = ipDomainFileNameTemp.substring(iLast + 1, ipDomainFileNameTemp.length());
        //校验文件类型是否是csv
        if (!"csv".equalsIgnoreCase(logoType)) {
            responseResult(getText("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv"));
            return false;
        }
        File csvFile = new File(domainFileName);
        //只读上传的文件（Struts 把它放在 servlet 临时目录）
        File uploadDir = (File) ServletActionContext.getServletContext().getAttribute(ServletContext.TEMPDIR);
        // The domain upload path must also lie under the servlet temp directory.
        if (!AticUtil.checkFilePath(uploadDir.getPath(), domainFileName)) {
            responseResult(getText("com.hs.vsm.secservice.neglobal.progressbar.execute.fail"));
            return false;
        }
        //校验文件大小
        if (csvFile.exists()) {
            // Same 1 MiB limit as the IP list upload; a domain file that does not exist is not
            // rejected here either.
            if (csvFile.length() > 1048576L) {
                responseResult(getText("atic.ip.domain.title.import.fileTooBig"));
                return false;
            }
        }
        // True lets importDomainWhiteList go on to read the file.
        return true;
    }
   
    
    /**
     * <p>
     * cdn黑名单列表导入
     * </p>
     */
    public void importCdnIpList() {
        // This fixed code string is the whole response when another proxy IP import or export
        // already holds the lock.
        String versionFour = "731046";
        //已有导入任务时直接返回
        if (Locker.getInstance().isImportProxyIpFlag()) {
            // The busy reply is written, and a failed operation-log entry is still recorded for
            // the refused attempt.
            responseResult(versionFour);
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                    null, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed", null);
            return;
        }
        // The flag is raised before the try so that the finally block always clears it, on early
        // returns and on IOException alike; exportCdnIpList checks the same flag.
        Locker.getInstance().setImportProxyIpFlag(true);

        // Collects one BatchOperation per imported line; the CDN service receives the raw line as
        // its detail.
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        try {
            //校验文件名称
            if (!checkFileNameAndSize()) {
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                        null, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed", null);
                return;
            }
            //文件内容校验

            CSVReader reader = new CSVReader(fileName);
            // getList returns the file's lines; the first line is the template header.
            List<String> cdnIplist = reader.getList();
            // Subtracting one leaves out the header. A file of 257 lines has 256 data lines and
            // passes; 258 lines is refused with "importToMuch".
            if ((cdnIplist.size() - 1) > 256) {
                responseResult("importToMuch");
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                        null, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed", null);
                return;
            }
            //获取列表信息，跳过表头
            int i = 0;
            // The counter i is only raised once, so exactly the first line is skipped and every
            // later line is examined.
            for (String line : cdnIplist) {
                if (i == 0) {
                    i++;
                    continue;
                }
                BatchOperation bo = new BatchOperation();
                // Null and empty lines are dropped here, although they were counted in the
                // 256-line check above.
                if (line != null && !"".equals(line)) {

                    bo.setOptDetail(line);
                    batchOpList.add(bo);
                }
            }
            // The reader is closed on the success path, once all lines are read.
            reader.csvClose();

            //cdn代理IP到达256个之后不再进行导入
            if (deviceId.contains(",")) {
                // The device id is cut to the first id only now; the earlier steps did not use it.
                String[] deviceIdTemp = deviceId.split(",");
                deviceId = deviceIdTemp[0];
            }
            // Counts the proxy IPs already stored for the device, so the 256 limit covers the
            // total rather than the file alone.
            int number = gloCdnIpListService.queryCountCdnIpByDeviceId(Long.valueOf(deviceId));
            // With 200 stored and 57 new, 257 exceeds the limit and the import is refused with
            // "exceedMaxValue"; 56 new would pass.
            if (number + batchOpList.size() > 256) {
                responseResult("exceedMaxValue");
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                        null, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed", null);
                return;
            }

            //保存批量添加结果
            batchOperationResult = gloCdnIpListService.importSaveCdnIpList(batchOpList, deviceId);

            // 日志
            Locker.getInstance().setImportProxyIpFlag(false);
            // The log entry is keyed by the import title, its detail text carries succeeded and
            // failed counts, and its target is the device name.
            String moduleName = "com.hs.vsm.secservice.neglobal.proxyIpList.title.import";
            // Device lookup only supplies the name for the log target.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            String deviceName = aticDevice.getName();
            String detail = "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.success";
            // The two counts fill the placeholders of the success detail message in this order:
            // succeeded, then failed.
            String[] detailPara = new String[] {String.valueOf(batchOperationResult.getSucceedCount()),
                String.valueOf(batchOperationResult.getFailCount()) };
            // Writes the system operation log entry, with success only when no line failed.
            optImportStaticBWlist(batchOperationResult, moduleName, deviceName, detail, detailPara);
            // Sends the inherited batchOperationResult back to the client as the response.
            bathResult(batchOperationResult);

        } catch (IOException e) {
            // An IO failure clears the lock at once, replies with the exception text and logs a
            // failed operation.
            Locker.getInstance().setImportProxyIpFlag(false);
            logger.error("import proxyIpList is error");
            responseResult(e.toString());
            // 日志
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.import", "lego.dic.module.neGlobalApp",
                    null, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.import.oplog.failed", null);
            // The finally block still runs after this return.
            return;
        } finally {
            //下发更新状态
            UpdateDeployState.setDeployCdnIplistState(deviceId);
            // The lock is cleared on every exit path. The deploy-state update above runs on every
            // path too, including the validation and limit failures.
            Locker.getInstance().setImportProxyIpFlag(false);
        }
    }

    /**
     * <p>
     * 黑名单列表导入
     * </p>
     */
    public void importBlackList() {
        // Same busy code as the other imports; blacklist and whitelist imports and exports share
        // one lock flag.
        String versionFour = "731046";
        //已有导入任务时直接返回
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            responseResult(versionFour);
            // Failed-operation log entry for a refused blacklist import.
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
            return;
        }
        // Raised before the try so the finally block always lowers it again.
        Locker.getInstance().setImportBlackAndWhiteFlag(true);

        // 从文件读取黑名单IP
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        try {
            //校验文件名称
            if (!checkFileNameAndSize()) {
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import", "lego.dic.module.neGlobalApp",
                        null, false, "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
                return;
            }

            //文件内容校验
            CSVReader reader = new CSVReader(fileName);
            // Lines of the uploaded blacklist, first line being the header.
            List<String> ipBlacklistIps = reader.getList();
            // Up to 1000 data lines are allowed: 1001 lines in total pass, and 1002 are refused.
            if ((ipBlacklistIps.size() - 1) > 1000) {
                responseResult("importToMuch");
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import", "lego.dic.module.neGlobalApp",
                        null, false, "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
                return;
            }
            //获取列表信息，跳过表头
            int i = 0;
            // Same header skip and blank-line filter as the CDN import.
            for (String line : ipBlacklistIps) {
                if (i == 0) {
                    i++;
                    continue;
                }
                BatchOperation bo = new BatchOperation();
                if (line != null && !"".equals(line)) {

                    bo.setOptDetail(line);
                    batchOpList.add(bo);
                }
            }
            // The reader is closed before the service calls run.
            reader.csvClose();

            //根据特征版本导入不同的黑名单
            if (deviceId.contains(",")) {
                // Keeps only the first device id for the count checks and the save.
                String[] deviceIdTemp = deviceId.split(",");
                deviceId = deviceIdTemp[0];
            }

            // Newer devices allow 40960 black and white entries combined and use the new save
            // path; older devices allow 20000 and the older save.
            if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(this.deviceId.trim()))) {
                //黑名单，白名单总和到达40960个之后不再进行导入
                if ((getAllBlackAndWhiteNum() + batchOpList.size()) > 40960) {
                    // For example, 40000 stored plus 961 imported is 40961, over 40960, so nothing
                    // is saved.
                    responseResult("exceedMaxValue");
                    getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import",
                            "lego.dic.module.neGlobalApp", null, false,
                            "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
                    return;
                }
                //保存批量添加后的黑名单
                batchOperationResult = gloBlackListService.importSaveNewBlackList(batchOpList, deviceId);
            } else {
                //黑名单，白名单总和到达20000个之后不再进行导入
                if ((getAllBlackAndWhiteNum() + batchOpList.size()) > 20000) {
                    // Older devices get their own response code so the page can show the lower
                    // limit.
                    responseResult("exceedMaxValueForV1R1");
                    getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import",
                            "lego.dic.module.neGlobalApp", null, false,
                            "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
                    return;
                }
                //保存批量添加后的黑名单
                batchOperationResult = gloBlackListService.saveBlackList(batchOpList, deviceId);
            }

            // 日志
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            String moduleName = "com.hs.vsm.secservice.neglobal.blacklist.title.import";
            // Device name for the log target, looked up after the save.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
            String deviceName = aticDevice.getName();
            String detail = "com.hs.vsm.secservice.neglobal.blacklist.ip.import.oplog.success";
            String[] detailPara = new String[] {String.valueOf(batchOperationResult.getSucceedCount()),
                String.valueOf(batchOperationResult.getFailCount()) };
            // The log result is 1 only if every line was saved.
            optImportStaticBWlist(batchOperationResult, moduleName, deviceName, detail, detailPara);
            bathResult(batchOperationResult);
        } catch (IOException e) {
            // An IO failure clears the lock at once and returns the exception text to the client.
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            logger.error("import blacklist is error");
            responseResult(e.toString());
            // 日志
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
            return;
        } finally {
            //下发更新状态
          UpdateDeployState.setDeployBlistState(deviceId);
            // The lock is always cleared; the blacklist deploy state is always updated, even when
            // nothing was imported.
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     * 获取域名白名单的数量
     */
    private int getDomainWhiteNum() {
        // Current domain whitelist count for the device; importDomainWhiteList adds the new
        // domains to it and compares the sum with the model limit.
        return gloDomainWhiteListService.queryAllWhiteCount(Long.valueOf(deviceId));
    }
    
    /**
     * 获取黑名单+白名单的总和
     */
    private int getAllBlackAndWhiteNum() {
        // Blacklist and whitelist share one capacity, so both counts are summed; for example 30000
        // black plus 10000 white gives 40000 toward the 40960 limit.
        int blistNums = gloBlackListService.queryAllBlackCount(Long.valueOf(deviceId));
        int wlistNums = gloWhiteListService.queryAllWhiteCount(Long.valueOf(deviceId));
        return blistNums + wlistNums;
    }

    /**
     * Builds and writes one system operation log entry for a finished import, using the session
     * user as operator and the request's remote address as terminal IP.
     */
    private void optImportStaticBWlist(BatchOperationResult batchOperationResult, String moduleName, String deviceName,
            String detail, String[] detailPara) {
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(moduleName);
        sysOptLog.setModule("lego.dic.module.neGlobalApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        // Result is 1 only when no line failed: 10 succeeded and 0 failed gives 1, and a single
        // failure gives 0.
        sysOptLog.setResult(batchOperationResult.getFailCount() == 0 ? 1 : 0);
        sysOptLog.setTarget(deviceName);
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);

        // Assumes a logged-in session; the "currentUser" attribute supplies the operator name.
        User user = (User) this.getSession().getAttribute("currentUser");
        sysOptLog.setOperator(user.getUserName());
        sysOptLog.setTerminalIp(fetchRequest().getRemoteAddr());
        sysOptLog.setDate(new Date());

        // The log service is fetched from the service context by name on each call.
        ISysOptLog service = (ISysOptLog) ServiceContext.getInstance()
                .getService("sysLogService", SysOptLogImpl.class);
        service.writeOptLog(sysOptLog);

    }

    /***
     * <p>
     * 导出proxyIplist 将列表写到文件
     * </p>
     */
    public void exportCdnIpList() {

        //已有导入导出任务时直接返回
        if (Locker.getInstance().isImportProxyIpFlag()) {
            // This fixed code string is the reply when a CDN import or export is already running;
            // the flag is the one importCdnIpList uses.
            responseResult("571990");
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.export", "lego.dic.module.neGlobalApp",
                    null, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.export.oplog.failed", null);
            return;
        }
        // Export takes the same lock as import, so a concurrent import cannot change the list
        // while it is written.
        Locker.getInstance().setImportProxyIpFlag(true);
        try {

            String exportFilePath = "";
            // "proxyIpList" picks both the template in initExportFile and the file name prefix in
            // getExportFilePath.
            String source = "proxyIpList";
            //校验用户对设备操作权限
            if (deviceId.contains(",")) {
                // Keeps only the first device id.
                String[] deviceIdTemp = deviceId.split(",");
                deviceId = deviceIdTemp[0];
            }
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(deviceId.trim()));
            // Permission is checked before any file is created.
            BisUtil.checkUserSecurity(deviceList);

            //初始化导出文件
            exportFilePath = initExportFile(source);

            // Fetches the entries before writing; getCdnIpList repeats the permission check and
            // writes its own log entry.
            List<GloCdnIpListForm> newList = getCdnIpList();
            writeCdnIpListToExportFile(newList, exportFilePath);

            String[] args = null;
            // The install OS flag decides the path separator: 1 splits on "/", any other value on
            // a backslash. ".../export/proxyIpList_1700.csv" yields "proxyIpList_1700.csv".
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            // Only the bare file name goes back; the client passes it as downFileName to
            // downloadNameFile.
            responseResult(args[args.length - 1]);

            //日志
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.export", "lego.dic.module.neGlobalApp",
                    null, true, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.export.oplog.success", null);
        } catch (IOException e) {
            // On failure the lock is cleared at once and the error is rethrown as a
            // LegoCheckedException with the export error code.
            Locker.getInstance().setImportProxyIpFlag(false);
            logger.error("export proxyIpList error : ", e);
            //日志
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.proxyIpList.title.export", "lego.dic.module.neGlobalApp",
                    null, false, "com.hs.vsm.secservice.neglobal.proxyIpList.ip.export.oplog.failed", null);
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
        } finally {
            // Cleared again on every exit path.
            Locker.getInstance().setImportProxyIpFlag(false);
        }
    }

    /***
     * <p>
     * 导出黑名单 将列表写到文件
     * </p>
     */
    public void exportIpBlackList() {

        //已有导入导出任务时直接返回
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            // Busy reply for the shared blacklist and whitelist lock.
            responseResult("571990");
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
            return;
        }
        // Held until the finally block, so no black or white import can run during this export.
        Locker.getInstance().setImportBlackAndWhiteFlag(true);
        try {

            // Set by one of the two version branches below.
            String exportFilePath = "";

            //校验用户对设备操作权限
            if (deviceId.contains(",")) {
                String[] deviceIdTemp = deviceId.split(",");
                // First device id only.
                deviceId = deviceIdTemp[0];
            }
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(deviceId.trim()));
            // Permission check before any file work.
            BisUtil.checkUserSecurity(deviceList);

            //是否支持新版本
            if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
                // Newer devices get the newer template and a list that holds mask and range
                // entries.
                exportFilePath = initExportFile("newIpblacklist");
                List<GloBlackListIpForm> newList = getNewExportBlackList();

                //写入导出文件
                writeNewIpBlacklistToExportFile(newList, exportFilePath);
            } else {
                // Older devices get single-IP entries written with the older template.
                exportFilePath = initExportFile("ipblacklist");
                List<GloBlackListForm> gloList = getExportBlackList();
                //写入导出文件
                writeIpBlacklistToExportFile(gloList, exportFilePath);
            }

            String[] args = null;
            // Same OS-dependent split as the CDN export to get the bare file name.
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            // The client downloads the file later by this name.
            responseResult(args[args.length - 1]);

        } catch (IOException e) {
            // Clears the lock, logs, and rethrows with the export error code.
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            logger.error("export IpBlacklist error : ", e);
            //日志
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.blacklist.title.import", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.blacklist.ip.export.oplog.failed", null);
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
        } finally {
            // The lock is cleared whatever the outcome.
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     * <p>
     * 获取黑名单
     * </p>
     * 
     * @return 黑名单列表
     */
    private List<GloBlackListForm> getExportBlackList() {
        // When idStr is null, every blacklist entry of the device is returned. When it is empty,
        // the result stays null and the writer outputs only the template. Otherwise the ids are
        // fetched.
        List<GloBlackListForm> blacklistForms = null;
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        // Repeats the device permission check, so this method is safe to call on its own.
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        if (null != idStr) {
            if (!"".equals(idStr)) {
                // Drops the last character, which the client sends as a trailing separator:
                // "3,5,9," becomes "3,5,9". The field itself is changed.
                idStr = idStr.substring(0, idStr.length() - 1);
                blacklistForms = gloBlackListService.getByIds(idStr);
            }
            // The selected-export log entry is written even when idStr was empty and nothing was
            // fetched.
            getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.select", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.select.success", null);
            // The id string passes through getcleanedMessage so line breaks cannot split the log
            // record.
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : " + getcleanedMessage(idStr));
        } else {
            // "All" is a single page starting at 0 with Integer.MAX_VALUE as its size, filtered by
            // the device and the user from createBlackQueryAllMap.
            blacklistForms = gloBlackListService
                    .queryByPage(createBlackQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.all", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.all.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : all");
        }

        return blacklistForms;
    }

    /**
     * <p>
     * 获取cdnIpList
     * </p>
     * 
     * @return cdnIpList
     */
    private List<GloCdnIpListForm> getCdnIpList() {
        // Same selection rules as getExportBlackList, using the CDN service; its log keys are the
        // blacklist ones.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        List<GloCdnIpListForm> gCdnIpListForms = null;
        if (null != idStr) {
            if (!"".equals(idStr)) {
                // Removes the trailing separator from the id string before the lookup.
                idStr = idStr.substring(0, idStr.length() - 1);
                gCdnIpListForms = gloCdnIpListService.getByIdList(idStr);

            }
            getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.select", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.select.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : " + getcleanedMessage(this.idStr));
        } else {

            // Fetches all CDN entries of the device in one unbounded page.
            gCdnIpListForms = gloCdnIpListService.queryByPage(createCdnIpQueryAllMap(), 0,
                    Integer.MAX_VALUE).getData();
            getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.all", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.all.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : all");
        }
        return gCdnIpListForms;
    }

    /**
     * <p>
     * 获取新黑名单
     * </p>
     * 
     * @return 新黑名单列表
     */
    private List<GloBlackListIpForm> getNewExportBlackList() {
        // Selection works as in getExportBlackList, but uses getByIdList and queryByPageNew, which
        // give newer-format entries with mask type, mask and range.
        List<GloBlackListIpForm> blacklistForms = null;
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        if (null != idStr) {
            if (!"".equals(idStr)) {
                // Trailing separator removed, as in the other exporters.
                idStr = idStr.substring(0, idStr.length() - 1);
                blacklistForms = gloBlackListService.getByIdList(idStr);
            }
            getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.select", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.select.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : " + getcleanedMessage(idStr));
        } else {
            // One page from 0 with Integer.MAX_VALUE as its size returns the whole device list.
            blacklistForms = gloBlackListService
                    .queryByPageNew(createBlackQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            getOperateLog().info("com.hs.vsm.secservice.neglobal.blacklist.export.all", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.export.all.success", null);
            logger.info("export IpBlacklist to memory, the export-IpBlacklist : all");
        }
        return blacklistForms;
    }

    /**
     * <p>
     * 封装请求参数
     * </p>
     * 
     * @return 请求参数
     */
    private Map<String, String> createCdnIpQueryAllMap() {
        // The filter and sort keys are present but null, so the query is limited only by device
        // and, when there is a session user, by that user's id and admin flag.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("ipAddress", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);

        User currentUser = null;
        currentUser = (User) getSession().getAttribute("currentUser");
        // Without a session user the map carries no user keys, and the query runs without user
        // scoping.
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    /**
     * <p>
     * 封装请求参数
     * </p>
     * 
     * @return 请求参数
     */
    private Map<String, String> createBlackQueryAllMap() {
        // Same shape as the CDN map, but with "blacklistIp" as the filter key.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("blacklistIp", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);

        User currentUser = null;
        currentUser = (User) getSession().getAttribute("currentUser");
        // User id and admin flag are added only when a user is found in the session.
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }

    /**
     * <p>
     * 关闭输入流
     * </p>
     * 
     * @param inStream
     *            输入流
     */
    private void closeInStream(CSVReader inStream) {
        // Null-safe close of a CSVReader; a close failure is logged and swallowed so it cannot
        // hide an exception already being thrown from the caller's try.
        if (null == inStream) {
            return;
        }
        try {
            inStream.csvClose();
            inStream = null;
        } catch (IOException e) {
            logger.error("close inputStream error", e);
        } finally {
            inStream = null;
        }
    }

    /**
     * <p>
     * 关闭输出流
     * </p>
     * 
     * @param outStream
     *            输出流
     */
    private void closeOutStream(BufferedWriter outStream) {
        // Null-safe close of the writer; closing also flushes buffered rows to the export file,
        // and an IOException at that point is only logged.
        if (null == outStream) {
            return;
        }
        try {
            outStream.close();
            outStream = null;
        } catch (IOException e) {
            logger.error("close outStream error", e);
        } finally {
            outStream = null;
        }
    }

    /**
     * <p>
     * 写黑名单到文件
     * </p>
     * 
     * @throws IOException
     *             抛出IO异常
     */
    private void writeIpBlacklistToExportFile(List<GloBlackListForm> gloList, String exportFilePath)
            throws IOException {

        // The reader is opened on the export file that initExportFile has just filled from the
        // template. Its lines are copied back out ahead of the data, so the header rows begin the
        // output.
        CSVReader reader = new CSVReader(exportFilePath);
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,
                System.getProperty("file.encoding")));
        try {
            List<String> ipBlacklists = reader.getList();
            for (String line : ipBlacklists) {
                // Rows end with the platform line separator; when the property is missing, the
                // fallback string is used.
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            // With no entries, only the template lines are written, and the finally block still
            // closes both streams.
            if (null == gloList || gloList.isEmpty()) {
                return;
            }
            GloBlackListForm ipBlacklistForm = null;

            for (int i = 0, j = gloList.size(); i < j; i++) {
                ipBlacklistForm = gloList.get(i);

                // Each older-format entry becomes its IP followed by a comma on its own line.
                fw.write(ipBlacklistForm.getBlacklistIp() + ","
                        + System.getProperty("line.separator", "/n"));

            }

        } finally {
            // The writer is closed, and so flushed, before the reader is closed.
            closeOutStream(fw);
            closeInStream(reader);
        }
    }
    
    /**
     * <p>
     * 写cdnIpList到文件
     * </p>
     * 
     * @throws IOException
     *             抛出IO异常
     */
    private void writeCdnIpListToExportFile(List<GloCdnIpListForm> gloList, String exportFilePath)
            throws IOException {

        // Template lines come first, then data rows, as in the blacklist writer.
        CSVReader reader = new CSVReader(exportFilePath);
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,
                System.getProperty("file.encoding")));
        try {
            List<String> cdnIplist = reader.getList();
            for (String line : cdnIplist) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            // An empty or null list leaves a file with only the template lines.
            if (null == gloList || gloList.isEmpty()) {
                return;
            }
            GloCdnIpListForm gCdnIpListForm = null;

            for (int i = 0, j = gloList.size(); i < j; i++) {
                gCdnIpListForm = gloList.get(i);
                if (gCdnIpListForm.getMaskType().intValue() == 0) {
                    fw.write(gCdnIpListForm.getIpAddress() + "/" + gCdnIpListForm.getMask()
                            + System.getProperty("line.separator", "/n"));

                } else if (gCdnIpListForm.getMaskType().intValue() == 1) {
                    fw.write(gCdnIpListForm.getStartIp() + "-" + gCdnIpListForm.getEndIp()
                            + System.getProperty("line.separator", "/n"));
                }
            }
            logger.info("write ipBlacklist to export-file");
        } finally {
            // Both streams are closed on every exit path.
            closeOutStream(fw);
            closeInStream(reader);
        }
    }

    /**
     * <p>
     * 写新黑名单到文件
     * </p>
     * 
     * @throws IOException
     *             抛出IO异常
     */
    private void writeNewIpBlacklistToExportFile(List<GloBlackListIpForm> gloList, String exportFilePath)
            throws IOException {

        // Same layout as the CDN writer, using the newer blacklist form fields.
        CSVReader reader = new CSVReader(exportFilePath);
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,
                System.getProperty("file.encoding")));
        try {
            List<String> ipBlacklists = reader.getList();
            for (String line : ipBlacklists) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            if (null == gloList || gloList.isEmpty()) {
                return;
            }
            GloBlackListIpForm ipBlacklistForm = null;

            for (int i = 0, j = gloList.size(); i < j; i++) {
                ipBlacklistForm = gloList.get(i);
                if (ipBlacklistForm.getMaskType().intValue() == 0) {
                    fw.write(ipBlacklistForm.getBlacklistIp() + "/" + ipBlacklistForm.getIntMask()
                            + System.getProperty("line.separator", "/n"));

                } else if (ipBlacklistForm.getMaskType().intValue() == 1) {
                    fw.write(ipBlacklistForm.getStartIp() + "-" + ipBlacklistForm.getEndIp()
                            + System.getProperty("line.separator", "/n"));
                }
            }
            logger.info("write ipBlacklist to export-file");
        } finally {
            // Closes the writer and then the reader, even after a write failure.
            closeOutStream(fw);
            closeInStream(reader);
        }
    }

    /**
     * <p>
     * 初始化导出文件
     * </p>
     * 
     * @param source
     *            标识导出的名单类型
     * @return 文件路径
     */
    private String initExportFile(String source) throws IOException {
        // The path comes first; the template matching source, compared case-insensitively, is then
        // copied onto it. An unknown source gets a path but no file is created.
        String exportFilePath = getExportFilePath(source);
        if (source.equalsIgnoreCase("ipblacklist")) {
            String templateFilePath = "";

            // Templates live under the web app's "template" folder, and their file names come from
            // localized text keys, so the language decides which file is copied.
            templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name");

            ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
        } else if (source.equalsIgnoreCase("ipwhitelist")) {
            String templateFilePath = "";

            templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name");

            // Whitelist template for older devices.
            ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
        } else if (source.equalsIgnoreCase("newIpblacklist")) {
            String templateFilePath = "";

            templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name.new");

            // Newer-format blacklist template.
            ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
        } else if (source.equalsIgnoreCase("newIpwhitelist")) {
            String templateFilePath = "";

            templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name.new");

            // Newer-format whitelist template.
            ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
        } else if (source.equalsIgnoreCase("proxyIpList")) {
            String templateFilePath = "";

            templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.cdniplist.file.template.name");

            // CDN proxy IP template.
            ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
        }
        else if (source.equalsIgnoreCase("domainWhiteList")) {
            String templateFilePath = "";
            
            templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template"
                    + File.separator + getText("com.hs.vsm.secservice.neglobal.domainwhitelist.file.template.name");
            
            // Domain whitelist template.
            ZoneUtil.copyCsvFile(templateFilePath, exportFilePath);
        }
        
        // The returned path has the template contents in it whenever the source matched a branch.
        return exportFilePath;
    }

    /**
     * <p>
     * 获取导出文件路径
     * </p>
     * 
     * @param source
     *            标识导出的名单类型
     * @return 导出文件路径
     */
    private String getExportFilePath(String source) {
        //生成以当前系统时间戳命名的导出csv文件路径
        String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        // The export folder is created on demand; when that fails, a LegoCheckedException with
        // code 0 stops the export.
        boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
        if (!isCreateExportFolderSuccess) {
            throw new LegoCheckedException(0L);
        }
        // The millisecond timestamp makes each export name unique, for example
        // "ipblacklist_1700000000000.csv".
        Long dateTime = System.currentTimeMillis();
        String exportFolderName = "";
        // The contains tests are case-sensitive, so "newIpblacklist" (capital I) does not match
        // "ipblacklist" and reaches its own branch. An unmatched source leaves an empty name, and
        // the path ends in the separator.
        if (source.contains("ipblacklist")) {
            exportFolderName = "ipblacklist_" + dateTime + ".csv";
        } else if (source.contains("ipwhitelist")) {

            exportFolderName = "ipwhitelist_" + dateTime + ".csv";
        } else if (source.contains("newIpblacklist")) {

            exportFolderName = "newIpblacklist_" + dateTime + ".csv";
        } else if (source.contains("newIpwhitelist")) {
            exportFolderName = "newIpwhitelist_" + dateTime + ".csv";
        } else if (source.contains("proxyIpList")) {
            // Gives "proxyIpList_<millis>.csv".
            exportFolderName = "proxyIpList" + "_" + dateTime + ".csv";
        }
        else if (source.contains("domainWhiteList")) {
            // Gives "domainWhiteList_<millis>.csv".
            exportFolderName = "domainWhiteList" + "_" + dateTime + ".csv";
        }
        // Path under the export folder; the same folder is checked again in downloadNameFile.
        return exportFolderPath + File.separator + exportFolderName;
    }

    /**
     * <p>
     * 提供下载文件
     * </p>
     */
    public void downloadNameFile() {

        // Downloads are served only from the web app's export folder.
        String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        // The client's bare name is kept for the name check; the field is then replaced by the
        // full path, which downloadFile reads.
        String onlyFileName = downFileName;
        // For example "ipblacklist_1700.csv" becomes "<webroot>/export/ipblacklist_1700.csv".
        downFileName = exportFolderPath + File.separator + downFileName;
        // Stays false until both checks pass, so a rejected name never causes a file to be
        // deleted.
        boolean isValidPath = false;

        try {
            //校验文件名是否合法
            if (!AticUtil.checkFileName(onlyFileName, "csv")
                    && !AticUtil.checkFileName(onlyFileName, StringUtils.EMPTY)) {
                //校验失败跳转登录页
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                // An invalid name sends the user to the login page and serves nothing.
                return;
            }
            //校验文件是否位于导出目录下
            if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
                //校验失败跳转登录页
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                // A path that leaves the export folder is also sent to the login page.
                return;
            }
            // From here on the file is deleted in the finally block, even if the download throws.
            isValidPath = true;
            // Streams the file using the full path now held in downFileName.
            downloadFile(getResponse());
        } catch (Exception e) {
            //下载失败跳转登录页
            AticUtil.redirectLogin(fetchRequest(), getResponse());
            // Any failure while streaming also ends on the login page.
            return;
        } finally {
            //清理导出文件
            if (isValidPath) {
                // Each export file can be downloaded only once, because it is removed after the
                // attempt.
                AticUtil.deleteTempFile(downFileName);
            }
            
        }
    }

    /**
     * <p>
     * 下载黑白名单模板
     * </p>
     * 
     */
    public void downLoadTemplate() {
        // Only the fixed template names listed below are accepted; each maps to a localized file
        // in the template folder.
        logger.info("prepare to downLoad template.");
        String fileNameTmp = "";
        // The client sends a symbolic ".xls" name; the file actually served is the CSV template
        // named by the matching text key.
        if ("ipBlacklist.xls".equals(downFileName)) {
            fileNameTmp = getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name");
        } else if ("ipWhitelist.xls".equals(downFileName)) {
            fileNameTmp = getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name");
        } else if ("newIpBlacklist.xls".equals(downFileName)) {
            fileNameTmp = getText("com.hs.vsm.secservice.neglobal.blacklist.file.template.name.new");
        } else if ("newIpWhitelist.xls".equals(downFileName)) {
            fileNameTmp = getText("com.hs.vsm.secservice.neglobal.whitelist.file.template.name.new");
        } else if ("proxyIpList.xls".equals(downFileName)) {
            fileNameTmp = getText("com.hs.vsm.secservice.neglobal.cdniplist.file.template.name");
        } else if("domainWhite.xls".equals(downFileName)) {
            fileNameTmp = getText("com.hs.vsm.secservice.neglobal.domainwhitelist.file.template.name");
        } else{
            //下载文件名不满足要求，注销会话
            fetchRequest().getSession().invalidate();
            // Any other name invalidates the session and returns with no response body.
            return;
        }
        String templatePath = getSession().getServletContext().getRealPath("") + File.separator + "template";
        // The field now holds the full template path that downloadFile reads.
        downFileName = templatePath + File.separator + fileNameTmp;
        // Logs the resolved template path before the folder check.
        logger.info("downLoadTemplate downFileName: " + downFileName);
        //校验文件是否位于模板目录下
        if (!AticUtil.checkFilePath(templatePath, downFileName)) {
            //校验失败注销会话
            fetchRequest().getSession().invalidate();
            // A resolved path outside the template folder also invalidates the session.
            return;
        }
        // Templates are not deleted after download, unlike export files.
        downloadFile(getResponse());
    }

    /**
     * <p>
     * 下载文件操作
     * </p>
     * 
     * @param response
     *            响应对象
     */
    private void downloadFile(HttpServletResponse response) {
        // Streams the file at downFileName to the response, choosing the attachment name by the
        // file kind found in the path.
        String downloadFileName = "";
        try {
            // Takes the characters as ISO-8859-1 bytes and decodes them as UTF-8, which recovers a
            // UTF-8 name that was decoded as Latin-1.
            downloadFileName = new String(this.getDownFileName().getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("downloadFile", e);
            // If the conversion fails, nothing is written to the response.
            return;
        }
        response.setContentType("application/x-download");

        // The tests look at substrings of the full path, and the order matters: "newIpblacklist"
        // has a capital I, so it fails this test and falls to a later branch.
        if (downloadFileName.contains("ipBlacklist") || downloadFileName.contains("ipblacklist")) {
            response.addHeader("Content-Disposition", "attachment;filename=ipBlacklist.csv");
        } else if (downloadFileName.contains("ipWhitelist") || downloadFileName.contains("ipwhitelist")) {
            response.addHeader("Content-Disposition", "attachment;filename=ipWhitelist.csv");
        }else if (downloadFileName.toLowerCase(Locale.ENGLISH).contains("domainwhitelist")) {
            response.addHeader("Content-Disposition", "attachment;filename=domainWhitelist.csv");
        } else if (downloadFileName.contains("newIpBlacklist") || downloadFileName.contains("newIpblacklist")) {
            response.addHeader("Content-Disposition", "attachment;filename=newIpBlacklist.csv");
        } else if (downloadFileName.contains("newIpWhitelist") || downloadFileName.contains("newIpwhitelist")) {
            response.addHeader("Content-Disposition", "attachment;filename=newIpWhitelist.csv");
        } else if (downloadFileName.contains("proxyIpList") || downloadFileName.contains("proxyIplist")) {
            response.addHeader("Content-Disposition", "attachment;filename=proxyIplist.csv");
        } else {
            // Any other file must be a device policy export; exportNeGlobal sets its header or
            // throws.
            exportNeGlobal(downloadFileName, response);
        }
        response.setCharacterEncoding("UTF-8");
        //写入响应输出流
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try {
            // The source path is the same converted name used for the header choice.
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(response.getOutputStream());
            // A 1 MiB buffer, so files up to the import size limit are copied in a single read.
            byte[] buff = new byte[1048576];
            int bytesRead;
            // Copies until read returns -1 at end of file.
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.error("downloadFile", e);
            // IO failures turn into a LegoSecurityException with code 206.
            throw new LegoSecurityException(206L);
        } finally {
            // Closes the file stream, its buffered wrapper and the response stream; each close
            // helper ignores null and swallows close errors.
            closeInputStream(fileInput);
            closeInputStream(bis);
            closeOutputStream(bos);
        }
    }

    /**
     * Accepts only device policy exports; the attachment name is the last path segment, such as
     * "policy-device-10.0.0.1.xml".
     */
    private void exportNeGlobal(String downloadFileName, HttpServletResponse response) {
        if (downloadFileName.contains("policy-device")) {
            String[] args = null;
            // The OS flag picks the separator as in the export methods: 1 means "/", anything else
            // a backslash.
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = downloadFileName.split("/");
            } else {
                args = downloadFileName.split("\\\\");
            }
            String device = args[args.length - 1];
            String deviceXml = "attachment;filename=" + device;
            response.addHeader("Content-Disposition", deviceXml);
        } else {
            // Any other file kind is refused with security error 206, so arbitrary files cannot be
            // streamed by name.
            throw new LegoSecurityException(206L);
        }
    }

    /**
     * 校验请求参数。
     */
    public void validateStartAndEndNum() {
        // Request-facing form of the range check; it writes "error" when the range fails and
        // nothing otherwise.
        if (!validateStartAndEndNum4Back()) {
            responseResult("error");
            return;
        }
    }

    /**
     * 校验请求参数。
     * 
     * @return 数据校验结果
     */
    public boolean validateStartAndEndNum4Back() {
        // Both bounds must be set and each must lie in 1..zoneCount, with start at most end and
        // end minus start at most 999, so at most 1000 entries. With zoneCount 1500, 1..1000
        // passes and 1..1001 fails.
        if (null != startNum && null != endNum) {
            if (startNum >= 1 && startNum <= zoneCount && endNum >= 1
                    && endNum <= zoneCount) {
                if (startNum > endNum) {
                    return false;
                }
                if ((endNum - startNum) > 999) {
                    return false;
                }
                return true;
            }
            // Bounds outside 1..zoneCount fail, so with zoneCount 0 every range is refused.
            return false;
        }
        return false;
    }

    /**
     * <p>
     * 关闭输入流
     * </p>
     * 
     * @param input
     *            输入流
     */
    private void closeInputStream(InputStream input) {
        // Null-safe close that swallows the IOException.
        if (input == null) {
            return;
        }

        try {
            input.close();
            input = null;
        } catch (IOException e) {
            input = null;
        } finally {
            input = null;
        }

    }

    /**
     * <p>
     * 关闭输出流
     * </p>
     * 
     * @param output
     *            输出流
     */
    private void closeOutputStream(OutputStream output) {
        // Closing also flushes the buffered response stream, and a failure there is ignored.
        if (output == null) {
            return;
        }

        try {
            output.close();
            output = null;
        } catch (IOException e) {
            output = null;
        } finally {
            output = null;
        }

    }

    /**
     * <p>
     * 导入白名单域名前调用
     * </p>
     * @return 跳转路径
     */
    public String showImportWhiteDomainList() {
        // Permission gate for the domain whitelist import dialog; there is no version switch.
        logger.info("prepare to import WhiteDomain info.");
        // 校验用户对设备操作权限
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);

        // One view for every device.
        return "success";

    }

    /**
     * <p>
     * 导入白名单
     * </p>
     * @return 跳转路径
     */
    public String showImportWhiteList() {
        // Same gate as showImportBlackList, returning "newImport" for newer devices and "success"
        // otherwise.
        logger.info("prepare to import blacklist info.");
        //校验用户对设备操作权限
        if (deviceId.contains(",")) {
            String[] deviceIdTemp = deviceId.split(",");
            deviceId = deviceIdTemp[0];
        }
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(deviceId.trim()));
        BisUtil.checkUserSecurity(deviceList);

        //是否支持新版本
        if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
            return "newImport";
        } else {
            return "success";
        }
    }
    
    /**
     * <p>
     * 白名单域名列表导入
     * </p>
     */
    public void importDomainWhiteList() {
    	// Without both services injected, a generic operation error is returned before any lock is
    	// taken.
    	if (null == aticDeviceService || null == gloDomainWhiteListService) {
    		logger.error("aticDeviceService or gloDomainWhiteListService or aticDevice is null");
    		responseResult(getText("common.atic.operate.error"));
    		return;
    	}


    	// Cut to the first id, so the device lookup sees a single number.
    	if (deviceId.contains(",")) {
    		String[] deviceIdTemp = deviceId.split(",");
    		deviceId = deviceIdTemp[0];
    	}
    	// The device is checked before the lock, so a rejected device never touches the domain
    	// whitelist flag.
    	AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
    	// Default limit on the device's total domain whitelist size.
    	int limitValue = 2000;
    	// The device must exist, pass the version check, and have a non-empty model name with the
    	// required prefix; otherwise a version error is returned.
    	if (null == aticDevice || !PropertyNeglobalUtil.checkVersion(aticDevice.getVersion())
    			|| BaseCommonUtil.isNullOrEmpty(aticDevice.getDeviceModel())
    			|| !aticDevice.getDeviceModel().startsWith("AntiDDoS")) {
    		logger.error("import domain whitelist,but device version is error");
    		responseResult(getText("atic.user.domain.device.version.error"));
    		return;
    	}

    	// Models with this longer prefix allow 10000 domains instead of 2000.
    	if (aticDevice.getDeviceModel().startsWith("AntiDDoS8")) {
    		limitValue = 10000;
    	}

    	// Busy code returned when another domain whitelist import or export is running.
    	String versionFour = "731046";
    	//已有导入任务时直接返回
    	if (Locker.getInstance().isImportDomainWhiteFlag()) {
    		responseResult(versionFour);
    		getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
    				null, false, "com.hs.vsm.secservice.neglobal.domainwhitelist.ip.import.oplog.failed", null);
    		return;
    	}
    	// Raised here and cleared in the finally block; exportWhiteDomainList uses the same flag.
    	Locker.getInstance().setImportDomainWhiteFlag(true);
    	List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
    	try {
    		//校验文件名称
    		if (!checkDomainFileNameAndSize()) {
    			getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
    					null, false, "com.hs.vsm.secservice.neglobal.domainwhitelist.ip.import.oplog.failed", null);
    			return;
    		}

    		//读取域名
    		CSVReader reader = new CSVReader(domainFileName);
    		// Unlike the IP imports, no header line is skipped; every non-empty line, the first
    		// included, is treated as a domain.
    		List<String> whites = reader.getList();

    		// The LinkedHashMap removes duplicates and keeps them in first-seen order, so repeated
    		// domains count once against the limits.
    		LinkedHashMap<String, String> link = new LinkedHashMap<String, String>();
    		for (String line : whites) {
    			if (line == null) {
    				continue;
    			}
    			//去除逗号及首尾空白并转为小写
    			line = line.replaceAll(",", "").trim().toLowerCase(Locale.ENGLISH);
    			if (line.isEmpty()) {
    				continue;
    			}
    			link.put(line, line);
    		}
    		//校验文件中的域名是否为空
    		if (link.isEmpty()) {
    			// A file with no usable domains ends with a localized empty-file message.
    			logger.error("domain file is empty");
    			responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.importfile.empty"));
    			return;
    		}
    		//一次最大导入1000条
    		if (link.size() > 1000) {
    			// More than 1000 distinct domains in one file is refused; duplicates were already
    			// removed.
    			responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.import.too.much"));
    			getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
    					null, false, "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed",
    					null);
    			return;
    		}
    		// The distinct, normalized domains, in file order.
    		Collection<String> cl = link.values();
    		//检查最大条数与已经存在的条数
    		if (getDomainWhiteNum() + cl.size() > limitValue) {
    			// The limit fills the message placeholder; for example 1990 stored plus 11 new
    			// exceeds 2000.
    			String[] detailPara = new String[] { String.valueOf(limitValue) };
    			responseResult(getText("com.hs.vsm.secservice.neglobal.domainwhitelist.import.over.weight",
    					detailPara));
    			getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
    					null, false, "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", null);
    			return;
    		}
    		// One BatchOperation per distinct domain.
    		BatchOperation bo;
    		for (String str : cl) {
    			bo = new BatchOperation();
    			bo.setOptDetail(str);
    			batchOpList.add(bo);
    		}
    		// Closed only on this path; the earlier returns skip it.
    		reader.csvClose();
    		
    		//批量保存白名单
    		if (deviceId.contains(",")) {
    			// deviceId was already cut to one id above, so this finds no comma.
    			String[] deviceIdTemp = deviceId.split(",");
    			deviceId = deviceIdTemp[0];
    		}
    		// Saves the whole batch and keeps the inherited result for logging and the response.
    		batchOperationResult = gloDomainWhiteListService.saveWhiteList(batchOpList, deviceId);
    		// 日志
    		String moduleName = "com.hs.vsm.secservice.neglobal.domainwhitelist.title.import";
    		// The device found earlier supplies the log target name.
    		String deviceName = aticDevice.getName();
    		String detail = "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.success";
    		String[] detailPara = new String[] { String.valueOf(batchOperationResult.getSucceedCount()),
    				String.valueOf(batchOperationResult.getFailCount()) };
    		// Log result 1 only when every domain was saved.
    		optImportStaticBWlist(batchOperationResult, moduleName, deviceName, detail, detailPara);
    		// 标识白名单需要下发
    		UpdateDeployState.setDomainDeployState(deviceId);
    		// Returns the batch result to the client.
    		bathResult(batchOperationResult);
    	} catch (IOException e) {

    		// An IO failure logs a failed operation and answers with the generic error text.
    		getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import", "lego.dic.module.neGlobalApp",
    				null, false, "com.hs.vsm.secservice.neglobal.domainwhitelist.import.oplog.failed", null);
    		logger.error("import domain whitelist is error", e);
    		responseResult(getText("common.atic.operate.error"));
    		return;
    	} finally {
    		// Clears the domain flag on every path taken after it was raised.
    		Locker.getInstance().setImportDomainWhiteFlag(false);
    	}
    } 

    /**
     * <p>
     * 白名单列表导入
     * </p>
     */
    public void importWhiteList() {
        // Busy code when a blacklist or whitelist task holds the shared lock.
        String versionFour = "731046";
        //已有导入任务时直接返回
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            responseResult(versionFour);
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.import", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.failed", null);
            return;
        }
        // Raised before the try so the finally block always lowers it.
        Locker.getInstance().setImportBlackAndWhiteFlag(true);

        // 从文件读取白名单IP
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        try {
            //校验文件名称
            if (!checkFileNameAndSize()) {
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.import", "lego.dic.module.neGlobalApp",
                        null, false, "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.failed", null);
                return;
            }

            //文件内容校验
            CSVReader reader = new CSVReader(fileName);
            // First line is the header.
            List<String> ipWhitelistIps = reader.getList();
            // The same 1000-line data limit as blacklist import.
            if ((ipWhitelistIps.size() - 1) > 1000) {
                responseResult("importToMuch");
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.import", "lego.dic.module.neGlobalApp",
                        null, false, "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.failed", null);
                return;
            }
            //获取列表信息，跳过表头
            int i = 0;
            // Skips exactly the first line and drops null or empty lines.
            for (String line : ipWhitelistIps) {
                if (i == 0) {
                    i++;
                    continue;
                }
                BatchOperation bo = new BatchOperation();
                if (line != null && !"".equals(line)) {

                    bo.setOptDetail(line);
                    batchOpList.add(bo);
                }
            }
            // Closed before the limit checks and the save.
            reader.csvClose();

            //根据特征版本导入不同的白名单
            if (deviceId.contains(",")) {
                String[] deviceIdTemp = deviceId.split(",");
                deviceId = deviceIdTemp[0];
            }
            // The device is looked up before saving; its name goes into the log entry.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));

            // Newer devices: combined limit 40960 and the new save; older devices: 20000 and the
            // older save.
            if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(this.deviceId.trim()))) {
                //黑名单，白名单总和到达40960个之后不再进行导入
                if ((getAllBlackAndWhiteNum() + batchOpList.size()) > 40960) {
                    // The combined black and white total would pass 40960.
                    responseResult("exceedMaxValue");
                    getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.import",
                            "lego.dic.module.neGlobalApp", null, false,
                            "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.failed", null);
                    return;
                }
                //保存批量添加后的白名单
                batchOperationResult = gloWhiteListService.importSaveNewWhiteList(batchOpList, deviceId);
            } else {
                //黑名单，白名单总和到达20000个之后不再进行导入
                if ((getAllBlackAndWhiteNum() + batchOpList.size()) > 20000) {
                    // Older-device limit of 20000 was exceeded.
                    responseResult("exceedMaxValueForV1R1");
                    getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.import",
                            "lego.dic.module.neGlobalApp", null, false,
                            "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.failed", null);
                    return;
                }
                //保存批量添加后的白名单
                batchOperationResult = gloWhiteListService.saveWhiteList(batchOpList, deviceId);
            }
            // 日志
            String moduleName = "com.hs.vsm.secservice.neglobal.whitelist.title.import";
            // Name of the device fetched above.
            String deviceName = aticDevice.getName();
            String detail = "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.success";
            String[] detailPara = new String[] {String.valueOf(batchOperationResult.getSucceedCount()),
                String.valueOf(batchOperationResult.getFailCount()) };
            // Writes the operation log entry with both counts.
            optImportStaticBWlist(batchOperationResult, moduleName, deviceName, detail, detailPara);

            // Sends the batch result back.
            bathResult(batchOperationResult);
        } catch (IOException e) {
            // 日志
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.import", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.whitelist.ip.import.oplog.failed", null);
            // The lock is cleared only in the finally block here.
            logger.error("import whitelist is error");
            responseResult(e.toString());
            return;
        } finally {
            //下发更新状态
        	UpdateDeployState.setDeployBypassState(deviceId);
            // The bypass deploy state is updated and the lock cleared on every exit path.
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /***
     * <p>
     * 导出域名白名单 将列表写到文件
     * </p>
     */
    public void exportWhiteDomainList() {
    	//已有导入导出任务时直接返回
    	if (Locker.getInstance().isImportDomainWhiteFlag()) {
    		// Busy code when the domain whitelist flag is held.
    		responseResult("731046");
    		getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.export", "lego.dic.module.neGlobalApp",
    				null,
    				false, "com.hs.vsm.secservice.neglobal.domainwhitelist.ip.export.oplog.failed", null);
    		return;
    	}
    	// Held for the whole export so an import cannot change the list mid-write.
    	Locker.getInstance().setImportDomainWhiteFlag(true);
    	try {

    		String exportFilePath = "";
    		// Picks the domain whitelist template and the "domainWhiteList_<millis>.csv" name.
    		String source = "domainWhiteList";

    		//校验用户对设备操作权限
    		if (deviceId.contains(",")) {
    			String[] deviceIdTemp = deviceId.split(",");
    			// First device id only.
    			deviceId = deviceIdTemp[0];
    		}
    		List<Long> deviceList = new ArrayList<Long>();
    		deviceList.add(Long.valueOf(deviceId.trim()));
    		// Permission check before any file is created.
    		BisUtil.checkUserSecurity(deviceList);

    		// Creates the file from the template.
    		exportFilePath = initExportFile(source);

    		// Ids come from domainIds, not idStr.
    		List<GloDomainWhiteListForm> gloList = getExportWhiteDomainList();
    		writeDomainWhitelistToExportFile(gloList, exportFilePath);
    		// Takes the text after the last platform separator:
    		// ".../export/domainWhiteList_1700.csv" gives "domainWhiteList_1700.csv".
    		String fName = exportFilePath.substring(exportFilePath.lastIndexOf(File.separator) + 1,
    				exportFilePath.length());

    		// The client downloads the file later by this name.
    		responseResult(fName);

    	} catch (IOException e) {
    		getOperateLog().normal("com.hs.vsm.secservice.neglobal.domainwhitelist.title.export", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.domainwhitelist.ip.export.oplog.failed", null);
    		// Cleared at once, then the export error code is rethrown.
    		Locker.getInstance().setImportDomainWhiteFlag(false);
    		logger.error("export domainwhitelist;ist error : ", e);
    		throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
    	} finally {
    		// Always cleared when the method ends.
    		Locker.getInstance().setImportDomainWhiteFlag(false);
    	}
    }
    
    /***
     * <p>
     * 导出白名单 将列表写到文件
     * </p>
     */
    public void exportWhiteList() {
        //已有导入导出任务时直接返回
        if (Locker.getInstance().isImportBlackAndWhiteFlag()) {
            // Busy code for the shared blacklist and whitelist lock.
            responseResult("731046");
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.export", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.whitelist.ip.export.oplog.failed", null);
            return;
        }
        // Held through the finally block.
        Locker.getInstance().setImportBlackAndWhiteFlag(true);
        try {

            String exportFilePath = "";
            //校验用户对设备操作权限
            if (deviceId.contains(",")) {
                String[] deviceIdTemp = deviceId.split(",");
                // First device id only.
                deviceId = deviceIdTemp[0];
            }
            List<Long> deviceList = new ArrayList<Long>();
            deviceList.add(Long.valueOf(deviceId.trim()));
            // Permission check.
            BisUtil.checkUserSecurity(deviceList);

            //是否支持新版本
            if (CommonUtil.isV5R1C20OrAfterVersion(Long.valueOf(deviceId.trim()))) {
                // Newer-format whitelist template and entries.
                exportFilePath = initExportFile("newIpwhitelist");
                List<GloWhiteListIpForm> gloList = getExportNewWhiteList();

                //写入导出文件
                writeNewIpWhitelistToExportFile(gloList, exportFilePath);
            } else {
                // Older-format whitelist template and entries.
                exportFilePath = initExportFile("ipwhitelist");
                List<GloWhiteListForm> gloList = getExportWhiteList();
                //写入导出文件
                writeIpWhitelistToExportFile(gloList, exportFilePath);
            }

            String[] args = null;
            // OS flag 1 splits on "/", anything else on a backslash.
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            if (1 == version) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            // Bare file name for the later download.
            responseResult(args[args.length - 1]);

        } catch (IOException e) {
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.whitelist.title.export", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.whitelist.ip.export.oplog.failed", null);
            // Clears the lock and rethrows with the export error code.
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
            logger.error("export IpWhitel;ist error : ", e);
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
        } finally {
            // Always cleared.
            Locker.getInstance().setImportBlackAndWhiteFlag(false);
        }
    }

    /**
     * <p>
     * 获取白名单
     * </p>
     * 
     * @return 白名单列表
     */
    private List<GloWhiteListForm> getExportWhiteList() {
        // When idStr is null, every whitelist entry of the device is returned; when empty, the
        // result is null; otherwise only the listed ids are fetched.
        List<GloWhiteListForm> whitelistForms = null;
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        if (null != idStr) {
            if (!"".equals(idStr)) {
                // Removes the trailing separator, changing the field.
                idStr = idStr.substring(0, idStr.length() - 1);

                whitelistForms = gloWhiteListService.getByIds(idStr);
            }
            getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.select", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.select.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : " + getcleanedMessage(idStr));
        } else {

            // A single page from 0 with Integer.MAX_VALUE as its size returns all whitelist
            // entries within the device and user scope.
            whitelistForms = gloWhiteListService
                    .queryByPage(createWhiteQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.all", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.all.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : all");
        }

        return whitelistForms;
    }

    /**
     * <p>
     * 获取域名白名单
     * </p>
     * 
     * @return 域名白名单列表
     */
    private List<GloDomainWhiteListForm> getExportWhiteDomainList() {
    	// Same selection rules as the IP exporters, driven by domainIds.
    	List<GloDomainWhiteListForm> forms = null;
    	List<Long> deviceList = new ArrayList<Long>();
    	deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
    	BisUtil.checkUserSecurity(deviceList);
    	AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
    	String deviceName = aticDevice.getName();
    	if (null != domainIds) {
    		if (!"".equals(domainIds)) {
    			// Drops the trailing separator, so "4,8," becomes "4,8".
    			domainIds = domainIds.substring(0, domainIds.length() - 1);
    			forms = gloDomainWhiteListService.getByIds(domainIds);
    		}
    		getOperateLog().info("com.hs.vsm.secservice.neglobal.domainwhitelist.export.select",
    				"lego.dic.module.neGlobalApp",
    				deviceName, false, "com.hs.vsm.secservice.neglobal.domainwhitelist.export.select.success", null);
    		logger.info("export domainWhitelist to memory, the export-domainWhitelist : "
    				+ getcleanedMessage(domainIds));
    	} else {

    		// Fetches every domain of the device in one unbounded page.
    		forms = gloDomainWhiteListService.queryByPage(createDomainWhiteQueryAllMap(), 0, Integer.MAX_VALUE)
    				.getData();
    		getOperateLog().info("com.hs.vsm.secservice.neglobal.domainwhitelist.export.all", "lego.dic.module.neGlobalApp",
    				deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.all.success", null);
    		logger.info("export domainWhitelist to memory, the export-domainWhitelist : all");
    	}

    	return forms;
    }

    /**
     * <p>
     * 封装请求参数
     * </p>
     * 
     * @return 请求参数
     */
    private Map<String, String> createDomainWhiteQueryAllMap() {
        // The domain filter and both sort keys are null, so only the device and the session user
        // narrow the query.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("domainWhite", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);

        User currentUser = null;
        currentUser = (User) getSession().getAttribute("currentUser");
        // User scoping is added only when a session user exists.
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }
    
    /**
     * <p>
     * 获取新白名单列表
     * </p>
     * 
     * @return 新白名单
     */
    private List<GloWhiteListIpForm> getExportNewWhiteList() {
        // Selection as in getExportNewWhiteList's siblings: a null idStr means all entries, an
        // empty one means none, and otherwise the trimmed id list is used.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(Long.parseLong(deviceId)));
        BisUtil.checkUserSecurity(deviceList);
        
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(Long.parseLong(deviceId));
        String deviceName = aticDevice.getName();
        List<GloWhiteListIpForm> whiteIplistForms = null;
        if (null != idStr) {
            if (!"".equals(idStr)) {
                // Trailing separator removed before getByIdList.
                idStr = idStr.substring(0, idStr.length() - 1);
                whiteIplistForms = gloWhiteListService.getByIdList(idStr);
            }
            getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.select", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.select.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : " + getcleanedMessage(idStr));
        } else {
            // Newer-format entries come from queryByPageNew.
            whiteIplistForms = gloWhiteListService
                    .queryByPageNew(createWhiteQueryAllMap(), 0, Integer.MAX_VALUE).getData();
            getOperateLog().info("com.hs.vsm.secservice.neglobal.whitelist.export.all", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.export.all.success", null);
            logger.info("export IpWhitelist to memory, the export-IpWhitelist : all");
        }

        return whiteIplistForms;
    }
    
    /**
     * 将换行符替换为下划线，防止日志注入
     * @param message 原始信息
     * @return 处理后的信息
     */
    private String getcleanedMessage(String message) {
        // null becomes "". Both CR and LF become "_", so "1,2\n3" is logged as "1,2_3" and cannot
        // forge a second log line.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * <p>
     * 封装请求参数
     * </p>
     * 
     * @return 请求参数
     */
    private Map<String, String> createWhiteQueryAllMap() {
        // Same map layout as the other query maps, with "whitelistIp" as the filter key.
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("deviceId", deviceId);
        queryMap.put("whitelistIp", null);
        queryMap.put("sortName", null);
        queryMap.put("sortType", null);

        User currentUser = null;
        currentUser = (User) getSession().getAttribute("currentUser");
        // Adds user id and admin flag only when a user is logged in.
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }
    
    /**
     * <p>
     * 写域名白名单到文件
     * </p>
     * 
     * @throws IOException
     *             抛出IO异常
     */
    private void writeDomainWhitelistToExportFile(List<GloDomainWhiteListForm> gloList, String exportFilePath)
    		throws IOException {

    	// Template lines are copied first, then each domain with a trailing comma.
    	CSVReader reader = new CSVReader(exportFilePath);
    	BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,
    			System.getProperty("file.encoding")));
    	try {
    		List<String> domainWhitelists = reader.getList();
    		for (String line : domainWhitelists) {
    			fw.write(line + System.getProperty("line.separator", "/n"));
    		}
    		// No domains means the file holds the template lines only.
    		if (null == gloList || gloList.isEmpty()) {
    			return;
    		}
    		GloDomainWhiteListForm form = null;

    		for (int i = 0, j = gloList.size(); i < j; i++) {
    			form = gloList.get(i);

    			// Each domain becomes "name," on its own line.
    			fw.write(form.getDomainWhite() + ","
    					+ System.getProperty("line.separator", "/n"));

    		}
    		logger.info("write domainWhitelist to export-file");
    	} finally {
    		// Writer closed first so its buffer is flushed, then the reader.
    		closeOutStream(fw);
    		closeInStream(reader);
    	}
    }

    /**
     * <p>
     * 写白名单到文件
     * </p>
     * 
     * @throws IOException
     *             抛出IO异常
     */
    private void writeIpWhitelistToExportFile(List<GloWhiteListForm> gloList, String exportFilePath)
            throws IOException {

        // Same layout as writeIpBlacklistToExportFile, with older whitelist entries.
        CSVReader reader = new CSVReader(exportFilePath);
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,
                System.getProperty("file.encoding")));
        try {
            List<String> ipWhitelists = reader.getList();
            for (String line : ipWhitelists) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            if (null == gloList || gloList.isEmpty()) {
                return;
            }
            GloWhiteListForm ipWhitelistForm = null;

            for (int i = 0, j = gloList.size(); i < j; i++) {
                ipWhitelistForm = gloList.get(i);

                // One "ip," line per entry.
                fw.write(ipWhitelistForm.getWhitelistIp() + ","
                        + System.getProperty("line.separator", "/n"));

            }
            logger.info("write ipWhitelist to export-file");
        } finally {
            // Both streams closed on every path.
            closeOutStream(fw);
            closeInStream(reader);
        }
    }

    /**
     * <p>
     * 写新白名单到文件
     * </p>
     * 
     * @throws IOException
     *             抛出IO异常
     */
    private void writeNewIpWhitelistToExportFile(List<GloWhiteListIpForm> gloList, String exportFilePath)
            throws IOException {

        // Newer whitelist rows follow the mask-type rule of the newer blacklist writer.
        CSVReader reader = new CSVReader(exportFilePath);
        BufferedWriter fw = new BufferedWriter(new FileWriterWithEncoding(exportFilePath,
                System.getProperty("file.encoding")));
        try {
            List<String> ipWhitelists = reader.getList();
            for (String line : ipWhitelists) {
                fw.write(line + System.getProperty("line.separator", "/n"));
            }
            if (null == gloList || gloList.isEmpty()) {
                return;
            }
            GloWhiteListIpForm whitelistIp = null;

            for (int i = 0, j = gloList.size(); i < j; i++) {
                whitelistIp = gloList.get(i);
                // Type 0 writes "ip/mask", type 1 writes "start-end", and other types are skipped.
                if (whitelistIp.getMaskType().intValue() == 0) {
                    fw.write(whitelistIp.getWhitelistIp() + "/" + whitelistIp.getIntMask()
                            + System.getProperty("line.separator", "/n"));
                } else if (whitelistIp.getMaskType().intValue() == 1) {
                    fw.write(whitelistIp.getStartIp() + "-" + whitelistIp.getEndIp()
                            + System.getProperty("line.separator", "/n"));
                }
            }
            logger.info("write ipWhitelist to export-file");
        } finally {
            // Closes the writer, then the reader.
            closeOutStream(fw);
            closeInStream(reader);
        }
    }

    /**
     * Returns the fileName.
     * 
     * @return the fileName.
     */
    public String getFileName() {
        // Server-side upload path that checkFileNameAndSize validates and the IP imports read.
        return fileName;
    }

    /**
     * Puts the fileName.
     * 
     * @param fileName
     *            The fileName to set.
     */
    public void setFileName(String fileName) {
        // Bound from the request before an import runs.
        this.fileName = fileName;
    }

    /**
     * Returns the downFileName.
     * 
     * @return the downFileName.
     */
    public String getDownFileName() {
        // Holds the client's file name until downloadNameFile or downLoadTemplate replaces it with
        // a full path.
        return downFileName;
    }

    /**
     * Puts the downFileName.
     * 
     * @param downFileName
     *            The downFileName to set.
     */
    public void setDownFileName(String downFileName) {
        // Set from the request; the download methods check it before any file is opened.
        this.downFileName = downFileName;
    }

    /**
     * Returns the gloBlackListService.
     * 
     * @return the gloBlackListService.
     */
    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }

    /**
     * Puts the gloBlackListService.
     * 
     * @param gloBlackListService
     *            The gloBlackListService to set.
     */
    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        // Injected blacklist service used for counts, saves and export queries.
        this.gloBlackListService = gloBlackListService;
    }

    /**
     * Returns the aticDeviceService.
     * 
     * @return the aticDeviceService.
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * Puts the aticDeviceService.
     * 
     * @param aticDeviceService
     *            The aticDeviceService to set.
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        // Injected device service.
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * Returns the deviceId.
     * 
     * @return the deviceId.
     */
    public String getDeviceId() {
        // May hold several comma-separated ids until a handler keeps only the first.
        return deviceId;
    }

    /**
     * Puts the deviceId.
     * 
     * @param deviceId
     *            The deviceId to set.
     */
    public void setDeviceId(String deviceId) {
        // Set from the request; validateDeviceId checks that its first part is a non-negative
        // number.
        this.deviceId = deviceId;
    }

    /**
     * Returns the iplistFileName.
     * 
     * @return the iplistFileName.
     */
    public String getIplistFileName() {
        // Client-side upload name whose suffix must be csv.
        return iplistFileName;
    }

    /**
     * Puts the iplistFileName.
     * 
     * @param iplistFileName
     *            The iplistFileName to set.
     */
    public void setIplistFileName(String iplistFileName) {
        // Set together with fileName for IP list imports.
        this.iplistFileName = iplistFileName;
    }

    /**
     * Returns the idStr.
     * 
     * @return the idStr.
     */
    public String getIdStr() {
        // Comma-separated ids with a trailing separator, consumed by the IP exporters;
        // selectExportContentByDevice reads it as a single device id.
        return idStr;
    }

    /**
     * Puts the idStr.
     * 
     * @param idStr
     *            The idStr to set.
     */
    public void setIdStr(String idStr) {
        // Set from the request; validateIdString accepts only positive numeric ids.
        this.idStr = idStr;
    }

    /**
     * <p>
     * 按设备导出，校验规则数量
     * </p>
     * 
     */
    @SuppressWarnings("PMD.BooleanGetMethodName")
    public void selectExportByDeviceValateCount() {

        // The zone service is fetched from the service context by name.
        IZoneServiceService zoneServiceService = (IZoneServiceService) ServiceContext.getInstance()
                .getService("zoneServiceService", ZoneServiceServiceImpl.class);
        // Zone-service rows for the device; one zone may appear in several rows.
        List<ZoneServiceForm> list = zoneServiceService.queryByDeviceId(Long.parseLong(this.deviceId));
        // Distinct zone ids decide whether the export must be split into batches.
        Set<Long> idSet = new HashSet<Long>();
        for (ZoneServiceForm form : list) {
            // Duplicate zone ids collapse in the set.
            idSet.add(form.getZoneId());
        }

        //规则多，分批导出
        if (idSet.size() > 1000) {
            // zoneCount takes the row count, not the distinct count: 1200 rows over 1001 zones
            // gives "1200", which sets the upper bound for the batch range check.
            zoneCount = list.size();
            // The page receives the count and then asks for a start and end range.
            responseResult(zoneCount + "");

            return;
        }
        // At most 1000 distinct zones can be exported in one go.
        responseResult("success");
        return;
    }

    /**
     * <p>
     * 按导出设备配置
     * </p>
     * 
     * @return 跳转路径
     */
    public String selectExportContentByDevice() {
        // idStr here must be a single numeric device id; Long.valueOf throws on anything else.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(Long.valueOf(idStr));
        //校验用户对设备操作权限
        BisUtil.checkUserSecurity(deviceList);

        // Fills the four content choices that the returned page displays.
        initSelectExportContentByDeviceList();

        return "success";
    }

    /**
     * <p>
     * 导出进度展示
     * </p>
     * 
     * @return 跳转路径
     */
    public String showProgressExportPolicy() {
        // Only returns the progress page; the export itself runs in exportByDevice.
        return "success";
    }

    /**
     * <p>
     * 初始化导出配置选择页面
     * </p>
     * 
     */
    public void initSelectExportContentByDeviceList() {
        // Builds a new list on each call. Each pair holds a localized label and the key the page
        // sends back in exportContentStr.
        selectExportContentByDeviceList = new ArrayList<LangPair>();

        LangPair pair1 = new LangPair(getText("atic.zone.export.by.zone.global.policy"),
                "globalPolicy");
        LangPair pair2 = new LangPair(getText("atic.zone.export.by.zone.ip.location"),
                "ipLocation");
        LangPair pair3 = new LangPair(getText("atic.zone.export.by.zone.filter"),
                "filter");
        LangPair pair4 = new LangPair(getText("atic.zone.export.by.zone.defense.policy"),
                "defensePolicy");

        // The order added here is the order the page shows.
        selectExportContentByDeviceList.add(pair1);
        selectExportContentByDeviceList.add(pair2);
        selectExportContentByDeviceList.add(pair3);
        selectExportContentByDeviceList.add(pair4);

    }

    /***
     * <p>
     * 按设备执行导出
     * </p>
     */
    public void exportByDevice() {
        // Passes empty zone and device lists; dealExport builds its device list from deviceId and
        // names the file by deviceIp.
        List<Long> zoneIds = new ArrayList<Long>();
        List<Long> deviceIds = new ArrayList<Long>();
        dealExport(zoneIds, deviceIds, "policy-device");
    }

    /**
     * <p>
     * 启动导出线程并等待其结束
     * </p>
     */
    private void dealExport(List<Long> zoneIds, List<Long> deviceIds, String tempFileName) {
        // Runs the export thread, waits for it, and writes a success or failure operation log
        // keyed by EXPORT.
        String logType = "";
        String[] str = null;
        logType = "lego.dic.module.neGlobalApp";
        // The device found by IP supplies the name and IP for the log message; with no match the
        // message arguments are empty.
        AticDevice device = aticDeviceService.getDeviceByIp(this.deviceIp);
        if (null != device) {
            str = new String[] {device.getName(), this.deviceIp };
        } else {
            str = new String[] {};
        }

        try {
            // Throws LegoCheckedException when the folder cannot be created or the name escapes
            // it, and the catch below logs that as a failed export.
            String exportFilePath = getExportFilePathForExportZone(tempFileName);
            ImportForm form = new ImportForm();

            //导出时间
            String fmt = "yyyy-MM-dd H:m:s";
            // Hours, minutes and seconds are not zero-padded, so 9 hours 5 minutes 3 seconds
            // prints as "9:5:3".
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            Date date = new Date();
            String time = sdf.format(date);

            // If getText returns the key itself, the text is treated as missing.
            String paraKey = "lego.lab.com.about.red.versionval";
            String systemVersion = getText(paraKey);
            if (!AticUtil.isNull(systemVersion) && !systemVersion.equals(paraKey)) {
                // Splits the localized version line on the localized colon and keeps the trimmed
                // second part: "Label: value" gives "value". A text without that colon makes index
                // 1 throw.
                form.setSystemVersion(systemVersion.split(getText("atic.public.punctuation.colon2"))[1].trim());
            } else {
                // Falls back to a fixed system version label when the version text is missing.
                form.setSystemVersion("ATIC");
            }
            form.setDimension(this.dimension);
            form.setTime(time);
            ExportZoneConditionForm conditionForm = new ExportZoneConditionForm();

            // An empty zone list, as passed by exportByDevice, goes to the thread unchanged.
            conditionForm.setZoneIds(zoneIds);
            List<Long> idList = new ArrayList<Long>();
            // The condition form's device list always holds just this action's deviceId.
            idList.add(Long.parseLong(this.deviceId));
            conditionForm.setDeviceIds(idList);

            conditionForm.setExportFilePath(exportFilePath);
            conditionForm.setExportSelectedContent(this.exportContentStr);
            conditionForm.setDeviceId(Long.parseLong(this.deviceId));
            conditionForm.setDimension(this.dimension);
            // The thread gets the header form, the conditions and the progress bar id, through
            // which the page tracks progress.
            ExportThread task = new ExportThread(form, conditionForm, this.progressBarId);
            // The batch bounds checked by validateStartAndEndNum4Back go to the thread.
            task.setStartNum(this.startNum);
            task.setEndNum(this.endNum);
            // Uncaught exceptions in the thread go to the shared crash handler.
            task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            task.start();

            // Blocks this request thread, checking every 2 seconds, until the thread reports it
            // has ended.
            while (!task.isEnd()) {
                try {
                    Thread.sleep(2000L);
                    logger.info("wait all task run over");
                } catch (InterruptedException e) {
                    logger.info(e);
                }
            }

            // Success log with the device name and IP as arguments.
            getOperateLog().normal(EXPORT, logType, this.deviceIp, false,
                    "atic.zone.export.device.success.log", str);

        } catch (LegoCheckedException e) {
            // Logs the failure and rethrows with the same error code.
            getOperateLog().normal(EXPORT, logType, this.deviceIp, false,
                    "atic.zone.export.device.failed.log", str);
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
    }

    /**
     * <p>
     * 返回按设备导出的文件名
     * </p>
     */
    public void exportByDeviceGetFileName() {

        // Builds the same path as dealExport, so the name returned matches the file the export
        // wrote.
        String exportFilePath = getExportFilePathForExportZone("policy-device");

        String[] args = null;
        // OS flag 1 splits on "/", anything else on a backslash.
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            args = exportFilePath.split("/");
        } else {
            args = exportFilePath.split("\\\\");
        }
        // The client passes this name to downloadNameFile, whose "policy-device" branch sets the
        // header.
        responseResult(args[args.length - 1]);

    }

    /***
     * <p>
     * 导出设备构造文件名
     * </p>
     * 
     * @param source
     *            标识导出的是策略配置还是策略信息
     * @return xml文件路径
     */
    private String getExportFilePathForExportZone(String source) {
        //生成导出配置xml的文件路径
        String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        // Creates the export folder if needed; a failure throws code 0.
        boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
        if (!isCreateExportFolderSuccess) {
            throw new LegoCheckedException(0L);
        }

        String exportFolderName = "";
        // A source containing "zone" gets the fixed name "policy-zone.xml"; anything else gets a
        // name built from deviceIp.
        if (source.contains("zone")) {
            exportFolderName = "policy-zone.xml";

        } else {
            exportFolderName = "policy-device-" + deviceIp + ".xml";
        }
        // Full path in the export folder.
        String exportFilePath = exportFolderPath + File.separator + exportFolderName;
        //校验文件是否位于导出目录下
        if (!exportFolderName.equals(new File(exportFolderName).getName())
                || !AticUtil.checkFilePath(exportFolderPath, exportFilePath)) {
            // The name must equal its own File.getName, so it holds no separators, and the path
            // must stay in the folder. deviceIp "../x" gives getName "x.xml", which differs, so
            // the call throws.
            throw new LegoCheckedException(0L);
        }
        // Checked path, used both for writing and for answering the file name.
        return exportFilePath;
    }

    /**
     * 校验域名白名单id串。
     * 
     * @return 数据校验结果
     */
    public boolean validateDomainIds(String parameterName) {
        // When domainIds was not bound, no check is made. Otherwise every comma-separated part of
        // the named request parameter must parse as a long of at least 0; zero passes here.
        HttpServletRequest request = fetchRequest();
        String idStrTemp = request.getParameter(parameterName);
        if (null == domainIds) {
            return true;
        }
        // Splitting drops trailing empty parts, so "4,8," checks "4" and "8".
        String[] ids = idStrTemp.split(",");

        for (int i = 0; i < ids.length; i++) {
            long id = 0;
            try {
                // Any non-numeric part, such as "4,x", fails the whole check.
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }

            // Only negative ids are refused here.
            if (id < 0) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Like validateDomainIds, but keyed on idStr and stricter: zero is refused, so every id must
     * be at least 1.
     */
    public boolean validateIdString(String parameterName) {
        HttpServletRequest request = fetchRequest();
        String idStrTemp = request.getParameter(parameterName);
        if (null == idStr) {
            return true;
        }
        // A trailing comma gives no empty part, so "3,5," is checked as "3" and "5".
        String[] ids = idStrTemp.split(",");

        for (int i = 0; i < ids.length; i++) {
            long id = 0;
            try {
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }

            // "0,5" fails here because of the 0.
            if (id <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks only the first comma-separated part: "12,abc" passes as 12. A blank value that gets
     * past AticUtil.isNull leaves the parsed id at 0, which passes.
     */
    public boolean validateDeviceId() {
    	if (AticUtil.isNull(deviceId)) {
    		return false;
    	}
    	long parseDeviceId = 0;
    	try {
    		// Mirrors the first-id rule that the action methods apply.
    		if (deviceId.contains(",")) {
    			String[] deviceIdTemp = deviceId.split(",");
    			parseDeviceId = Long.parseLong(deviceIdTemp[0]);
    		} else if (StringUtils.isNotBlank(deviceId)) {
    			parseDeviceId = Long.parseLong(deviceId);
    		}
    	} catch (NumberFormatException e) {
    		return false;
    	}
    	// Negative ids fail; zero is allowed.
    	if (parseDeviceId < 0) {
    		return false;
    	}
    	return true;
    }
    
    
    /**
     * superSize may be absent, or exactly "true" or "false" in lower case; "TRUE" and "yes" fail.
     */
    public boolean validateSuperSize() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String size = request.getParameter("superSize");
        // A missing parameter leaves the field at its default.
        if (null == size) {
            return true;
        }

        // Exact, case-sensitive comparison.
        if ("true".equals(size) || "false".equals(size)) {
            return true;
        }
        return false;
    }

    public IGloCdnIpListService getGloCdnIpListService() {
        // Injected CDN proxy IP service.
        return gloCdnIpListService;
    }

    public void setGloCdnIpListService(IGloCdnIpListService gloCdnIpListService) {
        this.gloCdnIpListService = gloCdnIpListService;
    }

    public IGloWhiteListService getGloWhiteListService() {
        // Injected whitelist service.
        return gloWhiteListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }

    public int getZoneCount() {
        // Holds the row count from selectExportByDeviceValateCount, or the request value; it caps
        // the allowed batch range.
        return zoneCount;
    }

    public void setZoneCount(int zoneCount) {
        this.zoneCount = zoneCount;
    }

    public String getDeviceIp() {
        // Device IP; it names the policy export file and finds the device for the log.
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getStartNum() {
        // First entry of the batch, from 1; null fails the range check.
        return startNum;
    }

    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }

    public Integer getEndNum() {
        // Last entry of the batch, at most 999 above startNum.
        return endNum;
    }

    public void setEndNum(Integer endNum) {
        this.endNum = endNum;
    }

    public String getDimension() {
        // Export dimension, copied into both the header form and the condition form.
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getExportContentStr() {
        // Selected content keys taken from the pairs built in initSelectExportContentByDeviceList.
        return exportContentStr;
    }

    public void setExportContentStr(String exportContentStr) {
        this.exportContentStr = exportContentStr;
    }

    public Long getProgressBarId() {
        // Id of the progress bar passed to the export thread.
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public List<LangPair> getSelectExportContentByDeviceList() {
        // Filled by initSelectExportContentByDeviceList for the selection page.
        return selectExportContentByDeviceList;
    }

    public void setSelectExportContentByDeviceList(List<LangPair> selectExportContentByDeviceList) {
        this.selectExportContentByDeviceList = selectExportContentByDeviceList;
    }

    public boolean isSuperSize() {
        // Checked by validateSuperSize when sent as a request parameter; nothing else in this
        // class reads it.
        return superSize;
    }

    public void setSuperSize(boolean superSize) {
        this.superSize = superSize;
    }

	public IGloDomainWhiteListService getGloDomainWhiteListService() {
		// Injected domain whitelist service, null-checked at the start of importDomainWhiteList.
		return gloDomainWhiteListService;
	}

	public void setGloDomainWhiteListService(IGloDomainWhiteListService gloDomainWhiteListService) {
		this.gloDomainWhiteListService = gloDomainWhiteListService;
	}

	public String getDomainFileName() {
		// Server path of the domain upload.
		return domainFileName;
	}

	public void setDomainFileName(String domainFileName) {
		this.domainFileName = domainFileName;
	}

	public String getDomainIds() {
		// Comma-separated domain ids with a trailing separator, used by getExportWhiteDomainList.
		return domainIds;
	}

	public void setDomainIds(String domainIds) {
		this.domainIds = domainIds;
	}

	public String getDomainListFileName() {
		// Client name of the domain upload, checked for the csv suffix.
		return domainListFileName;
	}

	public void setDomainListFileName(String domainListFileName) {
		this.domainListFileName = domainListFileName;
	}
   
}
