/*
 * Imports filter keyword and content pairs from an uploaded two-column .xls sheet and exports
 * stored pairs into a copy of a template workbook. Import runs importFilter, then getWorkbook to
 * check the upload, validateFilterWorkbook to check the header, getImportHttpFilterFromWorkbook to
 * check each row against the static key tables, saveImportHttpFilterAndGetResult to merge into the
 * session, and cleanUpBatchOperationResult to build the result. Rows that pass go into
 * httpFilterFormList, and every rejection becomes a BatchOperation in frontOperationList, so the
 * success and failure counts come from these two lists and totalRow. Accepted rows collect in a
 * session attribute named "filterKeyList" plus the session id. exportFilter writes that session
 * list when no filterKeyList is posted.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.huawei.atic.secne.common.LocaleUtil;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import javax.servlet.ServletContext;

import org.apache.struts2.ServletActionContext;

/**
 * Import state is held in instance fields, so clearCahe must run before each import. The setters
 * carry the request inputs: the uploaded file path and name, the filter id and type, the device
 * type and the posted export list.
 */
public class FilterImportAndExportAction extends BaseAction {
    /**
     * Column index of the keyword cell in both the imported sheet and the exported sheet.
     */
    public static final int NUMBER_HTTP_FILTER_KEYWORD = 0;
    /**
     * Used as the header row index and as the start index when walking the export list.
     */
    public static final int NUMBER_ZERO = 0;
    /**
     * First data row, one below the header, for both reading and writing.
     */
    public static final int NUMBER_ONE = 1;
    public static final int NUMBER_TWO = 2;
    /**
     * Column index of the content cell, which sits next to the keyword in each row.
     */
    public static final int NUMBER_HTTP_FILTER_CONTENT = 1;
    /**
     * Keywords allowed for each filter type when deviceType is "AntiDDoS". The map key is the
     * filterType value and the list holds the accepted first-column keywords.
     */
    private static final Map<String, List<String>> MAP_DDOS = new HashMap<String, List<String>>();
    /**
     * Allowed content values for keywords whose content is a fixed set. A keyword missing from
     * this map skips the set check.
     */
    private static final Map<String, List<String>> MAP_OTHER = new HashMap<String, List<String>>();
    /**
     * Keywords allowed for each filter type when deviceType is "NFA". These lists drop the
     * address, fingerprint and fragment keywords and add the two flow keywords.
     */
    private static final Map<String, List<String>> MAP_NFA = new HashMap<String, List<String>>();
    /**
     * Keywords allowed for each filter type for any other device type: the NFA lists without
     * flow-packet-count and flow-bytes.
     */
    private static final Map<String, List<String>> MAP_ALL = new HashMap<String, List<String>>();

    /**
     * Prefix of the session attribute; the session id is appended in getSessionFilterKey and
     * setSessionFilterKey.
     */
    private static final String SESSION_FILTER_KEY = "filterKeyList";

    private static final long serialVersionUID = -3819604924416374478L;

    /**
     * Error code recorded when an IP row falls inside an earlier IP row's subnet, or when an
     * earlier IP row's content lacks exactly one "/".
     */
    private static final Long NUM_570648 = 570648L;

    static {
        // IP type: common packet fields plus protocol, with no port keys.
        List<String> list1 = new ArrayList<String>();
        list1.add("source-ip");
        list1.add("destination-ip");
        list1.add("packet-length");
        list1.add("ttl");
        list1.add("fingerprint");
        list1.add("protocol");
        list1.add("dscp");
        list1.add("fragment");
        // Registered under the exact filterType string, so lookups are case-sensitive and an
        // unknown type gets null.
        MAP_DDOS.put("IP", list1);
        // TCP adds tcp-flag and both port keys to the common fields.
        List<String> list2 = new ArrayList<String>();
        list2.add("source-ip");
        list2.add("destination-ip");
        list2.add("packet-length");
        list2.add("ttl");
        list2.add("fingerprint");
        list2.add("dscp");
        list2.add("fragment");
        list2.add("tcp-flag");
        list2.add("destination-port");
        list2.add("source-port");
        MAP_DDOS.put("TCP", list2);
        // UDP has both ports but no tcp-flag.
        List<String> list3 = new ArrayList<String>();
        list3.add("source-ip");
        list3.add("destination-ip");
        list3.add("packet-length");
        list3.add("ttl");
        list3.add("fingerprint");
        list3.add("dscp");
        list3.add("fragment");
        list3.add("destination-port");
        list3.add("source-port");
        MAP_DDOS.put("UDP", list3);
        // ICMP has only the common fields, with no ports.
        List<String> list4 = new ArrayList<String>();
        list4.add("source-ip");
        list4.add("destination-ip");
        list4.add("packet-length");
        list4.add("ttl");
        list4.add("fingerprint");
        list4.add("dscp");
        list4.add("fragment");
        MAP_DDOS.put("ICMP", list4);
        // HTTP adds tcp-flag, source-port, opcode and the text keys (cookie, host, referer, uri,
        // user-agent) that are checked as "include" plus text.
        List<String> list5 = new ArrayList<String>();
        list5.add("source-ip");
        list5.add("destination-ip");
        list5.add("packet-length");
        list5.add("ttl");
        list5.add("fingerprint");
        list5.add("dscp");
        list5.add("fragment");
        list5.add("tcp-flag");
        list5.add("source-port");
        list5.add("opcode");
        list5.add("cookie");
        list5.add("host");
        list5.add("referer");
        list5.add("uri");
        list5.add("user-agent");
        MAP_DDOS.put("HTTP", list5);
        // DNS adds source-port, domain, qr and type. The type content goes through the same
        // numeric check as dscp and protocol.
        List<String> list6 = new ArrayList<String>();
        list6.add("source-ip");
        list6.add("destination-ip");
        list6.add("packet-length");
        list6.add("ttl");
        list6.add("fingerprint");
        list6.add("dscp");
        list6.add("fragment");
        list6.add("source-port");
        list6.add("domain");
        list6.add("qr");
        list6.add("type");
        MAP_DDOS.put("DNS", list6);
        // SIP adds source-port and the caller and callee text keys.
        List<String> list7 = new ArrayList<String>();
        list7.add("source-ip");
        list7.add("destination-ip");
        list7.add("packet-length");
        list7.add("ttl");
        list7.add("fingerprint");
        list7.add("dscp");
        list7.add("fragment");
        list7.add("source-port");
        list7.add("caller");
        list7.add("callee");
        MAP_DDOS.put("SIP", list7);

        // nfa

        List<String> list11 = new ArrayList<String>();
        // NFA IP list. It keeps protocol and adds the two flow range keys checked in
        // getAndCheckImportHttpFilterContent.
        list11.add("protocol");
        list11.add("dscp");
        list11.add("packet-length");
        list11.add("flow-packet-count");
        list11.add("flow-bytes");

        MAP_NFA.put("IP", list11);

        // Same per-type pattern as MAP_DDOS: tcp-flag only for TCP and HTTP, and destination-port
        // only for TCP and UDP.
        List<String> list21 = new ArrayList<String>();
        list21.add("packet-length");
        list21.add("dscp");
        list21.add("tcp-flag");
        list21.add("destination-port");
        list21.add("source-port");
        list21.add("flow-packet-count");
        list21.add("flow-bytes");

        MAP_NFA.put("TCP", list21);
        List<String> list31 = new ArrayList<String>();
        list31.add("packet-length");
        list31.add("dscp");
        list31.add("destination-port");
        list31.add("source-port");
        list31.add("flow-packet-count");
        list31.add("flow-bytes");

        MAP_NFA.put("UDP", list31);
        List<String> list41 = new ArrayList<String>();
        list41.add("packet-length");
        list41.add("dscp");
        list41.add("flow-packet-count");
        list41.add("flow-bytes");

        MAP_NFA.put("ICMP", list41);
        List<String> list51 = new ArrayList<String>();
        list51.add("packet-length");
        list51.add("dscp");
        list51.add("tcp-flag");
        list51.add("source-port");
        list51.add("flow-packet-count");
        list51.add("flow-bytes");

        MAP_NFA.put("HTTP", list51);
        List<String> list61 = new ArrayList<String>();
        list61.add("packet-length");
        list61.add("dscp");
        list61.add("source-port");
        list61.add("flow-packet-count");
        list61.add("flow-bytes");

        MAP_NFA.put("DNS", list61);
        List<String> list71 = new ArrayList<String>();
        list71.add("packet-length");
        list71.add("dscp");
        list71.add("source-port");
        list71.add("flow-packet-count");
        list71.add("flow-bytes");
        MAP_NFA.put("SIP", list71);

        // all
        List<String> list12 = new ArrayList<String>();
        // MAP_ALL lists mirror MAP_NFA but without flow-packet-count and flow-bytes.
        list12.add("protocol");
        list12.add("dscp");
        list12.add("packet-length");
        MAP_ALL.put("IP", list12);

        List<String> list22 = new ArrayList<String>();
        list22.add("packet-length");
        list22.add("dscp");
        list22.add("tcp-flag");
        list22.add("destination-port");
        list22.add("source-port");
        MAP_ALL.put("TCP", list22);
        List<String> list32 = new ArrayList<String>();
        list32.add("packet-length");
        list32.add("dscp");
        list32.add("destination-port");
        list32.add("source-port");
        MAP_ALL.put("UDP", list32);
        List<String> list42 = new ArrayList<String>();
        list42.add("packet-length");
        list42.add("dscp");
        MAP_ALL.put("ICMP", list42);
        List<String> list52 = new ArrayList<String>();
        list52.add("packet-length");
        list52.add("dscp");
        list52.add("tcp-flag");
        list52.add("source-port");
        MAP_ALL.put("HTTP", list52);
        List<String> list62 = new ArrayList<String>();
        list62.add("packet-length");
        list62.add("dscp");
        list62.add("source-port");

        MAP_ALL.put("DNS", list62);
        List<String> list72 = new ArrayList<String>();
        list72.add("packet-length");
        list72.add("dscp");
        list72.add("source-port");

        MAP_ALL.put("SIP", list72);

        // fragment content must be one of these words exactly, in lower case.
        List<String> list13 = new ArrayList<String>();
        list13.add("non");
        list13.add("first");
        list13.add("middle");
        list13.add("last");
        list13.add("donot");
        MAP_OTHER.put("fragment", list13);

        // opcode content must be a lower-case method word, so "GET" is rejected and "get" is
        // accepted.
        List<String> list23 = new ArrayList<String>();
        list23.add("get");
        list23.add("post");
        list23.add("put");
        list23.add("head");
        list23.add("delete");
        list23.add("options");
        list23.add("trace");
        list23.add("connect");
        MAP_OTHER.put("opcode", list23);

        // qr content is either "query" or "reply".
        List<String> list33 = new ArrayList<String>();
        list33.add("query");
        list33.add("reply");
        MAP_OTHER.put("qr", list33);

    }

    /**
     * Log lines that include spreadsheet text pass that text through getcleanedMessage first.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Server-side path of the uploaded file. getWorkbook reads it only if it exists and passes
     * AticUtil.checkFilePath against the servlet temp directory.
     */
    private String filterFile;
    /**
     * Name of the uploaded file. It is used only for the ".xls" extension check.
     */
    private String filterFileName;
    /**
     * Zero means rows are compared only with rows from the same import. A non-zero id makes the
     * range checks also query stored contents through httpFilterService.
     */
    private int filterId;
    /**
     * Must be a key of the table chosen by deviceType, because the looked-up list is used without
     * a null check.
     */
    private String filterType;
    /**
     * Compared with "AntiDDoS" and "NFA" by calling equals on it, so it must be set before import.
     */
    private String deviceType;
    private IFilterService filterService;
    private IHttpFilterService httpFilterService;
    /**
     * Rows accepted by getAndCheckImportHttpFilterContent during this import. Later rows are also
     * checked against it for overlap.
     */
    private List<HttpFilterForm> httpFilterFormList = new ArrayList<HttpFilterForm>();
    /**
     * One entry per rejected row, holding the shown text and the error code. Its size is the
     * failure count.
     */
    private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
    /**
     * Counts every sheet row after the header, blank rows included. It is the total in the import
     * result.
     */
    private int totalRow = 0;
    /**
     * Posted export entries in "key#content" form, held as a defensive copy made by the setter.
     */
    private String[] filterKeyList;

    /**
     * Runs the import steps in order; each step relies on the fields filled by the step before.
     * Any non-LegoCheckedException is logged and wrapped with the import error code.
     */
    public void importFilter() {
        try {
            Workbook workbook = getWorkbook();
            // 验证excel表头
            try {
                // The workbook is closed here only on failure. On success it is closed by the
                // finally block in getImportHttpFilterFromWorkbook, which this path never reaches
                // if validation throws.
                validateFilterWorkbook(workbook);
            } catch (RuntimeException e) {
                ZoneUtil.closeWorkbook(workbook);
                throw e;
            }

            // 清空上次导入的过滤关键字
            clearCahe();
            // 从Excel中获取过滤关键字的信息
            this.getImportHttpFilterFromWorkbook(workbook);
            // 从Excel中准备要保存的过滤关键字和导入整体操作的数据
            this.saveImportHttpFilterAndGetResult();
            // 初始化导入结果对象
            BatchOperationResult operationResult = cleanUpBatchOperationResult();
            // The assembled result (failures, total and success count) is handed to the inherited
            // bathResult method.
            bathResult(operationResult);

        } catch (LegoCheckedException e) {
            // LegoCheckedException is unchecked, because validateFilterWorkbook throws it with no
            // throws clause. It is rethrown unchanged so its own error code reaches the caller.
            logger.error("import httpFilterInfo error : " + e.getErrorCode());
            throw e;
        } catch (Exception e) {
            logger.error("import httpFilterInfo error : ", e);
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILTER_ERROR, e);
        }
    }

    /**
     * Returns null in four cases: wrong extension, missing or out-of-place file, wrong file
     * header, or a file over 1 MiB. Only the missing or out-of-place case sends no message. A null
     * result makes validateFilterWorkbook throw.
     */
    private Workbook getWorkbook() throws IOException, BiffException {
        Workbook workbook = null;

        String ipDomainFileNameTemp = filterFileName.trim();
        // A name such as "rules.XLS" gives logoType "XLS", which passes the case-insensitive
        // check. A name with no dot gives iLast of -1, so the whole trimmed name is compared.
        int iLast = ipDomainFileNameTemp.lastIndexOf(".");
        String logoType = ipDomainFileNameTemp.substring(iLast + 1, ipDomainFileNameTemp.length());

        if (!"xls".equalsIgnoreCase(logoType)) {
            this.responseResult(getText("com.hs.vsm.secservice.ddos.filter.import.fileType.remark"));
            return null;
        }

        try {
            // 将选中的文件生成为文件对象
            File file = new File(filterFile);
            // 若文件不存在或不是上传的文件（Struts 把它放在 servlet 临时目录）则导入终止
            File uploadDir = (File) ServletActionContext.getServletContext().getAttribute(ServletContext.TEMPDIR);
            // Returns the still-null workbook with no response text; the caller then reports the
            // generic wrong-file error.
            if (!file.exists() || !AticUtil.checkFilePath(uploadDir.getPath(), filterFile)) {
                return workbook;
            }

            // 校验文件头是否为xls格式
            if (!AticUtil.checkFileType(file, "D0CF11E0")) {
                responseResult(getText("com.hs.vsm.secservice.ddos.filter.import.fileType.remark"));
                return null;
            }

            // 1048576 bytes is 1 MiB. A file of exactly 1048576 bytes is parsed and one of 1048577
            // bytes is refused.
            if (file.length() <= 1048576L) {
                workbook = Workbook.getWorkbook(file);
            } else {
                responseResult(getText("atic.ip.domain.title.import.fileTooBig"));
                return null;
            }
        } finally {
            logger.info(" FilterUtil.closeInputStream(importFileInputStream)");
        }
        return workbook;

    }

    /**
     * Accepts only a first sheet with exactly two columns whose row-0 headers match the Chinese or
     * English constants. Each comparison ignores case and surrounding spaces, and any mismatch
     * throws the same wrong-file error.
     */
    private void validateFilterWorkbook(Workbook workbook) {
        if (workbook == null) {
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
        }
        Sheet sheet = workbook.getSheet(0);
        // 校验表格的总列数、第一列的表头字段、第二列的表头字段
        if (sheet.getColumns() != 2) {
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
        }
        Cell[] cell = sheet.getRow(NUMBER_ZERO);

        // Guards the cell[0] and cell[1] reads below, which would otherwise fail on a short or
        // missing header row.
        if (cell == null || cell.length != 2) {
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
        }

        // Either language's header is accepted for each column, so a sheet may mix one Chinese
        // header with one English header.
        if (!ZoneConstants.FILTER_EXCEL_TABLENAME_KEYWORD_ZH.equalsIgnoreCase(cell[NUMBER_HTTP_FILTER_KEYWORD].getContents().trim())
                && !ZoneConstants.FILTER_EXCEL_TABLENAME_KEYWORD_EN.equalsIgnoreCase(cell[NUMBER_HTTP_FILTER_KEYWORD].getContents()
                        .trim())) {
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
        }

        if (!ZoneConstants.FILTER_EXCEL_TABLENAME_CONTENT_ZH.equalsIgnoreCase(cell[NUMBER_HTTP_FILTER_CONTENT].getContents().trim())
                && !ZoneConstants.FILTER_EXCEL_TABLENAME_CONTENT_EN.equalsIgnoreCase(cell[NUMBER_HTTP_FILTER_CONTENT].getContents()
                        .trim())) {
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_IMPORT_FILE_IS_WRONG);
        }
    }

    /***
     * 清空上次导入的过滤关键字等数据
     */
    private void clearCahe() {
        // 清空上次导入的过滤关键字
        httpFilterFormList.clear();
        // 清空上次导入整体操作的相关数据
        frontOperationList.clear();
    }

    /**
     * 从Excel中获取过滤关键字的相关信息。
     * 
     * @param workbook
     */
    private void getImportHttpFilterFromWorkbook(Workbook workbook) {
        // Reads every row after the header. Blank rows are counted but skipped, and each non-blank
        // row is validated. Valid rows are added to httpFilterFormList in sheet order, which is
        // the order later rows are compared against.
        try {
            Sheet sheet = workbook.getSheet(0);
            int j = sheet.getRows();
            boolean isEmptyRow;
            // Starts at NUMBER_ONE because row 0 holds the headers already checked by
            // validateFilterWorkbook.
            for (int i = NUMBER_ONE; i < j; i++) {
                // 获得接收导入excel过滤关键字中的总条数
                totalRow++;
                // The code below reads cells[0] and cells[1], so it needs
                // FilterUtil.fillCellFilter to return at least two cells even for short rows.
                Cell[] cells = FilterUtil.fillCellFilter(sheet.getRow(i));

                // 检查行是否为空行
                isEmptyRow = this.checkIsEmptyRow(cells);

                if (!isEmptyRow) {
                    // 获取过滤关键字内容，并验证合法性
                    HttpFilterForm httpFilterForm = this.getAndCheckImportHttpFilterContent(cells, this.filterType, this.filterId);

                    // 将合法的过滤关键字放入待保存的容器中
                    if (httpFilterForm != null) {
                        // A null form means the row was rejected, and its failure has already been
                        // recorded in frontOperationList.
                        httpFilterFormList.add(httpFilterForm);
                    }
                }
            }
        } finally {
            // Closes the workbook on every path, so nothing may read the workbook after this
            // method returns.
            ZoneUtil.closeWorkbook(workbook);
        }
    }

    /**
     * Returns "" for null and replaces each CR and LF with "_". For example, "a\nb" becomes "a_b",
     * so one cell cannot produce several log lines.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // 对换行进行处理防止日志注入
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Validates one row and returns a form holding the trimmed keyword and content, or null after
     * recording exactly one failure. Checks run in a fixed order: keyword allowed for the type,
     * content in the fixed set, then a check chosen by keyword. The first failing check decides
     * the error code.
     */
    private HttpFilterForm getAndCheckImportHttpFilterContent(Cell[] cells, String filterTypeStr, int filterID) {
        String filterKey = cells[NUMBER_HTTP_FILTER_KEYWORD].getContents().trim();

        List<String> list = null;
        // The table is chosen by an exact match on deviceType. Any value other than "AntiDDoS" or
        // "NFA" uses MAP_ALL.
        if (deviceType.equals("AntiDDoS")) {
            list = MAP_DDOS.get(filterTypeStr);
        } else if (deviceType.equals("NFA")) {
            list = MAP_NFA.get(filterTypeStr);
        } else {
            list = MAP_ALL.get(filterTypeStr);
        }
        // 验证Excel过滤关键字的合法性
        boolean isContainsKey = list.contains(filterKey);

        // A keyword not in the chosen list fails with the keyword itself as the shown text; the
        // content is never read.
        if (!isContainsKey) {
            logger.info("import filterkey  failed, the error filterkey is : " + getcleanedMessage(filterKey));
            createImportFailedBO(filterKey, ZoneConstants.ERROR_CODE_IMPORT_FILTERKEY_IS_WRONGS);
            return null;
        }

        String filterContent = cells[NUMBER_HTTP_FILTER_CONTENT].getContents().trim();

        // Applies only to fragment, opcode and qr. The content must equal one listed value
        // exactly, after trimming.
        List<String> list2 = MAP_OTHER.get(filterKey);
        if (list2 != null) {
            boolean isFilterContent = list2.contains(filterContent);

            if (!isFilterContent) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_ONE_IS_WRONGS);
                return null;
            }
        }

        // ttl content must pass FilterUtil.isCheckData1.
        if ("ttl".equals(filterKey)) {
            boolean isContentRange1 = FilterUtil.isCheckData1(filterContent);
            if (!isContentRange1) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_TWO_IS_WRONGS);
                return null;
            }
        }

        // dscp, protocol and type share one check and one error code.
        if ("dscp".equals(filterKey) || "protocol".equals(filterKey) || "type".equals(filterKey)) {
            boolean isContentRange2 = FilterUtil.isCheckData2(filterContent);
            if (!isContentRange2) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_THREE_IS_WRONGS);
                return null;
            }
        }
        // tcp-flag content is checked by FilterUtil.isCheckData3 with its own error code.
        if ("tcp-flag".equals(filterKey)) {
            boolean isContentRange = FilterUtil.isCheckData3(filterContent);
            if (!isContentRange) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_TCPFLAG_IS_WRONGS);
                return null;
            }
        }

        if ("source-ip".equals(filterKey) || "destination-ip".equals(filterKey)) {
            String ip = null;
            String mask = null;
            String[] currContent = filterContent.split("/");
            if (currContent.length != 2) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_FOURTH_IS_WRONGS);
                return null;
            }
            ip = currContent[0];
            mask = currContent[1];
            // The mask is checked by the rule for the address family: an IPv4 address uses
            // isIpv4Mask, and an IPv6 address uses isIpv6Mask with a different error code.
            if (FilterUtil.isIpv4(ip)) {
                if ((mask != null) && !FilterUtil.isIpv4Mask(mask)) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_FOURTH_IS_WRONGS);
                    return null;
                }
            } else if (FilterUtil.isIpv6(ip)) {
                if ((mask != null) && !FilterUtil.isIpv6Mask(mask)) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_FIVE_IS_WRONGS);
                    return null;
                }
            } else if (!FilterUtil.isIpv4(ip) && !FilterUtil.isIpv6(ip)) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_FIVE_IS_WRONGS);
                return null;
            }
            // Compares the new address with the subnets of earlier accepted rows of either address
            // key. A destination-ip inside an earlier source-ip subnet is therefore rejected too.
            // Only the new row's address is tested, not its mask.
            String content = "";
            for (HttpFilterForm form : httpFilterFormList) {
                if ("source-ip".equals(form.getFilterKey()) || "destination-ip".equals(form.getFilterKey())) {
                    content = form.getFilterContent();
                }
                String[] ipRangeIPV4 = new String[0];
                String[] ipRangeIPV6 = new String[0];
                if (null != content && !"".equals(content)) {
                    String[] contentExist = content.split("/");
                    // The earlier content is split again here. Content without exactly one "/"
                    // rejects the new row with NUM_570648.
                    if (contentExist.length != 2) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, NUM_570648);
                        return null;
                    }
                    if (FilterUtil.isIpv4(contentExist[0])) {
                        // The subnet is expanded with IPUtil.getSubnetRange using the earlier
                        // row's prefix length, parsed as an integer.
                        ipRangeIPV4 = IPUtil.getSubnetRange(contentExist[0], Integer.parseInt(contentExist[1]));
                    } else if (FilterUtil.isIpv6(contentExist[0])) {
                        ipRangeIPV6 = IPUtil.getSubnetRange(contentExist[0], Integer.parseInt(contentExist[1]));
                    }
                }
                // Rejects when the new address is IPv4 and IPUtil.isInIpRange places it inside the
                // earlier IPv4 subnet.
                if ((ipRangeIPV4.length != 0) && FilterUtil.isIpv4(ip) && IPUtil.isInIpRange(ipRangeIPV4, ip)) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, NUM_570648);
                    return null;
                }
                // The IPv6 test uses IPUtil.isIpv6 rather than FilterUtil.isIpv6 for the new
                // address.
                if ((ipRangeIPV6.length != 0) && IPUtil.isIpv6(ip) && IPUtil.isInIpRange(ipRangeIPV6, ip)) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, NUM_570648);
                    return null;
                }
            }

        }

        // packet-length needs a "min~max" pair. A single value such as "64" fails with 670717, and
        // "1500~64" fails because min is greater than max.
        if ("packet-length".equals(filterKey)) {
            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, 670717L);
                return null;
            } else if (packetLength.length == 2) {
                // Each bound must pass FilterUtil.isPacketLengthRange before it is parsed, so
                // Integer.parseInt below only sees values that passed.
                if (!FilterUtil.isPacketLengthRange(packetLength[0]) || !FilterUtil.isPacketLengthRange(packetLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PACKETLENGTH_IS_WRONGS);
                    return null;
                } else if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PACKET_LENGTH_IS_WRONGS);
                    return null;
                }
            }

            // A non-zero filterId means an existing filter. Stored packet-length contents are
            // fetched and checked only while no row of this import has been accepted yet.
            if (filterID != 0) {
                List<HttpFilterForm> dbList = httpFilterService.queryFilterContent("packet-length", String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbList.isEmpty()) {
                    for (HttpFilterForm form : dbList) {
                        int min = 0;
                        int max = 0;
                        String[] contentExist = form.getFilterContent().split("~");
                        if (packetLength.length == 2) {
                            min = Integer.parseInt(contentExist[0]);
                            max = Integer.parseInt(contentExist[1]);
                        }
                        // The row is rejected when FilterUtil.isRangeExist reports the new content
                        // against the stored min and max. The shown text is the stored key and
                        // content, not the new row.
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                            createImportFailedBO(form.getFilterKey() + ":" + form.getFilterContent(), ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PACKET_LENGTH_EXIST);
                            return null;
                        }
                    }
                }
            } else {
                // For a new filter, the check uses earlier accepted packet-length rows. An earlier
                // single value such as "100" gives min and max both 100.
                for (HttpFilterForm form : httpFilterFormList) {
                    if ("packet-length".equals(form.getFilterKey())) {
                        String[] contentBefor = form.getFilterContent().split("~");
                        int min = 0;
                        int max = 0;
                        if (contentBefor.length == 1) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = min;
                        } else if (contentBefor.length == 2) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = Integer.parseInt(contentBefor[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                            createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PACKET_LENGTH_EXIST);
                            return null;
                        }
                    }
                }
            }
        }

        // flow-packet-count follows the same steps as packet-length, but uses
        // isFlowPacketLengthRange and the NFA error codes.
        if ("flow-packet-count".equals(filterKey)) {
            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, 670717L);
                return null;
            } else if (packetLength.length == 2) {
                if (!FilterUtil.isFlowPacketLengthRange(packetLength[0]) || !FilterUtil.isFlowPacketLengthRange(packetLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.NFA_FLOW_PACKET_COUNT_LENGTH_ERROR);
                    return null;
                } else if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.NFA_MIN_FLOW_PACKET_COUNT_ERROR);
                    return null;
                }
            }

            // Stored flow-packet-count contents are consulted only for an existing filter, and
            // only before any row of this import is accepted.
            if (filterID != 0) {
                List<HttpFilterForm> dbList = httpFilterService.queryFilterContent("flow-packet-count", String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbList.isEmpty()) {
                    for (HttpFilterForm form : dbList) {
                        int min = 0;
                        int max = 0;
                        String[] contentExist = form.getFilterContent().split("~");
                        if (packetLength.length == 2) {
                            min = Integer.parseInt(contentExist[0]);
                            max = Integer.parseInt(contentExist[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                            createImportFailedBO(form.getFilterKey() + ":" + form.getFilterContent(), ZoneConstants.NFA_FLOW_PACKET_COUNT_ERROR);
                            return null;
                        }
                    }
                }
            } else {
                // For a new filter, the check compares against earlier accepted flow-packet-count
                // rows. A single earlier value counts as a one-point range.
                for (HttpFilterForm form : httpFilterFormList) {
                    if ("flow-packet-count".equals(form.getFilterKey())) {
                        String[] contentBefor = form.getFilterContent().split("~");
                        int min = 0;
                        int max = 0;
                        if (contentBefor.length == 1) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = min;
                        } else if (contentBefor.length == 2) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = Integer.parseInt(contentBefor[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                            createImportFailedBO(filterContent, ZoneConstants.NFA_FLOW_PACKET_COUNT_ERROR);
                            return null;
                        }
                    }
                }
            }
        }

        // flow-bytes uses the same bound check as flow-packet-count but its own byte error codes.
        if ("flow-bytes".equals(filterKey)) {
            String[] packetLength = filterContent.split("~");
            if (packetLength.length == 1) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, 670717L);
                return null;
            } else if (packetLength.length == 2) {
                if (!FilterUtil.isFlowPacketLengthRange(packetLength[0]) || !FilterUtil.isFlowPacketLengthRange(packetLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.NFA_FLOW_PACKET_BYTE_LENGTH_ERROR);
                    return null;
                } else if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.NFA_MIN_FLOW_PACKET_BYTE_ERROR);
                    return null;
                }
            }

            // Stored flow-bytes contents are queried only when filterId is non-zero and nothing
            // has been accepted yet in this import.
            if (filterID != 0) {
                List<HttpFilterForm> dbList = httpFilterService.queryFilterContent("flow-bytes", String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbList.isEmpty()) {
                    for (HttpFilterForm form : dbList) {
                        int min = 0;
                        int max = 0;
                        String[] contentExist = form.getFilterContent().split("~");
                        if (packetLength.length == 2) {
                            min = Integer.parseInt(contentExist[0]);
                            max = Integer.parseInt(contentExist[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                            createImportFailedBO(form.getFilterKey() + ":" + form.getFilterContent(), ZoneConstants.NFA_FLOW_PACKET_BYTE_ERROR);
                            return null;
                        }
                    }
                }
            } else {
                // For a new filter, each earlier flow-bytes row is parsed into min and max and
                // checked against the new content.
                for (HttpFilterForm form : httpFilterFormList) {
                    if ("flow-bytes".equals(form.getFilterKey())) {
                        String[] contentBefor = form.getFilterContent().split("~");
                        int min = 0;
                        int max = 0;
                        if (contentBefor.length == 1) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = min;
                        } else if (contentBefor.length == 2) {
                            min = Integer.parseInt(contentBefor[0]);
                            max = Integer.parseInt(contentBefor[1]);
                        }
                        if (FilterUtil.isRangeExist(filterContent, min, max)) {
                            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                            createImportFailedBO(filterContent, ZoneConstants.NFA_FLOW_PACKET_BYTE_ERROR);
                            return null;
                        }
                    }
                }
            }
        }

        // Ports may be a single value or "start~end". Splitting "80~" drops the trailing empty
        // part, so filterContent becomes "80" and is stored that way.
        if ("source-port".equals(filterKey) || "destination-port".equals(filterKey)) {
            String[] portLength = filterContent.split("~");
            if (portLength.length == 1) {
                filterContent = portLength[0];
                if (!FilterUtil.isPortRange(portLength[0])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PORTLENGTH_IS_WRONGS);
                    return null;
                }
            } else if (portLength.length == 2) {
                // Both ends must pass isPortRange. For example, "2000~1000" passes that check but
                // then fails because start is greater than end.
                if (!FilterUtil.isPortRange(portLength[0]) || !FilterUtil.isPortRange(portLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PORTLENGTH_IS_WRONGS);
                    return null;
                } else if (Integer.parseInt(portLength[0]) > Integer.parseInt(portLength[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_SOURCE_PORT_IS_WRONGS);
                    return null;
                }
            }
            int startPort = 0;
            int endPort = 0;
            String content = "";
            // A single port becomes a one-point range: "80" gives startPort 80 and endPort 80.
            if (portLength.length == 1) {
                startPort = Integer.parseInt(portLength[0]);
                endPort = startPort;
            } else if (portLength.length == 2) {
                startPort = Integer.parseInt(portLength[0]);
                endPort = Integer.parseInt(portLength[1]);
            }

            // Stored rows with the same key are checked only for an existing filter with no
            // accepted rows yet. Here isRangeExist gets the stored content and the new bounds, the
            // reverse of the packet-length call.
            if (filterID != 0) {
                List<HttpFilterForm> dbformList = httpFilterService.queryFilterContent(filterKey, String.valueOf(filterID));
                if (httpFilterFormList.isEmpty() && !dbformList.isEmpty()) {
                    for (HttpFilterForm form : dbformList) {
                        if (filterKey.equals(form.getFilterKey())) {
                            content = form.getFilterContent();
                            if (FilterUtil.isRangeExist(content, startPort, endPort)) {
                                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                                createImportFailedBO(form.getFilterKey() + ":" + filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PORT_EXIST);
                                return null;
                            }
                        }
                    }
                }
            }

            // Unlike packet-length, ports are always compared with earlier accepted rows of the
            // same key, whether or not filterId is zero.
            for (HttpFilterForm form : httpFilterFormList) {
                if (filterKey.equals(form.getFilterKey())) {
                    content = form.getFilterContent();
                    if (FilterUtil.isRangeExist(content, startPort, endPort)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(form.getFilterKey() + ":" + filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_PORT_EXIST);
                        return null;
                    }
                }
            }
        }

        // HTTP text keys need "include", four spaces, then text accepted by
        // FilterUtil.isAnyCharacter. For example, "include    /login" splits into "include" and
        // "/login".
        if ("cookie".equals(filterKey) || "host".equals(filterKey) || "referer".equals(filterKey) || "uri".equals(filterKey)
                || "user-agent".equals(filterKey)) {
            String[] httpContent = filterContent.split("    ");
            if (!"include".equals(httpContent[0]) || !FilterUtil.isAnyCharacter(httpContent[1])) {
                logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_ANYCHARACTER_IS_WRONGS);
                return null;
            }
        }

        // A caller, callee or domain starting with "include" is accepted without checking the
        // rest. Otherwise it must be "equal", four spaces, then text accepted by isAnyCharacter,
        // for example "equal    example.com".
        if ("caller".equals(filterKey) || "callee".equals(filterKey) || "domain".equals(filterKey)) {
            String[] httpContent = filterContent.split("    ");
            if (!"include".equals(httpContent[0])) {
                if (!"equal".equals(httpContent[0]) || !FilterUtil.isAnyCharacter(httpContent[1])) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTERCONTENT_ANYCHARACTER_IS_WRONGS);
                    return null;
                }
            }
        }

        if ("fingerprint".equals(filterKey)) {
            // content格式：每组为 offset content [depth]，组之间以8个空格分隔
            String[] fingers = filterContent.split("        ");
            String offset;
            String contentLength;
            // Each group splits on single spaces into two or three tokens. For example, "0 abcd
            // 10" gives offset "0", content "abcd" and depth "10", and any other token count fails
            // with 670717.
            for (int i = 0; i < fingers.length; i++) {
                String onePart = fingers[i];
                String[] fingerContentOne = onePart.split(" ");
                if (fingerContentOne.length == 2) {
                    offset = fingerContentOne[0];
                    contentLength = fingerContentOne[1];
                    // FilterUtil.validateContent returns a tag string. Only the three tags tested
                    // here reject the group, and any other tag lets the checks go on.
                    String tag = FilterUtil.validateContent(contentLength);
                    if ("670717".equals(tag)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    } else if ("670725".equals(tag)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_LENGTH_WRONG);
                        return null;
                    } else if ("670724".equals(tag)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_ISHEX_WRONG);
                        return null;
                    }

                    // In the two-token form, the offset is checked with the packet-length rule.
                    if (!FilterUtil.isPacketLengthRange(offset)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    }
                } else if (fingerContentOne.length == 3) {
                    offset = fingerContentOne[0];
                    contentLength = fingerContentOne[1];
                    String depth = fingerContentOne[2];
                    String tag = FilterUtil.validateContent(contentLength);
                    if ("670717".equals(tag)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    } else if ("670725".equals(tag)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_LENGTH_WRONG);
                        return null;
                    } else if ("670724".equals(tag)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, ZoneConstants.ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_ISHEX_WRONG);
                        return null;
                    }

                    // In the three-token form, the offset uses isOffsetRange and the depth uses
                    // the packet-length rule.
                    if (!FilterUtil.isOffsetRange(offset) || !FilterUtil.isPacketLengthRange(depth)) {
                        logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                        createImportFailedBO(filterContent, 670717L);
                        return null;
                    }
                } else {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterContent, 670717L);
                    return null;
                }
            }
        }
        logger.info("import httpfilter to memory, httpfilterContent is : " + getcleanedMessage(filterContent));

        // The form keeps the trimmed keyword and content. For ports this content may be the
        // shortened single value set above.
        HttpFilterForm httpFilterForm = new HttpFilterForm();
        httpFilterForm.setFilterKey(filterKey);
        httpFilterForm.setFilterContent(filterContent);
        return httpFilterForm;
    }

    /**
     * 将失败信息放入错误结果中
     * 
     * @param targetName 失败对象名称
     * @param errorCode 错误码
     */
    private void createImportFailedBO(String targetName, long errorCode) {
        // The target name is the text shown for the failure: the bad keyword or content, or
        // "key:content" for overlaps and duplicates.
        BatchOperation batchOperation = new BatchOperation();
        batchOperation.setTargetName(targetName);
        batchOperation.setErrorCode(errorCode);
        frontOperationList.add(batchOperation);
    }

    /**
     * 把合法的过滤关键字保存到会话中，重复或超出数量的记录为失败项。
     */
    private void saveImportHttpFilterAndGetResult() {

        // Merges accepted rows into the session list one at a time, so a later row in the same
        // import sees the rows added before it. Rows that fail the merge are added to
        // frontOperationList and counted as failures.
        if (!httpFilterFormList.isEmpty()) {
            for (Iterator<HttpFilterForm> it = httpFilterFormList.iterator(); it.hasNext();) {
                HttpFilterForm form = it.next();
                List<HttpFilterForm> sessionList = null;
                // The list is re-read on every pass. A missing attribute starts an empty list,
                // which is stored once the first row is added.
                sessionList = getSessionFilterKey();
                if (sessionList == null) {
                    sessionList = new ArrayList<HttpFilterForm>();
                }
                // A row whose key and content exactly match a stored row, including one from an
                // earlier import in the same session, fails with 670708.
                if (isFormExist(sessionList, form)) {
                    createImportFailedBO(form.getFilterKey() + ":" + form.getFilterContent(), 670708L);
                    continue;
                }
                // A row also fails, with 631036, when its key already has
                // FilterUtil.getNumber(key) rows. With a limit of 2 and two dscp rows stored, a
                // third dscp row is refused.
                if (isTooMuch(sessionList, form.getFilterKey())) {
                    createImportFailedBO(form.getFilterKey() + ":" + form.getFilterContent(), 631036L);
                    continue;
                }
                sessionList.add(form);
                setSessionFilterKey(sessionList);

            }
        }
    }

    /**
     * Returns null until the first successful import in this session stores a list.
     */
    private List<HttpFilterForm> getSessionFilterKey() {
        String sessionId = this.getSession().getId();
        return (List<HttpFilterForm>) this.getSession().getAttribute(SESSION_FILTER_KEY + sessionId);
    }

    private void setSessionFilterKey(List<HttpFilterForm> list) {
        String sessionId = this.getSession().getId();
        getSession().setAttribute(SESSION_FILTER_KEY + sessionId, list);
    }

    /**
     * Linear scan that stops at the first stored form with the same key and content.
     */
    private boolean isFormExist(List<HttpFilterForm> list, HttpFilterForm obj) {
        Iterator<HttpFilterForm> it = list.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            if (isSameForm(tmp, obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts stored rows with exactly this key. It returns true once the count reaches the key's
     * limit, so the limit is the largest number allowed.
     */
    private boolean isTooMuch(List<HttpFilterForm> list, String filterKey) {
        int count = 0;
        Iterator<HttpFilterForm> it = list.iterator();
        while (it.hasNext()) {
            HttpFilterForm tmp = it.next();
            if (tmp.getFilterKey().equals(filterKey)) {
                count++;
            }
        }

        if (count >= FilterUtil.getNumber(filterKey)) {
            return true;
        }
        return false;
    }

    /**
     * 判断两个form是否相同
     * 
     * @param obj1 和obj2比较的form
     * @param obj2 被比较的form
     * @return 过滤关键字和内容都相同时返回true
     */
    private boolean isSameForm(HttpFilterForm obj1, HttpFilterForm obj2) {
        // Both the key and the content are compared with case-sensitive equals. Neither value may
        // be null.
        if (obj1.getFilterKey().equals(obj2.getFilterKey()) && obj1.getFilterContent().equals(obj2.getFilterContent())) {
            return true;
        }
        return false;
    }

    /**
     * 将失败列表和相关数据放入导入结果
     * 
     * @return 导入结果
     */
    private BatchOperationResult cleanUpBatchOperationResult() {
        // The failures are copied into a new list, and the success count is derived from them. For
        // example, totalRow 10 with 3 failures gives a success count of 7.
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (BatchOperation batchOperation : frontOperationList) {
            batchOpList.add(batchOperation);
        }
        // 构建批量操作结果对象
        BatchOperationResult batchOperationResult = new BatchOperationResult();
        batchOperationResult.setResult(batchOpList);
        batchOperationResult.setFailCount(batchOpList.size());
        batchOperationResult.setTotalCount(totalRow);
        batchOperationResult.setSucceedCount(totalRow - batchOpList.size());

        return batchOperationResult;
    }

    /**
     * A row is blank only when both trimmed cells satisfy ZoneUtil.isNull. A row with only one
     * cell filled is still validated.
     */
    private boolean checkIsEmptyRow(Cell[] cells) {
        String filterKey = cells[NUMBER_HTTP_FILTER_KEYWORD].getContents().trim();
        String filterContent = cells[NUMBER_HTTP_FILTER_CONTENT].getContents().trim();

        if (ZoneUtil.isNull(filterKey) && ZoneUtil.isNull(filterContent)) {
            return true;
        }
        return false;
    }

    /**
     * Copies the template to a new file, fills it, and responds with only the file name. Write,
     * parse and IO errors are logged and wrapped with the export error code.
     */
    public void exportFilter() {
        try {
            String exportFilePath = initExportFile("httpFilterInfo");
            // 从前台获取内容，或者从内存获取内容
            List<HttpFilterForm> httpFilterFormLists = getExportFilterContent();

            // 将内容写入文件
            writeFilterContentToExportFile(httpFilterFormLists, exportFilePath);

            String[] args = null;
            // When getAticInstallOS returns 1 the path is split on "/", otherwise on backslashes.
            // For example, "/srv/app/export/filterInfo_1.xls" gives "filterInfo_1.xls".
            if (1 == AticInstallUtil.getInstance().getAticInstallOS()) {
                args = exportFilePath.split("/");
            } else {
                args = exportFilePath.split("\\\\");
            }
            responseResult(args[args.length - 1]);
        } catch (WriteException e) {
            logger.error("export filter error : ", e);
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
        } catch (BiffException e) {
            logger.error("export filter error : ", e);
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
        } catch (IOException e) {
            logger.error("export filter error : ", e);
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR, e);
        }
    }

    /**
     * 根据模板生成导出文件
     * 
     * @param source
     * @return 导出文件路径
     * @throws IOException
     */
    private String initExportFile(String source) throws IOException {
        // 获取导出excel 的所有路径信息
        String exportFilePath = this.getExportFilePath(source);

        // 模板文件路径
        String templateFilePath = "";
        // The template is copied only for "httpFilterInfo". Its file name comes from LocaleUtil,
        // so the copied template follows the current language.
        if ("httpFilterInfo".equals(source)) {
            templateFilePath = getSession().getServletContext().getRealPath("") + File.separator + "template" + File.separator
                    + LocaleUtil.INSTANCE.getText("com.hs.vsm.secservice.ddos.filters.template.name");
            // The copy has to exist before writeFilterContentToExportFile, which opens this path
            // as an existing workbook.
            ZoneUtil.copyFile(templateFilePath, exportFilePath);
        }
        return exportFilePath;
    }

    /**
     * 获取导出文件的路径信息
     * 
     * @return
     */
    private String getExportFilePath(String source) {
        // 导出文件夹的路径
        String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
        // 判断创建导出excel文件的文件夹是否成功
        boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
        // A folder that cannot be created stops the export with error code 0.
        if (!isCreateExportFolderSuccess) {
            throw new LegoCheckedException(0L);
        }

        /*
         * exportFolderPath = export/ + filterInfo_ + dateTime + .xls
         */
        Long dateTime = System.currentTimeMillis();
        // The name is the prefix plus the current milliseconds. A time of 1234567890123 gives
        // "filterInfo_1234567890123.xls".
        String exportFolderName = "";
        if (source.contains("httpFilterInfo")) {
            exportFolderName = "filterInfo_" + dateTime + ".xls";
        }

        return exportFolderPath + File.separator + exportFolderName;
    }

    private List<HttpFilterForm> getExportFilterContent() {
        List<HttpFilterForm> httpFilterList = new ArrayList<HttpFilterForm>();
        // A posted list takes precedence. With no posted list, the whole session list is exported,
        // and that list may be null.
        if (filterKeyList != null) {
            String[] record = null;
            for (int i = 0; i < filterKeyList.length; i++) {
                HttpFilterForm form = new HttpFilterForm();
                // Each entry has the form "key#content", with spaces sent as "&nbsp;". Example:
                // "fingerprint#0&nbsp;abc" becomes key "fingerprint" and content "0 abc". Only the
                // text before a second "#" is kept as content.
                record = filterKeyList[i].split("#");
                // Each entry needs at least one "#". Without one, record has a single element and
                // reading the content index throws.
                form.setFilterKey(record[NUMBER_HTTP_FILTER_KEYWORD]);
                form.setFilterContent(record[NUMBER_HTTP_FILTER_CONTENT].replace("&nbsp;", " "));
                httpFilterList.add(form);
            }

            logger.info("export filterContent to memory, the export-filterContents : " + getcleanedMessage(Arrays.toString(filterKeyList)));
        } else {
            // May return null when nothing was imported in this session;
            // writeFilterContentToExportFile then writes only the template.
            httpFilterList = getSessionFilterKey();

            logger.info("export filterContent to memory, the export-All-filterContents : " + getcleanedMessage(String.valueOf(filterKeyList)));
        }
        return httpFilterList;
    }

    /**
     * Opens the template copy for reading, builds a writable workbook over the same path from it,
     * and fills rows from row 1 down.
     */
    private void writeFilterContentToExportFile(List<HttpFilterForm> filterFormList, String exportFilePath) throws IOException,
            BiffException, WriteException {

        Workbook workbook = null;
        WritableWorkbook writableWorkbook = null;
        try {
            // 建立excel对象，并获取第一页
            // 从指定的导出路径获取一个文件的对象
            workbook = Workbook.getWorkbook(new File(exportFilePath));// 获取对应的导出模板
            // 指定导出路径创建一个文件对象
            writableWorkbook = Workbook.createWorkbook(new File(exportFilePath), workbook);
            WritableSheet sheet = writableWorkbook.getSheet(0);// 获取模板下的Sheet

            WritableCellFormat writableCellFormat = new WritableCellFormat();
            writableCellFormat.setWrap(true);

            // Writing starts below the template's header row, one form per row: the keyword in
            // column 0 and the content in column 1.
            int rowNum = NUMBER_ONE;
            if (null != filterFormList && !filterFormList.isEmpty()) {
                // 逐行写入过滤关键字和内容
                int j = filterFormList.size();
                for (int i = NUMBER_ZERO; i < j; i++) {
                    HttpFilterForm httpFilterForm = filterFormList.get(i);
                    sheet.addCell(new Label(NUMBER_HTTP_FILTER_KEYWORD, rowNum, httpFilterForm.getFilterKey()));
                    sheet.addCell(new Label(NUMBER_HTTP_FILTER_CONTENT, rowNum, httpFilterForm.getFilterContent()));
                    rowNum++;
                }
                logger.info("write filter content to export-file");
            }

            // Must run before the finally block, because closing the writable workbook without
            // write leaves the template copy unfilled.
            writableWorkbook.write();
        } finally {
            // Both workbooks are closed even when a cell write fails; the read-only template
            // workbook is closed first.
            ZoneUtil.closeWorkbook(workbook);
            ZoneUtil.closeWritableWorkbook(writableWorkbook);
        }

    }

    public String getFilterFile() {
        return filterFile;
    }

    public void setFilterFile(String filterFile) {
        this.filterFile = filterFile;
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public IHttpFilterService getHttpFilterService() {
        return httpFilterService;
    }

    public void setHttpFilterService(IHttpFilterService httpFilterService) {
        this.httpFilterService = httpFilterService;
    }

    public List<HttpFilterForm> getHttpFilterFormList() {
        return httpFilterFormList;
    }

    /**
     * Replaces the list that clearCahe empties and that import validation fills.
     */
    public void setHttpFilterFormList(List<HttpFilterForm> httpFilterFormList) {
        this.httpFilterFormList = httpFilterFormList;
    }

    public List<BatchOperation> getFrontOperationList() {
        return frontOperationList;
    }

    /**
     * Replaces the failure list from which the import result is built.
     */
    public void setFrontOperationList(List<BatchOperation> frontOperationList) {
        this.frontOperationList = frontOperationList;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * 
     * @return 过滤关键字列表的副本
     */
    public String[] getFilterKeyList() {

        // Never returns null: it returns a copy of the posted list, or an empty array when none
        // was set.
        if (null != filterKeyList) {
            return filterKeyList.clone();
        }
        return new String[0];

    }

    /**
     * 设置过滤关键字列表，保存其副本
     * 
     * @param filterKeyList 过滤关键字列表
     */
    public void setFilterKeyList(String[] filterKeyList) {
        // Stores a copy, so later changes to the caller's array do not change what is exported.
        if (null != filterKeyList) {
            this.filterKeyList = filterKeyList.clone();
        } else {
            this.filterKeyList = null;
        }
    }

    public int getFilterId() {
        return filterId;
    }

    /**
     * A value of 0 disables the stored-content overlap queries during import.
     */
    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Read with equals during import, so a null value fails at the first non-blank row.
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFilterFileName() {
        return filterFileName;
    }

    public void setFilterFileName(String filterFileName) {
        this.filterFileName = filterFileName;
    }

    /**
     * A missing or empty list passes. Otherwise it returns false on the first entry that contains
     * a character outside the allowed set.
     */
    public boolean validateFilterKeyList() {
        if (null == filterKeyList || filterKeyList.length == 0) {
            return true;
        } else {
            // Inside the brackets, "|" is a literal character, so pipe is allowed along with
            // letters, digits, whitespace, CJK characters and the listed punctuation. "#", "&" and
            // ";" are allowed, which the "key#content" and "&nbsp;" forms need. Characters such as
            // "<" or ">" are rejected.
            String filterListRegex = "^[\\w|\\s|\u4e00-\u9fa5|=|&|;|\\-|\\\\|/|_|!|@|#|$|~|*|^|:|,|.|+|}|{]*$";
            for (String str : filterKeyList) {
                if (!str.matches(filterListRegex)) {
                    return false;
                }
            }
            return true;
        }
    }
}
