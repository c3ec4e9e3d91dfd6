package com.security.ireport.engine.output;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.DisplayCondObj;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.TableCellObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignElement;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignImage;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.ScaleImageEnum;

/**
 * The JasperReports side of exports: each element of a report (table, chart, text) is one report
 * of its own, in page order. Its layout (A4, the report's title and conditions on top, the
 * element's title, then a table's header and rows, a chart's image or a text) is made in code and
 * compiled once per shape; the values come as parameters and rows.
 */
final class SigExportOutput {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final String ELEMENTS = "_IREPORT_ELEMENTS_";

    private static final int PAGE_WIDTH = 595;

    private static final int PAGE_HEIGHT = 842;

    private static final int MARGIN = 20;

    private static final int WIDTH = PAGE_WIDTH - 2 * MARGIN;

    private static final int LINE = 18;

    private static final Map<String, JasperReport> COMPILED = new ConcurrentHashMap<String, JasperReport>();

    private SigExportOutput() {
    }

    /**
     * @return the reports of the session's shown elements, in page order; none when one can not be
     *         compiled
     */
    static JasperReport[] getJasperReportObjectArray(ReportSession reportSession) {
        List<JasperReport> reports = new ArrayList<JasperReport>();
        try {
            for (ComponentElement element : getElements(reportSession)) {
                reports.add(compile(element));
            }
        } catch (JRException e) {
            LOGGER.error("compile report " + reportSession.getIReport().getId() + " failed", e);
            return new JasperReport[0];
        }
        return reports.toArray(new JasperReport[reports.size()]);
    }

    private static List<ComponentElement> getElements(ReportSession reportSession) {
        List<ComponentElement> elements = new ArrayList<ComponentElement>();
        List<IRTable> tables = reportSession.getIReport().getIRTableList(reportSession.getSwitchOption());
        for (ComponentElement element : reportSession.getIReport().getElementList()) {
            if (element instanceof IRTable && !(tables.contains(element) && ((IRTable) element).isShow())) {
                continue;
            }
            if (element instanceof IRTable || element instanceof IRChart || element instanceof IRTextField) {
                elements.add(element);
            }
        }
        return elements;
    }

    /**
     * @return the parameters of the session's reports: the report's titles, its conditions and the
     *         elements that the reports are filled for, in turn
     */
    static Map<String, Object> prepareJasperData(ReportSession reportSession, boolean ifPaginate, String exportType,
        int prevTotalPageSize) {
        IReport report = reportSession.getIReport();
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("reportTitle", IReportUtil.trim(report.getIRDefine().getTitle()));
        paraMap.put("reportMainTitle", IReportUtil.trim(report.getIRDefine().getMainTitle()));
        List<DisplayCondObj> conds = new ArrayList<DisplayCondObj>();
        StringBuilder condText = new StringBuilder();
        for (Map.Entry<String, JsonValueObj> entry : reportSession.getParameterMap().entrySet()) {
            JsonValueObj obj = entry.getValue();
            if ("false".equals(obj.getShowInfo()) || "hidden".equals(obj.getType()) || null == obj.getSubGroupLabel() || obj.getSubGroupLabel().isEmpty()
                || null == obj.getValueList()) {
                continue;
            }
            StringBuilder value = new StringBuilder();
            for (JsonValueItem item : obj.getValueList()) {
                value.append(value.length() > 0 ? " - " : "").append(null == item.getText() ? item.getValue() : item.getText());
            }
            // a flag of the report code is labelled with its own name or value, and a condition left empty shows nothing
            if (obj.getSubGroupLabel().equals(entry.getKey()) || obj.getSubGroupLabel().contentEquals(value)
                || 0 == value.length()) {
                continue;
            }
            conds.add(new DisplayCondObj(entry.getKey(), obj.getSubGroupLabel(), value.toString()));
            condText.append(condText.length() > 0 ? "\n" : "").append(obj.getSubGroupLabel()).append(": ").append(value);
        }
        // the page header: the company's name and logo of the report settings
        paraMap.put("pageHeaderTitle", IReportUtil.trim(report.getPageHeader().getPageHeaderTitle()));
        String logo = IReportUtil.trim(report.getPageHeader().getImageName());
        paraMap.put("pageHeaderImage", null == logo || logo.isEmpty() ? null : logo);
        paraMap.put("condDataset", new JRBeanCollectionDataSource(conds));
        paraMap.put("condText", condText.toString());
        paraMap.put(JRParameter.REPORT_LOCALE, reportSession.getLocale());
        paraMap.put(ELEMENTS, new ArrayDeque<ComponentElement>(getElements(reportSession)));
        reportSession.getAllChartsImgPath(null);
        return paraMap;
    }

    /**
     * Fills the report of the session's next element.
     * 
     * @return the filled report, null when it can not be filled
     */
    @SuppressWarnings("unchecked")
    static JasperPrint fillJasperReport(ReportSession reportSession, JasperReport jasperReport,
        Map<String, Object> paraMap, boolean ifPaginate, String exportType, int prevTotalPageSize) {
        ComponentElement element = ((Deque<ComponentElement>) paraMap.get(ELEMENTS)).poll();
        try {
            return fill(reportSession, jasperReport, paraMap, ifPaginate, element);
        } catch (JRException e) {
            LOGGER.error("fill report " + reportSession.getIReport().getId() + " failed", e);
        } catch (ProviderException e) {
            LOGGER.error("read data of report " + reportSession.getIReport().getId() + " failed", e);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static JasperPrint fill(ReportSession reportSession, JasperReport jasperReport, Map<String, Object> paraMap,
        boolean ifPaginate, ComponentElement element) throws JRException, ProviderException {
        Map<String, Object> params = new HashMap<String, Object>(paraMap);
        params.remove(ELEMENTS);
        params.remove("condDataset");
        params.put(JRParameter.IS_IGNORE_PAGINATION, ifPaginate);
        if (!isFirst(reportSession, element)) {
            params.remove("reportTitle");
            params.remove("condText");
        }
        JRDataSource dataSource = new JREmptyDataSource();
        if (element instanceof IRTable) {
            IRTable table = (IRTable) element;
            params.put("elementTitle", table.getTitle());
            TableObj tableObj = ExportReport.getTabObjList(reportSession, table, 0, 0);
            for (int i = 0; i < table.getIRColumnList().size(); i++) {
                params.put("h" + i, table.getIRColumnList().get(i).getHeader());
            }
            List<Map<String, ?>> rows = new ArrayList<Map<String, ?>>();
            for (List<TableCellObj[]> group : tableObj.getCellOjbListMap().values()) {
                for (TableCellObj[] cells : group) {
                    Map<String, Object> row = new HashMap<String, Object>();
                    for (int i = 0; i < cells.length; i++) {
                        row.put("c" + i, cells[i].getDataText());
                    }
                    rows.add(row);
                }
            }
            dataSource = new JRMapCollectionDataSource((Collection<Map<String, ?>>) (Collection<?>) rows);
        } else if (element instanceof IRChart) {
            String[] image = reportSession.getAllChartsImgPath(null).get(element.getId());
            params.put("elementTitle", ((IRChart) element).getTitle());
            params.put("imagePath", null == image ? null : image[1]);
        } else {
            params.put("elementTitle", ((IRTextField) element).getText());
        }
        return JasperFillManager.fillReport(jasperReport, params, dataSource);
    }

    private static boolean isFirst(ReportSession reportSession, ComponentElement element) {
        List<ComponentElement> elements = getElements(reportSession);
        return !elements.isEmpty() && elements.get(0) == element;
    }

    private static JasperReport compile(ComponentElement element) throws JRException {
        int columns = element instanceof IRTable ? ((IRTable) element).getIRColumnList().size() : 0;
        String shape = element instanceof IRTable ? "table" + columns : element instanceof IRChart ? "chart" : "text";
        JasperReport report = COMPILED.get(shape);
        if (null != report) {
            return report;
        }
        JasperDesign design = new JasperDesign();
        design.setName(shape);
        design.setPageWidth(PAGE_WIDTH);
        design.setPageHeight(PAGE_HEIGHT);
        design.setColumnWidth(WIDTH);
        design.setLeftMargin(MARGIN);
        design.setRightMargin(MARGIN);
        design.setTopMargin(MARGIN);
        design.setBottomMargin(MARGIN);
        for (String name : new String[] {"reportTitle", "condText", "elementTitle", "imagePath", "pageHeaderTitle",
            "pageHeaderImage"}) {
            addParameter(design, name);
        }
        JRDesignBand pageHeader = new JRDesignBand();
        pageHeader.setHeight(2 * LINE);
        pageHeader.addElement(image(design, "$P{pageHeaderImage}", 0, 0, 4 * LINE, 2 * LINE));
        pageHeader.addElement(text("$P{pageHeaderTitle}", 5 * LINE, 0, WIDTH - 5 * LINE, LINE, true));
        design.setPageHeader(pageHeader);
        JRDesignBand title = new JRDesignBand();
        title.setHeight(2 * LINE + LINE);
        title.addElement(text("$P{reportTitle}", 0, 0, WIDTH, 2 * LINE, true));
        title.addElement(text("$P{condText}", 0, 2 * LINE, WIDTH, LINE, false));
        design.setTitle(title);
        JRDesignBand header = new JRDesignBand();
        header.setHeight(2 * LINE);
        header.addElement(text("$P{elementTitle}", 0, 0, WIDTH, LINE, true));
        if (element instanceof IRChart) {
            header.setHeight(LINE + WIDTH / 2);
            header.addElement(image(design, "$P{imagePath}", 0, LINE, WIDTH, WIDTH / 2));
        }
        if (columns > 0) {
            int width = WIDTH / columns;
            for (int i = 0; i < columns; i++) {
                addParameter(design, "h" + i);
                JRDesignField field = new JRDesignField();
                field.setName("c" + i);
                field.setValueClass(String.class);
                design.addField(field);
                header.addElement(text("$P{h" + i + "}", i * width, LINE, width, LINE, true));
            }
            JRDesignBand detail = new JRDesignBand();
            detail.setHeight(LINE);
            for (int i = 0; i < columns; i++) {
                detail.addElement(text("$F{c" + i + "}", i * width, 0, width, LINE, false));
            }
            ((JRDesignSection) design.getDetailSection()).addBand(detail);
        }
        design.setColumnHeader(header);
        report = JasperCompileManager.compileReport(design);
        COMPILED.put(shape, report);
        return report;
    }

    private static void addParameter(JasperDesign design, String name) throws JRException {
        JRDesignParameter parameter = new JRDesignParameter();
        parameter.setName(name);
        parameter.setValueClass(String.class);
        design.addParameter(parameter);
    }

    /** an image of the file that the expression names, when it names one */
    private static JRDesignElement image(JasperDesign design, String expression, int x, int y, int width, int height) {
        JRDesignImage image = new JRDesignImage(design);
        image.setX(x);
        image.setY(y);
        image.setWidth(width);
        image.setHeight(height);
        image.setScaleImage(ScaleImageEnum.RETAIN_SHAPE);
        image.setExpression(new JRDesignExpression(expression));
        image.setPrintWhenExpression(new JRDesignExpression(expression + " != null"));
        return image;
    }

    private static JRDesignElement text(String expression, int x, int y, int width, int height, boolean bold) {
        JRDesignTextField field = new JRDesignTextField();
        field.setX(x);
        field.setY(y);
        field.setWidth(width);
        field.setHeight(height);
        field.setStretchWithOverflow(true);
        field.setBlankWhenNull(true);
        field.setBold(bold);
        String font = IReportConfigUtil.getInstance().getJasperPdfFontName();
        if (null != font && !font.isEmpty()) {
            field.setPdfFontName(font);
        }
        field.setExpression(new JRDesignExpression(expression));
        return field;
    }
}
