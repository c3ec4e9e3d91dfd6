package com.security.ireport.engine.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a report: its data source, columns, header rows, footer, paging and display switches.
 * A table with a switch option shows only when the report's condition "switchOption" has that
 * value; groupNum above 1 groups the rows by their first groupNum - 1 columns.
 */
public class IRTable extends ComponentElement {
    private static final long serialVersionUID = 1L;

    private String title;

    private String dataSource;

    private String switchOption;

    private boolean show = true;

    private int groupNum = 1;

    private int pageSize = 15;

    private boolean pageShow;

    private boolean serialNumShow;

    private boolean topPageBarShow;

    private boolean totalBarDown;

    private String tableFooter;

    private List<IRColumn> iRColumnList = new ArrayList<IRColumn>();

    private List<HeaderRow> headerRowList = new ArrayList<HeaderRow>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getSwitchOption() {
        return switchOption;
    }

    public void setSwitchOption(String switchOption) {
        this.switchOption = switchOption;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isPageShow() {
        return pageShow;
    }

    public void setPageShow(boolean pageShow) {
        this.pageShow = pageShow;
    }

    public boolean isSerialNumShow() {
        return serialNumShow;
    }

    public void setSerialNumShow(boolean serialNumShow) {
        this.serialNumShow = serialNumShow;
    }

    public boolean isTopPageBarShow() {
        return topPageBarShow;
    }

    public void setTopPageBarShow(boolean topPageBarShow) {
        this.topPageBarShow = topPageBarShow;
    }

    public boolean isTotalBarDown() {
        return totalBarDown;
    }

    public void setTotalBarDown(boolean totalBarDown) {
        this.totalBarDown = totalBarDown;
    }

    public String getTableFooter() {
        return tableFooter;
    }

    public void setTableFooter(String tableFooter) {
        this.tableFooter = tableFooter;
    }

    public List<IRColumn> getIRColumnList() {
        return iRColumnList;
    }

    public void setIRColumnList(List<IRColumn> columnList) {
        this.iRColumnList = columnList;
    }

    public List<HeaderRow> getHeaderRowList() {
        return headerRowList;
    }

    public void setHeaderRowList(List<HeaderRow> headerRowList) {
        this.headerRowList = headerRowList;
    }
}
