package com.security.ireport.engine;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.FieldInfo;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.ExtendAttribute;
import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRAxis;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRColorMap;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.util.IReportConstants;
import com.security.ireport.util.IReportMgrUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Reads report plugins: a report.xml, checked against the engine's report.dtd, as an IReport.
 */
public final class IReportParse {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final IReportParse INSTANCE = new IReportParse();

    private IReportParse() {
    }

    public static IReportParse getInstance() {
        return INSTANCE;
    }

    /**
     * @return the report of the file, null when it is no valid report definition
     */
    public IReport parse(File reportXml) {
        SAXReader reader = new SAXReader(true);
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                if (null != systemId && systemId.endsWith(IReportConstants.REPORT_ENTITYRESOLVER_FILE_KEY)) {
                    InputStream dtd = IReportParse.class.getClassLoader()
                        .getResourceAsStream(IReportConstants.IREPORT_DTD_PATH);
                    return new InputSource(dtd);
                }
                return new InputSource(new java.io.StringReader(""));
            }
        });
        Document document;
        try {
            document = reader.read(reportXml);
        } catch (DocumentException e) {
            LOGGER.error("invalid report definition " + reportXml, e);
            return null;
        }
        Element root = document.getRootElement();
        IReport report = new IReport();
        report.setId(root.attributeValue("id"));
        report.setName(root.attributeValue("name"));
        report.setVersion(root.attributeValue("version"));
        report.setRefresh(root.attributeValue("refresh"));
        report.setPath(reportXml.getParentFile().getPath());
        report.getExportList().addAll(IReportMgrUtil.getList(root.attributeValue("export"), ","));
        Element define = root.element("define");
        if (null != define) {
            report.getIRDefine().setTitle(define.attributeValue("title"));
            report.getIRDefine().setMainTitle(define.attributeValue("mainTitle"));
            report.getIRDefine().setColumnNumber(getInt(define, "columnNumber", 1));
        }
        Element pageHeader = root.element("pageHeader");
        if (null != pageHeader) {
            report.getPageHeader().setPageHeaderTitle(pageHeader.attributeValue("title"));
            report.getPageHeader().setImageName(pageHeader.attributeValue("image"));
        }
        parseCover(root.element("cover"), report);
        parseFirstPage(root.element("firstPage"), report);
        for (Element item : elements(root, "dataSource")) {
            IRDataSource dataSource = parseDataSource(item, report);
            report.getIRDataSourceMap().put(dataSource.getId(), dataSource);
        }
        int num = 0;
        for (Element item : elements(root, null)) {
            ComponentElement element = null;
            if ("table".equals(item.getName())) {
                element = parseTable(item);
            } else if ("chart".equals(item.getName())) {
                element = parseChart(item);
            } else if ("text".equals(item.getName())) {
                IRTextField text = new IRTextField();
                text.setText(item.getText());
                element = text;
            }
            if (null != element) {
                element.setId(item.attributeValue("id"));
                element.setColspan(getInt(item, "colspan", 1));
                element.setNum(num++);
                report.getElementList().add(element);
            }
        }
        return report;
    }

    private void parseCover(Element cover, IReport report) {
        if (null == cover) {
            return;
        }
        report.getCover().setShowCover(Boolean.parseBoolean(cover.attributeValue("show")));
        report.getCover().setCoverMainTitle(cover.attributeValue("mainTitle"));
        report.getCover().setCoverTitle(cover.attributeValue("title"));
        report.getCover().setCoverReportCycle(cover.attributeValue("cycle"));
        report.getCover().setCoverReportTime(cover.attributeValue("time"));
        report.getCover().setCoverImagePath(cover.attributeValue("image"));
    }

    private void parseFirstPage(Element page, IReport report) {
        if (null == page) {
            return;
        }
        report.getFirstPage().setShowFirstPage(Boolean.parseBoolean(page.attributeValue("show")));
        report.getFirstPage().setFirstPageUrl(page.attributeValue("template"));
        report.getFirstPage().setTitle(page.attributeValue("title"));
        report.getFirstPage().setReportDesc(page.attributeValue("desc"));
        report.getFirstPage().setReportType(page.attributeValue("type"));
        report.getFirstPage().setReportVersion(page.attributeValue("version"));
        report.getFirstPage().setCollectionName(page.attributeValue("collection"));
        report.getFirstPage().setAuthorName(page.attributeValue("author"));
        report.getFirstPage().setDataTime(page.attributeValue("dataTime"));
        report.getFirstPage().setCreateTime(page.attributeValue("createTime"));
        report.getFirstPage().setLogImageUrl(page.attributeValue("logo"));
        for (Element item : elements(page, "attribute")) {
            ExtendAttribute attribute = new ExtendAttribute();
            attribute.setName(item.attributeValue("name"));
            attribute.setValue(item.attributeValue("value"));
            report.getFirstPage().getExtendsAttributeList().add(attribute);
        }
    }

    private IRDataSource parseDataSource(Element item, IReport report) {
        IRDataSource dataSource = new IRDataSource();
        dataSource.setId(item.attributeValue("id"));
        dataSource.setType(attribute(item, "type", IReportConstants.SOURCE_TYPE_JAVA));
        dataSource.setClassName(item.attributeValue("class"));
        dataSource.setPojo(item.attributeValue("pojo"));
        dataSource.setPath(attribute(item, "path", report.getPath()));
        dataSource.setCache(Boolean.parseBoolean(item.attributeValue("cache")));
        dataSource.setDatabase(item.attributeValue("database"));
        dataSource.setSql(item.elementTextTrim("sql"));
        for (Element field : elements(item, "field")) {
            FieldInfo info = new FieldInfo();
            info.setFieldName(field.attributeValue("name"));
            info.setFieldType(attribute(field, "type", String.class.getName()));
            info.setSection(field.attributeValue("section"));
            dataSource.getFieldList().getFieldList().add(info);
        }
        for (Element para : elements(item, "para")) {
            dataSource.getParaList().getParaList().add(para.getText());
        }
        return dataSource;
    }

    private IRTable parseTable(Element item) {
        IRTable table = new IRTable();
        table.setTitle(item.attributeValue("title"));
        table.setDataSource(item.attributeValue("dataSource"));
        table.setSwitchOption(item.attributeValue("switchOption"));
        table.setShow(!"false".equals(item.attributeValue("show")));
        table.setGroupNum(getInt(item, "groupNum", 1));
        table.setPageSize(getInt(item, "pageSize", IReportConstants.DEFAULT_PAGE_SIZE));
        table.setPageShow(Boolean.parseBoolean(item.attributeValue("pageShow")));
        table.setSerialNumShow(Boolean.parseBoolean(item.attributeValue("serialNum")));
        table.setTopPageBarShow(Boolean.parseBoolean(item.attributeValue("topPageBar")));
        table.setTotalBarDown(Boolean.parseBoolean(item.attributeValue("totalBarDown")));
        table.setTableFooter(item.elementText("footer"));
        for (Element col : elements(item, "column")) {
            IRColumn column = new IRColumn();
            column.setField(col.attributeValue("field"));
            column.setHeader(col.attributeValue("header"));
            column.setWidth(attribute(col, "width", "100"));
            column.setFormatType(col.attributeValue("formatType"));
            column.setSortable(attribute(col, "sortable", "false"));
            column.setTextAlignStyle(attribute(col, "align", ""));
            column.setTooltips(attribute(col, "tooltips", ""));
            column.setTotalExpression(col.attributeValue("totalExpression"));
            column.setDataDrillAction(col.attributeValue("drillAction"));
            column.setDataDrillTitle(col.attributeValue("drillTitle"));
            column.setUserJavaScript(Boolean.parseBoolean(col.attributeValue("javaScript")));
            table.getIRColumnList().add(column);
        }
        for (Element row : elements(item, "headerRow")) {
            HeaderRow headerRow = new HeaderRow();
            headerRow.setHeaderColumnList(new ArrayList<HeaderColumn>());
            for (Element col : elements(row, "headerColumn")) {
                HeaderColumn headerColumn = new HeaderColumn();
                headerColumn.setColspan(getInt(col, "colspan", 1));
                headerColumn.setValue(col.attributeValue("value"));
                headerRow.getHeaderColumnList().add(headerColumn);
            }
            table.getHeaderRowList().add(headerRow);
        }
        return table;
    }

    private IRChart parseChart(Element item) {
        IRChart chart = new IRChart();
        chart.setType(attribute(item, "type", "bar"));
        chart.setTitle(item.attributeValue("title"));
        chart.setSubTitle(item.attributeValue("subTitle"));
        chart.setLegend(!"false".equals(item.attributeValue("legend")));
        chart.setWidth(getInt(item, "width", chart.getWidth()));
        chart.setHeight(getInt(item, "height", chart.getHeight()));
        chart.getIRDataSet().setDataSource(item.attributeValue("dataSource"));
        chart.getIRDataSet().setAutoExpand(!"false".equals(item.attributeValue("autoExpand")));
        chart.getIRDataSet().setKeyField(item.attributeValue("keyField"));
        chart.getIRDataSet().setSeriesField(item.attributeValue("seriesField"));
        chart.getIRDataSet().setValueField(item.attributeValue("valueField"));
        chart.getIRDataSet().setFillByTimeCycle(item.attributeValue("fillByTimeCycle"));
        parseAxis(item.element("domainAxis"), chart.getDomainAxis());
        parseAxis(item.element("rangeAxis"), chart.getRangeAxis());
        for (Element color : elements(item, "color")) {
            IRColorMap colorMap = new IRColorMap();
            colorMap.setKey(color.attributeValue("key"));
            colorMap.setColor(color.attributeValue("value"));
            chart.getPlot().getColorMapList().add(colorMap);
        }
        for (Element data : elements(item, "item")) {
            IRChartDataItem dataItem = new IRChartDataItem();
            dataItem.setKey(data.attributeValue("key"));
            dataItem.setSeries(data.attributeValue("series"));
            dataItem.setValueField(data.attributeValue("valueField"));
            chart.getIRDataSet().getDataItemList().add(dataItem);
        }
        return chart;
    }

    private void parseAxis(Element item, IRAxis axis) {
        if (null != item) {
            axis.setLabel(item.attributeValue("label"));
            axis.setFormatType(item.attributeValue("formatType"));
            axis.setFormatValue(item.attributeValue("formatValue"));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Element> elements(Element parent, String name) {
        return null == name ? parent.elements() : parent.elements(name);
    }

    private static String attribute(Element item, String name, String defaultValue) {
        String value = item.attributeValue(name);
        return null == value ? defaultValue : value;
    }

    private static int getInt(Element item, String name, int defaultValue) {
        try {
            return Integer.parseInt(attribute(item, name, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
