package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IDataSourceCollector;
import com.security.ireport.engine.dataset.JavaDataSourceCollector;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.dataset.ProcedureDataSourceCollector;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.LegendColor;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.model.vo.group.TableCellNode;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConstants;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One report as a user (or a task) makes it: a copy of the report plugin in the user's language,
 * the condition it is made for, the rows of its data sources, the images of its charts and the
 * table pages shown.
 */
public class ReportSession {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final long sessionId;

    private final String httpSessionId;

    private final IReport template;

    private IReport iReport;

    private Locale locale;

    private Map<String, JsonValueObj> parameterMap = new LinkedHashMap<String, JsonValueObj>();

    private final Map<String, IDataSourceCollector> collectorMap = new LinkedHashMap<String, IDataSourceCollector>();

    private final Map<String, OrderInfo> orderInfoMap = new HashMap<String, OrderInfo>();

    private final Map<String, List<LegendColor>> imgLegendMap = new HashMap<String, List<LegendColor>>();

    private Map<String, String[]> chartImgPathMap;

    private String switchOption;

    private String jsonValueStr;

    private long backTaskId;

    private volatile boolean prepare;

    /**
     * A session of the report plugin (not changed: the session works on a copy in the language).
     */
    public ReportSession(long sessionId, String httpSessionId, IReport report, Locale locale) {
        this.sessionId = sessionId;
        this.httpSessionId = httpSessionId;
        this.template = report;
        this.locale = locale;
        this.iReport = IReportUtil.createCloneObj(report, locale);
        for (IRDataSource dsCfg : iReport.getIRDataSourceMap().values()) {
            if (IReportConstants.SOURCE_TYPE_JAVA.equalsIgnoreCase(dsCfg.getType().trim())) {
                collectorMap.put(dsCfg.getId(), new JavaDataSourceCollector(dsCfg, sessionId));
            } else {
                collectorMap.put(dsCfg.getId(), new ProcedureDataSourceCollector(dsCfg));
            }
        }
    }

    /**
     * Hands the condition to the data sources ahead of the query (a background task).
     * 
     * @return whether every data source may go on
     */
    public boolean splitTask(Map<String, JsonValueObj> cond) {
        if (null != cond) {
            parameterMap = cond;
        }
        boolean result = true;
        for (Map.Entry<String, IDataSourceCollector> entry : collectorMap.entrySet()) {
            result &= entry.getValue().splitTask(iReport.getId(), entry.getKey(), parameterMap, sessionId);
        }
        return result;
    }

    /**
     * Prepares the data of every data source for the condition (the session's own when null), then
     * fills the condition's values ($p{name}) into the report's texts.
     * 
     * @param isExport whether the data is for an export (all rows kept for reading)
     * @return whether every data source prepared its data
     */
    public boolean prepare(Map<String, JsonValueObj> cond, boolean isExport) {
        if (null != cond) {
            parameterMap = cond;
        }
        switchOption = getFirstValue(parameterMap, IReportConstants.SWITCH_OPTION);
        Map<String, List<String>> paraMap = JSONUtil.transformKeyValueMap(parameterMap);
        boolean result = true;
        for (Map.Entry<String, IDataSourceCollector> entry : collectorMap.entrySet()) {
            IDataSourceCollector collector = entry.getValue();
            collector.setCacheData(isExport);
            if (0 != collector.prepareData(iReport.getId(), entry.getKey(), parameterMap, sessionId)) {
                LOGGER.error("prepare data failed, report " + iReport.getId() + ", data source " + entry.getKey());
                result = false;
                continue;
            }
            Map<String, List<String>> extra = collector.getPrepareParasMap(iReport.getId(), entry.getKey(),
                parameterMap, sessionId);
            if (null != extra) {
                paraMap.putAll(extra);
            }
        }
        synchronized (this) {
            iReport = IReportUtil.setReportParamter(IReportUtil.createCloneObj(template, locale), paraMap);
            chartImgPathMap = null;
            prepare = result;
        }
        return result;
    }

    /**
     * @return whether the data sources show the report for the condition
     */
    public boolean isShowReport(Map<String, JsonValueObj> cond) {
        for (IDataSourceCollector collector : collectorMap.values()) {
            if (!collector.isShowReport(sessionId, null == cond ? parameterMap : cond)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes the chart images that an export places in its pages, once the data of the session's
     * condition are prepared: a session exported before its query prepares them for the export.
     */
    public void prepareJasper() {
        if (!prepare) {
            prepare(null, true);
        }
        getAllChartsImgPath(null);
    }

    /**
     * Draws the charts of the report (once per preparation) into the temporary image folder.
     * 
     * @return the image of each chart by chart id: its path under the web application and its file
     */
    public synchronized Map<String, String[]> getAllChartsImgPath(PrintWriter pw) {
        if (null != chartImgPathMap) {
            return chartImgPathMap;
        }
        chartImgPathMap = new HashMap<String, String[]>();
        List<IRChart> charts = new ArrayList<IRChart>(iReport.getIRChartList());
        charts.addAll(iReport.getTableCellIRChartMap().values());
        File folder = new File(IReportUtil.getIReportTempImagePath());
        if (!folder.isDirectory() && !folder.mkdirs()) {
            LOGGER.error("can not make the image folder " + folder);
        }
        for (IRChart chart : charts) {
            IDataSourceCollector collector = collectorMap.get(chart.getIRDataSet().getDataSource());
            if (null == collector) {
                LOGGER.error("chart " + chart.getId() + " names no data source of report " + iReport.getId());
                continue;
            }
            String fileName = sessionId + "_" + chart.getId() + "." + IReportConstants.IMAGE_PNG_SUFFIX;
            File file = new File(folder, fileName);
            List<LegendColor> legends = new ArrayList<LegendColor>();
            try {
                collector.loadData(0, 0, null);
                IReportUtil.createChartFile(ChartUtil.createChart(chart, collector, legends), chart.getWidth(),
                    chart.getHeight(), file.getPath());
            } catch (IOException e) {
                LOGGER.error("draw chart " + chart.getId() + " failed", e);
                continue;
            }
            imgLegendMap.put(chart.getId(), legends);
            chartImgPathMap.put(chart.getId(), new String[] {"iReport/temp/" + fileName, file.getPath()});
        }
        return chartImgPathMap;
    }

    /**
     * @return the legend of a drawn chart
     */
    public List<LegendColor> getImgLegendMap(String chartId) {
        List<LegendColor> legends = imgLegendMap.get(chartId);
        return null == legends ? new ArrayList<LegendColor>() : legends;
    }

    /**
     * @return the number of rows of a data source, 0 for an unknown one
     */
    public long getAllCount(String dataSourceId) {
        IDataSourceCollector collector = collectorMap.get(dataSourceId);
        return null == collector ? 0 : collector.getAllCount();
    }

    /**
     * One page of a table (pages start at 1; page 0 of size 0 is all rows), in the given order.
     * 
     * @param isExport whether the page is for an export (all rows of the page, no paging bar)
     */
    public TableObj getTableData(IRTable table, long pageNum, long pageSize, OrderInfo orderInfo, boolean isExport) {
        TableObj tableObj = new TableObj();
        tableObj.setId(table.getId());
        tableObj.setColumnList(table.getIRColumnList());
        tableObj.setHeaderRowList(table.getHeaderRowList());
        tableObj.setTableHeader(table.getTitle());
        tableObj.setTableFooter(table.getTableFooter());
        tableObj.setSerialNumShow(table.isSerialNumShow());
        tableObj.setTotalBarDown(table.isTotalBarDown());
        tableObj.setPageShow(!isExport && table.isPageShow());
        tableObj.setTopPageBarShow(!isExport && table.isTopPageBarShow());
        OrderInfo order = orderInfo;
        if (null == order) {
            order = new OrderInfo();
            order.setOrderField("");
            order.setOrderType("");
        }
        tableObj.setOrderInfo(order);
        long size = pageSize <= 0 && !isExport ? table.getPageSize() : pageSize;
        long page = size <= 0 ? 0 : Math.max(pageNum, 1);
        Map<String, List<TableCellObj[]>> cellMap = new LinkedHashMap<String, List<TableCellObj[]>>();
        List<TableCellObj[]> rows = new ArrayList<TableCellObj[]>();
        cellMap.put("", rows);
        List<String> keys = new ArrayList<String>();
        keys.add("");
        tableObj.setCellOjbListMap(cellMap);
        tableObj.setGroupKeyList(keys);
        IDataSourceCollector collector = collectorMap.get(table.getDataSource());
        if (null == collector) {
            LOGGER.error("table " + table.getId() + " names no data source of report " + iReport.getId());
            return tableObj;
        }
        collector.loadData(page, size, orderInfo);
        long total = collector.getAllCount();
        tableObj.setTotalNum((int) total);
        tableObj.setPageNum((int) page);
        tableObj.setPageSize((int) size);
        tableObj.setTotalPageNum(size <= 0 ? 1 : (int) ((total + size - 1) / size));
        for (long row = 0; row < collector.getCurPageCount(); row++) {
            TableCellObj[] cells = new TableCellObj[table.getIRColumnList().size()];
            for (int col = 0; col < cells.length; col++) {
                cells[col] = createCell(table.getIRColumnList().get(col), collector, row);
            }
            rows.add(cells);
        }
        if (table.getGroupNum() > 1 && table.getGroupNum() <= table.getIRColumnList().size()) {
            tableObj.setGroupTableCellNodeList(groupRows(rows, table.getGroupNum() - 1));
        }
        return tableObj;
    }

    private TableCellObj createCell(IRColumn column, IDataSourceCollector collector, long row) {
        TableCellObj cell = new TableCellObj();
        cell.setDataText(formatValue(collector.getValue(row, column.getField()), column.getFormatType()));
        cell.setDataTextList(new ArrayList<String>());
        cell.setUrlTextList(new ArrayList<String>());
        if (!IReportConfCheckUtil.isStringEmpty(column.getDataDrillAction())) {
            cell.setUrlText(IReportUtil.formatUrl(column.getDataDrillAction(), row, collector, sessionId));
        }
        return cell;
    }

    private String formatValue(Object value, String formatType) {
        if (null == value) {
            return "";
        }
        if (null != formatType && formatType.startsWith("date")) {
            String pattern = formatType.contains(":") ? formatType.substring(formatType.indexOf(':') + 1)
                : DEFAULT_DATE_FORMAT;
            if (value instanceof Date) {
                return new SimpleDateFormat(pattern).format((Date) value);
            }
            if (value instanceof Number) {
                return new SimpleDateFormat(pattern).format(new Date(((Number) value).longValue() * 1000L));
            }
        }
        return String.valueOf(value);
    }

    /**
     * Groups the rows by their first columns: a node per run of equal values of a group column, the
     * nodes of the last group column holding their rows' other cells.
     */
    private List<TableCellNode> groupRows(List<TableCellObj[]> rows, int groupColumns) {
        TableCellNode root = new TableCellNode();
        root.setHasRowspan(true);
        root.setChildNodeList(new ArrayList<TableCellNode>());
        for (TableCellObj[] row : rows) {
            TableCellNode parent = root;
            for (int col = 0; col < groupColumns; col++) {
                List<TableCellNode> children = parent.getChildNodeList();
                TableCellNode node = children.isEmpty() ? null : children.get(children.size() - 1);
                if (null == node || !node.getDataText().equals(row[col].getDataText())) {
                    node = new TableCellNode();
                    node.setParent(parent);
                    node.setDataText(row[col].getDataText());
                    if (col < groupColumns - 1) {
                        node.setChildNodeList(new ArrayList<TableCellNode>());
                    } else {
                        node.setExportObjList(new ArrayList<Object>());
                    }
                    children.add(node);
                }
                node.setRowSize(node.getRowSize() + 1);
                parent = node;
            }
            TableCellObj[] rest = new TableCellObj[row.length - groupColumns];
            System.arraycopy(row, groupColumns, rest, 0, rest.length);
            parent.getExportObjList().add(rest);
        }
        return root.getChildNodeList();
    }

    /**
     * Frees the data of the data sources and the chart images.
     */
    public void clean() {
        for (IDataSourceCollector collector : collectorMap.values()) {
            collector.clean();
        }
        synchronized (this) {
            if (null != chartImgPathMap) {
                for (String[] path : chartImgPathMap.values()) {
                    IReportUtil.delFile(path[1]);
                }
            }
            chartImgPathMap = null;
            prepare = false;
        }
    }

    private static String getFirstValue(Map<String, JsonValueObj> cond, String key) {
        JsonValueObj obj = null == cond ? null : cond.get(key);
        if (null == obj || null == obj.getValueList() || obj.getValueList().isEmpty()) {
            return null;
        }
        JsonValueItem item = obj.getValueList().get(0);
        return null == item ? null : item.getValue();
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getHttpSessionId() {
        return httpSessionId;
    }

    public IReport getIReport() {
        return iReport;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Map<String, JsonValueObj> getParameterMap() {
        return parameterMap;
    }

    public Map<String, OrderInfo> getOrderInfoMap() {
        return orderInfoMap;
    }

    public String getSwitchOption() {
        return switchOption;
    }

    public boolean isPrepare() {
        return prepare;
    }

    public long getBackTaskId() {
        return backTaskId;
    }

    public void setBackTaskId(long backTaskId) {
        this.backTaskId = backTaskId;
    }

    public void setJsonValueStr(String jsonValueStr) {
        this.jsonValueStr = jsonValueStr;
    }
}
