package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secne.common.LocaleUtil;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

public class ZoneManageAction extends BaseAction {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private String importFilePath;


    private String neVpnName;

    private List<VpnForm> vpnForms;

    private String deviceVpn;

    private ZoneTemplateForm zoneTemplateForm;

    private List<ZoneTemplateForm> zoneTemplateFormList;
    private Boolean zoneAttackPcapEnable;

    private Boolean zoneDivertAllEnable;

    private String[] zoneIdList;

    private IZoneService zoneService;

    private String downFileName;


    private File fileName;

    private String progressId;


    private IOutboundDivertForPolicy outboundDivertTacticsService;

    private void initZoneTemplate() {
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        // The placeholder entry with pkid 0 is added only when the query returns a list. The list
        // must accept add, and the placeholder becomes the preselected template.
        zoneTemplateFormList = zoneTemplateService.queryAllDefaultTemplate();
        if (zoneTemplateFormList != null) {
            ZoneTemplateForm form = new ZoneTemplateForm();
            form.setTemplateName(getText("com.hs.vsm.secservice.ddos.quickaddzone.none"));
            form.setPkid(0L);
            zoneTemplateFormList.add(0, form);
            zoneTemplateForm = zoneTemplateFormList.get(0);
        }
    }

    private void initZonePcap() {
        // 初始化为false
        zoneAttackPcapEnable = false;
    }

    private void initZoneDivert() {
        // 初始化为false
        zoneDivertAllEnable = false;
    }


    /**
     * <下载模板>.
     */
    public void downLoadTemplate() {
        logger.info("prepare to downLoad template.");
        String fileNameTmp = StringUtils.EMPTY;
        try {
            // Only these three request names are allowed, each mapped to a localized template
            // file. Any other name redirects to login.
            if ("zoneInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.INSTANCE.getText("atic.user.file.template.name");
            } else if ("filterInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.INSTANCE.getText("com.hs.vsm.secservice.ddos.filters.template.name");
            } else if ("ipDomain.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.INSTANCE.getText("atic.ipdomain.file.template.name");
            } else {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            String templatePath = getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                    + "template";
            // downloadFile reads the downFileName field, so the field must hold the full template
            // path before that call.
            downFileName = templatePath + File.separator + fileNameTmp;
            if (!AticUtil.checkFilePath(templatePath, downFileName)) {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            downloadFile(getResponse());
        } catch (RuntimeException e) {
            AticUtil.redirectLogin(fetchRequest(), getResponse());
        } catch (Exception e) {
            AticUtil.redirectLogin(fetchRequest(), getResponse());
        }
    }

    /**
     * <方法详细说明> 进入导入界面 策略配置-导入
     */
    public String showImportZone() {
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        // Every Chinese locale uses the zh_cn help; all other locales use en.
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            this.setHelpLanguage("zh_cn");
        } else {
            this.setHelpLanguage("en");
        }
        logger.info("prepare to import zone info.");
        return "success";
    }

    /**
     * <方法详细说明> 上传文件 策略配置-导入
     */

    public void uploadFile() {
        this.getResponse().setContentType("text/html");
        String importPath = getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                + "import";
        if (!createFile(importPath)) {
            return;
        }

        Long dateTime = System.currentTimeMillis();
        // The stored upload is named zoneInfo_ followed by the current millisecond count, with an
        // .xls extension.
        String fileNameTmp = "zoneInfo_" + dateTime + ".xls";
        importPath = importPath + File.separator + fileNameTmp;
        saveFile(fileName, importPath);
        responseResult(fileNameTmp);
    }

    /**
     * <方法详细说明> 生成导入进度条 策略配置-导入
     */

    public void generateProgressBarId() {
        this.getResponse().setContentType("text/html");
        // The current time in milliseconds serves as the progress id. The client sends it back as
        // progressId.
        Long progressBarId = new Date().getTime();
        responseResult(String.valueOf(progressBarId));
    }

    /**
     * <方法详细说明> 显示进度条
     *
     * @return
     */
    public String showProgress() {
        return "success";
    }

    /**
     * <方法详细说明> 导入策略文件 策略配置-导入
     */
    public void importZonePolicy() {
        //记录日志
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        HttpServletRequest request = fetchRequest();
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.libraryFile.import");
        sysLog.setModule("lego.dic.module.ddosApp");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        // The log starts with result 0, and each early exit sets its own detail key before writing
        // it.
        sysLog.setResult(0);

        // Only one import may run at a time across the application. A second request gets code
        // 571990 and an operation log entry instead.
        if (Locker.getInstance().isImportFlag()) {
            logger.info("Locking failure in the uploadFileImportPolicy");
            responseResult("571990");
            sysLog.setDetail("lego.err.571990");
            sysOptLog.writeOptLog(sysLog);
            return;
        }
        Locker.getInstance().setImportFlag(true);

        try {
            // Only a file named exactly policy-zone.xml is accepted; any other name is rejected
            // with error 572055.
            if (!importFilePath.equals("policy-zone.xml")) {
                logger.error("change xml name");
                responseResult(this.getText("lego.err.572055"));
                sysLog.setDetail("lego.err.572055");
                sysOptLog.writeOptLog(sysLog);
                return;
            }
            IZoneImportAndExportXmlService service = ZoneUtil.getZoneImportAndExportService();
            String exportFolderPath =
                    getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                            + "import";
            // The bare name is resolved under the import folder before the containment check. When
            // the check fails, the user's session is invalidated.
            importFilePath = exportFolderPath + File.separator + importFilePath;

            if (!AticUtil.checkFilePath(exportFolderPath, importFilePath)) {
                fetchRequest().getSession().invalidate();
                sysLog.setDetail("com.hs.vsm.import.result.failed1");
                sysOptLog.writeOptLog(sysLog);
                return;
            }
            ZonePolicyIOForm zonePolicyForm = service.importZoneXml(importFilePath);
            ImportZoneData importZoneData = new ImportZoneData();
            initImportZoneData(importZoneData);
            importZoneData.setZonePolicyForm(zonePolicyForm);

            // The parsed policy and request data are handed to a background thread. Its progress
            // is read back through progressId in getZoneProgressResult.
            ImportZonePolicyThread task = new ImportZonePolicyThread("zone", currentUser);
            task.setImportZoneData(importZoneData);
            //设置线程未捕获异常的处理器
            task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            task.start();
        } catch (LegoCheckedException e) {
            sysLog.setDetail("com.hs.vsm.import.result.failed1");
            sysOptLog.writeOptLog(sysLog);
            Locker.getInstance().setImportFlag(false);
            // Only the error code of the checked exception is carried into the new one.
            throw new LegoCheckedException(e.getErrorCode());
        } catch (Exception e) {
            sysLog.setDetail("com.hs.vsm.import.result.failed1");
            sysOptLog.writeOptLog(sysLog);
            Locker.getInstance().setImportFlag(false);
            logger.error("parseZoneImport error.");
            return;
        } finally {
            Locker.getInstance().setImportFlag(false);
            AticUtil.deleteTempFile(importFilePath);
        }
    }

    private void initImportZoneData(ImportZoneData importZoneData) {
        if (null == importZoneData) {
            return;
        }
        HttpServletRequest requestImport =
                (HttpServletRequest) ActionContext.getContext().get(
                        "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // This loopback address is used when the ActionContext holds no servlet request.
        String remoteAddr = "127.0.0.1";
        if (null != requestImport) {
            remoteAddr = requestImport.getRemoteAddr();
        }
        importZoneData.setRemoteAddr(remoteAddr);
        // progressId must be the numeric string produced by generateProgressBarId, or Long.valueOf
        // throws NumberFormatException.
        importZoneData.setProgressBarId(Long.valueOf(progressId));
        HttpServletRequest request = fetchRequest();
        HttpSession session = request.getSession();
        importZoneData.setSession(session);

        Long userId = getUserId();
        importZoneData.setUserId(userId);

        User currentUser = (User) request.getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        importZoneData.setOperator(operator);

        // These strings are localized here in the current user's locale. The last four lines below
        // pass message keys instead.
        importZoneData.setBlackLiString(this.getText("com.hs.vsm.import.blackList.target"));
        importZoneData.setWhiteLiString(this.getText("com.hs.vsm.import.whiteList.target"));
        importZoneData.setAbnormalString(this.getText("com.hs.vsm.import.abnormal.target"));
        importZoneData.setImportString(this.getText("com.hs.vsm.import.title"));
        importZoneData.setZoneString(this.getText("com.hs.vsm.import.zone.target"));
        importZoneData.setPolicyString(this.getText("com.hs.vsm.import.policy.zoneservice"));
        importZoneData.setSysTargetString("lego.dic.module.ddosApp");
        importZoneData.setImportResultFailed("com.hs.vsm.import.result.failed");
        importZoneData.setImportResultSucess("com.hs.vsm.import.result.sucess");
        importZoneData.setImportTargetString("com.hs.vsm.import.target");

    }



    /**
     * <下载文件>.
     *
     * @param response
     *            响应对象
     */
    private void downloadFile(HttpServletResponse response) {
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        HttpServletRequest request = fetchRequest();
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate");
        sysLog.setModule("lego.dic.module.ddosApp");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(0);
        sysLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate.failed");
        String downloadFileName = StringUtils.EMPTY;
        try {
            // This re-reads the bytes of downFileName as UTF-8 after taking them as ISO-8859-1.
            // Because ISO-8859-1 maps every char up to 255 to one byte, pure ASCII paths come out
            // unchanged.
            downloadFileName = new String(downFileName.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("downloadFile", e);
            sysOptLog.writeOptLog(sysLog);
            return;
        }

        response.setContentType("application/x-download");
        // The attachment name is chosen by substring match on the path. A path matching none of
        // these raises LegoSecurityException 206.
        if (downloadFileName.contains("zoneInfo")) {
            response.addHeader("Content-Disposition", "attachment;filename=zoneInfo.xls");
        } else if (downloadFileName.contains("filterInfo")) {
            response.addHeader("Content-Disposition", "attachment;filename=filterInfo.xls");
        } else if (downloadFileName.contains("policy-zone")) {
            response.addHeader("Content-Disposition", "attachment;filename=policy-zone.xml");
        } else if (downloadFileName.contains("policy-device")) {
            // The pattern "\\\\" is a regex for one literal backslash. The last segment after it
            // becomes the attachment name, so a path with no backslash is used whole.
            String[] args = downloadFileName.split("\\\\");
            String device = args[args.length - 1];
            String deviceXml = "attachment;filename=" + device;
            response.addHeader("Content-Disposition", deviceXml);
        } else if (downloadFileName.contains("ipDescription")) {
            response.addHeader("Content-Disposition", "attachment;filename=ipDescription.csv");
        } else {
            throw new LegoSecurityException(206L);
        }
        response.setCharacterEncoding("UTF-8");

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(response.getOutputStream());
            // The copy buffer holds 1 MiB (1048576 bytes).
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            // 写服务日志Fail
            sysOptLog.writeOptLog(sysLog);
            logger.error("downloadFile", e);
            throw new LegoSecurityException(206L);
        } finally {
            closeInputStream(fileInput);
            closeInputStream(bis);
            closeOutputStream(bos);
        }
    }

    private void closeInputStream(InputStream input) {
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                // 关闭失败时忽略
            } finally {
                input = null;
            }
        }
    }

    private void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                // 关闭失败时忽略
            } finally {
                output = null;
            }
        }
    }

    private void saveFile(File fileName2, String saveFilePath) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        try {
            fileInput = new FileInputStream(fileName2);
            fileOutput = new FileOutputStream(saveFilePath);

            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.error("downloadFile", e);
            return;
        } finally {

            closeInputStream(fileInput);
            closeOutputStream(fileOutput);
            closeInputStream(bis);
            closeOutputStream(bos);
        }
    }

    /**
     * <创建文件夹>.
     *
     * @param downloadPath
     *            文件夹路径
     */
    private boolean createFile(String downloadPath) {
        File file = new File(downloadPath);
        if (!file.exists()) {
            // mkdir creates only the last directory level, so it returns false when the parent is
            // missing. An existing path returns true without being checked.
            boolean ret = file.mkdir();
            return ret;
        }
        return true;
    }

    /**
     * <获取进度条结果>
     */
    public void getZoneProgressResult() {
        zoneService = ZoneUtil.getZoneService();
        String idString = progressId;
        // An id with no stored state reports progress 0.
        ProgressState progressState = zoneService.getProgressState(Long.valueOf(idString));
        int progress = 0;
        if (progressState != null) {
            progress = progressState.getProgress();
        }
        responseResult(String.valueOf(progress));
    }

    /**
     * <下载导出目录中的文件>.
     */
    public void downloadNameFile() {
        String exportFolderPath =
                getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                        + "export";
        String onlyFileName = downFileName;
        downFileName = exportFolderPath + File.separator + downFileName;
        try {
            // 文件名是否合法
            if (!AticUtil.checkFileName(onlyFileName, StringUtils.EMPTY)) {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            downloadFile(getResponse());
        } catch (Exception e) {
            AticUtil.redirectLogin(fetchRequest(), getResponse());
            return;
        } finally {
            // The exported file is deleted after every attempt, whether it was served or not.
            AticUtil.deleteTempFile(downFileName);
        }
    }

    public int getCustomeType() {
        return ZoneConstants.ZONE_TYPE_CUSTOME;
    }

    /**
     * <方法详细说明>：检查是否有进行中的引流任务，是返回提示差异
     */
    public void checkDivertTask() {
        Long zoneId01 = getZoneId();
        Long deviceId01 = getDeviceId();
        Boolean hasEnabledDivertTask =
                ZoneReferUtil.getDivertForPolicyService().isHaveStartDivertTask(zoneId01,
                        deviceId01);
        IVpnService service = ZoneReferUtil.getVpnSynchronizeService();
        // A null neVpnName or "-1" skips the VPN existence check. A missing VPN is reported before
        // any divert task.
        if (null != neVpnName && !"-1".equals(neVpnName) && !service.isVpnExist(deviceId01, neVpnName)) {
            responseResult("inexistent");
        } else if (hasEnabledDivertTask) {
            responseResult("error");
        } else {
            responseResult("success");
        }
    }

    /**
     * <供规则配置中选择vpn>. 规则配置中获取选择vpn信息
     */
    public String selectDeviceVpn() {
        this.vpnForms = new ArrayList<VpnForm>();
        final IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();

        String vpnName = StringUtils.EMPTY;
        // An empty name leaves the filter empty.
        if (null != neVpnName && !neVpnName.isEmpty()) {
            vpnName = neVpnName.trim();
        }
        String selectedVpnName = StringUtils.EMPTY;
        if (null != deviceVpn) {
            selectedVpnName = deviceVpn.trim();
        }
        
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(this.getDeviceId());
        // 检查用户是否有设备的控制权
        BisUtil.checkUserSecurity(moIdList);
        
        // The page size Integer.MAX_VALUE asks for all VPNs of the device from start in one call.
        Paging paging = aticDeviceService.queryByPageVpnForm(getDeviceId(), vpnName, start, Integer.MAX_VALUE);
        this.vpnForms = (List<VpnForm>) paging.getData();
        if (null == this.vpnForms) {
            logger.error("no vpns in this device,vpnForms is null!!");
            return "success";
        }

        for (VpnForm vpnForm : this.vpnForms) {
            // Matching trims both names and ignores case.
            if (null != vpnForm.getVname()
                    && selectedVpnName.equalsIgnoreCase(vpnForm.getVname().trim())) {
                vpnForm.setIsSelect(true);
            }
        }
        // total is the number of forms returned, not the paging count.
        this.total = this.vpnForms.size();

        return "success";
    }


    /**
     * html encode
     */
    private String htmlEncode(String text) {
        if (!text.isEmpty()) {
            // Ampersands are replaced first so that the entities added by the later replacements
            // are not encoded a second time.
            text = text.replace("&", "&amp;"); // &
            text = text.replace("<", "&lt;"); // <
            text = text.replace(">", "&gt;"); // >
            text = text.replace("(", "&#40;"); // (
            text = text.replace(")", "&#41;"); // )
        }
        return text;
    }

    /**
     * <校验是否存在引流表项>
     */
    public void checkZoneDivert() {
        Map<String, String> queryMap = new HashMap<String, String>();
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());

        }
        outboundDivertTacticsService = ZoneReferUtil.getOutboundDivertForPolicyService();
        IDivertForPolicy divertService = ZoneReferUtil.getDivertForPolicyService();
        IZoneService zoneService01 = ZoneReferUtil.getZoneService();
        StringBuffer zoneName = new StringBuffer();
        // zoneIdList must be non-null and hold numeric zone ids, since each one is parsed with
        // Long.valueOf.
        for (int i = 0; i < zoneIdList.length; i++) {
            Long zoneId01 = Long.valueOf(zoneIdList[i]);
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneId01);
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            // 检查用户是否有设备的控制权
            BisUtil.checkUserSecurity(moIdList);
            // A zone with a divert task is recorded here. The outbound check below adds it only if
            // it is not listed yet.
            if (divertService.isHaveDivertTask(zoneId01)) {
                zoneName.append(zoneService01.getById(zoneId01).getZoneDesc()).append(',');

            }
            // The same map is reused for every zone, so "zoneId" is overwritten each pass. The
            // user keys set above stay in it.
            queryMap.put("zoneId", zoneIdList[i]);
            Paging page = outboundDivertTacticsService.queryByPage(queryMap, start, pageSize);
            if (null != page && null != page.getData() && page.getCount() > 0) {
                // Wrapping the list in commas makes the contains check match whole names only. For
                // example, "a,b," becomes ",a,b,,", which contains ",b," but not ",ab,". A zone
                // already added for a divert task is not added again.
                String zName = "," + zoneName.toString() + ",";
                String zDesc = zoneService01.getById(zoneId01).getZoneDesc();
                // 名称尚未记录时才追加
                if (StringUtils.isNotEmpty(zName)
                        && !zName.contains("," + zDesc + ",")) {
                    zoneName.append(zoneService01.getById(zoneId01).getZoneDesc()).append(',');
                }
            }
        }
        if (zoneName.length() > 0) {
            // Every name was appended with a trailing comma, so the last character is dropped. For
            // example, "a,b," becomes "a,b".
            String finalZoneName = zoneName.substring(0, zoneName.length() - 1);
            // The joined names are escaped before being placed into the localized message at {0}.
            finalZoneName = htmlEncode(finalZoneName);
            responseResult(this.getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert")
                    .replace("{0}", finalZoneName));
        } else {
            responseResult("success");
        }
    }
}
