/*
 * Turns a list of report sessions into PDF, Excel, HTML, RTF/Word, print or zipped CSV output,
 * sent either as an HTTP download or written to a file. A type string picks an Exportable
 * implementation, or the built-in CSV-to-zip path. The inner AbstractExportable fills
 * JasperReports templates from this object's session list and hands the prints to exportMode for
 * writing. Filling follows a fixed order: an optional cover and first page taken from the first
 * session, then every template of each session. A running page count is passed along so page
 * numbers continue across sessions, and each filled section appends a sheet name to
 * excelPageNameList. export and exportx first reject the whole batch if any report id fails the id
 * pattern, while timeExport reports through its return value, where null means success.
 */
package com.security.ireport.engine.output;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.ExtendAttribute;
import com.security.ireport.engine.definition.IRCover;
import com.security.ireport.engine.definition.IRFirstPage;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.output.export.Exportable;
import com.security.ireport.engine.output.export.impl.ExceExport;
import com.security.ireport.engine.output.export.impl.HtmlExport;
import com.security.ireport.engine.output.export.impl.PdfExport;
import com.security.ireport.engine.output.export.impl.PrintExport;
import com.security.ireport.engine.output.export.impl.WordExport;
import com.security.ireport.model.vo.DisplayCondObj;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.CsvZipExporter;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JasperReportsUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * State shared by every export path: the session list that is filled, the servlet response that
 * download paths write to, and excelPageNameList, which the cover, the first page and each session
 * append to in that order and which is never cleared here.
 */
public class ExportReport {
	
    // 子报表名字长度
    public static final int SUB_REPORTNAME = 30;

    private static final transient Log LOG = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /** 导出到Excel时，每个sheet的名称列表 */
    protected List<String> excelPageNameList = new ArrayList<String>();
    /** 报表会话列表 */
    private List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
    /** web请求响应对象 */
    private HttpServletResponse response;

    /**
     * 默认构造函数
     * 
     * @param reportSessionList
     *            reportSessionList
     * @param request
     *            request
     * @param response
     *            response
     */
    public ExportReport(List<ReportSession> reportSessionList, HttpServletRequest request, HttpServletResponse response) {
        // The request is only logged; only the response is kept, and export(), print and CSV
        // download all need it.
        this.reportSessionList = reportSessionList;
        this.response = response;

        LOG.info(request);
    }

    /**
     * 默认构造函数
     * 
     * @param reportSessionList
     *            reportSessionList
     */
    public ExportReport(List<ReportSession> reportSessionList) {
        // This constructor leaves response null. Only paths that write to a file work with it:
        // exportx, timeExport, and CSV with a non-empty filePath. For example, export("pdf", ...)
        // would hit a NullPointerException in initDownloadHeader, which is caught as a
        // RuntimeException, logged with status 1, and returned as false.
        this.reportSessionList = reportSessionList;
    }

    /**
     * 返回报表数据
     * 
     * @param reportSession
     * @param tableDef
     * @return
     * @throws ProviderException
     */
    public static TableObj getTabObjList(ReportSession reportSession, IRTable tableDef, long pgIndex, long pgSize)
            throws ProviderException {
        // Static and stateless: it uses only the given session and table definition, so it can be
        // called without an ExportReport instance.
        return getTableListForCommon(reportSession, tableDef, pgIndex, pgSize);
    }

    /**
     * Returns true for an empty session list. It stops at the first session whose report id fails
     * isValidReportId, so one bad id rejects the whole batch.
     */
    private boolean validateReports() {

        boolean bValid = true;
        int reportSize = reportSessionList.size();
        ReportSession reportSession = null;
        String reportId = null;

        for (int i = 0; i < reportSize; ++i) {
            reportSession = reportSessionList.get(i);
            // The id must be non-null, because isValidReportId calls matches on it directly and a
            // null id throws NullPointerException instead of returning false.
            reportId = reportSession.getIReport().getId();

            if (!isValidReportId(reportId)) {
                bValid = false;
                break;
            }
        }

        return bValid;
    }
    
    /**
     * 校验报表名称（即报表id）是否合法
     * 
     * @param id
     *            报表id
     * @return 校验结果
     */
    private static boolean isValidReportId(String id) {

        boolean bValid = false;
        // The whole id must match: it starts with an ASCII letter, and every later character must
        // come from the class, so spaces, slashes and non-ASCII letters fail. For example,
        // "net_report.v2" passes and "2report" fails.
        if (id.matches("^[a-zA-Z][a-zA-Z0-9-_.]*$")) {
            bValid = true;
        }
        return bValid;
    }

    /**
     * 导出报表到指定目录（仅支持pdf）
     * 
     * @param type
     *            导出类型
     * @param exportName
     *            导出文件名称
     * @param userName
     *            用户名
     * @param path
     *            导出目录
     * @param unitText
     *            文件名附加文本
     * @return
     */
    public boolean exportx(String type, String exportName, String userName, String path, String unitText) {
        // Invalid ids return false before anything is filled or written.
        if (!validateReports()) {
            return false;
        }
        Exportable exportable = null;
        boolean ret = true;
        // Only "pdf" (case-insensitive) is handled. Any other type skips the branch and returns
        // the initial true without writing a file. A null type throws NullPointerException.
        if (type.equalsIgnoreCase("pdf")) {
            // PDF只要实现了Exportable
            exportable = new PdfExport(this, exportName);
            ret = exportable.exportx(userName, path, unitText);
        }
        return ret;
    }

    /**
     * 导出报表
     * 
     * @param type
     *            导出类型 pdf,excel,html,csv,rtf,word,print
     * @param templateName
     *            报表模板名称
     * @return
     */
    public boolean export(String type, String templateName) {
        if (!validateReports()) {
            return false;
        }
        Exportable exportable = null;
        boolean ret = true;
        // Types are compared case-insensitively. A type that matches no branch returns true with
        // nothing written and no operation-log entry.
        if (type.equalsIgnoreCase("pdf")) {
            // PDF只要实现了Exportable
            exportable = new PdfExport(this, templateName);
            ret = exportable.export();
        } else if (type.equalsIgnoreCase("excel")) {
            // Excel只要实现了Exportable
            exportable = new ExceExport(this, templateName);
            ret = exportable.export();
        } else if (type.equalsIgnoreCase("html")) {
            // HTML只要实现了Exportable
            exportable = new HtmlExport(this, templateName);
            ret = exportable.export();
        } else if (type.equalsIgnoreCase("csv")) {
            // CSV does not go through an Exportable. It zips the sessions directly through
            // exportToCsv.
            ret = exportToCsv(templateName);
        } else if (type.equalsIgnoreCase("rtf")) {
            // RTF只要实现了Exportable
            exportable = new WordExport(this, templateName);
            ret = exportable.export();
        } else if (type.equalsIgnoreCase("word")) {
            // RTF只要实现了Exportable
            exportable = new WordExport(this, templateName);
            ret = exportable.export();
        } else if (type.equalsIgnoreCase("print")) {
            // 打印
            exportable = new PrintExport(this, templateName);
            ret = exportable.export();
        }

        return ret;
    }

    /**
     * 定时导出 类型 pdf,excel,html,csv,rtf,word 文件名 filePath
     * 
     * @param type
     *            String
     * @param filePath
     *            String
     * @param fileName
     *            String
     * @return String
     */
    public String timeExport(String type, String filePath, String fileName) {
        // Unlike export, this does not call validateReports, and "print" has no branch. An
        // unmatched type returns null, which callers read as success. The name passed to each
        // Exportable is null, so AbstractExportable.timeExport writes straight to filePath +
        // fileName.
        String ret = null;
        Exportable exportable = null;
        if (type.equalsIgnoreCase("pdf")) {
            // PDF只要实现了Exportable
            exportable = new PdfExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("excel")) {
            // Excel只要实现了Exportable
            exportable = new ExceExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("html")) {
            // HTML只要实现了Exportable
            exportable = new HtmlExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("csv")) {
            // The CSV branch turns a boolean failure into an error message and returns null on
            // success, so it matches the other branches.
            ret = timeExportToCsv(filePath, fileName);
        } else if (type.equalsIgnoreCase("rtf")) {
            // RTF只要实现了Exportable
            exportable = new WordExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        } else if (type.equalsIgnoreCase("word")) {
            // RTF只要实现了Exportable
            exportable = new WordExport(this, null);
            ret = exportable.timeExport(filePath, fileName);
        }

        return ret;
    }

    /**
     * 导出到zip文件
     * 
     * @param templateName
     *            报表模板名称
     * @return
     */
    private boolean exportToCsv(String templateName) {
        // An empty filePath sends dealCsvStream down the HTTP download branch, so this path needs
        // a non-null response.
        return exportToCsvStream(templateName, true, "", "");
    }

    /**
     * 定时导出成 CSV格式的报表
     * 
     * @param filePath
     *            String
     * @param fileName
     *            String
     * @return String
     */
    private String timeExportToCsv(String filePath, String fileName) {
        String ret = null;
        // Boolean.FALSE is unboxed, so the export name comes from fileName and not from a template
        // or title. A false result becomes the fixed message; otherwise ret stays null.
        if (!exportToCsvStream("", Boolean.FALSE, filePath, fileName)) {
            ret = "Export to csv file failed!";
        }
        return ret;
    }

    private boolean exportToCsvStream(String templateName, boolean usedTemplate, String filePath, String fileName) {
        String exportName = "";
        if (usedTemplate) {
            // Uses the same naming rule as AbstractExportable.export: a null or empty templateName
            // falls back to the localized title of the first session's report, keyed by the report
            // id.
            if (null == templateName || templateName.equals("")) {
                IReport report = reportSessionList.get(0).getIReport();
                exportName = IReportUtil.getProperty(report.getIRDefine().getTitle(), report.getId(),
                        LocaleUtil.getCurrentUserLocale());
            } else {
                exportName = templateName;
            }
        } else {
            // fileName must contain ".csv". For example, "daily.csv" gives "daily". Without it,
            // indexOf returns -1 and substring throws StringIndexOutOfBoundsException, which this
            // method does not catch.
            exportName = fileName.substring(0, fileName.indexOf(".csv"));
        }
        return dealCsvStream(filePath, exportName);
    }

    private boolean dealCsvStream(String filePath, String exportName) {
        // The timestamp goes into the logged operation target and the download name, e.g.
        // "daily(<date>_<HH>_<mm>_<ss>).csv" in the operation log.
        String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
        String optTarget = exportName + "(" + tmpTime + ")" + ".csv";
        String userName = ProductFaceUtil.getInstance().getUserName();
        int level = 3;
        OutputStream outputStream = null;
        try {
            // filePath is joined to the name with no separator, so it must end with one. For
            // example, "/data/out/" and "daily" give "/data/out/daily_csv.zip". The timestamp is
            // not used in the file name, so a later run with the same name writes to the same
            // file.
            if (!IReportConfCheckUtil.isStringEmpty(filePath)) {
                outputStream = new FileOutputStream(filePath + exportName + "_csv" + ".zip");
            } else {
                String downloadName = exportName + "(" + tmpTime + ")";
                // Headers must be set before getOutputStream is used. The download is named
                // exportName(timestamp).zip, and Content-Disposition is always sent because
                // isPrint is false.
                initDownloadHeader("application/zip", downloadName, ".zip", Boolean.FALSE);
                outputStream = response.getOutputStream();
            }
            // Constructing the exporter is the only step that writes: no method is called on the
            // returned object, so all zip writing happens in its constructor.
            new CsvZipExporter(outputStream, reportSessionList);
        } catch (UnsupportedEncodingException e) {
            LOG.error(e);
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail", userName,
                            level));
            return false;
        } catch (IOException e) {
            LOG.error(e);
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail", userName,
                            level));
            return false;
        } catch (ProviderException e) {
            LOG.error(e);
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail", userName,
                            level));
            return false;
        } catch (RuntimeException e) {
            LOG.error(e);
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail", userName,
                            level));
            return false;
        } finally {
            // The stream is closed whether it is a file or the servlet response, and a failure to
            // close is only logged.
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LOG.error(e);
                }
            }
        }
        // Reached only when no exception was caught, and records status 0 against the same
        // optTarget.
        IReportLogManager.getInstance().printSysLog(
                new SysOptLog("report.manager", "export.report", optTarget, 0, "export.report.success", userName, level));
        return true;
    }

    /**
     * 初始化头部设置内容
     * 
     * @param contentType
     *            contentType
     * @param report
     *            report
     * @param suffix
     *            suffix
     * @param isPrint
     *            isPrint
     * @throws UnsupportedEncodingException
     *             UnsupportedEncodingException
     */
    private void initDownloadHeader(String contentType, String report, String suffix, boolean isPrint)
            throws UnsupportedEncodingException {
        // The encoding and content type are set before any header, so they apply to the stream
        // that is opened next.
        response.setCharacterEncoding("UTF-8");
        response.setContentType(contentType);

        // Replaces slash, colon, asterisk, question mark, double quote, angle brackets and
        // vertical bar with '-'. For example, "CPU/Mem:top" becomes "CPU-Mem-top".
        report = report.replaceAll("[/\\:*?\"<>|]", "-");
        // The name is encoded as GBK and the bytes are read back as ISO-8859-1, so each GBK byte
        // becomes one header character and the raw GBK bytes reach the client unchanged.
        report = new String(report.getBytes("gbk"), "iso-8859-1");
        report = IReportMgrUtil.replaceAllBlank(report);
        String reportName = report;
        // When printing, no attachment header is sent, so the browser shows the content instead of
        // saving it. The content type is still set.
        if (!isPrint) {
            response.setHeader("Content-Disposition", "attachment; filename=" + reportName + suffix);
        }
    }

    /**
     * 获取报表的表格数据
     * 
     * @param reportSession
     *            报表会话
     * @param tableDef
     *            表格定义
     * @param pgIndex
     *            页码
     * @param pgSize
     *            每页条数
     * @return
     */
    private static TableObj getTableListForCommon(ReportSession reportSession, IRTable tableDef, long pgIndex, long pgSize) {

        // 返回的表格对象
        TableObj tableObj = null;
        // The report is read only to build the plugin-name prefix of the table id.
        IReport report = reportSession.getIReport();
        // A hidden table returns a fresh, empty TableObj instead of null, so callers need no null
        // check.
        if (tableDef.isShow()) {
            // Sort order is looked up by table id. A table with no entry gets null, which is
            // passed on to getTableData as is.
            OrderInfo orderInfo = reportSession.getOrderInfoMap().get(tableDef.getId());
            // 普通统计表格
            tableObj = reportSession.getTableData(tableDef, pgIndex, pgSize, orderInfo, true);
            // The prefix uses the English plugin name whatever the user's locale. For example,
            // plugin name "Alarm" and table id "t1" give "Alarm_t1".
            String tableName = IReportMgrUtil.getPluginNameFromProperty(report.getId(), Locale.ENGLISH) + "_"
                    + tableObj.getId();
            tableObj.setId(tableName);
        } else {
            tableObj = new TableObj();
        }
        return tableObj;
    }

    /**
     * 填充多个报表
     * 
     * @param exportType
     *            导出类型
     * @param ifPaginate
     *            是否分页
     * @return 获得 jasper print列表
     */
    private boolean getJasperPrintList4Restful(List<JasperPrint> jasperPrintList, boolean ifPaginate, String exportType) {

        boolean ret = true;

        try {
            // 获取封面
            IRCover cover = reportSessionList.get(0).getIReport().getCover();
            if (cover.isShowCover()) {
                // 显示封面
                JasperPrint temp = getReportCover(cover, reportSessionList.get(0).getLocale());
                if (null != temp) {
                    jasperPrintList.add(temp);
                }
            }
            // 获取首页
            IRFirstPage firstPage = reportSessionList.get(0).getIReport().getFirstPage();
            if (firstPage.isShowFirstPage()) {
                // 如果需要显示首页
                JasperPrint temp = getReportFirstPage(firstPage, reportSessionList.get(0).getLocale());
                if (null != temp) {
                    jasperPrintList.add(temp);
                }
            }

            // 已填充的累计页数
            int prevTotalPageSize = 0;
            JasperReport[] jasperReports;
            Map<String, Object> paraMap;
            JasperPrint jasperPrint;

            // Works like getJasperPrintList, except that the condition dataset is filtered with
            // removeUnuseless before filling. The page count starts at zero after the cover and
            // first page, so those pages are not counted.
            for (ReportSession reportSession : reportSessionList) {

                // 加载jasper报表
                jasperReports = SigExportOutput.getJasperReportObjectArray(reportSession);
                // A session with no templates ends the whole method at once. Prints already added
                // stay in the list, and doHandleJasper below is skipped because the return
                // bypasses it.
                if (0 == jasperReports.length) {
                    return false;
                }

                jasperPrint = null;

                // 获取表格数据到jasper
                paraMap = SigExportOutput.prepareJasperData(reportSession, ifPaginate, exportType, prevTotalPageSize);
                // This key is added after prepareJasperData, so it overrides any value of the same
                // name, and removeUnuseless then rewrites condDataset before any template is
                // filled.
                paraMap.put("_IREPORT_SEC_KEY_", exportType);
                //去除报表模板中的一些无用数据
                removeUnuseless(paraMap);
                for (JasperReport tempJasperReport : jasperReports) {
                    // All templates of one session share this map, so the page count must be set
                    // again before each fill.
                    paraMap.put("prevTotalPageSize", prevTotalPageSize);
                    // 填充数据
                    jasperPrint = SigExportOutput.fillJasperReport(reportSession, tempJasperReport, paraMap,
                            ifPaginate, exportType, prevTotalPageSize);

                    // A null print aborts the whole list the same way an empty template array
                    // does.
                    if (null == jasperPrint) {
                        return false;
                    }
                    // Worked example: a session whose two templates fill 3 and 2 pages passes 0
                    // and then 3, and the next session starts at 5.
                    prevTotalPageSize += jasperPrint.getPages().size();
                    jasperPrintList.add(jasperPrint);

                }

                // One sheet name per session, added after all its templates. The main title is
                // used if it is non-empty, then the title, then the report id. A non-String value
                // here throws ClassCastException, which the outer catch turns into false.
                if (null != paraMap.get("reportMainTitle") && !((String)paraMap.get("reportMainTitle")).isEmpty()) {
                    excelPageNameList.add((String)paraMap.get("reportMainTitle"));
                } else if (null != paraMap.get("reportTitle") && !((String)paraMap.get("reportTitle")).isEmpty()) {
                    excelPageNameList.add((String)paraMap.get("reportTitle"));
                } else {
                    excelPageNameList.add(reportSession.getIReport().getId());
                }
            }

        } catch (Exception e) {
            // Any exception, including a failed cover or first-page lookup, is logged and turns
            // into false. Prints added before it remain in the list.
            LOG.error("Get JasperPrint list failed:", e);
            ret = false;
        }

        // Runs after both a normal finish and a caught exception, so it always sees the list as it
        // stands at that point.
        JasperReportsUtil.doHandleJasper(exportType, jasperPrintList);

        return ret;
    }
    
    /**
     * Removes condition rows keyed "currentLogUserId" or "byInterface" (after trimming), along
     * with null rows and rows with null keys, from the condition dataset before filling. Any
     * exception, such as a ClassCastException from an unexpected entry, is logged and leaves the
     * map unchanged.
     */
    private void removeUnuseless(Map<String, Object> paraMap){
        try{
            // A missing "condDataset" key yields null and does nothing. A value of another type
            // throws ClassCastException, which the catch absorbs.
            JRBeanCollectionDataSource tmp =(JRBeanCollectionDataSource)paraMap.get("condDataset");
            if(null != tmp &&null!= tmp.getData()){
                List<DisplayCondObj> ret = new ArrayList<DisplayCondObj>();
                for(Object obj:tmp.getData()){
                    if(null == obj){
                        continue;
                    }
                    DisplayCondObj condObj = (DisplayCondObj)obj;
                    if(null == condObj.getKey()){
                        continue;
                    }
                    // Only these two keys are dropped. Every other row keeps its original order in
                    // ret.
                    if(condObj.getKey().trim().equals("currentLogUserId") || condObj.getKey().trim().equals("byInterface")){
                        continue;
                    }
                    ret.add(condObj);
                }
                // The map entry is replaced with a new data source only when at least one row is
                // left. If every row was filtered out, the original dataset stays in the map.
                if(ret.size()>0){
                    JRBeanCollectionDataSource temp = new JRBeanCollectionDataSource(ret);
                    paraMap.put("condDataset", temp);
                }
            }
        }catch(Exception e){
            LOG.error(e);
        }
        
    }

    /**
     * 填充多个报表
     * 
     * @param exportType
     *            导出类型
     * @param ifPaginate
     *            是否分页
     * @return 获得 jasper print列表
     */
    private boolean getJasperPrintList(List<JasperPrint> jasperPrintList, boolean ifPaginate, String exportType) {

        // Used by export and timeExport. The steps match getJasperPrintList4Restful except for the
        // removeUnuseless call, so a change to the fill order must be made in both methods.
        boolean ret = true;

        try {
            // 获取封面
            IRCover cover = reportSessionList.get(0).getIReport().getCover();
            if (cover.isShowCover()) {
                // 显示封面
                JasperPrint temp = getReportCover(cover, reportSessionList.get(0).getLocale());
                if (null != temp) {
                    jasperPrintList.add(temp);
                }
            }
            // 获取首页
            IRFirstPage firstPage = reportSessionList.get(0).getIReport().getFirstPage();
            if (firstPage.isShowFirstPage()) {
                // 如果需要显示首页
                JasperPrint temp = getReportFirstPage(firstPage, reportSessionList.get(0).getLocale());
                if (null != temp) {
                    jasperPrintList.add(temp);
                }
            }

            // 已填充的累计页数
            int prevTotalPageSize = 0;
            JasperReport[] jasperReports;
            Map<String, Object> paraMap;
            JasperPrint jasperPrint;

            for (ReportSession reportSession : reportSessionList) {

                // 加载jasper报表
                jasperReports = SigExportOutput.getJasperReportObjectArray(reportSession);
                if (0 == jasperReports.length) {
                    return false;
                }

                jasperPrint = null;

                // 获取表格数据到jasper
                paraMap = SigExportOutput.prepareJasperData(reportSession, ifPaginate, exportType, prevTotalPageSize);
                // Added after prepareJasperData, so it overrides any value that method put under
                // this key.
                paraMap.put("_IREPORT_SEC_KEY_", exportType);
                for (JasperReport tempJasperReport : jasperReports) {
                    paraMap.put("prevTotalPageSize", prevTotalPageSize);
                    // 填充数据
                    jasperPrint = SigExportOutput.fillJasperReport(reportSession, tempJasperReport, paraMap,
                            ifPaginate, exportType, prevTotalPageSize);

                    if (null == jasperPrint) {
                        return false;
                    }
                    prevTotalPageSize += jasperPrint.getPages().size();
                    jasperPrintList.add(jasperPrint);

                }

                if (null != paraMap.get("reportMainTitle") && !((String)paraMap.get("reportMainTitle")).isEmpty()) {
                    excelPageNameList.add((String)paraMap.get("reportMainTitle"));
                } else if (null != paraMap.get("reportTitle") && !((String)paraMap.get("reportTitle")).isEmpty()) {
                    excelPageNameList.add((String)paraMap.get("reportTitle"));
                } else {
                    excelPageNameList.add(reportSession.getIReport().getId());
                }
            }

        } catch (Exception e) {
            LOG.error("Get JasperPrint list failed:", e);
            ret = false;
        }

        // Skipped on the early returns above, just as in the other variant.
        JasperReportsUtil.doHandleJasper(exportType, jasperPrintList);

        return ret;
    }

    /**
     * 填充首页数据
     * 
     * @param reportFirstPage
     *            首页填充数据
     * @return
     */
    private JasperPrint getReportFirstPage(IRFirstPage reportFirstPage, Locale locale) {

        // Fills a first page with no data rows. It returns null on a JRException or
        // RuntimeException, and in that case adds no sheet name, so the sheet list stays in step
        // with the prints the callers add.
        JasperPrint result = null;
        String firstPagePath = IReportUtil.getJasperTemplatePath();
        // A null or empty first-page URL falls back to firstPageTemp1.jasper in the template
        // directory. Otherwise the URL is taken as a path relative to that directory.
        if ((null == reportFirstPage.getFirstPageUrl()) || (reportFirstPage.getFirstPageUrl().isEmpty())) {
            firstPagePath += "firstPageTemp1.jasper";
        } else {
            firstPagePath += reportFirstPage.getFirstPageUrl();
        }
        try {
            // 获取首页模板文件
            JasperReport firstPage = (JasperReport)JRLoader.loadObjectFromFile(firstPagePath);

            // 填充首页数据
            Map<String, Object> paraMap = new HashMap<String, Object>();
            paraMap.put("title", reportFirstPage.getTitle());
            paraMap.put("authorName", reportFirstPage.getAuthorName());
            paraMap.put("collectionName", reportFirstPage.getCollectionName());
            paraMap.put("createTime", reportFirstPage.getCreateTime());
            paraMap.put("dataTime", reportFirstPage.getDataTime());
            paraMap.put("reportDesc", reportFirstPage.getReportDesc());
            paraMap.put("reportType", reportFirstPage.getReportType());
            paraMap.put("reportVersion", reportFirstPage.getReportVersion());
            // The logo is resolved against the template directory, the same way as the template
            // itself.
            paraMap.put("logImageUrl",
                    IReportUtil.getJasperTemplatePath() + reportFirstPage.getLogImageUrl());

            if (null != reportFirstPage.getExtendsAttributeList()) {
                for (ExtendAttribute tempExtendAttribute : reportFirstPage.getExtendsAttributeList()) {
                    // Extended attributes are put after the fixed fields, so an attribute named
                    // "title" replaces the first-page title.
                    paraMap.put(tempExtendAttribute.getName(), tempExtendAttribute.getValue());
                }
            }

            // 加入国际化信息
            paraMap.put("firstpage.reportName", LocaleUtil.getProperty("firstpage.reportName", locale));
            // The localized labels are put last, so they override any extended attribute with the
            // same key.
            paraMap.put("firstpage.authorName", LocaleUtil.getProperty("firstpage.authorName", locale));
            paraMap.put("firstpage.collectionName", LocaleUtil.getProperty("firstpage.collectionName", locale));
            paraMap.put("firstpage.createTime", LocaleUtil.getProperty("firstpage.createTime", locale));
            paraMap.put("firstpage.dataTime", LocaleUtil.getProperty("firstpage.dataTime", locale));
            paraMap.put("firstpage.reportType", LocaleUtil.getProperty("firstpage.reportType", locale));
            paraMap.put("firstpage.versionNum", LocaleUtil.getProperty("firstpage.versionNum", locale));

            // JREmptyDataSource lets the template render from parameters alone.
            result = JasperFillManager.fillReport(firstPage, paraMap, new JREmptyDataSource());

            // Sheet name: the first-page title when it is non-empty, otherwise a localized
            // default.
            if (null != reportFirstPage.getTitle() && !reportFirstPage.getTitle().isEmpty()) {
                excelPageNameList.add(reportFirstPage.getTitle());
            } else {
                excelPageNameList.add(LocaleUtil
                        .getLocaleText(locale, "ireport.export.excel.coverFirstPage"));
            }

        } catch (JRException e) {
            LOG.error("get jasper failed, path=" + firstPagePath, e);
        } catch (RuntimeException e) {
            LOG.error("get jasper failed, path=" + firstPagePath, e);
        }
        return result;
    }

    /**
     * 填充封面数据
     * 
     * @param cover
     *            封面填充数据
     * @return
     */
    private JasperPrint getReportCover(IRCover cover, Locale locale) {
        JasperPrint result = null;
        // The cover always uses the fixed coverTemp1.jasper template. Only the image path and the
        // text fields come from the cover definition.
        String filePath = IReportUtil.getJasperTemplatePath() + "coverTemp1.jasper";
        // 图片位置
        String imagePath = IReportUtil.getJasperTemplatePath() + cover.getCoverImagePath();
        try {
            // 加载封面模板
            JasperReport reportObj = (JasperReport)JRLoader.loadObjectFromFile(filePath);

            Map<String, Object> paraMap = new HashMap<String, Object>();
            paraMap.put("coverMainTitle", cover.getCoverMainTitle());
            paraMap.put("coverTitle", cover.getCoverTitle());
            paraMap.put("coverReportCycle", cover.getCoverReportCycle());
            paraMap.put("coverReportTime", cover.getCoverReportTime());
            paraMap.put("coverImagePath", imagePath);

            // Fills from parameters only, with an empty data source, just like the first page.
            result = JasperFillManager.fillReport(reportObj, paraMap, new JREmptyDataSource());
            // Sheet name order: main title, then title, then a localized default. Here titles made
            // only of whitespace count as empty, unlike on the first page.
            if (null != cover.getCoverMainTitle() && !cover.getCoverMainTitle().trim().isEmpty()) {
                excelPageNameList.add(cover.getCoverMainTitle());
            } else if (null != cover.getCoverTitle() && !cover.getCoverTitle().trim().isEmpty()) {
                excelPageNameList.add(cover.getCoverTitle());
            } else {
                excelPageNameList.add(LocaleUtil.getLocaleText(locale,
                        "ireport.export.excel.coverName"));
            }
        } catch (Exception e) {
            // Any exception returns null and adds no sheet name, so callers skip the cover without
            // a mismatch.
            LOG.error("get jasper failed, path=" + filePath, e);
        }

        return result;
    }

    /**
     * As a non-static inner class, each instance is tied to one ExportReport and reads its session
     * list, response and sheet-name list directly. getType, isIgnorePag and exportMode are not
     * defined here. exportMode is expected to write printList to outputStream, which each entry
     * point sets just before calling it.
     */
    public abstract class AbstractExportable implements Exportable {
        /** 导出文件模板文件名称 */
        protected String templateName;
        /** 多个打印输出对象集合 */
        protected List<JasperPrint> printList;
        /** 公共输出流 */
        protected OutputStream outputStream;

        /**
         * 默认构造函数
         * 
         * @param templateName
         *            导出文件模板文件名称
         */
        public AbstractExportable(String templateName) {
            // Each instance starts with its own empty print list, so one instance should be used
            // for a single export. A second call would append more prints to the same list.
            this.templateName = templateName;
            this.printList = new ArrayList<JasperPrint>();
        }

        /**
         * Returns the outer instance's live list, not a copy, holding the sheet names gathered
         * during the fill.
         */
        public List<String> getExcelNameList() {
            return excelPageNameList;
        }

        /**
         * 设置输出流对象
         * 
         * @param outputStream
         *            当前输出流对象
         */
        @Override
        public void setOutputStream(OutputStream outputStream) {
            this.outputStream = outputStream;
        }

        /**
         * 获取输出流对象
         * 
         * @return 当前输出流对象
         */
        @Override
        public OutputStream getOutputStream() {
            return this.outputStream;
        }

        /**
         * 获取需要打印的jasper列表
         * 
         * @return 需要打印的jasper列表
         */
        @Override
        public List<JasperPrint> getPrintList() {
            return this.printList;
        }

        /**
         * Saves the export to a directory as exportName_unitText(timestamp).type, using the
         * restful fill that strips the internal condition rows. The operation log uses the
         * userName passed in, not the session user.
         */
        @Override
        public boolean exportx(String userName, String path, String unitText) {
            /** 模板名称 */
            String exportName = "";
            // 是否指定文件名称
            if (null == this.templateName || this.templateName.equals("")) {
                // A null or empty templateName falls back to the localized title of the first
                // session's report.
                IReport report = reportSessionList.get(0).getIReport();
                exportName = IReportUtil.getProperty(report.getIRDefine().getTitle(), report.getId(),
                        LocaleUtil.getCurrentUserLocale());
                LOG.info("exportName is null gentrate name : " + exportName);
            } else {
                exportName = this.templateName;
                LOG.info("exportName : " + exportName);
            }

            // Millisecond precision keeps repeated exports of the same name apart. For example,
            // "daily", "u1" and "pdf" give "daily_u1(<17-digit timestamp>).pdf".
            String tmpTime = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            String optTarget = exportName + "_" + unitText + "(" + tmpTime + ")" + "." + getType();
            int level = 3;

            // A fill failure is logged with status 1 before any file is created.
            if (!getJasperPrintList4Restful(this.printList, isIgnorePag(), getType())) {
                LOG.error("Export to " + getType() + "failed.");
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            }

            FileOutputStream fos = null;
            BufferedOutputStream bos = null;

            try {
                // The directory is joined with the platform separator, so path needs no trailing
                // separator.
                File newFile = new File(path + File.separator + optTarget);
                if (!newFile.exists()) {
                    // A failed create is only logged. The FileOutputStream below still opens the
                    // file and creates it if it can.
                    boolean isCreate = newFile.createNewFile();
                    if (!isCreate) {
                        LOG.error("newFile.createNewFile() failed !");
                    }
                }
                fos = new FileOutputStream(newFile);
                bos = new BufferedOutputStream(fos);
                // exportMode writes through this buffered stream, so the buffer must be flushed by
                // closing it in finally.
                this.setOutputStream(bos);
                exportMode();
            } catch (FileNotFoundException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } catch (IOException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } catch (ProviderException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } catch (RuntimeException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } catch (Exception e) {
                // Other checked exceptions are logged and return false, but unlike the branches
                // above they write no operation-log entry.
                LOG.error("Export to " + getType() + "failed JRException.", e);
                return false;
            } finally {
                try {
                    // The output stream is the same object as bos, so this first close flushes the
                    // buffer and also closes fos. The later closes act on streams that are already
                    // closed.
                    if (null != this.getOutputStream()) {
                        this.getOutputStream().close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.", e);
                }
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.", e);
                }
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.", e);
                }
            }
            // 0表示成功
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("report.manager", "export.report", optTarget, 0, "export.report.success", userName,
                            level));
            return true;
        }

        /**
         * Sends the export as an HTTP download named exportName(timestamp) plus the type's suffix,
         * with the operation log charged to the current product user.
         */
        @Override
        public boolean export() {
            /** 模板名称 */
            String exportName = "";
            // 是否指定文件名称
            if (null == this.templateName || this.templateName.equals("")) {
                IReport report = reportSessionList.get(0).getIReport();
                exportName = IReportUtil.getProperty(report.getIRDefine().getTitle(), report.getId(),
                        LocaleUtil.getCurrentUserLocale());
            } else {
                exportName = this.templateName;
            }

            // Second precision, matching the CSV download naming.
            String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
            String optTarget = exportName + "(" + tmpTime + ")" + "." + getType();
            String userName = ProductFaceUtil.getInstance().getUserName();
            int level = 3;
            // The prints are filled before any header is set, so a fill failure leaves the
            // response untouched.
            if (!getJasperPrintList(this.printList, isIgnorePag(), getType())) {

                LOG.error("Export to " + getType() + "failed.");
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            }

            try {
                // Headers must go out before the response stream is fetched. The MIME type and
                // suffix come from getType, and isPrint decides whether the attachment header is
                // sent.
                initDownloadHeader(getExportSuffixType(), exportName + "(" + tmpTime + ")", getExportSuffix(), isPrint());
                // The servlet output stream becomes the shared stream that exportMode writes to,
                // and finally closes it.
                this.setOutputStream(response.getOutputStream());
                exportMode();
            } catch (UnsupportedEncodingException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } catch (IOException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } catch (ProviderException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } catch (RuntimeException e) {
                LOG.error("Export to " + getType() + "failed JRException.", e);
                IReportLogManager.getInstance().printSysLog(
                        new SysOptLog("report.manager", "export.report", optTarget, 1, "export.report.fail",
                                userName, level));
                return false;
            } finally {
                try {
                    if (null != this.getOutputStream()) {
                        this.getOutputStream().close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.", e);
                }
            }
            // 0表示成功
            IReportLogManager.getInstance().printSysLog(
                    new SysOptLog("report.manager", "export.report", optTarget, 0, "export.report.success", userName,
                            level));
            return true;
        }

        /**
         * 定时导出到文件
         * 
         * @param filePath
         *            String
         * @param fileName
         *            String
         * @return String
         */
        @Override
        public String timeExport(String filePath, String fileName) {
            // Writes to filePath + fileName, joined with no separator. It returns null on success
            // and a message on failure, and writes no operation-log entry.
            String ret = null;
            // Uses the plain fill without removeUnuseless, the same as export.
            if (!getJasperPrintList(this.getPrintList(), isIgnorePag(), getType())) {
                ret = "Get jasper report file failed or Fill data to jasper file failed!";
                return ret;
            }

            try {
                // A missing directory or an unwritable path raises FileNotFoundException before
                // exportMode runs.
                this.setOutputStream(new FileOutputStream(filePath + fileName));
                exportMode();
            } catch (FileNotFoundException e) {
                ret = "Export to " + getType() + " failed JRException!";
                LOG.error("Export report error " + ret);
                return ret;
            } catch (ProviderException e) {
                ret = "Export to " + getType() + " failed JRException!";
                LOG.error(ret, e);
                return ret;
            } catch (RuntimeException e) {
                ret = "Export to " + getType() + " failed JRException!";
                LOG.error(ret, e);
                return ret;
            } finally {
                try {
                    if (null != this.getOutputStream()) {
                        this.getOutputStream().close();
                    }
                } catch (Exception e) {
                    LOG.error("Close out put stream failed.", e);
                }
            }
            // Still null here, because every failure branch returned its message earlier.
            return ret;
        }

        /**
         * 获取对象的导出文件的后缀名，例如.doc .pdf
         * 
         * @return export the file suffix type
         */
        protected String getExportSuffix() {
            // Maps the export type to the download file suffix. HTML and CSV both become ".zip",
            // and any unlisted type is returned unchanged with no leading dot, e.g. "txt" gives
            // "txt".
            String suffix;
            if ("pdf".equals(getType()) || "print".equals(getType())) {
                suffix = ".pdf";
            }else if ("3".equals(getType())) {
                suffix = ".rtf";
            } else if ("rtf".equals(getType())) {
                suffix = ".rtf";
            } else if ("word".equals(getType())) {
                suffix = ".doc";
            } else if ("excel".equals(getType())) {
                suffix = ".xls";
            } else if ("html".equals(getType())) {
                suffix = ".zip";
            } else if ("csv".equals(getType())) {
                suffix = ".zip";
            } else if ("4".equals(getType())) {
                suffix = ".zip";
            } else {
                // initDownloadHeader adds this value straight after the name, so an unlisted type
                // follows the closing parenthesis with no dot.
                suffix = getType(); // 默认类型为文件后缀
            }
            return suffix;
        }

        /**
         * Maps the export type to the Content-Type header value. "word" shares "application/rtf"
         * with "rtf" even though its suffix is ".doc".
         */
        protected String getExportSuffixType() {
            String suffix;
            if ("pdf".equals(getType()) || "print".equals(getType())) {
                suffix = "application/pdf";
            }else if ("3".equals(getType())) {
                suffix = "application/pdf";
            } else if ("rtf".equals(getType())) {
                suffix = "application/rtf";
            } else if ("word".equals(getType())) {
                suffix = "application/rtf";
            } else if ("excel".equals(getType())) {
                suffix = "application/xls";
            } else if ("html".equals(getType())) {
                suffix = "application/zip";
            } else if ("csv".equals(getType())) {
                suffix = "application/zip";
            } else if ("4".equals(getType())) {
                suffix = "application/zip";
            } else {
                // An unlisted type is sent as the content type itself, the same fallback used for
                // the suffix.
                suffix = getType(); // 默认类型为文件后缀
            }
            return suffix;
        }

        /**
         * @return 是否打印
         */
        @Override
        public boolean isPrint() {
            // The default sends the attachment header. A subclass that returns true makes
            // initDownloadHeader leave out Content-Disposition.
            return false;
        }
    }
}
