package com.security.ireport.engine.definition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A report plugin as its report.xml defines it: id, name and version, titles, page header, cover and
 * first page, data sources, and its elements (tables, charts, text fields) in page order. A clone
 * is a deep copy, so a report session may change its copy freely.
 */
public class IReport implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String version;

    private String isCorrectVersion = "true";

    private String refresh;

    private String path;

    private List<String> exportList = new ArrayList<String>();

    private IRDefine iRDefine = new IRDefine();

    private IRPageHeader pageHeader = new IRPageHeader();

    private IRFirstPage firstPage = new IRFirstPage();

    private IRCover cover = new IRCover();

    private Map<String, IRDataSource> iRDataSourceMap = new LinkedHashMap<String, IRDataSource>();

    private List<ComponentElement> elementList = new ArrayList<ComponentElement>();

    private Map<String, IRChart> tableCellIRChartMap = new HashMap<String, IRChart>();

    @Override
    public IReport clone() throws CloneNotSupportedException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            return (IReport) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException e) {
            throw (CloneNotSupportedException) new CloneNotSupportedException(e.toString()).initCause(e);
        } catch (ClassNotFoundException e) {
            throw (CloneNotSupportedException) new CloneNotSupportedException(e.toString()).initCause(e);
        }
    }

    /**
     * @return the tables, in page order
     */
    public List<IRTable> getIRTableList() {
        List<IRTable> tables = new ArrayList<IRTable>();
        for (ComponentElement element : elementList) {
            if (element instanceof IRTable) {
                tables.add((IRTable) element);
            }
        }
        return tables;
    }

    /**
     * @return the tables shown for the switch option: those without one and those with this one
     */
    public List<IRTable> getIRTableList(String switchOption) {
        List<IRTable> tables = new ArrayList<IRTable>();
        for (IRTable table : getIRTableList()) {
            if (null == table.getSwitchOption() || table.getSwitchOption().equals(switchOption)) {
                tables.add(table);
            }
        }
        return tables;
    }

    /**
     * @return the charts, in page order
     */
    public List<IRChart> getIRChartList() {
        List<IRChart> charts = new ArrayList<IRChart>();
        for (ComponentElement element : elementList) {
            if (element instanceof IRChart) {
                charts.add((IRChart) element);
            }
        }
        return charts;
    }

    /**
     * @return the text fields, in page order
     */
    public List<IRTextField> getTextFieldList() {
        List<IRTextField> texts = new ArrayList<IRTextField>();
        for (ComponentElement element : elementList) {
            if (element instanceof IRTextField) {
                texts.add((IRTextField) element);
            }
        }
        return texts;
    }

    /**
     * @return the titles of the report, one entry
     */
    public List<IRDefine> getIRDefineList() {
        List<IRDefine> defines = new ArrayList<IRDefine>();
        defines.add(iRDefine);
        return defines;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsCorrectVersion() {
        return isCorrectVersion;
    }

    public void setIsCorrectVersion(String isCorrectVersion) {
        this.isCorrectVersion = isCorrectVersion;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    /**
     * @return the plugin's folder
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<String> getExportList() {
        return exportList;
    }

    public void setExportList(List<String> exportList) {
        this.exportList = exportList;
    }

    public IRDefine getIRDefine() {
        return iRDefine;
    }

    public void setIRDefine(IRDefine define) {
        this.iRDefine = define;
    }

    public IRPageHeader getPageHeader() {
        return pageHeader;
    }

    public void setPageHeader(IRPageHeader pageHeader) {
        this.pageHeader = pageHeader;
    }

    public IRFirstPage getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(IRFirstPage firstPage) {
        this.firstPage = firstPage;
    }

    public IRCover getCover() {
        return cover;
    }

    public void setCover(IRCover cover) {
        this.cover = cover;
    }

    public Map<String, IRDataSource> getIRDataSourceMap() {
        return iRDataSourceMap;
    }

    public List<ComponentElement> getElementList() {
        return elementList;
    }

    public Map<String, IRChart> getTableCellIRChartMap() {
        return tableCellIRChartMap;
    }
}
