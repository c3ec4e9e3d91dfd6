/*
 * Serves the device syslog page: it lists records page by page, checks the filter parameters,
 * exports records to a CSV file in the webapp's export folder, and streams that file back as a
 * download. The bound fields (times, sort, ids, filter form) are turned into one query map by
 * getConditions, which the list, export and count paths all share. Export takes two calls:
 * exportSelDevLog writes the file and answers with its bare name, then downloadDevLog receives
 * that name in downFileName, checks it, streams the file and deletes it. exportTooMuch reports
 * whether the filtered count exceeds the same EXPORT_MAX cap that an unselected export uses.
 */
package com.hs.atic.system;

import com.csvreader.CsvWriter;
import com.hs.atic.analysis.util.LogAnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.LogBisUtil;
import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * 设备Syslog action
 *
 */
public class DevSyslogAction extends BaseAction {
    
    /**
     * Query map key for the sort column, filled from sortField in getConditions.
     */
    public static final String SORT_NAME = "sortName";
    
    /**
     * Query map key for the sort direction, filled from sortType in getConditions.
     */
    public static final String SORT_TYPE = "sortType";
    
    /**
     * Upper bound on rows fetched for an export without selected ids, and the threshold above
     * which exportTooMuch answers "TOO MUCH".
     */
    private static final int EXPORT_MAX = 100000;
    
    private static final long serialVersionUID = -5120185621918475091L;
    
    /**
     * Shared logger for export, download and write errors; viewDevSysDetail logs through LOG
     * instead.
     */
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    /**
     * Expected as "yyyy-MM-dd HH:mm:ss" (see validateStartTime); getConditions converts it with
     * AticUtil.convertTimeString before querying.
     */
    private String startTime;
    
    private String endTime;
    
    private String sortType;
    
    private String sortField;
    
    /**
     * Holds either a comma-separated id list for a selected export or a single id for
     * viewDevSysDetail, each path having its own validator.
     */
    private String idStr;
    
    /**
     * Comes in as a bare file name and is overwritten with the full export-folder path inside
     * downloadDevLog.
     */
    private String downFileName;
    
    private String devSysDetail;
    
    // 设定导出文件字符集
    private String chargest = "UTF-8";
    
    /**
     * Chooses the operation key that getOperation writes to the operate log ("all", "select" or
     * anything else).
     */
    private String exprotType;
    
    private DevSendSysLogForm devSendSysLogForm;
    
    /**
     * Result rows shared by list, exportSelDevLog and the getter used by the page.
     */
    private List<DevSendSysLogForm> devSyslogList;
    
    /**
     * @return devSendSysLogForm
     */
    public DevSendSysLogForm getDevSendSysLogForm() {
        return devSendSysLogForm;
    }
    
    /**
     *
     * 查询数据
     * @return List<DevSendSysLogForm>
     */
    private List<DevSendSysLogForm> getDevSyslog() {
        // The same condition map is used by the export paths, so list and export-all see the same
        // filter and sort.
        Map<String, String> queryMap = getConditions();
        IDevSyslogService devSyslogService = getDevSyslogService();
        Paging result = devSyslogService.queryByPage(queryMap, start, pageSize);
        List<DevSendSysLogForm> zonePolicys = result.getData();
        // The total comes from the Paging count rather than the page size, so the pager sees all
        // matching rows.
        setTotal(result.getCount());
        // Stores the paging position in the session after each query.
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        return zonePolicys;
    }
    
    /**
     *
     * 检查报文参数
     * @return true为合规，false为不合规
     */
    public boolean validateGetDevSyslogParamete() {
        // Checks run in a fixed order and the first failure returns false at once, so later checks
        // never see input an earlier one rejected.
        if (validateEndTime() == false) {
            return false;
        }
        
        if (validateStartTime() == false) {
            return false;
        }
        
        if (checkStartAndPageSize() == false) {
            return false;
        }
        
        if (getConditionIp() == false) {
            return false;
        }
        
        if (getConditionVtyAndUser() == false) {
            return false;
        }
        
        if (getConditionVrfAndCommand() == false) {
            return false;
        }
        
        return true;
    }
    
    /**
     *
     * 校验start
     */
    private boolean checkStartAndPageSize() {
        // Only start is checked here; pageSize is passed on as given.
        if (start < 0) {
            return false;
        }
        return true;
    }
    
    /**
     *
     * 导出框选日志
     */
    public void exportSelDevLog() {
        // The session user is needed to check device authority for each selected record below.
        User currentUser = (User)getSession().getAttribute("currentUser");
        // 获取设备日志
        if (idStr != null) {
            if (!"".equals(idStr)) {
                // The last character of idStr is dropped before the lookup, so "3,5,7," becomes
                // "3,5,7"; the empty-string check above keeps substring from failing on length 0.
                String tempStr = idStr.substring(0, idStr.length() - 1);
                devSyslogList = getDevSyslogService().getLogsByIdS(tempStr);
                
                if ((null != devSyslogList) && (!devSyslogList.isEmpty())) {
                    // Every selected record must pass the device authority check; the first one
                    // that fails logs the user and device, writes a failure operate log and aborts
                    // the export with DEVICE_AUTHORITY_ERROR.
                    for (DevSendSysLogForm devLog : devSyslogList) {
                        if (!LogAnalysisUtil
                            .checkDeviceAuthority(currentUser, devLog.getDeviceId())) {
                            logger.error("Export device syslog error, the user:"
                                + currentUser.getUserName() + " does not have authority of device "
                                + devLog.getDevIp());
                            getOperateLog().normal("atic.system.devsyslog.export.select",
                                "lego.dic.module.AticBis", StringUtils.EMPTY, true,
                                "lego.err.571991", null);
                            throw new LegoCheckedException(AticErrorCodeDef.DEVICE_AUTHORITY_ERROR);
                        }
                    }
                }
            }
        }
        else {
            // With no ids given, the export is the first EXPORT_MAX rows of the current filter,
            // starting from row 0 regardless of the page being viewed.
            devSyslogList = getDevSyslogService().queryByPage(getConditions(), 0, EXPORT_MAX)
                .getData();
        }
        
        // When the session locale is simplified Chinese the CSV is written in GBK instead of the
        // UTF-8 default.
        if (Locale.SIMPLIFIED_CHINESE.equals(fetchRequest().getSession()
            .getAttribute("WW_TRANS_I18N_LOCALE"))) {
            setChargest("GBK");
        }
        
        String downloadPath = getSession().getServletContext().getRealPath("") + File.separator
            + "export";
        File file = new File(downloadPath);
        if (!file.exists()) {
            // If the export folder cannot be created the method returns without sending any
            // response.
            boolean ret = file.mkdir();
            if (!ret) {
                return;
            }
        }
        
        Long dateTime = System.currentTimeMillis();
        // currentTimeMillis keeps file names apart between exports, and the "DeviceLogs" prefix is
        // what downloadDevLog later requires.
        String fileNameTmp = "DeviceLogs_" + dateTime
            + ".csv";
        downloadPath = downloadPath + File.separator + fileNameTmp;
        
        // 写文件
        if (null != devSyslogList) {
            List<List<String>> data = logToStr(devSyslogList);
            writeCsvFile(data, downloadPath, BisUtil.generateDevSyslogExportTitles());
            // writeCsvFile deletes the file when writing fails, so a missing file here means the
            // write failed and no name is returned.
            if (!new File(downloadPath).exists()) {
                return;
            }
        }
        else {
            getOperateLog().normal("atic.system.devsyslog.export.select",
                "lego.dic.module.AticBis", StringUtils.EMPTY, true, "lego.err.571991", null);
            logger.error("devSyslogList is null!");
        }
        
        logger.info("export device syslog successfully.");
        String[] args = null;
        // When getAticInstallOS returns 1 the path is split on forward slashes, otherwise on
        // backslashes; the last piece is the bare file name sent back for downloadDevLog.
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            args = downloadPath.split("/");
        }
        else {
            args = downloadPath.split("\\\\");
        }
        responseResult(args[args.length - 1]);
    }
    
    /**
     *
     * 导出日志数量过多
     */
    public void exportTooMuch() {
        // Only the count of the filtered query is used; start and pageSize just shape the page
        // fetched alongside it.
        Paging result = getDevSyslogService().queryByPage(getConditions(), start, pageSize);
        int count = result.getCount();
        // The test is strictly greater, so exactly 100000 matching rows still answers "SUCCESS".
        if (count > EXPORT_MAX) {
            responseResult("TOO MUCH");
        }
        else {
            responseResult("SUCCESS");
        }
    }
    
    /**
     * Turns each record into nine text cells in a fixed column order; writeCsvFile writes the
     * export titles above these rows, so the two orders line up only if both are kept in step.
     */
    private List<List<String>> logToStr(List<DevSendSysLogForm> devSyslogLists) {
        List<List<String>> lstStr = new ArrayList<List<String>>();
        for (DevSendSysLogForm each : devSyslogLists) {
            List<String> tempLst = new ArrayList<String>();
            tempLst.add(each.getAticTimeString());
            tempLst.add(each.getLogTimeString());
            tempLst.add(each.getDevIp());
            tempLst.add(each.getTerminalIp());
            tempLst.add(each.getTask());
            tempLst.add(each.getUser());
            tempLst.add(each.getVrf());
            tempLst.add(each.getCommand());
            tempLst.add(each.getDetail());
            lstStr.add(tempLst);
        }
        return lstStr;
    }
    
    /**
     * Writes a header row and then one CSV record per row in the chosen charset; the written flag
     * is set only after every record is written and the PrintWriter reports no error.
     */
    private void writeCsvFile(List<List<String>> dataLst, String downloadPath, String[] titles) {
        CsvWriter writer = null;
        FileOutputStream fos = null;
        OutputStreamWriter os = null;
        PrintWriter pw = null;
        boolean written = false;
        try {
            fos = new FileOutputStream(downloadPath);
            os = new OutputStreamWriter(fos, Charset.forName(chargest));
            pw = new PrintWriter(os);
            writer = new CsvWriter(pw, ',');
            
            // iIndex is reset per row so each row's cells fill a fresh array from position 0.
            int iIndex = 0;
            writer.writeRecord(titles);
            for (List<String> lstStr : dataLst) {
                iIndex = 0;
                String[] arrTemps = new String[lstStr.size()];
                for (String strTemp : lstStr) {
                    arrTemps[iIndex++] = strTemp;
                }
                writer.writeRecord(arrTemps);
            }
            // PrintWriter hides IOExceptions, so checkError is the only way a failed write reaches
            // the catch block.
            if (pw.checkError()) {
                throw new IOException("writeCsvFile error");
            }
            written = true;
        }
        catch (IOException e) {
            // The partial file is removed below, so exportSelDevLog does not answer with its name.
            logger.error("writeCsvFile error", e);
        }
        finally {
            // The CSV writer and PrintWriter are closed before the underlying writer and stream,
            // flushing buffered text first.
            if (null != writer) {
                writer.close();
            }
            if (null != pw) {
                pw.close();
            }
            closeOutputStreamWriter(os);
            closeFileOutputStream(fos);
            // Any failure, including an unchecked one that skips the catch, leaves written false,
            // so the partial file is deleted.
            if (!written) {
                AticUtil.deleteTempFile(downloadPath);
            }
        }
    }
    
    /**
     * 关闭FileOutputStream
     * @param fileOutputStream FileOutputStream
     */
    private void closeFileOutputStream(FileOutputStream fileOutputStream) {
        // Close failures are logged instead of thrown so the other cleanup steps in the caller's
        // finally block still run.
        if (null != fileOutputStream) {
            try {
                fileOutputStream.close();
                fileOutputStream = null;
            }
            catch (IOException e) {
                logger.error("close FileOutputStream error", e);
                fileOutputStream = null;
            }
        }
    }
    
    /**
     * 关闭OutputStreamWriter
     * @param outputStreamWriter OutputStreamWriter
     */
    private void closeOutputStreamWriter(OutputStreamWriter outputStreamWriter) {
        // Close failures are logged instead of thrown so the stream close that follows in
        // writeCsvFile still runs.
        if (null != outputStreamWriter) {
            try {
                outputStreamWriter.close();
                outputStreamWriter = null;
            }
            catch (IOException e) {
                logger.error("close OutputStreamWriter error", e);
                outputStreamWriter = null;
            }
        }
    }
    
    /**
     * Formats a millisecond time as a 14-digit stamp (year, month, day, hour, minute, second) in
     * the default time zone; null yields an empty string.
     */
    private String transferlong2String(Long time) {
        if (time == null) {
            return "";
        }
        Date d = new Date(time.longValue());
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMddHHmmss");
        return formate.format(d);
    }
    
    /**
     *
     * 下载syslog文件
     */
    public void downloadDevLog() {
        
        // Resolves the same export folder that exportSelDevLog writes into.
        String exportFolderPath = getSession().getServletContext().getRealPath("")
            + File.separator + "export";
        String onlyFileName = downFileName;
        downFileName = exportFolderPath + File.separator + downFileName;
        boolean isValidPath = false;
        
        try {
            // Each rejected name (empty, not a csv name per AticUtil.checkFileName, or lacking
            // "DeviceLogs") writes a failure operate log and invalidates the session before
            // returning.
            if (AticUtil.isNull(onlyFileName)) {
                logger.error("Export device syslog error, downFileName is empty");
                getOperateLog().normal(getOperation(),
                    "lego.dic.module.AticBis", "atic.system.devsyslog.panle.title", true,
                    "atic.system.devsyslog.export.error", null);
                fetchRequest().getSession().invalidate();
                return;
            }
            
            if (!AticUtil.checkFileName(onlyFileName, "csv")) {
                logger.error("Export device syslog error, downFileName does not contain DeviceLogs");
                getOperateLog().normal(getOperation(),
                    "lego.dic.module.AticBis", "atic.system.devsyslog.panle.title", true,
                    "atic.system.devsyslog.export.error", null);
                fetchRequest().getSession().invalidate();
                return;
            }
            
            // 判断是否为设备日志文件
            if (!onlyFileName.contains("DeviceLogs")) {
                logger.error(
                    "Export device syslog error, downFileName does not contain DeviceLogs");
                getOperateLog().normal(getOperation(),
                    "lego.dic.module.AticBis", "atic.system.devsyslog.panle.title", true,
                    "atic.system.devsyslog.export.error", null);
                fetchRequest().getSession().invalidate();
                return;
            }
            
            // AticUtil.checkFilePath tests the full path against the export folder; on failure the
            // session is invalidated and nothing is deleted.
            if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
                fetchRequest().getSession().invalidate();
                return;
            }
            // Set only after every name check passes, so the finally block deletes only a path
            // that was checked.
            isValidPath = true;
            
            // 下载文件
            String downloadFileName = StringUtils.EMPTY;
            try {
                // The path is re-encoded from ISO-8859-1 bytes to UTF-8 before it is opened.
                downloadFileName = new String(
                    downFileName.getBytes("ISO-8859-1"),
                    "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                logger.error("Export device syslog error", e);
                getOperateLog().normal(getOperation(),
                    "lego.dic.module.AticBis", "atic.system.devsyslog.panle.title", true,
                    "atic.system.devsyslog.export.error", null);
                return;
            }
            
            // The client receives a freshly time-stamped name, not the stored file name.
            String fileNameTmp = "DeviceLogs_"
                + transferlong2String(System.currentTimeMillis()) + ".csv";
            getResponse().setContentType("application/x-download");
            getResponse().addHeader("Content-Disposition", "attachment;filename=" + fileNameTmp);
            getResponse().setCharacterEncoding("windows-1251");
            
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            FileInputStream fileInput = null;
            
            try {
                fileInput = new FileInputStream(downloadFileName);
                bis = new BufferedInputStream(fileInput);
                bos = new BufferedOutputStream(getResponse().getOutputStream());
                
                byte[] buff = new byte[1024 * 1024];  // 1MB缓存
                int bytesRead;
                
                // Copies in chunks until read returns -1, writing only the bytes actually read on
                // each pass.
                while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                    bos.write(buff, 0, bytesRead);
                }
                
                // Success is logged only after the whole file has been copied to the response.
                getOperateLog().normal(getOperation(),
                    "lego.dic.module.AticBis", "atic.system.devsyslog.panle.title", true,
                    "atic.system.devsyslog.export.success", null);
            }
            catch (IOException e) {
                logger.error("downloadDevLog error ", e);
                getOperateLog().normal(getOperation(),
                    "lego.dic.module.AticBis", "atic.system.devsyslog.panle.title", true,
                    "atic.system.devsyslog.export.error", null);
            }
            finally {
                // The buffered streams are closed here because they wrap the file and response
                // streams opened above.
                closeInputStream(fileInput);
                closeInputStream(bis);
                closeOutputStream(bos);
            }
        }
        finally {
            //删除临时文件
            if (isValidPath) {
                // The export file is removed after each download attempt past the checks, whether
                // or not the copy succeeded, so one file serves one download.
                AticUtil.deleteTempFile(downFileName);
            }
        }
    }
    
    /**
     * 关闭InputStream
     * @param input InputStream
     */
    private void closeInputStream(InputStream input) {
        // Close errors are ignored so the remaining streams in downloadDevLog's finally block
        // still get closed.
        if (input != null) {
            try {
                input.close();
                input = null;
            }
            catch (IOException e) {
                input = null;
            }
            finally {
                input = null;
            }
        }
    }
    
    /**
     * 关闭OutputStream
     * @param output OutputStream
     */
    private void closeOutputStream(OutputStream output) {
        // Close errors are ignored; closing flushes whatever the buffered stream still holds to
        // the response.
        if (output != null) {
            try {
                output.close();
                output = null;
            }
            catch (IOException e) {
                output = null;
            }
            finally {
                output = null;
            }
        }
    }
    
    /**
     * Maps exprotType to the operate-log operation key: "all" and "select" have their own keys,
     * and any other value, including null, gets the generic export key.
     */
    private String getOperation() {
        String operation = null;
        if ("all".equals(exprotType)) {
            operation = "atic.system.devsyslog.export.all";
        }
        else if ("select".equals(exprotType)) {
            operation = "atic.system.devsyslog.export.select";
        }
        else {
            operation = "atic.system.devsyslog.export";
        }
        return operation;
    }
    
    private IDevSyslogService getDevSyslogService() {
        return LogBisUtil.getDevSyslogService();
    }
    
    /**
     * Builds the query map from the bound fields; filter keys are added only for non-null values,
     * so an empty filter form adds no filter keys.
     */
    private Map<String, String> getConditions() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // 设置开始时间
        if (null != startTime) {
            // The text time is converted by AticUtil.convertTimeString and stored as its string
            // value.
            queryMap.put("startTime",
                String.valueOf(AticUtil.convertTimeString(startTime)));
        }
        // 设置结束时间
        if (null != endTime) {
            queryMap.put("endTime",
                String.valueOf(AticUtil.convertTimeString(endTime)));
        }
        if (null != devSendSysLogForm) {
            // 设置设备IP
            if (null != devSendSysLogForm.getDevIp()) {
                queryMap.put("devIp",
                    String.valueOf(devSendSysLogForm.getDevIp()));
            }
            // 设置终端IP
            if (null != devSendSysLogForm.getTerminalIp()) {
                queryMap.put("terminalIp",
                    String.valueOf(devSendSysLogForm.getTerminalIp()));
            }
            // 设置VTY
            if (null != devSendSysLogForm.getTask()) {
                queryMap.put("vty", devSendSysLogForm.getTask());
            }
            // 设置用户名
            if (null != devSendSysLogForm.getUser()) {
                queryMap.put("user",
                    String.valueOf(devSendSysLogForm.getUser()));
            }
            // 设置VRF
            if (null != devSendSysLogForm.getVrf()) {
                queryMap.put("vrf", devSendSysLogForm.getVrf());
            }
            // 设置命令
            if (null != devSendSysLogForm.getCommand()) {
                queryMap.put("command", devSendSysLogForm.getCommand());
            }
        }
        // 设置排序的字段和方向
        queryMap.put(SORT_NAME, sortField);
        queryMap.put(SORT_TYPE, sortType);
        
        User currentUser = (User)getSession().getAttribute("currentUser");
        // Without a user in the session, no user id or admin flag is added to the query.
        if (null != currentUser) {
            queryMap.put("currentUserId",
                String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;
    }
    
    /**
     * vrf测验命令测验
     * */
    public boolean getConditionVrfAndCommand() {
        // VRF must be letters and digits only; command may also hold word characters, spaces and
        // the listed punctuation; both are capped at 31 characters and empty strings pass.
        String detailRegex = "";
        // 设置VRF
        if (null != devSendSysLogForm && null != devSendSysLogForm.getVrf()) {
            
            // The text "null" in any case, even with surrounding spaces, is rejected before the
            // pattern check; " NULL " trims to "NULL" and fails here.
            if (devSendSysLogForm.getVrf().trim().equalsIgnoreCase("null")) {
                return false;
            }
            
            if (!"".equals(devSendSysLogForm.getVrf())) {
                detailRegex = "^(?!\\s*null$)[a-zA-Z0-9]*$";
                if ((!String.valueOf(devSendSysLogForm.getVrf()).matches(detailRegex))
                    || devSendSysLogForm.getVrf().length() > 31) {
                    return false;
                }
            }
        }
        // 设置命令
        if (null != devSendSysLogForm && null != devSendSysLogForm.getCommand()) {
            
            if (devSendSysLogForm.getCommand().trim().equalsIgnoreCase("null")) {
                return false;
            }
            
            if (!"".equals(devSendSysLogForm.getCommand())) {
                detailRegex = "^(?!\\s*null$)[\\w|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\+|\\-|\\=|\\}|\\{|\\]|\\[|\\:|\\;|\\?|\\/|\\.|\\,|\\ ]*$";
                if ((!String.valueOf(devSendSysLogForm.getCommand()).matches(detailRegex))
                    || devSendSysLogForm.getCommand().length() > 31) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * VTY接口、用户测验
     * */
    public boolean getConditionVtyAndUser() {
        
        String detailRegex = "";
        // 设置VTY
        if (null != devSendSysLogForm && null != devSendSysLogForm.getTask()
            && (!"".equals(devSendSysLogForm.getTask()))) {
            // A non-empty VTY value must be digits only and at most 31 characters, so "12" passes
            // and "vty1" fails.
            detailRegex = "^[0-9]*$";
            if ((!String.valueOf(devSendSysLogForm.getTask()).matches(detailRegex))
                || devSendSysLogForm.getTask().length() > 31) {
                return false;
            }
        }
        // 设置用户名
        if (null != devSendSysLogForm && null != devSendSysLogForm.getUser()) {
            
            // User names follow the same "null" rule as VRF; their pattern allows neither spaces
            // nor "?", unlike command.
            if (devSendSysLogForm.getUser().trim().equalsIgnoreCase("null")) {
                return false;
            }
            
            if (!"".equals(devSendSysLogForm.getUser())) {
                detailRegex = "^(?!\\s*null$)[\\w|\\!|\\@|\\#|\\$|\\%|\\^|\\*|\\+|\\-|\\=|\\}|\\{|\\]|\\[|\\:|\\;|\\/|\\.|\\,]*$";
                if ((!String.valueOf(devSendSysLogForm.getUser()).matches(detailRegex))
                    || devSendSysLogForm.getUser().length() > 31) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     *设备IP，终端IP校验
     * */
    public boolean getConditionIp() {
        // 设置设备IP
        if (null != devSendSysLogForm && null != devSendSysLogForm.getDevIp()) {
            if (!"".equals(devSendSysLogForm.getDevIp())) {
                String ips[] = devSendSysLogForm.getDevIp().split(",");
                for (String ip : ips) {
                    String curIp = ip.trim();
                    if (!IPUtil.isIpv4(curIp) && !IPUtil.isIpv6(curIp)) {
                        return false;
                    }
                }
            }
        }
        // 设置终端IP
        if (null != devSendSysLogForm && null != devSendSysLogForm.getTerminalIp()) {
            if (!"".equals(devSendSysLogForm.getTerminalIp())) {
                // Terminal IPs follow the same list rule as device IPs.
                String terminalIps[] = devSendSysLogForm.getTerminalIp().split(",");
                for (String ip : terminalIps) {
                    String curIp = ip.trim();
                    if (!IPUtil.isIpv4(curIp) && !IPUtil.isIpv6(curIp)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    public List<DevSendSysLogForm> getDevSyslogList() {
        return devSyslogList;
    }
    
    /**功能:根据选中数据id返回日志详细信息
     * @return 详细信息
     */
    public String viewDevSysDetail() {
        IDevSyslogService devSyslogService = getDevSyslogService();
        if (null != devSyslogService) {
            // Only the first record returned is used; its device id goes through
            // BisUtil.checkUserSecurity before its detail is copied into devSysDetail.
            List<DevSendSysLogForm> devSendSysLogList = devSyslogService.getLogsByIdS(idStr);
            // An empty result leaves devSysDetail unchanged while the method still returns
            // "success".
            if (null != devSendSysLogList && !devSendSysLogList.isEmpty()) {
                List<Long> moIdList = new ArrayList<Long>();
                moIdList.add(Long.valueOf(devSendSysLogList.get(0).getDeviceId()));
                BisUtil.checkUserSecurity(moIdList);
                devSysDetail = devSendSysLogList.get(0).getDetail();
            }
        }
        else {
            // Only a missing service clears devSysDetail to an empty string.
            LOG.error("get devSysDetail failed while view the syslog-linkage Log detail.");
            devSysDetail = StringUtils.EMPTY;
        }
        return "success";
    }
    
    public String list() {
        // Runs the paged query with the current conditions and exposes the rows through
        // getDevSyslogList.
        devSyslogList = getDevSyslog();
        return "success";
    }
    
    /**
     *
     * idStr 格式的校验
     */
    public boolean validateTempStr() {
        // No ids means the export falls back to the filtered query, so null or empty passes.
        if (null == idStr || StringUtils.isEmpty(idStr)) {
            return true;
        }
        
        // split drops trailing empty strings, so "3,5," gives ["3","5"] and passes; "3,x" throws
        // NumberFormatException and returns false, as does any id beyond int range.
        String[] idStrs = idStr.split(",");
        try {
            for (String id : idStrs) {
                if (AticUtil.isNull(id) || Integer.parseInt(id) < 0) {
                    return false;
                }
            }
        }
        catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
    
    /**
     *
     * idStr 格式的校验
     */
    public boolean validateViewIdStr() {
        try {
            // A single non-negative integer is required; null, "abc" or "-1" all return false.
            if (AticUtil.isNull(idStr) || Integer.parseInt(idStr) < 0) {
                return false;
            }
        }
        catch (NumberFormatException e) {
            return false;
        }
        
        return true;
    }
    
    public void setDevSendSysLogForm(DevSendSysLogForm devSendSysLogForm) {
        this.devSendSysLogForm = devSendSysLogForm;
    }
    
    public void setDevSyslogList(List<DevSendSysLogForm> devSyslogList) {
        this.devSyslogList = devSyslogList;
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
    
    public String getDevSysDetail() {
        return devSysDetail;
    }
    
    public void setDevSysDetail(String devSysDetail) {
        this.devSysDetail = devSysDetail;
    }
    
    public String getStartTime() {
        return startTime;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    public String getEndTime() {
        return endTime;
    }
    
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
    public String getIdStr() {
        return idStr;
    }
    
    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }
    
    public String getDownFileName() {
        return downFileName;
    }
    
    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }
    
    public String getChargest() {
        return chargest;
    }
    
    public void setChargest(String chargest) {
        this.chargest = chargest;
    }
    
    public String getExprotType() {
        return exprotType;
    }
    
    public void setExprotType(String exprotType) {
        this.exprotType = exprotType;
    }
    
    /**
     * 校验开始时间的有效性
     * 
     */
    public boolean validateStartTime() {
        
        // Null or empty passes, leaving the start time out of the query; anything else must match
        // "yyyy-MM-dd HH:mm:ss".
        if (!"".equals(startTime) && (null != startTime)) {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", startTime);
        }
        return true;
    }
    
    /**
     * 校验结束时间的有效性
     * 
     */
    public boolean validateEndTime() {
        
        // Same rule as validateStartTime, applied to the end time.
        if (!"".equals(endTime) && (null != endTime)) {
            return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", endTime);
        }
        return true;
    }
    
}
