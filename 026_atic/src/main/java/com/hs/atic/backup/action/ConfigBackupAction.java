/*
 * Serves the web requests of a configuration backup page: listing stored backups with paging and
 * sorting, creating a backup, importing an uploaded backup file, restoring, deleting in batch, and
 * exporting a backup as an XML download. Each request method gets its service through BackupUtil
 * and calls it with values that Struts has bound into this action's fields through the setters.
 * Most methods answer through responseResult with a short status string or a localized error text.
 * Export takes two requests: downloadFile builds the XML and returns its path and header text, and
 * exportFile later streams a file from the backup directory and deletes it. The outcomes of
 * backup, import, restore, delete and export are written to the system operation log through one
 * of the two processOpeLog overloads.
 */
package com.hs.atic.backup.action;

import com.hs.atic.backup.BackupResotre;
import com.hs.atic.backup.model.ProgressInfoBean;
import com.hs.atic.backup.util.BackUpExportCreateUtil;
import com.hs.atic.backup.util.BackUpImportParserUtil;
import com.hs.atic.backup.util.BackupUtil;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.service.IATICConfigBackupDBService;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.system.form.HaInfoForm;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.util.AticInstallUtil;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

/**
 * 配置文件批量回复/导入的Action.
 * <p>Title: ConfigBackupAction.java</p>
 * <p>Description: ConfigBackupAction.java</p>
 */
@SuppressWarnings("serial")
public class ConfigBackupAction extends BaseAction {
    
    /** 配置恢复 */
    public static final String CONFIG_RECOVERY = "atic.system.config.recovery.operation";
    
    /** 配置删除 */
    public static final String CONFIG_DELETE = "atic.system.config.delete.operation";
    
    /** 配置备份 */
    public static final String CONFIG_BACKUP = "atic.system.config.backup.operation";
    
    /** 配置导入 */
    public static final String CONFIG_IMPORT = "atic.system.config.import.operation";
    
    /** 配置导出 */
    public static final String CONFIG_EXPORT = "atic.system.config.export.operation";
    
    /** 系统状态校验 */
    public static final String SYSTEM_STATE_CONFIRM = "atic.system.config.syatem.state.confirm.operation";
    
    /** serialVersionUID. */
    private static final long serialVersionUID = 1769261705052273346L;
    
    /** ONE_THOUSAND. */
    private static final int ONE_THOUSAND = 1000;
    
    /** OVERLOAD. */
    private static final String OVERLOAD = "Overload";
    
    /** .xml. */
    private static final String XML_POST = ".xml";
    
    /** Logger. */
    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);
    
    /** 备份描述. */
    private String backupdesc = null;
    
    /** 配置列表数据. */
    private List<ConfigBackupDBBean> backupList = new ArrayList<ConfigBackupDBBean>();
    
    /** 配置恢复进度. */
    private List<ProgressInfoBean> recoverStepList = new ArrayList<ProgressInfoBean>();
    
    /** 备份文件. */
    private File backupFile = null;
    
    /** 备份文件名. */
    private String backupFileName = "";
    
    /** 上传配置文件时的描述. */
    private String uploadBackupdesc = null;
    
    /** 排序方式. */
    private String sortType = null;
    
    /** 排序字段. */
    private String sortField = null;
    
    /** 备份文件Id. */
    private int configId = 0;
    
    /** 当前备份配置文件名. */
    private String fileName;
    
    /** passCode. */
    @SuppressWarnings("unused")
    private String passcode;
    
    /** 需要删除的配置文件ID列表. */
    private List<Integer> configFileIdList = new ArrayList<Integer>();
    
    /** 将被下载的文件Id. */
    private int downLoadFileId = 0;
    
    /** 将被下载的文件名. */
    private String downLoadFileName = null;
    
    /** 当前选中行的最大实例id. */
    @SuppressWarnings("unused")
    private int checkdMaxMoId = 0;
    
    /** 当前选中这所代表的实例个数. */
    @SuppressWarnings("unused")
    private int checkdCountMoId = 0;
    
    /** 将被下载的文件（完整路径）. */
    private String downLoadFileWholeName = "";
    
    /** 保存源名字. */
    private String tempName = "";
    
    /** 下载文件名（完整路径）. */
    private String filePath = "";
    
    /**
     *  <p>Title: currentPassCode.</p>
     *  <p>Desc : 唯一Code.</p>
     */
    private String currentPassCode;
    
    /**
     * 单个配置备份文件导入的最大尺寸.
     */
    private int importConfigBackupFileSize = 500;

    /**
     * <p>Title: list.</p>
     * <p>Desc : 获取备份列表.</p>
     * @return
     */
    public String list() {
        // Stores the HTTP session id as currentPassCode so the rendered page can read it through
        // getCurrentPassCode. The step is skipped when no ActionContext is bound to the current
        // thread.
        ActionContext ctx = ActionContext.getContext();
        if (null != ctx) {
            HttpServletRequest request = (HttpServletRequest) ctx.get(
                    "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            this.currentPassCode = request.getSession().getId();
        }
        Map<String, String> map = new HashMap<String, String>();
        // A query failure is logged and turned into an empty page with total 0. SUCCESS is still
        // returned, so the view renders an empty table instead of an error page.
        try {
            queryCommonReatime(map);
        } catch (Exception e) {
            logger.error("query backup list failed", e);
            backupList = new ArrayList<ConfigBackupDBBean>();
            total = 0;
            return SUCCESS;
        } finally {
            // The map is local to this call, so clearing it only discards the sort entries after
            // queryCommonReatime has used them.
            if (null != map) {
                map.clear();
            }
        }
        return SUCCESS;
    }
    
    /**
     * 检查配置恢复状态.
     */
    public void checkState() {
        int state = 0;
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        // The service reports the current system state as an int. Only 0 yields "success"; any
        // other value yields "error".
        state = backupService.getCurrentSystemState();
        if (state == 0) {
            this.responseResult("success");
        } else {
            this.responseResult("error");
        }
    }
    
    /**
     * <p>Title: responseError.</p>
     * <p>Desc : response error.</p>
     * @param error
     */
    public void responseError(String error) {
        // The caller's text is passed to responseResult unchanged and becomes the whole response
        // body.
        this.responseResult(error);
    }
    
    /**
     * <p>Title: rollBackConfig.</p>
     * <p>Desc : 配置回滚.</p>
     * @return
     */
    public String rollBackConfig() {
        // Performs no work; it only returns SUCCESS so the framework renders the mapped result.
        return SUCCESS;
    }
        
    /**
     * <p>Title: getPasscode.</p>
     * @return The passcode.
     */
    public String getPasscode() {
        return passcode;
    }
    
    /**
     * <p>Title: setPasscode.</p>
     * @param passcode The psswdcode to set.
     */
    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }
    
    /**
     * @return Returns the currentPassCode.
     */
    public String getCurrentPassCode() {
        return currentPassCode;
    }

    /**
     * @param currentPassCode The currentPassCode to set.
     */
    public void setCurrentPassCode(String currentPassCode) {
        this.currentPassCode = currentPassCode;
    }    
    
    /**
     * <p>Title: queryCommonReatime.</p>
     * <p>Desc : 列表查询(普通查询).</p>
     * @param queryMap 查询参数
     */
    private void queryCommonReatime(Map<String, String> queryMap) {
        // Defaults apply only when sortType is null, giving a descending sort by backupTime. If a
        // sortType arrives without a sortField, sortName is put into the map as null.
        IATICConfigBackupDBService backupConfigService = BackupUtil.getATICConfigBackupDBService();
        // 增加通过名称排序
        if (null == sortType) {
            sortType = "desc";
            sortField = "backupTime";
        }
        
        // 赋于排序属性
        queryMap.put("sortName", sortField);
        queryMap.put("sortType", sortType);
        
        // 分页查询的开始位置
        int start = this.start;
        
        // Fetches one page beginning at the start offset with pageSize rows. The Paging result
        // carries both the rows and the total count, which become backupList and total for the
        // view.
        Paging paging = backupConfigService.getBackupConfigList(queryMap, start, pageSize);
        
        backupList = paging.getData();
        total = paging.getCount();
    }

    /**
     * <p>Title: backup.</p>
     * <p>Desc : 页面显示.</p>
     * @return
     */
    public String backup() {
        // Only renders the backup page; the backup itself runs in backupOper.
        return SUCCESS;
    }
    
    /**
     * <p>Title: showImportFile.</p>
     * <p>Desc : 导入配置文件界面.</p>
     * @return
     */
    public String showImportFile() {
        // Only logs and renders the import form; the upload is processed by uploadFile.
        logger.info("prepare to import config file info");
        return SUCCESS;
    }
    
    
    /**
     * 备份操作.
     */
    public void backupOper() {
        logger.info("backup start");
        // The session must hold a User under currentUser, because its name is stored as the admin
        // of the new backup.
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        IATICConfigBackupDBService backupDBService = BackupUtil.getATICConfigBackupDBService();
        int count = backupDBService.getCountBackupConfig();
        // Caps stored backups at 1000. With 999 stored the backup proceeds; with 1000 or more the
        // client gets "Overload", and nothing is created or logged.
        if (count >= ONE_THOUSAND) {
            this.responseResult(OVERLOAD);
            return;
        }
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        // The bean carries only the admin and the backupdesc text. The file name logged on success
        // is read back from the returned BackupResult, not from this bean.
        ConfigBackupDBBean configBackupDBBean = new ConfigBackupDBBean();
        configBackupDBBean.setAdmin(currentUser.getUserName());
        configBackupDBBean.setFileDesc(backupdesc);
        try {
            BackupResult backupResult = backupService.backup(configBackupDBBean);
            // A result code of 3 is treated as failure and logged without a file name. Any other
            // code counts as success and logs the created backup's file name.
            if (backupResult.getReuslt().intValue() == 3) {
                processOpeLog(false, CONFIG_BACKUP);
                this.responseResult("error");
            } else {
                processOpeLog(true, backupResult.getConfigBackup().getFileName(), CONFIG_BACKUP);
                this.responseResult("success");
            }
        } catch (ConfigBackupException e) {
            logger.error(e.getMessage(), e);
            processOpeLog(false, CONFIG_BACKUP);
            this.responseResult(BackupUtil.getExceptionText(this, e));
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage(), e);
            processOpeLog(false, CONFIG_BACKUP);
            this.responseResult(BackupUtil.getExceptionText(this, e));
        }
    }
    
    /**
     * 检查备份描述.
     * @return ture标识合法，false则表示有非法字符
     */
    public boolean checkBackupDesc() {
        // Allowed characters are the CJK ideograph range, the listed escaped punctuation code
        // points, space, word characters, the ASCII marks ! : ; ? . , - and CR/LF. The negative
        // lookahead rejects the exact text "null".
        String regex = "^(?!null$)[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\" + " |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-|\\r|\\n]*$";
        // 描述文件的长度，控制在0-500个字符
        if (AticUtil.isNull(backupdesc)
                || backupdesc.trim().length() > 500) {
            // Length is measured after trimming. A text of 500 characters with extra surrounding
            // spaces still passes; 501 characters after trimming fail.
            return false;
        }
        try {
            // The case-insensitive test also rejects "NULL" or "Null", which the case-sensitive
            // lookahead in the pattern would let through.
            if (backupdesc.trim().equalsIgnoreCase("null")) {
                return false;
            } else if (backupdesc.trim().matches(regex)) {
                return true;
            } else {
                return false;
            }
        } catch (PatternSyntaxException e) {
            // A pattern that fails to compile is reported as an invalid description instead of
            // being propagated to the caller.
            return false;
        }
        
    }
    
    /**
     * 根据配置文件名称检查配置文件是否已经存在.
     * @param configName 配置文件名称
     * @return true:存在，false:不存在
     */
    public boolean isNameExisted(String configName) {
        // Existence depends only on whether the service finds a bean under this exact name; a null
        // result means the name is free.
        IATICConfigBackupService configBackupService = BackupUtil.getATICConfigBackupService();
        ConfigBackupDBBean configBackupDBBean = configBackupService.getByName(configName);
        if (null != configBackupDBBean) {
            return true;
        } else {
            return false;
        }            
    }
    
    
    /**
     * 导入配置文件.
     */
    public void uploadFile() {
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        // The uploaded file is parsed into a bean before any check. The name and version checks
        // therefore use values read from the file itself, not from request parameters.
        ConfigBackupDBBean configBackupDBBean = BackUpImportParserUtil.parseConfigImport(backupFile);
        // 判断重名
        if (isNameExisted(configBackupDBBean.getFileName())) {
            // A duplicate name stops the import before the version check and before anything is
            // stored.
            processOpeLog(false, CONFIG_IMPORT);
            this.responseResult(BackupUtil.getExceptionText(this,
                    new LegoCheckedException(AticErrorCodeDef.VSM_BACKUP_CONFIG_NAMEK_EXIST_ERROR)));
            return;
        }
        // A null current version skips the comparison. Otherwise the file's version must match it
        // ignoring case: current "V1R2" accepts "v1r2" but rejects "V1R3".
        String currVersion = backupService.getCurrentVersion();
        // 查看两个版本号是否一致
        if (null != currVersion && !currVersion.equalsIgnoreCase(configBackupDBBean.getVersion())) {
            processOpeLog(false, CONFIG_IMPORT);
            this.responseResult(BackupUtil.getExceptionText(this,
                    new LegoCheckedException(AticErrorCodeDef.VSM_BACKUP_CONFIG_VERSION_ERROR)));
            return;
        }
        // Admin, the file_upload source marker and the upload description are set only after both
        // checks pass.
        configBackupDBBean.setAdmin(currentUser.getUserName());
        configBackupDBBean.setFileSource("file_upload");
        configBackupDBBean.setFileDesc(uploadBackupdesc);
        try {
            // Only ConfigBackupException is caught here; unchecked exceptions from the service
            // propagate out of the action.
            BackupResult backupResult = backupService.uploadBackupFile(configBackupDBBean);
            processOpeLog(true, backupResult.getConfigBackup().getFileName(), CONFIG_IMPORT);
            // Backslashes in the backup base are doubled because replaceFirst treats a backslash
            // in the replacement as an escape. A base of C:\cfg becomes the replacement C:\\cfg
            // and appears as C:\cfg in the message. The response is "success;" followed by that
            // message.
            String importInfo = getText("atic.system.config.system.info.import")
                .replaceFirst("\\{0\\}", configBackupDBBean.getBackupBase().replace("\\", "\\\\"));
            this.responseResult("success;" + importInfo);
        } catch (ConfigBackupException e) {
            processOpeLog(false, CONFIG_IMPORT);
            this.responseResult(BackupUtil.getExceptionText(this, e));
        }
    }
    
    /**
     * 数据库备份下载.
     */
    public void downloadFile() {
        // Validation throws LegoCheckedException on a blank or malformed name or id, so nothing
        // below runs for rejected input.
        this.checkBeforeDownload(downLoadFileId, downLoadFileName);
        // 将下载文件名称（完整路径）
        String downloadFileWholeName = "";
        IATICConfigBackupDBService backupDBService = BackupUtil.getATICConfigBackupDBService();
        // 导出项xml文件的名称
        StringBuffer path = new StringBuffer("attachment;filename=");
        // args中的第一个值为恢复结果，第二个值为下载的文件名，第三个值为导出文件名，第四个值为操作日志的记录信息
        StringBuffer result = new StringBuffer("success,");
        String sessionID = getSession().getId();
        // 将被下载的配置文件
        ConfigBackupDBBean bean = backupDBService.findConfig(downLoadFileId);
        // A missing backup record and a missing basic-info object both produce the not-exist
        // error. The basic info is only tested for null here.
        if (bean != null && null != BasicInfoUtil.getBasicInfo()) {
            String installPath = null;
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            // Install OS type 1 uses the ATIC install path, and any other value uses the general
            // install path. getExportFile and checkBeforeDownload branch on the same value, so the
            // export directory found here matches the one exportFile accepts.
            if (1 == version) {
                installPath = AticInstallUtil.getInstance().getAticInstallPath();
            } else {
                installPath = AticInstallUtil.getInstance().getInstallPath();
            }
            // The File is used only to take the last name element of the stored file name. A
            // stored name of sub/cfg1 yields cfg1, which then gets the .xml suffix.
            File file = new File(installPath + File.separator + "backup"
                + File.separator + bean.getFileName());
            path.append(file.getName() + XML_POST);
            // filePath receives only the bare name, such as cfg1.xml. The header text with the
            // attachment prefix travels in the response string instead.
            filePath = file.getName() + XML_POST;
            // The session id replaces the admin on the bean before the bean is handed to
            // createXml.
            bean.setAdmin(sessionID);
            // 得到下载文件路径
            downloadFileWholeName = installPath + File.separator + "backup"
                + File.separator + file.getName() + XML_POST;
            String exportInfo = getText("atic.system.config.system.info.export")
                .replaceFirst("\\{0\\}", bean.getBackupBase().replace("\\", "\\\\"));
            // Example response:
            // success,<install>/backup/cfg1.xml,<downLoadFileName>,attachment;filename=cfg1.xml,<export
            // message>.
            result.append(downloadFileWholeName).append(',').append(
                downLoadFileName).append(',').append(path.toString()).append(',').append(exportInfo);
            // 创建导出XML进度用户获取进度
            ProgressState progressState = ProgressManage.getInstance()
                .createProgress(5, System.currentTimeMillis());
            BackUpExportCreateUtil.createXml(bean, progressState);
            // The response is sent only after createXml returns, so the client receives the path
            // once the build call has finished.
            this.responseResult(result.toString());
        } else {
            this.responseResult(BackupUtil.getExceptionText(this,
                    new LegoCheckedException(AticErrorCodeDef.VSM_BACKUP_CONFIG_NOT_EXIST_ERROR)));
        }
    }
    
    /**
     * <p>Description : 配置文件下载前的校验，主要是用于校验下载文件名称及文件Id的合法性. <p>
     * @param fileId 文件ID
     * @param downloadFileName 下载的文件名
     */
    public void checkBeforeDownload(Integer fileId, String downloadFileName) {
        // A blank name is logged and rejected before either pattern is tried.
        if (AticUtil.isNull(downloadFileName)) {
            logger.error("downloadFileName is null");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        // The id must consist of digits only. Because it comes from an Integer, a negative id such
        // as -4 fails on its minus sign. The possessive ++ needs at least one character and never
        // backtracks.
        String downLoadFileIdRegex = "^\\d++$";
        // The non-type-1 pattern needs a leading word character plus at least one more character,
        // so "ab" passes but a single letter fails. The type-1 pattern also admits a slash and
        // accepts a single character.
        String downloadFileNameRegex = "^\\w[\\w-_]++$";
        String downloadFileNameRegexLinux = "^[/\\w-_]++$";
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        // OS type 1 selects the slash-permitting pattern, and every other value selects the
        // stricter one. A mismatch on either the id or the name throws the same parameter error.
        if (1 == version) {
            if (!fileId.toString().matches(downLoadFileIdRegex)
                    || !downloadFileName.matches(downloadFileNameRegexLinux)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        } else {
            if (!fileId.toString().matches(downLoadFileIdRegex)
                    || !downloadFileName.matches(downloadFileNameRegex)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
        }
    }
    
    /**
     * 导出客户端xml文件.
     */
    public void exportFile() {
        // Only a canonical .xml file directly inside the backup directory is streamed. Anything
        // else is logged as a failed export under tempName, and no body is written.
        File exportTarget = getExportFile(downLoadFileWholeName);
        if (null == exportTarget) {
            logger.error("export file is not in backup directory");
            processOpeLog(false, tempName, CONFIG_EXPORT);
            return;
        }
        // filePath, as bound on this request, is used unchanged as the Content-Disposition header
        // value.
        getResponse().setContentType("application/x-download");
        getResponse().addHeader("Content-Disposition", filePath);
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(exportTarget);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(getResponse().getOutputStream());
            // The buffer is 1 MiB (1024 × 1024 bytes). Each read forwards exactly bytesRead bytes,
            // so a 2.5 MiB file goes out as two full chunks and one half chunk.
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
            // tempName表示原配置文件名称
            processOpeLog(true, tempName, CONFIG_EXPORT);
        } catch (IOException e) {
            // A read or write failure logs a failed export; bytes already written to the response
            // stay sent.
            logger.error("downloadFile", e);
            // tempName表示原配置文件名称
            processOpeLog(false, tempName, CONFIG_EXPORT);
        } finally {
            // Streams are closed before the delete, because an open input stream can block
            // deletion on some platforms.
            closeStream(bis, bos, fileInput);
            // The exported file is deleted on success and on failure alike, so each generated XML
            // can be streamed once. A repeated request for the same path ends in the IOException
            // branch and is logged as failed.
            File fileTemp = exportTarget;
            if (fileTemp.exists()) {
                // A failed delete is only logged with the canonical path, and the method still
                // completes normally.
                if (!fileTemp.delete()) {
                    try {
                        log.error("delete file failed." + "file : " + fileTemp.getCanonicalPath());
                    } catch (IOException e) {
                        logger.error("getCanonicalPath() throws IOException", e);
                    }
                }
            }
        }
    }
    
    /**
     * <p>Description : 获取备份目录下的导出文件，不在备份目录下时返回null.</p>
     * @param wholeName 导出文件（完整路径）
     * @return 导出文件
     */
    private File getExportFile(String wholeName) {
        // A blank name returns null, which exportFile treats the same as a path outside the backup
        // directory.
        if (AticUtil.isNull(wholeName)) {
            return null;
        }
        String installPath = null;
        if (1 == AticInstallUtil.getInstance().getAticInstallOS()) {
            installPath = AticInstallUtil.getInstance().getAticInstallPath();
        } else {
            installPath = AticInstallUtil.getInstance().getInstallPath();
        }
        try {
            // Both paths are canonicalized so that .. segments and symbolic links are resolved
            // before the comparison. For example, <install>/backup/../x.xml resolves outside the
            // directory and is rejected, while <install>/backup/./cfg1.xml resolves to
            // <install>/backup/cfg1.xml and is accepted.
            File baseDir = new File(installPath + File.separator + "backup").getCanonicalFile();
            File target = new File(wholeName).getCanonicalFile();
            // The parent must equal the backup directory exactly. A file in a subdirectory such as
            // backup/old/cfg1.xml is rejected, and so is any name not ending in .xml.
            if (baseDir.equals(target.getParentFile()) && target.getName().endsWith(XML_POST)) {
                return target;
            }
        } catch (IOException e) {
            // A canonicalization failure falls through to null, the same answer as for a path
            // outside the directory.
            logger.error("getCanonicalFile() throws IOException", e);
        }
        return null;
    }
    
    /**
     * <p>Description : 关闭流.</p>
     * @param bis BufferedInputStream
     * @param bos bufferedOutputStream
     * @param fileInput FileInputStream
     */
    private void closeStream(BufferedInputStream bis,
            BufferedOutputStream bos, FileInputStream fileInput) {
        // Each stream is closed in its own try, so a failure on one still lets the others close. A
        // null argument is skipped, which covers a failure partway through opening.
        if (null != fileInput) {
            try {
                fileInput.close();
            } catch (IOException e) {
                logger.error("downloadFile", e);
            }
        }
        if (bis != null) {
            try {
                bis.close();
            } catch (IOException e) {
                logger.error("downloadFile", e);
            }
        }
        
        // Closing the buffered output first flushes any bytes still in its buffer to the response.
        if (bos != null) {
            try {
                bos.close();
            } catch (IOException e) {
                logger.error("downloadFile", e);
            }
        }
    }
    
    /**
     * 配置恢复.
     */
    public void recoverFile() {
        // Negative ids are rejected with a parameter error; 0, the initial value, passes through
        // to the lookup.
        if (configId < 0) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        IATICConfigBackupDBService backupDBService = BackupUtil.getATICConfigBackupDBService();
        logger.info("startRecovery:" + configId);
        ConfigBackupDBBean configBackupDBBean = null;
        // An id with no record produces no response and no log entry.
        configBackupDBBean = backupDBService.findConfig(this.configId);
        if (null != configBackupDBBean) {
            try {
                BackupResotre resotre = BackupResotre.getInstance(); 
                // A false result and each of the three exception types all end the same way: a
                // failed restore log entry under the backup's file name and an "error" response.
                boolean result = resotre.restoreDatebase(configBackupDBBean);
                if (result) {
                    processOpeLog(true, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                    this.responseResult("success");
                } else {
                    processOpeLog(false, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                    this.responseResult("error");
                }
            } catch (ConfigBackupException e) {
                logger.error(e.getMessage(), e);
                processOpeLog(false, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                this.responseResult("error");
            } catch (InterruptedException e) {
                logger.error(e.getMessage(), e);
                processOpeLog(false, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                this.responseResult("error");
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                processOpeLog(false, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                this.responseResult("error");
            }
        }
        
    }
    
    /**删除配置文件（批量删除）.
     */
    public void deleteFile() {
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        // The ids are copied into a fresh list, so the service receives a list separate from the
        // bound configFileIdList field.
        List<Integer> configIdList = new ArrayList<Integer>();
        configIdList.addAll(configFileIdList);
        // The batch result is kept in batchOperationResult, where bathResult reads it. Each entry
        // carries a target name and a detail text.
        this.batchOperationResult = backupService.deleteBackupFiles(configIdList);
        List<BatchOperation> batchOpResult = batchOperationResult.getResult();
        for (BatchOperation result : batchOpResult) {
            String deleteResult = result.getOptDetail();
            // Only a detail equal to "success", ignoring case, counts as deleted; any other text
            // logs a failure for that target. A batch of three with one failure therefore writes
            // three log entries.
            if (deleteResult.equalsIgnoreCase("success")) {
                processOpeLog(true, result.getTargetName(), CONFIG_DELETE);
            } else {
                processOpeLog(false, result.getTargetName(), CONFIG_DELETE);
            }
        }
        
        // The overall answer depends on the service's fail count, not on the per-entry texts
        // above. Zero gives "success"; otherwise the failures are passed to bathResult before
        // "error" is sent.
        if (batchOperationResult.getFailCount() == 0) {
            this.responseResult("success");            
        } else {
            this.bathResult(batchOperationResult);
            this.responseResult("error");
        }

        return;
    }

    /**
     * 检查待删除的配置文件Id队列.
     * @return true：合法，false:非法
     */
    public boolean checkConfigIdList() {
        // A null or empty list counts as valid. The first negative id makes the list invalid; for
        // example, [3, -1, 5] returns false at -1.
        if (null != configFileIdList) {
            for (Integer id : configFileIdList) {
                if (id < 0) {
                    return false;
                }
            }
        }            
        return true;
    }
    
           
    /**
     * 处理操作日志.
     * @param sucess 成功标记
     * @param operation 操作属性
     */
    private void processOpeLog(Boolean sucess, String configName, String operation) {
        // Writes one operation-log record for an operation on a named backup. The detail key is
        // atic.system.config.operation.success or atic.system.config.operation.failed, with the
        // parameters {operation, configName}.
        ISysOptLog sysOptLogMgr = ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);
        SysOptLog sysOptLogLego = new SysOptLog();
        String terminalIp = "127.0.0.1";
        String operator = "";
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();            
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget("atic.system.config.system.backup");
        sysOptLogLego.setTargetLocal(true);
        // Result is 1 on success and 0 on failure. Both branches set the same two parameters and
        // differ only in the result code and the detail key.
        if (sucess) {
            sysOptLogLego.setResult(1);
            String fromState = operation;
            String toState = configName;
            sysOptLogLego.setDetail("atic.system.config.operation.success");
            String[] para = {fromState, toState};
            sysOptLogLego.setDetailPara(para);         
        } else {
            sysOptLogLego.setResult(0);
            String fromState = operation;
            String toState = configName;
            String[] para = {fromState, toState};
            sysOptLogLego.setDetailPara(para);          
            sysOptLogLego.setDetail("atic.system.config.operation.failed");
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }
    
    /**
     * 处理操作日志.
     * @param sucess 成功标记
     * @param operation 操作属性
     */
    private void processOpeLog(Boolean sucess, String operation) {
        // Builds the same record as the three-argument overload, but for operations with no backup
        // name. Its keys end in success1 or failed1, and only the operation is passed as a
        // parameter.
        ISysOptLog sysOptLogMgr = ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String terminalIp = "127.0.0.1";
        String operator = "";
        // As in the other overload, the IP and operator come from the request and session only
        // when a request is bound.
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();            
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget("atic.system.config.system.backup");
        sysOptLogLego.setTargetLocal(true);
        if (sucess) {
            sysOptLogLego.setResult(1);
            String fromState = operation;
            sysOptLogLego.setDetail("atic.system.config.operation.success1");
            String[] para = {fromState};
            sysOptLogLego.setDetailPara(para);         
        } else {
            sysOptLogLego.setResult(0);
            // 只设置操作前的状态即可
            String fromState = operation;
            String[] para = {fromState};
            sysOptLogLego.setDetailPara(para);          
            sysOptLogLego.setDetail("atic.system.config.operation.failed1");
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * @return Returns the importConfigBackupFileSize.
     */
    public int getImportConfigBackupFileSize() {
        return importConfigBackupFileSize;
    }

    /**
     * @param importConfigBackupFileSize The importConfigBackupFileSize to set.
     */
    public void setImportConfigBackupFileSize(int importConfigBackupFileSize) {
        this.importConfigBackupFileSize = importConfigBackupFileSize;
    }
    
    
    /**
     * @return Returns the backupFileName.
     */
    public String getBackupFileName() {
        return backupFileName;
    }

    /**
     * @param backupFileName The backupFileName to set.
     */
    public void setBackupFileName(String backupFileName) {
        this.backupFileName = backupFileName;
    }

    /**
     * <p>Title: checkHAState.</p>
     * <p>Desc : check HA Sate.</p>
     */
    public void checkHAState() {
        // Answers "0" when HA is not installed, "1" when it is installed and started, and "2" when
        // it is installed but not started.
        HaInfoForm haInfo = BasicInfoUtil.hasHaService();
        String result = "0";
        if (haInfo.isInstall()) {
            if (haInfo.isIsStart()) {
                result = "1";
            } else {
                result = "2";
            }
        } 
        this.responseResult(result);
    }
    
    /**
     * @return Returns the backupdesc.
     */
    public String getBackupdesc() {
        return backupdesc;
    }

    /**
     * @return Returns the recoverStepList.
     */
    public List<ProgressInfoBean> getRecoverStepList() {
        return recoverStepList;
    }

    /**
     * @param recoverStepList The recoverStepList to set.
     */
    public void setRecoverStepList(List<ProgressInfoBean> recoverStepList) {
        this.recoverStepList = recoverStepList;
    }
    
    

    /**
     * @param backupdesc The backupdesc to set.
     */
    public void setBackupdesc(String backupdesc) {
        this.backupdesc = backupdesc;
    }

    /**
     * @return Returns the backupFile.
     */
    public File getBackupFile() {
        return backupFile;
    }

    /**
     * @param backupFile The backupFile to set.
     */
    public void setBackupFile(File backupFile) {
        this.backupFile = backupFile;
    }


    /**
     * <p>Title: getConfigFileIdList .</p>
     * @return Returns the configFileIdList.
     */
    public List<Integer> getConfigFileIdList() {
        return configFileIdList;
    }
    
    /**
     * <p>Title: setConfigFileIdList .</p>
     * @param configFileIdList The configFileIdList to set.
     */
    public void setConfigFileIdList(List<Integer> configFileIdList) {
        // deleteFile copies this list before passing it on, and checkConfigIdList reads it
        // directly.
        this.configFileIdList = configFileIdList;
    }
    
    /**
     * <p>Title: getBackupList.</p>
     * @return Returns the backupList.
     */
    public List<ConfigBackupDBBean> getBackupList() {
        return backupList;
    }

    /**
     * <p>Title: setBackupList.</p>
     * @param backupList The backupList to set.
     */
    public void setBackupList(List<ConfigBackupDBBean> backupList) {
        this.backupList = backupList;
    }

    /**
     * <p>Title: getConfigId.</p>
     * @return Returns the configId.
     */
    public int getConfigId() {
        return configId;
    }

    /**
     * <p>Title: setConfigId.</p>
     * @param configId The configId to set.
     */
    public void setConfigId(int configId) {
        // recoverFile rejects a negative value; any other value goes to the record lookup.
        this.configId = configId;
    }

    /**
     * <p>Title: getFileName.</p>
     * @return Returns the fileName.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * <p>Title: setFileName.</p>
     * @param fileName The fileName to set.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * <p>Title: getSortType.</p>
     * @return Returns the sortType.
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * <p>Title: setSortType.</p>
     * @param sortType The sortType to set.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * <p>Title: getSortField.</p>
     * @return Returns the sortField.
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * <p>Title: setSortField.</p>
     * @param sortField The sortField to set.
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return Returns the downLoadFileId.
     */    
    public int getDownLoadFileId() {
        return downLoadFileId;
    }

    /**
     * @param downLoadFileId The downLoadFileId to set.
     */
    public void setDownLoadFileId(int downLoadFileId) {
        this.downLoadFileId = downLoadFileId;
    }

    
    /**
     * @return Returns the uploadBackupdesc.
     */
    public String getUploadBackupdesc() {
        return uploadBackupdesc;
    }

    /**
     * @param uploadBackupdesc The uploadBackupdesc to set.
     */
    public void setUploadBackupdesc(String uploadBackupdesc) {
        this.uploadBackupdesc = uploadBackupdesc;
    }

    
    /**
     * <p>Title: getDownLoadFileName.</p>
     * @return Returns the downLoadFileName.
     */
    public String getDownLoadFileName() {
        return downLoadFileName;
    }

    /**
     * <p>Title: setDownLoadFileName.</p>
     * @param downLoadFileName The downLoadFileName to set.
     */
    public void setDownLoadFileName(String downLoadFileName) {
        this.downLoadFileName = downLoadFileName;
    }

    /**
     * <p>Title: getCheckdMaxMoId.</p>
     * @return Returns the checkdMaxMoId.
     */
    public int getCheckdMaxMoId() {
        return checkdMaxMoId;
    }

    /**
     * <p>Title: setCheckdMaxMoId.</p>
     * @param checkdMaxMoId The checkdMaxMoId to set.
     */
    public void setCheckdMaxMoId(int checkdMaxMoId) {
        this.checkdMaxMoId = checkdMaxMoId;
    }

    /**
     * <p>Title: getCheckdCountMoId.</p>
     * @return Returns the checkdCountMoId.
     */
    public int getCheckdCountMoId() {
        return checkdCountMoId;
    }

    /**
     * <p>Title: setCheckdCountMoId.</p>
     * @param checkdCountMoId The checkdCountMoId to set.
     */
    public void setCheckdCountMoId(int checkdCountMoId) {
        this.checkdCountMoId = checkdCountMoId;
    }

    /**
     * @return Returns the downLoadFileWholeName.
     */
    public String getDownLoadFileWholeName() {
        return downLoadFileWholeName;
    }

    /**
     * @param downLoadFileWholeName The downLoadFileWholeName to set.
     */    
    public void setDownLoadFileWholeName(String downLoadFileWholeName) {
        // The value is not checked here; exportFile passes it through getExportFile before opening
        // anything.
        this.downLoadFileWholeName = downLoadFileWholeName;
    }

    /**
     * <p>Title: getTempName.</p>
     * @return Returns the tempName.
     */
    public String getTempName() {
        return tempName;
    }

    /**
     * <p>Title: setTempName.</p>
     * @param tempName The tempName to set.
     */
    public void setTempName(String tempName) {
        // tempName is used only as the target name in export log records.
        this.tempName = tempName;
    }

    /**
     * @return Returns the filePath.
     */    
    public String getFilePath() {
        return filePath;
    }

    /**
     * @param filePath The filePath to set.
     */
    public void setFilePath(String filePath) {
        // exportFile sends this value unchanged as the Content-Disposition header. downloadFile
        // overwrites it with the bare .xml file name.
        this.filePath = filePath;
    }

    
    
}
